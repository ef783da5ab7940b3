/*
 * A phone-and-password sign-in screen. initDatas looks up the views and wires the four taps: back,
 * registration, recovery and log-in. A log-in tap runs login() only if the shared tap throttle
 * allows it. login() checks the input, shows the spinner, posts the two fields, and then passes
 * control to one of the callbacks. Each callback hides the spinner first. On failure it shows a
 * message. On success it saves the returned values and replaces this screen with MainActivity.
 */
package com.example.miaoyingx.login_regin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Log-in with phone and password (user/phoneLogin). The token it gets is stored under "token" in
 * the "mygx" preferences, which every signed-in call sends, the WeChat openid (empty without WeChat
 * bound) under "wxopid", which purchases need, and the app opens MainActivity again.
 * It links to registration and to password recovery.
 */
public class LoginActivity extends Baseacivity {

    /**
     * Kept as fields because login() reads them on each tap, long after initDatas found them;
     * login() must not run before initDatas.
     */
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initDatas() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        ImageView ivReturn = (ImageView) findViewById(R.id.iv_login_return);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        TextView tvRegin = (TextView) findViewById(R.id.tv_regin);
        TextView tvForget = (TextView) findViewById(R.id.tv_forget);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ReginActivity.class));
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FindPwdActivity.class));
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IsClickUtils keeps one static time for the whole app, so a tap on any guarded
                // button less than 1000 ms earlier also blocks this one.
                if (IsClickUtils.ischeck()) {
                    login();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    private void login() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        // The phone is checked before the password, so with both wrong only the phone message
        // shows. The method returns before showloading(), so no spinner is left open.
        if (!ReginActivity.isChinaPhoneLegal(phone)) {
            ToastUtil.show(this, "请输入正确手机号码！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(this, "密码不能为空！");
            return;
        }
        // Shown only after validation passes; both error() and onSucess() call loadDiss() first,
        // so every request that is sent closes it again.
        showloading();
        HashMap<String, Object> parmer = new HashMap<>();
        parmer.put("phone", phone);
        parmer.put("password", pwd);
        // No token headers are attached, since the token is what this call returns.
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.UserLogin)
                .setParamser(parmer)
                .post()
                .build().enqueue(new BaseHttpCallBack<JsonObject>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                // The fixed network message shows when NetStateUtils reports type 0 or no
                // connection; otherwise the server's msg is shown as given.
                if (NetStateUtils.getAPNType(LoginActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(LoginActivity.this)) {
                    ToastUtil.show(LoginActivity.this, "网络异常，请稍后再试");
                } else {
                    ToastUtil.show(LoginActivity.this, msg);
                }
            }

            @Override
            public JsonObject convert(JsonElement data) {
                // getAsJsonObject throws IllegalStateException when the data is an array or a
                // primitive, so onSucess only ever sees an object.
                return data.getAsJsonObject();
            }

            @Override
            public void onSucess(JsonObject data) {
                loadDiss();
                // wxOpenId is optional: an account without it stores "", so readers of "wxopid"
                // must treat empty as not bound.
                String openid = data.has("wxOpenId") ? data.get("wxOpenId").getAsString() : "";
                // commit() writes to storage before it returns, so the token and openid are saved
                // before the next screen opens.
                edit.putString("token", data.get("token").getAsString()).putString("wxopid", openid).commit();
                ToastUtil.show(LoginActivity.this, "登录成功");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish() after starting MainActivity takes this screen off the back stack, so
                // Back from the main screen does not return here.
                finish();
            }
        });
    }
}
