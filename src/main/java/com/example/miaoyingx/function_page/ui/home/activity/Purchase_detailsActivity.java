/*
 * Shows a course package's purchase page and runs its WeChat payment. Name, price, enrolment count
 * and a web page URL arrive as intent extras and fill the screen. The buy button opens a bottom
 * sheet, and its pay button posts the course id to the server. The reply's prepay id and nonce are
 * signed into a PayReq that is sent to WeChat. The result comes back through LiveDataBus key
 * "isState": the value 10 makes CountDownHandler show loading for 2 seconds and then open
 * MainActivity. Closing the sheet opens a centre dialog that offers to pay again or to contact
 * support.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.WXPayBean;
import com.example.miaoyingx.function_page.ui.notifications.activity.Contact_usActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.MD5Util;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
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
 *
 * 套餐购买详情界面
 */
public class Purchase_detailsActivity extends Baseacivity {
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tx_peoplenumber)
    TextView tvPeopleNumber;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.web)
    WebView web;

    /**
     * Set by initpopBottom to the latest bottom sheet; the payment-state observer dismisses it.
     */
    private PopupWindow popupWindow;
    private String peoplenumber;
    private String name;
    private String price;
    private String image;
    private String url;
    /**
     * Last payment state received from the bus; only the value 10 triggers any action.
     */
    private int isStsate;
    /**
     * Sent to the server as curriculumId when the order is created.
     */
    private String courseid;
    /**
     * Created in initDatas; it drives the loading-then-leave sequence after a successful payment.
     */
    private CountDownHandler mCountDownHandler;

    @Override
    protected void initDatas() {
        Intent intent =getIntent();
        // A missing extra is null, and string concatenation then shows it literally, e.g. a
        // missing price displays "￥null".
        peoplenumber=intent.getStringExtra("peoplenumber");
        name=intent.getStringExtra("name");
        price=intent.getStringExtra("price");
        courseid=intent.getStringExtra("CourseId");
        tvTitle.setText(name);
        tvPrice2.setText("￥"+price);
        tvPeopleNumber.setText(peoplenumber+"名同学加入");
        url=intent.getStringExtra("url");
        Log.e("PurchaseLog", "initDatas: "+url );
        web.loadUrl(url);
        //允许js代码
        web.getSettings().setJavaScriptEnabled(true);
        //开启缩放
        web.getSettings().setSupportZoom(true);
        //显示webview缩放按钮
        web.getSettings().setBuiltInZoomControls(true);
        //支持viewport宽度
        web.getSettings().setUseWideViewPort(true);
        // Lays the page text out in a single column fitted to the screen width.
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕大小
        web.getSettings().setLoadWithOverviewMode(true);
        //实例化CountDownHandler对象
        mCountDownHandler = new CountDownHandler(this);

    }

    @Override
    protected void processLogic() {
        // Only wires the click listeners and the payment observer; no data is loaded here.
        onClick();
    }

    private void onClick() {
        //返回
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //支付按钮点击事件
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initpopBottom();
            }
        });
        //监听支付状态，状态为10时视为支付成功
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isState) {
                isStsate = isState;
                if (isStsate==10){
                    // Message 20 starts the two-step sequence handled in
                    // CountDownHandler.handleMessage.
                    mCountDownHandler.sendEmptyMessage(20);
                    //关闭弹窗
                    popupWindow.dismiss();

                }
            }
        });
    }
    //支付倒计时2S
    public static class CountDownHandler extends Handler {

        /**
         * Strong reference to the activity, used to call its loading and navigation methods.
         */
        private Purchase_detailsActivity context;

        public CountDownHandler(Purchase_detailsActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 20:
                    context.showloading();
                    Message msg1 = Message.obtain();
                    msg1.what = 10;
                    // The 2-second delay is why onDestroy removes message 10, so a page that is
                    // already gone does not start MainActivity.
                    sendMessageDelayed(msg1, 2000);
                    break;


                case 10:
                    context.loadDiss();
                    //返回主界面
                    context.initView();

                    break;
            }
        }
    }

    //主界面
    private void initView() {
        // Opens MainActivity and closes this page, so Back from the main screen does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //底部弹窗
    private void initpopBottom() {
        // Inflated without a parent; the PopupWindow then sizes it to full width and content
        // height.
        View view1=LayoutInflater.from(this).inflate(R.layout.purchase_details_popitem,null,false);
        TextView tvName=view1.findViewById(R.id.tv_name);
        TextView tvMoney=view1.findViewById(R.id.tv_money);
        TextView tvPrice=view1.findViewById(R.id.tv_price2);
        ImageView ivClose=view1.findViewById(R.id.iv_close);
        Button button=view1.findViewById(R.id.btn_buy);
        popupWindow = new PopupWindow(view1,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出和退出的动画
        popupWindow.setAnimationStyle(R.style.pop_animation_enter);
        popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
        // Dims the page behind the sheet to alpha 0.5; the dismiss listener restores 1.0 and
        // clears the dim flag on the same params object.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);


        popupWindow.setOnDismissListener(()->{
        //当windowManager弹窗消失后调用此方法


            lp.alpha = 1f;

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);


        });
        //套餐名称
        tvName.setText(name);
        //价格
        tvMoney.setText("￥"+price);
        //实际付款金额
        tvPrice.setText("￥"+price);
        //关闭弹窗
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the dim, then the centre dialog dims the page again.
                popupWindow.dismiss();
                initpopCenter();
            }
        });
        //支付按钮点击事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when IsClickUtils.ischeck() allows the click and a non-empty
                // "wxopid" is stored in mygxsp; otherwise the user is asked to bind WeChat.
                if (IsClickUtils.ischeck()) {
                    if (mygxsp.getString("wxopid", "")==null || mygxsp.getString("wxopid", "").equals("")){
                        ToastUtil.show(Purchase_detailsActivity.this,"请绑定微信");
                    }else {
                        onWXPay();

                    }
                }


            }
        });

        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

    }

    //中间弹窗
    private void initpopCenter() {
        // Fixed 900 by 500 pixel dialog; touching outside it dismisses it.
        View view2=LayoutInflater.from(this).inflate(R.layout.purchase_details_center_popitem,null,false);
        Button btnPayAgain=view2.findViewById(R.id.btn_payAgain);
        Button btnContact=view2.findViewById(R.id.btn_contact);
        // This local popupWindow shadows the field, so the field keeps pointing at the bottom
        // sheet that the payment observer dismisses.
        final PopupWindow popupWindow = new PopupWindow(view2,900, 500);
        popupWindow.setOutsideTouchable(true); //点击外部消失
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);


        popupWindow.setOnDismissListener(()->{
            //当windowManager弹窗消失后调用此方法


            lp.alpha = 1f;

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);


        });
        //重新支付按钮
        btnPayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the new bottom sheet before dismissing this dialog stores the new sheet
                // in the field ahead of the dim reset.
                initpopBottom();
                popupWindow.dismiss();
            }
        });
        //联系我们
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact screen while this dialog stays open.
                startActivity(new Intent(Purchase_detailsActivity.this,Contact_usActivity.class));
            }
        });
        popupWindow.showAtLocation(view2, Gravity.CENTER, 0, 0);
    }
    //微信支付
    private void onWXPay() {
        // Loading is shown for the request; both onSucess and error call loadDiss.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        // The request body carries a single key, curriculumId, with the course id from the intent.
        map.put("curriculumId", courseid);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.buydu)
                .setParamser(map)
                .post().setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<WXPayBean>() {
                    @Override
                    public WXPayBean convert(JsonElement data) {
                        // Maps the response's data element onto WXPayBean with Gson.
                        Gson gson = new Gson();
                        WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
                        return wxPayBean;
                    }

                    @Override
                    public void onSucess(WXPayBean wxPayBean) {
                        loadDiss();
                        IWXAPI api = null;
                        api = WXAPIFactory.createWXAPI(Purchase_detailsActivity.this, MyApplication.APP_ID, false);
                        // The app is registered with APP_ID before sendReq, and the request uses
                        // the same APP_ID.
                        api.registerApp(MyApplication.APP_ID);
                        //调用微信支付
                        final IWXAPI msgApi = api;
                        final PayReq request = new PayReq(); //调用微信支付
                        request.appId = MyApplication.APP_ID;
                        request.partnerId = "YOUR_PARTNER_ID";
                        request.prepayId = wxPayBean.getPrepay_id();
                        request.nonceStr = wxPayBean.getNonce_str();
                        // The time in milliseconds, as a string; this same string is signed and
                        // sent, so the signature matches the request.
                        request.timeStamp = String.valueOf(System.currentTimeMillis());
                        request.packageValue = "Sign=WXPay";
                        // genPayReq rebuilds the same appid, partnerid and package values as this
                        // request, so the signed fields equal the fields sent.
                        request.sign=genPayReq(wxPayBean.getPrepay_id(),wxPayBean.getNonce_str(),request.timeStamp);
                        msgApi.sendReq(request);

                    }

                    @Override
                    public void error(String error_msg, int error_code) {
                        loadDiss();

                        // A server error is only reported as such when a network type is detected
                        // and the device is connected; otherwise a generic network message is
                        // shown.
                        if (NetStateUtils.getAPNType(Purchase_detailsActivity.this) != 0
                                && NetStateUtils.isNetworkConnected(Purchase_detailsActivity.this)) {
                            // Codes 1118 and 2016 clear the stored token and send the user to
                            // LoginActivity, closing this page.
                            if (error_code == 1118 || error_code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(Purchase_detailsActivity.this, "账号异地登录");
                                startActivity(new Intent(Purchase_detailsActivity.this, LoginActivity.class));
                                finish();

                            } else {
                                ToastUtil.show(Purchase_detailsActivity.this, error_msg);

                            }

                        } else {
                            ToastUtil.show(Purchase_detailsActivity.this, "网络异常，请稍后再试");

                        }

                    }
                });    }
    /**
     * Builds a PayReq only to collect the fields, then signs them through a TreeMap. The keys sort
     * alphabetically as appid, noncestr, package, partnerid, prepayid, timestamp. Adding "sign"
     * afterwards does not change the returned value.
     */
    private String genPayReq(String prepay_id,String nonceStr,String timeStamp) {
        //微信开放平台审核通过的应用APPID
        PayReq request = new PayReq(); //调用微信支付
        request.appId =  MyApplication.APP_ID;
        request.partnerId = "YOUR_PARTNER_ID";
        request.prepayId = prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        SortedMap<Object, Object> signParams = new TreeMap<>();
        signParams.put("appid", request.appId);
        signParams.put("noncestr", request.nonceStr);
        signParams.put("package", request.packageValue);
        signParams.put("partnerid", request.partnerId);
        signParams.put("prepayid", request.prepayId);
        signParams.put("timestamp", request.timeStamp);
        String sign = createSign("UTF-8",signParams);
        signParams.put("sign", sign);
        return sign;
    }
    /**
     * Walks the sorted entries and skips null or empty values and the keys "sign" and "key". Each
     * remaining entry is appended as k=v&, and key=… is added last. The result is MD5-hashed in
     * the given encoding and upper-cased. Example: {appid=a, noncestr=n} gives
     * "appid=a&noncestr=n&key=…" before hashing.
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are cast to String, so a map with keys of another type throws
            // ClassCastException here.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + "YOUR_API_KEY");
        String sign = MD5Util.MD5Encode(
                sb.toString(), characterEncoding).toUpperCase();

        return sign;

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_purchase_details;
    }
    @Override
    protected void onDestroy() {
        // Removing the queued 10 and 20 messages stops a delayed message from showing loading or
        // opening MainActivity after this page is gone.
        super.onDestroy();
        //不要忘记销毁
        mCountDownHandler.removeMessages(10);
        mCountDownHandler.removeMessages(20);
        // A null token removes every callback and message still queued on this handler.
        mCountDownHandler.removeCallbacksAndMessages(null);

    }
}
