/*
 * Runs the first step of password recovery: the user enters a phone number, asks for an SMS code,
 * then submits the phone and the code for checking. Tapping the code view checks the number with
 * isChinaPhoneLegal, sends a GET through initMessage and starts timeCount; a failed send cancels
 * the countdown and finishes it at once. Tapping next reads both fields again into phnoe and
 * message and, when they are valid, posts them in initverifymessage. On success the phone and the
 * cipher from the response go as extras to FindPwdTwoActivity, and this screen finishes. The click
 * handler, the send callback and onDestroy all share timeCount.
 */
package com.example.miaoyingx.login_regin;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.login_regin.bean.VerifyMessageBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.TimeCount;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FindPwdActivity extends Baseacivity {

    public static String TAG = "zhangs";
    /**
     * Holds the phone and code fields as read on each next-button click; phnoe is what later goes
     * into the intent extra, while the request body reads etPhone again directly.
     */
    private String phnoe, message;
    /**
     * Bound by the generated FindPwdActivity_ViewBinding to R.id.tv_message, the same view that
     * initView also stores in Ymessage.
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private ImageView ivRewardsReturn;
    private TextView yanzhengphone;
    private TextView xinmima;
    private View view1;
    private EditText etPhone;
    private View view2;
    private ImageView ivPhone;
    private ImageView ivMessage;
    private EditText etMessage;
    private Button btnNext;
    private TextView Ymessage;
    private android.widget.ImageView buzhou1, buzhou2, buzhou4;
    private View view3;
    /**
     * Created in initDatas and shared by the send-code click, the send error callback and
     * onDestroy, which cancels it when the screen goes away.
     */
    private TimeCount timeCount;

    @Override
    protected int setLayout() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initDatas() {
        initView();
        // Needs Ymessage, so it must come after initView; it is given 60000 and 1000 along with
        // that view.
        timeCount = new TimeCount(60000, 1000, Ymessage);
    }

    private void initView() {
        view1 = findViewById(R.id.view1);
        buzhou1 = (ImageView) findViewById(R.id.buzhou1);
        buzhou2 = (ImageView) findViewById(R.id.buzhou2);
        buzhou4 = (ImageView) findViewById(R.id.buzhou4);
        yanzhengphone = (TextView) findViewById(R.id.yanzhengphone);
        xinmima = (TextView) findViewById(R.id.xinmima);
        view2 = findViewById(R.id.view2);
        ivPhone = (ImageView) findViewById(R.id.iv_phone);
        etPhone = (EditText) findViewById(R.id.et_phone);
        view3 = findViewById(R.id.view3);
        ivMessage = (ImageView) findViewById(R.id.iv_message);
        etMessage = (EditText) findViewById(R.id.et_message);
        Ymessage = (TextView) findViewById(R.id.tv_message);
        btnNext = (Button) findViewById(R.id.btn_next);
        ivRewardsReturn = (ImageView) findViewById(R.id.iv_syudy_return);
        // Listeners are attached only after every view field is assigned, because the handlers use
        // btnNext, ivRewardsReturn and Ymessage.
        initData();
    }

    private void initData() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When IsClickUtils.ischeck() returns false the click does nothing at all, not
                // even a toast.
                if (IsClickUtils.ischeck()) {
                    phnoe = etPhone.getText().toString();
                    message = etMessage.getText().toString();
                    if (!TextUtils.isEmpty(phnoe)) {
                        // An empty phone gets its own message, while a phone that fails the
                        // pattern and an empty code share one message; so a valid number with a
                        // blank code still shows the combined hint.
                        if (isChinaPhoneLegal(phnoe) && !TextUtils.isEmpty(message)) {
                            initverifymessage();
                        } else {
                            ToastUtil.show(FindPwdActivity.this, "请输入正确的手机号码，验证码不能为空！");
                        }
                    } else {
                        ToastUtil.show(FindPwdActivity.this, "手机号码不能为空");
                    }
                }
            }
        });
        ivRewardsReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Ymessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st = etPhone.getText().toString();
                if (!IsClickUtils.ischeck()) {
                    return;
                }
                // The pattern only matches 11 characters, so the length test and the pattern
                // agree; for example '1381234567' (10 digits) and '12012345678' (prefix 120) both
                // end in the toast branch.
                if (st.length() != 11 || !isChinaPhoneLegal(st)) {
                    ToastUtil.show(FindPwdActivity.this, "请输入正确手机号码！");
                } else {
                    initMessage();
                    // The countdown starts as soon as the request is enqueued, not on success; the
                    // error callback in initMessage is what stops it.
                    timeCount.start();
                }
            }
        });
    }


    /**
     * 验证手机号码验证码
     */

    private void initverifymessage() {
        // Both the error and the success callback below call loadDiss, so the loading indicator
        // shown here is dismissed either way.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("smsCode", etMessage.getText().toString());
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.verifyMessage)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<VerifyMessageBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                ToastUtil.show(FindPwdActivity.this, msg);
            }

            @Override
            public VerifyMessageBean convert(JsonElement s) {
                return new Gson().fromJson(s, VerifyMessageBean.class);
            }

            @Override
            public void onSucess(VerifyMessageBean data) {
                loadDiss();
                Intent intent = new Intent(FindPwdActivity.this, FindPwdTwoActivity.class);
                intent.putExtra("phone", phnoe);
                // The cipher returned by the verification call is passed on, so the second step
                // can send it with the new password.
                intent.putExtra("cipher", data.getCipher());
                startActivity(intent);
                // Finishing removes this step from the back stack, so leaving the second step does
                // not return to the code form.
                finish();
            }
        });

    }


    private void initMessage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // smsType is put in as the Integer 2, the same value for every request from this screen.
        map.put("smsType", 2);
        HashMap<String, Object> headres = new HashMap<>();
        // The device's ANDROID_ID is sent in a UUID header, in place of the HeaderUtils headers
        // that the POST calls use.
        headres.put("UUID", Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.Message).setParamser(map)
                .get().setHeadres(headres).build().enqueue(new BaseHttpCallBack<MessageBean>() {
            @Override
            public void error(String msg, int code) {
                // A network type of 0 or no connection gives a generic network toast; otherwise
                // the server's message is shown.
                if (NetStateUtils.getAPNType(FindPwdActivity.this) == 0 || !NetStateUtils.isNetworkConnected(FindPwdActivity.this)) {
                    ToastUtil.show(FindPwdActivity.this, "网络异常，请稍后再试");
                } else {
                    ToastUtil.show(FindPwdActivity.this, msg);
                }
                timeCount.cancel();
                // Calling onFinish right after cancel runs the timer's end-of-countdown work now,
                // instead of waiting for the countdown to run out.
                timeCount.onFinish();
            }

            @Override
            public MessageBean convert(JsonElement s) {
                return new Gson().fromJson(s, MessageBean.class);
            }

            @Override
            public void onSucess(MessageBean data) {
                ToastUtil.show(FindPwdActivity.this, "验证码发送成功");
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelling before super.onDestroy stops further ticks from reaching the views of a
            // destroyed activity.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    //正则验证手机号
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // The number must start with one of the listed three-digit prefixes, such as 13x, 145,
        // 155, 166, 173 or 199, followed by exactly eight digits; '15512345678' passes,
        // '15412345678' fails.
        String regExp =
                "^((13[0-9])|(14[579])|(15[0-35-9])|(166)|(17[35678])" +
                        "|(18[0-9])|(19[89]))\\d{8}$";
        // Each call compiles the pattern again, and matches() requires the whole string to fit.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
