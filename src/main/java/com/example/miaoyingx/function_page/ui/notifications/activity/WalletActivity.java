/*
 * Shows a wallet screen filled from one GET request to the wallet endpoint: the balance, a coin
 * count, the amounts being withdrawn and already withdrawn, and a list of records. initData sends
 * that request when the screen is set up, when the retry layout is tapped, and when 999 is posted
 * on the "isTX" bus key. A success stores the balance, fee and alipay fields, which the withdraw
 * button later passes to WithdrawActivity. A failure hides the content behind a retry layout. The
 * other clickable views each open a record screen or close this one.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.miaoyingx.function_page.ui.notifications.myadapter.WalletAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WalletBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dujuzhong1)
    TextView tvDujuzhong1;
    @BindView(R.id.tv_yu_e_count)
    TextView tvYuECount;
    @BindView(R.id.tv_dujuzhong2)
    TextView tvDujuzhong2;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_miaoyinbi_desc)
    TextView tvMiaoyinbiDesc;
    @BindView(R.id.tv_miaoyinbi_count)
    TextView tvMiaoyinbiCount;
    @BindView(R.id.tv_miaoyin)
    TextView tvMiaoyin;
    @BindView(R.id.btn_tixian)
    Button btnTixian;
    @BindView(R.id.tv_tixianzhong1)
    TextView tvTixianzhong1;
    @BindView(R.id.tv_tixianzhong2)
    TextView tvTixianzhong2;
    @BindView(R.id.tv_yitixian1)
    TextView tvYitixian1;
    @BindView(R.id.tv_yitixian2)
    TextView tvYitixian2;
    @BindView(R.id.tv_feimiaoyin)
    TextView tvFeimiaoyin;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.iv_miaoyin)
    ImageView ivMiaoyin;
    @BindView(R.id.iv_yongtu)
    ImageView ivYongtu;
    @BindView(R.id.iv_feimiaoyin)
    ImageView ivFeimiaoyin;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_louxuebuxue_desc)
    TextView tvLouxuebuxueDesc;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.iv_huoqu)
    ImageView ivHuoqu;
    @BindView(R.id.tv_huode_desc)
    TextView tvHuodeDesc;
    @BindView(R.id.tv_buka)
    TextView tvBuka;
    @BindView(R.id.tv_yongtu_desc)
    TextView tvYongtuDesc;
    @BindView(R.id.iv_buka)
    ImageView ivBuka;
    @BindView(R.id.tv_tixianjilu)
    TextView tvTixianjilu;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.recy_replacement)
    RecyclerView recyReplacement;
    @BindView(R.id.re_wallt)
    RelativeLayout reWallt;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiangs;
    @BindView(R.id.view00)
    View view00;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.view03)
    View view03;
    @BindView(R.id.view04)
    View view04;
    @BindView(R.id.view05)
    View view05;
    @BindView(R.id.tv_gengduo1)
    TextView tvGengduo1;
    @BindView(R.id.tv_gengduo2)
    TextView tvGengduo2;
    @BindView(R.id.tv_gengduo3)
    TextView tvGengduo3;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.view2)
    ConstraintLayout view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    /**
     * Shown in place of the record list when a successful load returns no records.
     */
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Retry layout, visible only after a failed load; its visibility is always set opposite to
     * consWallet's.
     */
    @BindView(R.id.lin_wallet_nowork)
    LinearLayout linWalletNowork;
    /**
     * Main wallet content; hidden whenever the retry layout is shown.
     */
    @BindView(R.id.cons_wallet)
    ConstraintLayout consWallet;
    /**
     * Each successful load empties this list before adding the records it gives, so a reload does
     * not show them twice.
     */
    private List<WalletBean.RecordBean> walllist = new ArrayList<>();
    /**
     * The five fields below are set only in onSucess and read only by the withdraw button, so they
     * hold null until a load succeeds and the last success's values after that.
     */
    private String money;    //余额
    private String serviceChargeExplain;   //手续费用说明
    private Double serviceCharge;   //手续费
    private String alipayName;   //支付宝名称
    private String alipayAccount;   //支付宝账号


    @Override
    protected int setLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initDatas() {

        //接收传递过来的用户个人信息
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("img");
        String name = intent.getStringExtra("name");


        // The avatar URL and name come from the launching intent's "img" and "name" extras; the
        // image is circle-cropped, and R.drawable.icon is shown if the load fails.
        Glide.with(this).load(imgUrl).error(R.drawable.icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTouxiangs);
        tvTitle.setText(name);
        //给文本加下划线
        tvTixianjilu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tvTixianjilu.getPaint().setAntiAlias(true);

        // First load of the wallet data; later loads come from the retry layout or the bus.
        initData();

        // The observer is tied to this activity's lifecycle. Any other value posted on "isTX" is
        // ignored.
        LiveDataBus.get().with("isTX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 999) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void processLogic() {

        // Only the retry layout's listener is set here; the other clicks are bound through the
        // @OnClick method.
        onClick();

    }

    //刷新页面
    private void onClick() {
        // The retry layout is shown only after a failed load.
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }

    private void initData() {
        // The loading indicator opened here is closed by loadDiss at the start of both error and
        // onSucess, so each finished request closes it once.
        showloading();
        // The map stays empty, so the request carries no query parameters.
        HashMap<String, Object> map = new HashMap<>();

        // The builder sends a GET to ApiUrl.Wallet on ApiUrl.BaseURL with HeaderUtils headers.
        // convert turns the JSON into a WalletBean, which then goes to onSucess; a failure goes to
        // error with a message and status.
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Wallet)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<WalletBean>() {
                    @Override
                    public void error(String message, int status) {
                        // Every failure swaps the content for the retry layout before deciding
                        // which message to show.
                        loadDiss();
                        linWalletNowork.setVisibility(View.VISIBLE);
                        consWallet.setVisibility(View.GONE);
                        //判断网络是否可用

                        if (NetStateUtils.getAPNType(WalletActivity.this) == 0 || !NetStateUtils.isNetworkConnected(WalletActivity.this)) {
                            // Taken when getAPNType returns 0 or isNetworkConnected is false, so a
                            // connection problem is reported even if a status code came back.
                            ToastUtil.show(WalletActivity.this, "网络异常，请稍后再试");
                        } else {
                            // For status 1118 or 2016 the stored token is blanked and the user is
                            // sent to LoginActivity. This screen then finishes, so it does not
                            // stay open behind the login screen. Any other status just shows the
                            // server message.
                            if (status == 1118 || status == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(WalletActivity.this, "账号异地登录");
                                startActivity(new Intent(WalletActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(WalletActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public WalletBean convert(JsonElement result) {
                        // A new Gson instance parses each response straight from the JsonElement
                        // into WalletBean.
                        return new Gson().fromJson(result, WalletBean.class);
                    }

                    @Override
                    public void onSucess(WalletBean walletBean) {
                        loadDiss();
                        linWalletNowork.setVisibility(View.GONE);
                        consWallet.setVisibility(View.VISIBLE);
                        // The balance is turned into text once for display, and the same string
                        // form is kept in money for the withdraw screen.
                        tvYuECount.setText(String.valueOf(walletBean.getAmount()));
                        money = String.valueOf(walletBean.getAmount());  //余额
                        serviceChargeExplain = walletBean.getServiceChargeExplain();   //手续费说明
                        serviceCharge = walletBean.getServiceCharge();   //手续费
                        alipayName = walletBean.getAlipayName();      //提供支付宝名称
                        alipayAccount = walletBean.getAlipayAccount();   //提供支付宝账号
                        tvMiaoyinbiCount.setText(String.valueOf(walletBean.getCoin()));
                        tvTixianzhong2.setText(String.valueOf(walletBean.getWithdrawalIngAmount()));
                        tvYitixian2.setText(String.valueOf(walletBean.getWithdrawalAmount()));

                        // Clearing first means an empty result leaves no stale records in the
                        // list, even though the old adapter stays attached while the list is
                        // hidden.
                        walllist.clear();
                        if (walletBean.getRecord().size() > 0) {
                            recyReplacement.setVisibility(View.VISIBLE);
                            tvNull.setVisibility(View.GONE);
                            // Each load that returns records attaches a new layout manager and a
                            // new WalletAdapter over walllist, rather than reusing the previous
                            // ones.
                            walllist.addAll(walletBean.getRecord());
                            //设置RecyclerView管理器
                            LinearLayoutManager manager = new LinearLayoutManager(WalletActivity.this);
                            recyReplacement.setLayoutManager(manager);
                            //设置RecyclerView高度固定、不可滑动
                            recyReplacement.setHasFixedSize(true);
                            recyReplacement.setNestedScrollingEnabled(false);
                            WalletAdapter work_Adapter = new WalletAdapter(walllist, WalletActivity.this, R.layout.item_wallet);
                            recyReplacement.setAdapter(work_Adapter);
                        } else {
                            // With zero records the list is hidden and tvNull explains the empty
                            // state.
                            recyReplacement.setVisibility(View.GONE);
                            tvNull.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    //点击事件
    @OnClick({R.id.iv_syudy_return, R.id.btn_tixian, R.id.tv_tixianjilu, R.id.tv_feimiaoyin, R.id.iv_feimiaoyin, R.id.tv_miaoyin, R.id.iv_miaoyin, R.id.view2, R.id.view3, R.id.view4})
    public void onViewClicked(View view) {
        Intent intent;

        // Only the ids named in @OnClick reach this switch. Text and icon pairs share a case so
        // both open the same screen, and view2 and view3 both open Card_RecordsActivity.
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.btn_tixian:
                intent = new Intent(WalletActivity.this, WithdrawActivity.class);
                // These extras carry whatever the last successful load stored; a tap before any
                // success sends null for all five.
                intent.putExtra("money", money);
                intent.putExtra("serviceChargeExplain", serviceChargeExplain);
                // serviceCharge is a Double, so Java picks the Serializable overload of putExtra
                // without unboxing, and the value arrives as a serializable extra rather than a
                // primitive double.
                intent.putExtra("serviceCharge", serviceCharge);
                intent.putExtra("alipayName", alipayName);
                intent.putExtra("alipayAccount", alipayAccount);
                startActivity(intent);
                break;
            case R.id.tv_tixianjilu:
                // The record screens below get no extras and start on top of this one, which stays
                // open.
                startActivity(new Intent(WalletActivity.this, Withdrawal_RecordActivity.class));
                break;
            case R.id.tv_feimiaoyin:
            case R.id.iv_feimiaoyin:
                startActivity(new Intent(WalletActivity.this, Transaction_RecordActivity.class));
                break;
            case R.id.tv_miaoyin:
            case R.id.iv_miaoyin:

                startActivity(new Intent(WalletActivity.this, WrongTransaction_RecordActivity.class));


                break;
            case R.id.view4:
                startActivity(new Intent(WalletActivity.this, Activity_CenterActivity.class));
                break;
            case R.id.view2:
            case R.id.view3:
                startActivity(new Intent(WalletActivity.this, Card_RecordsActivity.class));
                break;
        }
    }
}
