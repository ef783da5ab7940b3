/*
 * Runs the sign-up screen, where the user enters a nickname, a phone number, an SMS code and a
 * password twice, requests the code and submits. processLogic attaches watchers that strip CJK
 * ideographs from both password fields while typing. onViewClicked routes every bound click: the
 * code button calls message() and then starts the countdown, and the register button calls
 * register(), which validates the form in a fixed order before posting a JSON body. Both requests
 * send the value read for ANDROID_ID in a UUID header. timeCount is built in initDatas and
 * cancelled in onDestroy.
 */
package com.example.miaoyingx.login_regin;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.PrivacyAgreementActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.UserAgreementActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.login_regin.bean.ReginGson;
import com.example.miaoyingx.login_regin.bean.RegisterBean;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.PasteListenEditText;
import com.example.miaoyingx.utils.TimeCount;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ReginActivity extends Baseacivity {
    @BindView(R.id.et_nicheng)
    EditText etNicheng;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.et_pwd1)
    PasteListenEditText etPwd1;
    @BindView(R.id.et_pwd2)
    PasteListenEditText etPwd2;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.btn_reg)
    Button btnReg;
    @BindView(R.id.log)
    TextView log;
    @BindView(R.id.iv_rewards_return)
    ImageView ivRewardsReturn;
    // 60s发送验证码
    private TimeCount timeCount;

    @Override
    protected int setLayout() {
        return R.layout.activity_regin;
    }

    /**
     * The countdown is created once here and bound to tvMessage; the code button starts it and
     * onDestroy cancels it after a null check.
     */
    @Override
    protected void initDatas() {
        //验证码时长设置
        timeCount = new TimeCount(60000L, 1000L, tvMessage);

    }

    @Override
    protected void processLogic() {
        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes characters in U+4E00..U+9FFF, the CJK Unified Ideographs block, so typed
                // or pasted Chinese never stays in the password. Changing the Editable inside
                // afterTextChanged notifies this watcher again, so each deletion reruns the scan
                // on the shorter text. For example, "ab中c" has index 2 deleted and becomes "abc".
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char tmp = editable.charAt(i);
                        if (tmp >= 0x4E00 && tmp <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // Same filter on the confirmation field, so register's equality check compares two strings
        // that were filtered the same way.
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char tmp = editable.charAt(i);
                        if (tmp >= 0x4E00 && tmp <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });

    }


    /**
     * One handler serves every bound view; ReginActivity_ViewBinding forwards each click here.
     */
    @OnClick({R.id.ck, R.id.fuwu, R.id.yinsi, R.id.btn_reg, R.id.log, R.id.iv_rewards_return, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rewards_return:
            case R.id.log:
                finish();
                break;

            // Checking the box does nothing here; register reads ck.isChecked() at submit time.
            case R.id.ck:
                break;
            case R.id.fuwu:
                startActivity(new Intent(ReginActivity.this, UserAgreementActivity.class));
                break;
            case R.id.yinsi:
                startActivity(new Intent(ReginActivity.this, PrivacyAgreementActivity.class));
                break;
            case R.id.btn_reg:
                // The registration request is attempted only when IsClickUtils.ischeck() returns
                // true.
                if (IsClickUtils.ischeck()) {
                    register();
                }

                break;
            case R.id.tv_message:

                String num = etPhone.getText().toString();
                // Any input of exactly 11 characters passes without the pattern; other lengths
                // must match isChinaPhoneLegal. The countdown starts right after the request is
                // queued, not on its success, so it runs even when sending later fails.
                if (num.length() == 11 || isChinaPhoneLegal(num)) {
                    if (IsClickUtils.ischeck()) {
                        message();
                        timeCount.start();
                    }

                } else {
                    ToastUtil.show(ReginActivity.this, "请输入正确手机号码！");
                }

                break;
        }


    }

    /**
     * 获取验证码
     */
    private void message() {

        HashMap<String, Object> head = new HashMap<>();
        // The header value comes from Settings.System.getString using the ANDROID_ID key and is
        // sent unchanged under "UUID".
        String UUid = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        head.put("UUID", UUid);
        HashMap<String, Object> parmer = new HashMap<>();
        parmer.put("phone", etPhone.getText().toString());
        parmer.put("smsType", 1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Message)
                .setParamser(parmer)
                .get()
                .setHeadres(head)
                .build().enqueue(new BaseHttpCallBack<MessageBean>() {
            @Override
            public void error(String msg, int code) {
                // A toast about the network is shown when getAPNType returns 0 or no connection is
                // reported; otherwise the server's msg is shown.
                if (NetStateUtils.getAPNType(ReginActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(ReginActivity.this)) {
                    ToastUtil.show(ReginActivity.this,"网络异常，请稍后再试");
                } else {
                    ToastUtil.show(ReginActivity.this, msg);
                }
            }

            @Override
            public MessageBean convert(JsonElement data) {
                return new Gson().fromJson(data, MessageBean.class);
            }

            @Override
            public void onSucess(MessageBean mBean) {
                ToastUtil.show(ReginActivity.this, "验证码发送成功");
            }
        });

    }

    /**
     * 注册接口
     */
    private void register() {
        String nick = etNicheng.getText().toString();
        String num = etMessage.getText().toString();
        String phone=etPhone.getText().toString();
        String pwd1 = etPwd1.getText().toString();
        String pwd2 = etPwd2.getText().toString();
        HashMap<String, Object> head = new HashMap<>();
        String UUid = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        head.put("UUID", UUid);
        // The checks run in this order, only the first failure shows a toast, and nothing is sent
        // unless all of them pass. For example, nickname "a", an 11-character phone, code "1234"
        // and passwords "abc"/"abc" stop at the length check, because 3 < 6.
        if (nick == null || nick.equals("")) {
            ToastUtil.show(ReginActivity.this, "请设置昵称");
        }
        else  if (phone.length() != 11 && !isChinaPhoneLegal(phone)) {
            ToastUtil.show(this, "请输入正确手机号码！");
        }
        else if (TextUtils.isEmpty(num)) {
            //判断短信验证码是否为空
            ToastUtil.show(ReginActivity.this, "验证码不能为空！");
        } else if (pwd1.length() < 6 || pwd1.length() > 20) {
            ToastUtil.show(ReginActivity.this, "密码不能小于6位或大于20位！");
        } else if (!pwd1.equals(pwd2)) {
            ToastUtil.show(ReginActivity.this, "您输入的两次密码不统一！");
        } else if (!ck.isChecked()) {
            ToastUtil.show(ReginActivity.this, "请勾选协议！");
        } else {
            // The loading indicator shown here is dismissed by loadDiss in both the error and the
            // success callback.
            showloading();
            //注册接口
            ReginGson gson = new ReginGson();
            gson.setCode(num);
            gson.setNickname(nick);
            gson.setPassword(pwd1);
            gson.setPhone(phone);
            // The channel can be null or the text "null" when the meta-data is absent; it is
            // serialised as it is.
            gson.setRegisterChanner(getChannelName());
            String s = new Gson().toJson(gson);
            // 通过httpclient请求
            new HttpClient.Buidler()
                    .setBaseUrl(ApiUrl.BaseURL)
                    .setApiUrl(ApiUrl.Register)
                    .post()
                    .setHeadres(head)
                    .setJson(true)
                    .setJsonbody(s)
                    .build().enqueue(new BaseHttpCallBack<RegisterBean>() {
                @Override
                public void error(String msg, int code) {
                    loadDiss();
                    if (NetStateUtils.getAPNType(ReginActivity.this) == 0 ||
                            !NetStateUtils.isNetworkConnected(ReginActivity.this)) {
                        ToastUtil.show(ReginActivity.this, "网络异常，请稍后再试");
                    } else {
                        // Outside a network failure, a fixed prompt is shown and the server's msg
                        // is ignored.
                        ToastUtil.show(ReginActivity.this,"请按照提示语填写内容");
                    }
                }

                @Override
                public RegisterBean convert(JsonElement data) {
                    return new Gson().fromJson(data, RegisterBean.class);
                }

                @Override
                public void onSucess(RegisterBean mBean) {
                    loadDiss();
                    ToastUtil.show(ReginActivity.this, "注册成功");
                    // On success the screen closes.
                    finish();
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown that was started from the code button before the activity
        // is torn down.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证手机号
     *
     * @param phoneNum 手机号
     * @return true 符合规则 false 不符合规则
     * @throws PatternSyntaxException
     */
    public static boolean isChinaPhoneLegal(String phoneNum) throws PatternSyntaxException {
        // The number must be exactly 11 digits, with the first three in the listed prefixes
        // followed by 8 more digits. For example, "13912345678" matches, while "15412345678" fails
        // because 15[0-35-9] excludes 4. An empty string or any non-digit fails.
        String reg = "^((13[0-9])|(14[579])|(15[0-35-9])|(166)|(17[35678])" +
                "|(18[0-9])|(19[89]))\\d{8}$";
        // 正则表达式的格式
        Pattern pa = Pattern.compile(reg);
        return pa.matcher(phoneNum).matches();
    }

    /**
     * 获取渠道名
     */
    public String getChannelName() {
        // Returns null if the package manager, the application info or the meta-data bundle is
        // missing, or if the lookup throws.
        String resultData = null;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Adding "" turns a missing UMENG_CHANNEL key into the text "null" rather
                        // than null, and turns a non-string value into its text form.
                        resultData = applicationInfo.metaData
                                .get("UMENG_CHANNEL") + "";
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultData;
    }
}
