/*
 * Loads one exam result for the groupId passed in the intent and fills the screen's texts and
 * status image from it. After a successful response it also observes the "HeadImg" and "Nickname"
 * channels of LiveDataBus to show the avatar and name. The back icon closes the screen, the button
 * opens MainActivity, and onDestroy posts 10 on the "isState" channel.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.ExamineEndBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class ExamineEndActivity extends Baseacivity {


    @BindView(R.id.iv_syudyend_return)
    ImageView ivSyudyendReturn;
    @BindView(R.id.tv_studyend)
    TextView tvStudyend;
    @BindView(R.id.tv_duju)
    TextView tvDuju;
    @BindView(R.id.tv_yixuexi)
    TextView tvYixuexi;
    @BindView(R.id.ima_studyend)
    ImageView imaStudyend;
    @BindView(R.id.tv_NAME)
    TextView tvNAME;
    @BindView(R.id.re_studyend_name)
    RelativeLayout reStudyendName;
    @BindView(R.id.iv_PrintState)
    ImageView ivPrintState;
    @BindView(R.id.tv_TextState)
    TextView tvTextState;
    @BindView(R.id.tv_TextState_)
    TextView tvTextState_;
    @BindView(R.id.btn_Back)
    Button btnBack;
    /**
     * Read from the "groupId" intent extra in initDatas and sent as the only request parameter;
     * getStringExtra gives null if the extra is missing.
     */
    private String groupId;

    @Override
    protected void processLogic() {


    }

    @Override
    protected int setLayout() {
        return R.layout.activity_examine_end;
    }


    @Override
    protected void initDatas() {
        groupId = getIntent().getStringExtra("groupId");
        initData();
    }

    private void initData() {
        // Both error and convert close this loading dialog, so it is dismissed on success and on
        // failure.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.examineEdn)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<ExamineEndBean>() {
                    @Override
                    public void error(String s, int i) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(ExamineEndActivity.this) == 0 || NetStateUtils.isNetworkConnected(ExamineEndActivity.this) == false) {
                            ToastUtil.show(ExamineEndActivity.this, "网络异常，请稍后再试");
                        } else if (i == 1118 || i == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(ExamineEndActivity.this, "账号异地登录");
                            startActivity(new Intent(ExamineEndActivity.this, LoginActivity.class));
                            finish();
                        } else if (i == 2026) {
                            ToastUtil.show(ExamineEndActivity.this, "考试失败，请联系客服处理");
                            finish();
                        } else {
                            ToastUtil.show(ExamineEndActivity.this, s);
                        }
                    }

                    @Override
                    public ExamineEndBean convert(JsonElement element) {
                        // Dismissing here, while the response is parsed, closes the dialog before
                        // onSucess runs.
                        loadDiss();
                        Gson gson = new Gson();

                        return gson.fromJson(element, ExamineEndBean.class);
                    }

                    @Override
                    public void onSucess(ExamineEndBean examineEndBean) {
                        // isIsPass picks one of two status images; the text fields are filled from
                        // the bean whatever the result.
                        if (examineEndBean.isIsPass()) {
                            ivPrintState.setBackgroundResource(R.mipmap.home_cartoon);
                        } else {
                            ivPrintState.setBackgroundResource(R.mipmap.tixing);
                        }
                        tvDuju.setText(examineEndBean.getDay());
                        tvYixuexi.setText(examineEndBean.getDayContent());
                        tvTextState.setText(examineEndBean.getContent());
                        tvTextState_.setText(examineEndBean.getTip());

                        // The observers are registered only after a successful load and are tied
                        // to this activity's lifecycle, so LiveData drops them when it is
                        // destroyed.
                        LiveDataBus.get().with("HeadImg", String.class).observe(ExamineEndActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                // Loads the avatar as a circle; on a failed or null URL,
                                // R.mipmap.bg is shown instead.
                                Glide.with(ExamineEndActivity.this).load(s)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.bg).fallback(R.mipmap.bg).into(imaStudyend);
                            }
                        });
                        LiveDataBus.get().with("Nickname", String.class).observe(ExamineEndActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                tvNAME.setText(s);
                            }
                        });


                    }
                });
    }

    @OnClick({R.id.iv_syudyend_return, R.id.btn_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudyend_return:
                finish();
                break;
            case R.id.btn_Back:
                // Opens MainActivity without finishing this screen, so it stays on the back stack.
                startActivity(new Intent(this, MainActivity.class));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the superclass has torn down the screen, so the value reaches any other
        // observers of "isState".
        LiveDataBus.get().with("isState").postValue(10);
    }
}
