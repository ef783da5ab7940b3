/*
 * Shows the measurement screen. initDatas posts an empty parameter map to the Measurement
 * endpoint, and Gson turns the reply into a MeasurementBean. onViewClicked handles the two bound
 * clicks: the back arrow closes the screen, and the action button opens Begin_TestingActivity.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.MeasurementBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

        /*
        * 测试测量页面
        * */

public class MeasurementActivity extends Baseacivity {
    /**
     * ButterKnife assigns these fields from the ids in activity_measurement when the activity is
     * bound, and they are null before that.
     */
    @BindView(R.id.iv_ceshi_result)
    ImageView ivCeshiResult;
    @BindView(R.id.tv_ceshi_result)
    TextView tvCeshiResult;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_explain01)
    TextView tvExplain01;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_explain02)
    TextView tvExplain02;
    @BindView(R.id.iv_ceshi_return)
    ImageView ivCeshiReturn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.iv_ceshi_hour)
    ImageView ivCeshiHour;
    @BindView(R.id.tv_ceshi_hour)
    TextView tvCeshiHour;
    @BindView(R.id.iv_katong)
    ImageView ivKatong;

    @Override
    protected int setLayout() {
        return R.layout.activity_measurement;
    }

    @Override
    protected void initDatas() {

        HashMap<String, Object> map = new HashMap<>();


        // The reply arrives through the callback passed to enqueue. convert builds the
        // MeasurementBean type that the callback is declared with.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Measurement)
                .setParamser(map)
                .post()
                .build()
                .enqueue(new BaseHttpCallBack<MeasurementBean>() {
                    @Override
                    public void onSucess(MeasurementBean response) {


                    }

                    @Override
                    public void error(String msg, int code) {

                    }

                    @Override
                    public MeasurementBean convert(JsonElement response) {
                        // A new Gson instance is built for each reply. Unknown JSON keys are
                        // ignored, and fields with no matching key keep their default values.
                        MeasurementBean measurementBean =new Gson().fromJson(response,MeasurementBean.class);
                        return measurementBean;
                    }
                });

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Only these two ids are routed here. The other bound views receive no clicks through this
     * method.
     */
    @OnClick({R.id.iv_ceshi_return, R.id.btn_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ceshi_return:
                finish();
                break;
            case R.id.btn_action:
                // This screen stays on the back stack, so leaving the test screen returns here.
                startActivity(new Intent(MeasurementActivity.this,Begin_TestingActivity.class));
                break;
        }
    }
}
