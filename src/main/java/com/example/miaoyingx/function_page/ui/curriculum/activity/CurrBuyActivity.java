/*
 * Shows a course's purchase page and takes the user through payment and on to the course.
 * initDatas reads the intent extras and fetches the course detail with a GET request. The success
 * callback fills the views, the H5 WebView and the fields (name, price, courseId, courseUrl,
 * courseNum) that the buy popup, the payment request and the try-learn link read later, so those
 * actions rely on the detail having arrived. The pay button posts courseId, signs the returned
 * prepay data with createSign and sends a PayReq through the WeChat open SDK. When the "isState"
 * bus delivers 10, CountDownHandler shows loading, waits 2 seconds, then initView opens the course
 * or web page and finishes.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.curriculum.bean.CurrBuyBean;
import com.example.miaoyingx.function_page.ui.home.homebean.WXPayBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.MD5Util;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 课程购买界面
 */
public class CurrBuyActivity extends Baseacivity {
    /**
     * View fields are filled by the generated CurrBuyActivity_ViewBinding from the
     * activity_currbuy layout. They stay null before binding and are set back to null by its
     * unbind.
     */
    @BindView(R.id.ima_curri)
    ImageView imaCurri;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.tx_before_price)
    TextView txBeforePrice;
    @BindView(R.id.tx_bookname)
    TextView txBookname;
    @BindView(R.id.lin_curri)
    LinearLayout linCurri;
    @BindView(R.id.tx_cp)
    TextView txCp;
    @BindView(R.id.tx_zp_content)
    TextView txZpContent;
    @BindView(R.id.tx_bz)
    TextView txBz;
    @BindView(R.id.tx_bz_content)
    TextView txBzContent;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.re_view)
    RelativeLayout ReView;
    @BindView(R.id.lin_trylearn)
    LinearLayout linTrylearn;
    @BindView(R.id.anime_root)
    RelativeLayout animeRoot;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.lin_before_price)
    LinearLayout linBeforePrice;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tx_totalpeople)
    TextView txTotalpeople;
    /**
     * title and url come from the launching intent and are passed on unchanged to the page opened
     * after payment.
     */
    private String title;
    private String url;
    /**
     * Course id sent to the detail request; it is 0 when the intent has no "id" extra.
     */
    private int id;
    private PopupWindow popupWindow;
    private String name;
    private double price;
    /**
     * courseNums comes from the intent and is used by initView after payment. courseNum comes from
     * the detail response and is used by the try-learn link.
     */
    private int courseNums;
    private int courseNum;
    /**
     * Only 1 and 2 are handled by initView; any other value there just closes the page. The
     * try-learn link treats every value except 1 as the web page.
     */
    private int buyType;
    private CountDownHandler mCountDownHandler;
    /**
     * Set from the detail response, not from the intent id; it is the value posted to the payment
     * endpoint.
     */
    private int courseId;//课程id
    private String courseUrl;//课程链接
    /**
     * Last value received on the "isState" bus; only 10 triggers any action.
     */
    private int isStsate=0;

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        id = intent.getIntExtra("id", 0);
        courseNums = intent.getIntExtra("courseNum", 0);
        buyType = intent.getIntExtra("buyType", 0);//1跳转课程页 2跳转网页
        // The handler must exist before any bus event arrives, because the observer in
        // processLogic posts to it.
        mCountDownHandler = new CountDownHandler(CurrBuyActivity.this);
        onCurrBuyData();
    }

     @Override
    protected void processLogic() {
        // The observer is tied to this activity's lifecycle, so values are delivered only while it
        // is active. A value of 10 starts the two-step handler sequence and closes the buy popup.
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isStsate=integer;
                    if (isStsate==10){//支付成功
                        mCountDownHandler.sendEmptyMessage(20);
                        popupWindow.dismiss();
                    }
            }
        });
        onClick();
    }

    private void onClick() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initpopBottom();
            }
        });
        linTrylearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try-learn uses courseUrl and courseNum from the detail response, while initView
                // uses the intent's url and courseNums.
                if (buyType==1){
                    Intent intent = new Intent(CurrBuyActivity.this, CurriculumActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", courseUrl);
                    intent.putExtra("courseNum", courseNum);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CurrBuyActivity.this, SquareWebActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", courseUrl);
                    startActivity(intent);
                }
            }
        });
    }
    //界面跳转
    private void initView() {
        if (buyType == 1) {
            Intent intent = new Intent(CurrBuyActivity.this, CurriculumActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("courseNum", courseNums);
            startActivity(intent);
        } else if (buyType == 2) {
            Intent intent = new Intent(CurrBuyActivity.this, SquareWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        finish();
    }

    //课程详情
    private void onCurrBuyData() {
        // Every callback path calls loadDiss, so the loading indicator is cleared whether the
        // request fails or succeeds.
        showloading();
        HashMap<String, Object> parser = new HashMap<>();
        parser.put("id", this.id);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.curriculumdetails)
                .setParamser(parser)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<CurrBuyBean>() {

                    @Override
                    public void error(String messages, int code) {
                        loadDiss();
                        // The network check comes first: with no connection a generic toast is
                        // shown whatever the error code is.
                        if (NetStateUtils.getAPNType(CurrBuyActivity.this) == 0 || !NetStateUtils.isNetworkConnected(CurrBuyActivity.this)) {
                            ToastUtil.show(CurrBuyActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 clear the saved token and send the user to
                            // LoginActivity. Codes 2027 and 2028 close this page and show the
                            // server message. Any other code only shows the message.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(CurrBuyActivity.this, "账号异地登录");
                                startActivity(new Intent(CurrBuyActivity.this, LoginActivity.class));
                                finish();
                            } else if (code == 2027 || code == 2028) {
                                finish();
                                ToastUtil.show(CurrBuyActivity.this, messages);
                            } else {
                                ToastUtil.show(CurrBuyActivity.this, messages);
                            }
                        }
                    }

                    @Override
                    public CurrBuyBean convert(JsonElement response) {
                        return JsonUtils.jsonToClass(response, CurrBuyBean.class);
                    }

                    @Override
                    public void onSucess(CurrBuyBean response) {
                        loadDiss();
                        // The content container becomes visible only on success, so a failed
                        // request leaves the page empty.
                        ReView.setVisibility(View.VISIBLE);
                        web.loadUrl(response.getH5Url());
                        web.getSettings().setJavaScriptEnabled(true);//支持JavaScript
                        web.getSettings().setSupportZoom(true);//支持缩放
                        web.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
                        web.getSettings().setUseWideViewPort(true);//自适应屏幕
                        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列排版
                        web.getSettings().setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
                        // The font is loaded from the assets folder on each successful response
                        // and applied only to the price.
                        Typeface numFont = Typeface.createFromAsset(CurrBuyActivity.this.getAssets(), "D-DIN-Bold.ttf");
                        txPrice.setTypeface(numFont);
                        // These fields are read later by initpopBottom, onWXPay and the try-learn
                        // click.
                        name = response.getTitle();
                        price = response.getPrice();
                        courseId = response.getId();
                        courseUrl = response.getCourseUrl();
                        courseNum = response.getCourseNum();
                        // A double is shown as Java prints it, so a price of 99.0 appears as
                        // "99.0".
                        txPrice.setText(String.valueOf(price));
                        txBookname.setText(name);
                        txTotalpeople.setText(response.getBuyCount() + "人已购买");
                        //标题展示设置
                        collapsingLayout.setTitle(name);
                        // The expanded title color has alpha 00, so the course name is invisible
                        // while the header is expanded and appears only in the collapsed toolbar.
                        collapsingLayout.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
                        collapsingLayout.setCollapsedTitleTextColor(Color.parseColor("#333333"));
                        setSupportActionBar(toolBar);
                        // getSupportActionBar() is non-null here because setSupportActionBar was
                        // called just above.
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                        // Memory and disk caching are both turned off, so the cover is fetched
                        // again on every load; zhanweitu is shown if loading fails.
                        Glide.with(CurrBuyActivity.this)
                                .load(response.getTopCourseImg())
                                .error(R.mipmap.zhanweitu)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imaCurri);
                        // An original price of 0 hides the original price, gift and remarks rows.
                        // Otherwise the original price is shown with "￥" in front and struck
                        // through.
                        if (response.getOriginalPrice() == 0) {
                            txBeforePrice.setVisibility(View.GONE);
                            linContent.setVisibility(View.GONE);
                            linBeforePrice.setVisibility(View.GONE);
                        } else {
                            txBeforePrice.setVisibility(View.VISIBLE);
                            linContent.setVisibility(View.VISIBLE);
                            linBeforePrice.setVisibility(View.VISIBLE);
                            txBeforePrice.setText("￥" + response.getOriginalPrice());
                            txBeforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            txZpContent.setText(response.getGift());
                            txBzContent.setText(response.getRemarks());
                        }
                    }
                });
    }
    //微信支付
    private void onWXPay() {
        // The POST sends only courseId from the detail response. Errors are handled as in
        // onCurrBuyData except that there is no 2027/2028 branch.
        showloading();
        HashMap<String, Object> parser = new HashMap<>();
        parser.put("courseId", this.courseId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.buycurr)
                .setParamser(parser)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<WXPayBean>() {
                    @Override
                    public void error(String messages, int code) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(CurrBuyActivity.this) == 0 || !NetStateUtils.isNetworkConnected(CurrBuyActivity.this)) {
                            ToastUtil.show(CurrBuyActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(CurrBuyActivity.this, "账号异地登录");
                                startActivity(new Intent(CurrBuyActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(CurrBuyActivity.this, messages);
                            }
                        }
                    }

                    @Override
                    public WXPayBean convert(JsonElement response) {
                        return new Gson().fromJson(response, WXPayBean.class);
                    }

                    @Override
                    public void onSucess(WXPayBean response) {
                        loadDiss();
                        //拉微信支付
                        IWXAPI msgAPI = WXAPIFactory.createWXAPI(CurrBuyActivity.this, MyApplication.APP_ID, false); // 微信id，初始化微信api
                        msgAPI.registerApp(MyApplication.APP_ID);
                        PayReq req = new PayReq();
                        req.appId = MyApplication.APP_ID; // 从微信申请的公众号appid
                        req.partnerId = "YOUR_PARTNER_ID";//商户号
                        req.prepayId = response.getPrepay_id();
                        req.nonceStr = response.getNonce_str();
                        // The same timeStamp string is passed to genPayReq, so the signed value
                        // and the sent value match.
                        req.timeStamp = String.valueOf(System.currentTimeMillis());
                        req.packageValue = "Sign=WXPay";
                        //签名信息在客户端直接生成，签名中的时间戳须与请求一致
                        req.sign = genPayReq(response.getPrepay_id(), response.getNonce_str(), req.timeStamp);
                        // The payment result is not returned here; this page reacts only when the
                        // "isState" bus later delivers 10.
                        msgAPI.sendReq(req); // 支付请求
                    }
                });
    }

    //购买
    private void initpopBottom() {
        // A new popup is built on every buy click and replaces the popupWindow field, which the
        // bus observer later dismisses.
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.purchase_details_popitem, null, false);
        TextView tvName = popupView.findViewById(R.id.tv_name);//周期书名
        TextView tvMoney = popupView.findViewById(R.id.tv_money);//立即支付系金额
        TextView tvPrice2 = popupView.findViewById(R.id.tv_price2);//商品金额
        ImageView ivClose = popupView.findViewById(R.id.iv_close);//关闭按钮
        Button btnPay = popupView.findViewById(R.id.btn_buy);//支付按钮
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 布局动画
        popupWindow.setAnimationStyle(R.style.pop_animation_enter);
        // 从底部弹出
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 为窗口设置透明度
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the popup is open; the dismiss
        // listener restores alpha 1 and clears the dim flag.
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        tvName.setText(name);
        // Both amount labels show the same stored price, e.g. 99.0 becomes "￥99.0".
        tvMoney.setText("￥" + price);
        tvPrice2.setText("￥" + price);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment goes ahead only when IsClickUtils.ischeck() returns true. It also needs
                // a non-empty "wxopid" in the shared preferences; otherwise the user is asked to
                // bind WeChat.
                if (IsClickUtils.ischeck()) {
                    if (mygxsp.getString("wxopid", "") == null || mygxsp.getString("wxopid", "").equals("")) {//需要绑定微信
                        ToastUtil.show(CurrBuyActivity.this, "请绑定微信");
                    } else {//已绑定微信
                        onWXPay();
                    }
                }
            }
        });
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Static handler that holds the activity and sequences the post-payment handoff. Message 20
     * shows loading and schedules message 10 for 2000 ms later. Message 10 hides loading and calls
     * initView. Other values are ignored.
     */
    public static class CountDownHandler extends Handler {
        private CurrBuyActivity context;

        public CountDownHandler(CurrBuyActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CurrBuyActivity currBuyActivity = context;
            switch (msg.what) {
                case 10:
                    currBuyActivity.loadDiss();
                    currBuyActivity.initView();
                    break;
                case 20:
                    currBuyActivity.showloading();
                    Message getMsg = Message.obtain();
                    getMsg.what = 10;
                    sendMessageDelayed(getMsg, 2000);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Layout id that the base activity inflates for this page.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_currbuy;
    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops a delayed message 10 from calling initView on an
        // activity that has already been destroyed.
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 生成支付请求的签名
     */
    private String genPayReq(String prepay_id, String nonce_str, String timeStamp) {
        PayReq req = new PayReq();
        req.appId = MyApplication.APP_ID; // 从微信申请的公众号appid
        req.partnerId = "YOUR_PARTNER_ID";//商户号
        req.prepayId = prepay_id;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce_str;
        req.timeStamp = timeStamp;

        SortedMap<Object, Object> signParams = new TreeMap<Object, Object>();
        signParams.put("appid", req.appId);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("package", req.packageValue);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("timestamp", req.timeStamp);
        String sign = createSign("UTF-8", signParams);
        signParams.put("sign", sign);

        return sign;
    }

    /**
     * 功能描述：生成预支付订单签名
     *
     * @param characterEncoding 加密格式
     * @param parameters        参数
     * @return 大写的MD5签名
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + "YOUR_API_KEY");
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }
}
