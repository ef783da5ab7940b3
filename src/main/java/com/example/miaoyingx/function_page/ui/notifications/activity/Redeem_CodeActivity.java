/*
 * When the screen is created, posts an empty parameter map to the redeem-code endpoint and
 * converts the reply to RedeemCodeBean with Gson. The success and error callbacks and processLogic
 * have empty bodies, so nothing on screen changes after the reply.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.RedeemCodeBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class Redeem_CodeActivity extends Baseacivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_redeem__code;
    }

    @Override
    protected void initDatas() {
        initData();
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // This request sets no HeaderUtils headers, unlike the requests in RankingActivity.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.RedeemCode)
                .setParamser(map)
                .post()
                .build().enqueue(new BaseHttpCallBack<RedeemCodeBean>() {
            @Override
            public void error(String errmg, int errcode) {

            }
            @Override
            public RedeemCodeBean convert(JsonElement json) {
                return new Gson().fromJson(json,RedeemCodeBean.class);
            }

            @Override
            public void onSucess(RedeemCodeBean redeemCodeBean) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

}
