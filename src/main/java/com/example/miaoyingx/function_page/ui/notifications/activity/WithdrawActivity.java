/*
 * Lets the user withdraw part of a balance passed in through the starting Intent, to an account
 * whose holder name and number are shown masked. initDatas reads the extras and puts a watcher and
 * an input filter on the amount field. It then shows either the account row with btnCommit or the
 * add-account button with btnCommit1. Tapping the account row or the add button opens
 * AddWithdrawalActivity for a result, and onActivityResult redraws the account row from the
 * returned data. onViewClicked checks the amount against the shown balance and a minimum of 1
 * before posting it, and onDestroy always posts to the "isTX" channel.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WalletTXBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.DoubleUtil;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.HashMap;

public class WithdrawActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_yu_e_desc)
    TextView tvYuEDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_yu_e)
    TextView tvWxYuE;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_shijitixian)
    TextView tvShijitixian;
    @BindView(R.id.tv_shijitixian_price)
    TextView tvShijitixianPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_adduser)
    Button btnAdduser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_right)
    LinearLayout rlRight;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.btn_commit1)
    Button btnCommit1;
    /**
     * Account holder name and number. They are seeded from the extras, replaced in
     * onActivityResult, and passed on when the account row is tapped.
     */
    private String alipayName;
    private String alipayNumber;
    /**
     * Amount text and balance text, read afresh on each submit in onViewClicked.
     */
    private String tvtx;
    private String yue;
    private String money;
    private String serviceChargeExplain;
    /**
     * Read from the "serviceCharge" extra, defaulting to 0 when the extra is absent.
     */
    private Double serviceCharge;
    /**
     * Last name and number returned by AddWithdrawalActivity; they are copied into alipayName and
     * alipayNumber straight away.
     */
    private String name;
    private String number;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected int setLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // "money" becomes the balance text that onViewClicked later parses, so it must be a number
        // string. The account number is read from the "alipayAccount" key.
        money = intent.getStringExtra("money");
        serviceChargeExplain = intent.getStringExtra("serviceChargeExplain");
        serviceCharge = intent.getDoubleExtra("serviceCharge", 0);
        alipayName = intent.getStringExtra("alipayName");
        alipayNumber = intent.getStringExtra("alipayAccount");
        tvPrice.setText(money);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a fee of one hundredth of the typed amount and the amount left after the
                // fee, each passed through DoubleUtil.round with 2. Typing 250 gives a fee of 2.5
                // and an actual amount of 247.5. When the field is emptied only the hint is set,
                // and both labels keep their last values.
                if (s.length() != 0) {
                    tvShouxufei.setText("手续费：" + DoubleUtil.round((Double.parseDouble(etPrice.getText().toString()) / 100), 2));
                    tvShijitixianPrice.setText(String.valueOf(DoubleUtil.round(Double.parseDouble(etPrice.getText().toString()) - Double.parseDouble(etPrice.getText().toString()) / 100, 2)));
                } else {
                    etPrice.setHint("请输入提现金额");
                }

            }

        });
        // Limits the amount to two decimal places. A point typed into an empty field becomes "0.",
        // and once a point is followed by two characters any further insertion is dropped by
        // returning "". Returning null keeps the input as typed; for example "12.3" accepts one
        // more digit to give "12.34", and typing is refused after that.
        etPrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            if (mlength == 3) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });


        tvShuoming.setText("说明：" + serviceChargeExplain);

        // An account counts as present only when both name and number are non-null and non-empty.
        // In that case the masked row and btnCommit are shown; otherwise the add button and
        // btnCommit1 are shown.
        if (alipayName != null && !alipayName.equals("") && alipayNumber != null && !alipayNumber.equals("")) {
            rlUser.setVisibility(View.VISIBLE);
            btnAdduser.setVisibility(View.GONE);
            // The counts passed for masking depend on length. Names of up to 2 characters use (1,
            // 0), names of 3 to 5 use (1, 1) and longer names (2, 2). Numbers of exactly 11
            // characters use (3, 4), shorter ones (2, 2) and longer ones (4, 4).
            if (alipayName.length() <= 2) {
                tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 1, 0));
            } else if (alipayName.length() > 2 && alipayName.length() <= 5) {
                tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 1, 1));
            } else {
                tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 2, 2));
            }
            if (alipayNumber.length() == 11) {
                tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 3, 4));
            } else if (alipayNumber.length() < 11) {
                tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 2, 2));
            } else {
                tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 4, 4));
            }
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit1.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            rlUser.setVisibility(View.GONE);
            btnAdduser.setVisibility(View.VISIBLE);
            btnCommit1.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
        onClick();
    }

    private void onClick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both launches are gated by IsClickUtils.ischeck() and use request code 0, the only code
        // onActivityResult handles. withdrawalType 1 sends nothing else, while 2 also passes the
        // current name and number.
        btnAdduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(WithdrawActivity.this, AddWithdrawalActivity.class);
                    intent.putExtra("withdrawalType", 1);
                    startActivityForResult(intent, 0);
                }
            }
        });
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(WithdrawActivity.this, AddWithdrawalActivity.class);
                    intent.putExtra("withdrawalType", 2);
                    intent.putExtra("user", alipayName);
                    intent.putExtra("number", alipayNumber);
                    startActivityForResult(intent, 0);
                }
            }
        });

    }

    @Override
    protected void processLogic() {

    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The amount and balance are read before the click gate. The checks then run in order:
        // amount non-empty, amount not above balance, amount at least 1. Each failure shows its
        // own toast and sends nothing.
        tvtx = etPrice.getText().toString();
        yue = tvPrice.getText().toString();
        if (IsClickUtils.ischeck()) {
            if (tvtx != null && !tvtx.equals("")) {
                // Both values are compared as BigDecimal, rounded half-up to two places. A balance
                // of 10.00 therefore allows 10 but rejects 10.01, and the balance text must parse
                // as a number.
                BigDecimal b1 = new BigDecimal(Double.parseDouble(yue));
                BigDecimal b2 = new BigDecimal(Double.parseDouble(tvtx));
                if (b1.setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(b2.setScale(2, BigDecimal.ROUND_HALF_UP)) >= 0) {
                    if (Double.parseDouble(tvtx) >= 1) {
                        // The loading indicator shown here is dismissed at the start of both error
                        // and onSucess.
                        showloading();
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        // Only the amount text is sent, exactly as typed; the request headers come
                        // from HeaderUtils.
                        stringObjectHashMap.put("withdrawalAmount", tvtx);
                        new HttpClient.Buidler()
                                .setBaseUrl(ApiUrl.BaseURL)
                                .setApiUrl(ApiUrl.Wallet_TX)
                                .setParamser(stringObjectHashMap)
                                .post()
                                .setHeadres(HeaderUtils.getInstance())
                                .build()
                                .enqueue(new BaseHttpCallBack<WalletTXBean>() {
                                    @Override
                                    public void error(String message, int code) {
                                        loadDiss();
                                        // Server codes are acted on only when the device reports a
                                        // connection. Otherwise a generic network toast is shown
                                        // whatever the code.
                                        if (NetStateUtils.getAPNType(WithdrawActivity.this) != 0
                                                && NetStateUtils.isNetworkConnected(WithdrawActivity.this)) {//有网络状态或者蜂窝数据
                                            // Codes 1118 and 2016 clear the stored "token" through
                                            // the inherited edit, show a toast, open LoginActivity
                                            // and finish this screen. Any other code shows the
                                            // server message.
                                            if ((code == 1118) || (code == 2016)) {
                                                edit.putString("token", "").commit();
                                                ToastUtil.show(WithdrawActivity.this, "账号异地登录");
                                                startActivity(new Intent(WithdrawActivity.this, LoginActivity.class));
                                                finish();
                                            } else {
                                                ToastUtil.show(WithdrawActivity.this, message);
                                            }
                                            if (code == 1127) {
                                                ToastUtil.show(WithdrawActivity.this, message);
                                            }
                                        } else {
                                            ToastUtil.show(WithdrawActivity.this, "网络异常，请稍后再试");
                                        }
                                    }

                                    @Override
                                    public WalletTXBean convert(JsonElement element) {
                                        return new Gson().fromJson(element, WalletTXBean.class);
                                    }

                                    @Override
                                    public void onSucess(WalletTXBean data) {
                                        // On success the screen closes, and onDestroy then posts
                                        // the "isTX" signal.
                                        loadDiss();
                                        ToastUtil.show(WithdrawActivity.this, "提现成功，请等待审核");
                                        finish();
                                    }
                                });
                    } else {
                        ToastUtil.show(WithdrawActivity.this, "提现金额不能小于1元");
                    }
                } else {
                    ToastUtil.show(WithdrawActivity.this, "提现金额不能大于余额");
                }
            } else {
                ToastUtil.show(WithdrawActivity.this, "请输入提现金额");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1003 is handled. The returned data Intent is
        // expected to carry "name" and "number".
        if (requestCode == 0 && resultCode == 1003) {
            //数据回显
            this.name = data.getStringExtra("name");
            this.number = data.getStringExtra("number");
            alipayName = name;
            alipayNumber = number;
            // Uses the same visibility and masking rules as initDatas, except that the empty
            // branch leaves ivRight as it was.
            if (alipayName != null && !alipayName.equals("") && alipayNumber != null && !alipayNumber.equals("")) {
                rlUser.setVisibility(View.VISIBLE);
                btnAdduser.setVisibility(View.GONE);
                if (alipayName.length() <= 2) {
                    tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 1, 0));
                } else if (alipayName.length() > 2 && alipayName.length() <= 5) {
                    tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 1, 1));
                } else {
                    tvName.setText(AddWithdrawalActivity.replaceString2Star(alipayName, 2, 2));
                }
                if (alipayNumber.length() == 11) {
                    tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 3, 4));
                } else if (alipayNumber.length() < 11) {
                    tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 2, 2));
                } else {
                    tvPhone.setText(AddWithdrawalActivity.replaceString2Star(alipayNumber, 4, 4));
                }
                btnCommit.setVisibility(View.VISIBLE);
                btnCommit1.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
            } else {
                rlUser.setVisibility(View.GONE);
                btnAdduser.setVisibility(View.VISIBLE);
                btnCommit1.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts 999 on the "isTX" channel whenever this screen is destroyed, whether or not a
        // withdrawal went through.
        LiveDataBus.get()
                .with("isTX")
                .postValue(999);
    }

}
