/*
 * Shows the mock-exam intro screen: initDatas requests a mock exam from the server, and the reply
 * decides whether the learner may start. On success the callback saves the test list as JSON and
 * the countdown in two fields, then makes the start row clickable only if the result passes. The
 * start handler later sends those fields to MockExaminationActivity with a "mockexamination" type
 * flag. On error, the callback reports a network problem, sends the user to LoginActivity for two
 * specific codes, or shows the server message.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.SimulationBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 *  模拟考试页面
 */
public class SimulationActivity extends Baseacivity {
    @BindView(R.id.iv_tianzi_return)
    ImageView ivTianziReturn;
    @BindView(R.id.tv_tianzi_title)
    TextView tvTianziTitle;
    @BindView(R.id.lin_simulation_start)
    LinearLayout linSimulationStart;
    @BindView(R.id.tx_simulation)
    TextView txSimulation;
    /**
     * Holds the test list as JSON text. It stays null until a passing result arrives, and it is
     * sent as the "mock" extra.
     */
    private String simulationData;
    /**
     * Boxed countdown from the server. It stays null until a passing result arrives, so a start
     * before then would send a null extra.
     */
    private Integer testCountdown;
    @BindView(R.id.lin_simulation)
    LinearLayout linSimulation;

    @Override
    protected int setLayout() {
        return R.layout.activity_simulation;
    }

    @Override
    protected void initDatas() {
        onSimulation();
    }

    @Override
    protected void processLogic() {
    //返回按钮
        ivTianziReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //开始模拟考试按钮
        linSimulationStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored unless IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()){
                    Intent intent=new Intent(SimulationActivity.this,MockExaminationActivity.class);
                    intent.putExtra("mock",simulationData);
                    intent.putExtra("testCountdown",testCountdown);//倒计时时间
                    intent.putExtra("type","mockexamination");//判断目的标志
                    startActivity(intent);
                    // Finishing here means pressing back on the exam screen does not return to
                    // this intro screen.
                    finish();
                }
            }
        });
    }

    /**
     *  创建模拟考试数据
     */
    private void onSimulation() {
        // Both callbacks call loadDiss, so the indicator is dismissed whether the request succeeds
        // or fails.
        showloading();
        new  HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.creatsimulation)
                .get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<SimulationBean>() {
            @Override
            public void error(String exceptionMessage, int code) {
                loadDiss();
                // Hides the content on failure, so the start row is not shown without exam data.
                linSimulation.setVisibility(View.GONE);

                // Both a non-zero APN type and a connected state are required. Otherwise every
                // error is reported as a network problem, whatever its code.
                if (NetStateUtils.getAPNType(SimulationActivity.this)!=0&& NetStateUtils.isNetworkConnected(SimulationActivity.this)){//有网络连接
                    if (code==1118 || code==2016){//账号在其他设备登录，清除token并重新登录
                        // The token is overwritten with an empty string. This screen then
                        // finishes, so back does not return to it from login.
                        edit.putString("token","").commit();
                        ToastUtil.show(SimulationActivity.this,"账号异地登录");
                        startActivity(new Intent(SimulationActivity.this, LoginActivity.class));
                        finish();
                    }
                    else {
                        ToastUtil.show(SimulationActivity.this,exceptionMessage);
                    }
                }else {//无网络连接
                    ToastUtil.show(SimulationActivity.this,"网络异常，请稍后再试");
                }



            }


            @Override
            public SimulationBean convert(JsonElement data) {
                // Gson maps the response's data element onto SimulationBean. JSON keys it does not
                // match leave fields at their defaults.
                return new Gson().fromJson(data,SimulationBean.class);
            }

            @Override
            public void onSucess(SimulationBean data) {
                loadDiss();
                linSimulation.setVisibility(View.VISIBLE);
                // isIsPass picks the branch. For example, with testNumber 20, a pass reads
                // "randomly choose 20 sentences" and a fail reads "fewer than 20 learned".
                if (data.isIsPass()){
                    Gson gson=new Gson();
                    // Serialising the list lets it travel as a single String extra.
                    simulationData = gson.toJson(data.getTestList());//创建的模拟考试数据
                    testCountdown = data.getTestCountDown();//倒计时
                    txSimulation.setText("系统将从你学过的全部短句中随机选择"+data.getTestNumber()+"个短句进行测试");
                    linSimulationStart.setBackground(getResources().getDrawable(R.drawable.findpwdbtnnextshape));
                    // Setting these true lets the start listener fire. The failing branch sets
                    // both false and shows the grey shape instead.
                    linSimulationStart.setFocusable(true);
                    linSimulationStart.setClickable(true);
                }else {
                    txSimulation.setText("您当前学习过的短句量不足"+data.getTestNumber()+"个，请返回首页学习短句。");
                    linSimulationStart.setBackground(getResources().getDrawable(R.drawable.shapeno));
                    linSimulationStart.setFocusable(false);
                    linSimulationStart.setClickable(false);
                }
            }
        });

    }
}
