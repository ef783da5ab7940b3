/*
 * Runs the second step of password recovery: it takes the phone and cipher passed on by
 * FindPwdActivity, restricts what the two password fields accept, and submits the new password.
 * initDatas reads the extras, puts an input filter and a 20-character limit on both fields, and
 * wires the back and commit buttons; processLogic adds a watcher that removes CJK ideographs from
 * the first field. On commit the two entries must be equal before a POST carrying the phone, the
 * cipher and the password is sent. Success finishes the screen.
 */
package com.example.miaoyingx.login_regin;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.login_regin.bean.FindPwdCommitBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.PasteListenEditText;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.regex.Pattern;

public class FindPwdTwoActivity extends Baseacivity {


    //第二部忘记密码
    @BindView(R.id.et_pwd1)
    PasteListenEditText etPwd1;
    @BindView(R.id.et_pwd2)
    PasteListenEditText etPwd2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.buzhou1)
    ImageView buzhou1;
    @BindView(R.id.buzhou2)
    ImageView buzhou2;
    @BindView(R.id.buzhou4)
    ImageView buzhou4;
    @BindView(R.id.yanzhengphone)
    TextView yanzhengphone;
    @BindView(R.id.xinmima)
    TextView xinmima;
    @BindView(R.id.iv_pwd1)
    ImageView ivPwd1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.iv_pwd2)
    ImageView ivPwd2;
    /**
     * phone and cipher come from the launching intent and are null if the extras are missing; pwd1
     * and pwd2 are read from the fields again on each commit.
     */
    private String cipher, phone, pwd1, pwd2;

    @Override
    protected int setLayout() {
        return R.layout.activity_find_pwd_two;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        cipher = intent.getStringExtra("cipher");
        // Puts the filter and a 20-character cap on both fields; setFilters replaces any filters a
        // field already had.
        setEditTextInhibitInputSpace(etPwd1, 20);
        setEditTextInhibitInputSpace(etPwd2, 20);
        onclick();
    }


    private void onclick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from IsClickUtils.ischeck() drops the click, so no request or
                // toast follows.
                if (IsClickUtils.ischeck()) {
                    initFindData();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Only etPwd1 gets this watcher; etPwd2 relies on the input filter alone.
        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char charAt = editable.charAt(i);
                        // Characters from U+4E00 to U+9FFF, the CJK Unified Ideographs block, are
                        // deleted in place, so 'ab中c' becomes 'abc'; deleting from the Editable
                        // calls this watcher again with the shorter text.
                        if (charAt >= 0x4e00 && charAt <= 0X9FFF) {
                            editable.delete(i, i+1);
                        }
                    }
                }
            }
        });

    }
    /**
     *  忘记密码 ---提交
     */
    private void initFindData() {
        // The loading indicator is shown before the comparison, so the mismatch branch must call
        // loadDiss itself.
        showloading();
        pwd1 = etPwd1.getText().toString();
        pwd2 = etPwd2.getText().toString();
        // The comparison is exact; two empty fields count as equal and are still sent.
        if (pwd1.equals(pwd2)) {
        HashMap<String, Object> map = new HashMap<>();
        // Both password keys carry the same text, because this branch only runs when pwd1 equals
        // pwd2.
        map.put("confirmPassword", pwd1);
        map.put("newPassword", pwd2);
        map.put("phone", phone);
        // The cipher from FindPwdActivity's verification response is sent back unchanged with the
        // new password.
        map.put("cipher", cipher);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.FindPwdCommit)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<FindPwdCommitBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                // A network type of 0 or no connection gives a generic toast; otherwise the
                // server's message is shown.
                if (NetStateUtils.getAPNType(FindPwdTwoActivity.this) == 0 || !NetStateUtils.isNetworkConnected(FindPwdTwoActivity.this)) {
                    ToastUtil.show(FindPwdTwoActivity.this, "网络异常，请稍后再试");
                } else {
                    ToastUtil.show(FindPwdTwoActivity.this, msg);
                }
            }
            @Override
            public FindPwdCommitBean convert(JsonElement s) {
                return new Gson().fromJson(s, FindPwdCommitBean.class);
            }
            @Override
            public void onSucess(FindPwdCommitBean data) {
                loadDiss();
                ToastUtil.show(FindPwdTwoActivity.this, "找回密码成功,请返回登录界面登录。");
                // Only success closes the screen; after an error the user stays here and can
                // submit again.
                finish();
            }
        });
        } else {
            loadDiss();
            ToastUtil.show(this, "两次输入的密码不统一");
        }
    }

    public static void setEditTextInhibitInputSpace(EditText editText, int maxLength) {
        InputFilter filter = new InputFilter() {
            // Returning "" rejects the inserted text and null keeps it unchanged; each test looks
            // at the whole inserted source, so typing a single space is dropped while a pasted 'a
            // b' is kept.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否输入表情
                String regEx = "^[\u4e00-\u9fa5]+$";
                // True only when every inserted character lies in U+4E00 to U+9FA5; '中文' is
                // rejected, but 'a中' passes this test.
                Boolean isChina = Pattern.matches(regEx, source.toString());
                String ConStr = "^[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                // The second pattern is meant for emoji and symbol characters, as the comment
                // above says; with matches(), an insertion is rejected only if the whole of it
                // matches.
                Boolean isConCahr = Pattern.matches(ConStr, source.toString());
                if (" ".equals(source.toString()) || "\n".equals(source.toString()) || isChina || isConCahr) {
                    return "";
                }
                return null;
            }
        };
        // The custom filter runs before the LengthFilter, so rejected text never counts toward
        // maxLength.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }
}
