/*
 * Requests exchange shop data when the screen starts. initDatas builds a POST request against
 * ApiUrl.ExchangeShop under ApiUrl.BaseURL, with an empty parameter map, and queues it. The
 * callback turns the JSON reply into an ExchangeShopBean using Gson.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.ExchangeShopBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class Exchange_ShopActivity extends Baseacivity {




    @Override
    protected int setLayout() {
        return R.layout.activity_exchange__shop;
    }

    @Override
    protected void initDatas() {
        Map<String, Object> map = new HashMap<>();
        // The request has no parameters because the map stays empty. The post call selects the
        // method before build creates the client.
        HttpClient client = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.ExchangeShop)
                .setParamser(map)
                .post()
                .build();
        client.enqueue(new BaseHttpCallBack<ExchangeShopBean>() {

            @Override
            public void error(String code, int mark) {
            }

            // A JSON shape that does not fit ExchangeShopBean makes Gson throw here instead of
            // returning a bean.
            @Override
            public ExchangeShopBean convert(JsonElement jsonObject) {
                Gson gson = new Gson();
               return gson.fromJson(jsonObject, ExchangeShopBean.class);
            }

            @Override
            public void onSucess(ExchangeShopBean exchangeShopBean) {



            }
        });
    }

    @Override
    protected void processLogic() {
    }



}
