/*
 * Lets the user enter a payout account holder name and account number, prefilled from the
 * launching intent, and posts them to the addAlipayAccount endpoint. Baseacivity supplies the
 * hooks used here: setLayout gives the layout, initDatas sets the titles, prefilled text and input
 * filters, and processLogic wires the click listeners. A successful post returns the entered
 * values to the caller under result code 1003 and closes the screen. Errors either show a message
 * or, for two session codes, clear the stored token and send the user to LoginActivity.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.AddWithdrawalBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.PasteListenEditText;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.regex.Pattern;

public class AddWithdrawalActivity extends Baseacivity {


    @BindView(R.id.iv_withdrawal_return)
    ImageView ivWithdrawalReturn;
    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;
    @BindView(R.id.withdrawal_cons)
    RelativeLayout withdrawalCons;
    @BindView(R.id.edi_withdrawal_name)
    EditText ediWithdrawalName;
    @BindView(R.id.edi_withdrawal_account)
    PasteListenEditText ediWithdrawalAccount;
    @BindView(R.id.lin_withdrawal_cancle)
    LinearLayout linWithdrawalCancle;
    @BindView(R.id.lin_withdrawal_commit)
    LinearLayout linWithdrawalCommit;
    @BindView(R.id.tx_withdrawal)
    TextView txWithdrawal;
    /**
     * name and number hold the values read at submit time; they are sent to the server and then
     * returned to the caller. numberr only carries the account number passed in by the launching
     * intent.
     */
    private String name,number,numberr;
    /**
     * A value of 1 selects the add wording and 2 selects the edit wording. Any other value,
     * including the default 0 when the extra is missing, leaves the title and button texts from
     * the layout.
     */
    private int withdrawalType;
    private String user;
    /**
     * Result code handed to setResult on success, so the caller must check for 1003 rather than
     * RESULT_OK.
     */
    private int ADDWITH=1003;







    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        withdrawalType=intent.getIntExtra("withdrawalType",0);
        user = intent.getStringExtra("user");
        numberr = intent.getStringExtra("number");

       if(withdrawalType==1){
           tvWithdrawalTitle.setText("添加账户");
           txWithdrawal.setText("提交");
       }else if(withdrawalType==2){
           tvWithdrawalTitle.setText("修改账户");
           txWithdrawal.setText("确认修改");
       }


        ediWithdrawalName.setText(user);
        ediWithdrawalAccount.setText(numberr);

        // The name field only drops a lone space or newline, while the account field also rejects
        // Chinese and some emoji input. Both fields are capped at 20 characters.
        setEditTextInhibitInputSpaces(ediWithdrawalName,20);
        setEditTextInhibitInputSpace(ediWithdrawalAccount,20);
    }

    @Override
    protected void processLogic() {
        onClick();

    }

    private void onClick() {
        ivWithdrawalReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linWithdrawalCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linWithdrawalCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Submission goes ahead only when IsClickUtils.ischeck() returns true;
                    // otherwise the tap is ignored with no message.
                    if(IsClickUtils.ischeck()) {
                        name = ediWithdrawalName.getText().toString();
                        number = ediWithdrawalAccount.getText().toString();

                        // Neither field may be empty, and no other format check is made here.
                        if (name != null && !name.equals("") && number != null && !number.equals("")) {
                            addAlipayAccount();
                        } else {
                            ToastUtil.show(AddWithdrawalActivity.this, "请按提示输入信息");
                        }
                    }

            }
        });


    }

    //添加支付宝账户
    private void addAlipayAccount(){

        // The loading indicator shown here is dismissed by loadDiss in both the error and the
        // success callback.
        showloading();
        HashMap<String, Object> paramser = new HashMap<>();
        // The account goes under alipayAccount and the holder name under alipayName, posted with
        // the headers from HeaderUtils.
        paramser.put("alipayAccount",number);
        paramser.put("alipayName",name);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addAlipayAccount)
                .setParamser(paramser)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<AddWithdrawalBean>() {
                    @Override
                    public void error(String s, int code) {
                        loadDiss();
                        // A missing or disconnected network is reported with a generic network
                        // message before the error code is looked at.
                        if (NetStateUtils.getAPNType(AddWithdrawalActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AddWithdrawalActivity.this)) {
                            ToastUtil.show(AddWithdrawalActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 clear the saved token through the inherited
                            // edit, open LoginActivity and close this screen. Any other code shows
                            // the message text from the callback.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token","").commit();
                                ToastUtil.show(AddWithdrawalActivity.this, "账号异地登录");
                                startActivity(new Intent(AddWithdrawalActivity.this, LoginActivity.class));
                                finish();
                            }else {
                                ToastUtil.show(AddWithdrawalActivity.this, s);
                            }
                        }
                    }

                    @Override
                    public AddWithdrawalBean convert(JsonElement jsonElement) {

                        return new Gson().fromJson(jsonElement, AddWithdrawalBean.class);
                    }

                    @Override
                    public void onSucess(AddWithdrawalBean addWithdrawalBean) {
                        loadDiss();
                        // The entered values go back under the extras "name" and "number", for the
                        // caller to read in its result handler.
                        Intent intent = new Intent();
                        intent.putExtra("name",name);
                        intent.putExtra("number",number);
                        setResult(ADDWITH,intent);
                        finish();

                    }
                });

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_addwithdrawal;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, so it does not stay open
        // over the next screen.
        hideSoftWindow();
    }

    public void hideSoftWindow() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService( this.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // Hiding is skipped when no view has focus, since there is then no window token to pass.
        if(view != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Masks the middle of content with '*', keeping start leading and end trailing characters. For
     * example, "13812345678" with start 3 and end 4 has length 11 and repeat 7, so indices 3 to 6
     * are starred, giving "138****5678".
     */
    public static String replaceString2Star(String content, int start, int end) {
        // Null or blank content, an out-of-range start or end, or start+end reaching the length
        // all return content unchanged, so at least one character always stays visible.
        if (content == null || content.trim().isEmpty()) {
            return content;
        }

        int length = content.length();
        if ((start >= length) || start < 0) {
            return content;
        }

        if ((end >= length) || end < 0) {
            return content;
        }

        if ((start + end) >= length) {
            return content;
        }

        int repeat = length - end;
        char[] chars = content.toCharArray();
        for (int i = start; i < repeat; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    public static void setEditTextInhibitInputSpace(EditText editText,int num) {
        // Returning "" from filter drops the inserted text and returning null keeps it. The
        // LengthFilter placed after it then limits the field to num characters.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String speChat = "^[\u4e00-\u9fa5]+$";//限制输入中文
                String str = source.toString();
                boolean isChinese = Pattern.matches(speChat, str);
                String emoji = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";//限制输入emoji表情字符
                // isEmoji is true only when the inserted text as a whole is one character from the
                // listed ranges.
                boolean isEmoji = Pattern.matches(emoji, source.toString());

                if ((" ").equals(str) || ("\n").equals(str) || isChinese || isEmoji) {

                    return "";
                }

                return null;
            }
        };

        InputFilter[] filters = {filter, new InputFilter.LengthFilter(num)};
        editText.setFilters(filters);
    }

    /**
     * Same scheme as setEditTextInhibitInputSpace but without the character-range checks, so only
     * a lone space or newline insertion is dropped, plus the num-character cap.
     */
    public static void setEditTextInhibitInputSpaces(EditText editText, int num) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if ((" ").equals(source.toString()) || ("\n").equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        InputFilter[] filters = {filter, new InputFilter.LengthFilter(num)};
        editText.setFilters(filters);
    }


}
