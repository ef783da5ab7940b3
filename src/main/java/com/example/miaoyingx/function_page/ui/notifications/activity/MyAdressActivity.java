/*
 * Shows the user's address screen. The screen starts in its empty state, then requests the address
 * endpoint and wires navigation. initDatas hides the scrolling list container and shows the empty
 * placeholder. processLogic sets up the RecyclerView, posts a request with no parameters, and
 * attaches the button handlers. The base class hooks setLayout, initDatas and processLogic divide
 * the layout choice, the initial view state and the loading step.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.MyAdressBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class MyAdressActivity extends Baseacivity {

    @BindView(R.id.iv_myadress_return)
    ImageView ivMyadressReturn;
    @BindView(R.id.tv_myadress)
    TextView tvMyadress;
    @BindView(R.id.re_myadress)
    RelativeLayout reMyadress;
    @BindView(R.id.recy_myadress)
    RecyclerView recyMyadress;
    @BindView(R.id.nest_myadress)
    NestedScrollView nestMyadress;
    @BindView(R.id.lin_studylib_no)
    LinearLayout linStudylibNo;
    @BindView(R.id.btn_addadress)
    Button btnAddadress;

    @Override
    protected int setLayout() {
        return R.layout.activity_myadress;
    }

    @Override
    protected void initDatas() {
        // The placeholder is shown and the list container is hidden until data arrives.
        nestMyadress.setVisibility(View.GONE);
        linStudylibNo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processLogic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyMyadress.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes skip a full relayout.
        recyMyadress.setHasFixedSize(true);
        // Lets the surrounding NestedScrollView do the scrolling instead of the list.
        recyMyadress.setNestedScrollingEnabled(false);

        // The request body is an empty map, so the endpoint receives no parameters.
        HashMap<String,Object>hashMap = new HashMap<>();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.MyAdress)
                .setParamser(hashMap)
                .post()
                .build()
                .enqueue(new BaseHttpCallBack<MyAdressBean>() {
                    @Override
                    public MyAdressBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        return gson.fromJson(response, MyAdressBean.class);
                    }

                    @Override
                    public void error(String message, int status) {
                        // Shows the failure message as a short toast. The status code is not used.
                        Toast.makeText(MyAdressActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucess(MyAdressBean data) {

                    }
                });

        // The handlers are attached right after the request is queued, whatever its outcome.
        onClick();
    }

    private void onClick() {
        ivMyadressReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnAddadress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-address screen on top of this one, without waiting for a result.
                startActivity(new Intent(MyAdressActivity.this,AddAdressActivity.class));
            }
        });
    }
}
