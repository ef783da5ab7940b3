/*
 * Shows a course's name and price and starts a WeChat Pay order for it. initDatas reads the course
 * id, price and name from intent extras. processLogic then subscribes to the "isState" LiveDataBus
 * channel and attaches the click listeners. The pay row needs the payment option ticked and a
 * stored wxopid; onVideoPay then posts the course id to the server and, on success, builds a
 * PayReq signed by genPayReq and createSign and hands it to the WeChat SDK. When the channel later
 * delivers 10, CountDownHandler shows a loading view and closes the screen two seconds later.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.home.homebean.WXPayBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.MD5Util;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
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

public class VideoPayActivity extends Baseacivity {
    @BindView(R.id.iv_audioall_return)
    TextView ivAudioallReturn;
    @BindView(R.id.tv_audioall)
    TextView tvAudioall;
    @BindView(R.id.re_audioall)
    RelativeLayout reAudioall;
    @BindView(R.id.tx_videopay_name)
    TextView txVideopayName;
    @BindView(R.id.tx_videopay_price)
    TextView txVideopayPrice;
    @BindView(R.id.tx_videopay_number)
    TextView txVideopayNumber;
    @BindView(R.id.tx_videopay_allprice)
    TextView txVideopayAllprice;
    @BindView(R.id.ima_videopay)
    ImageView imaVideopay;
    @BindView(R.id.re_videopay)
    RelativeLayout reVideopay;
    @BindView(R.id.lin_video_pay)
    LinearLayout linVideoPay;
    /**
     * Runs the close sequence after payment. It is created in initDatas and used by the observer
     * registered in processLogic.
     */
    private CountDownHandler mCountDownHandler;

    private int typeId;
    private double price;
    private String payname;
    /**
     * Whether the payment option row is ticked. Each tap on reVideopay flips it, and paying
     * requires it to be true. It starts false, so the first tap ticks it.
     */
    private Boolean ischange=false;

    //微信付款状态
    private Integer isStsate;


    @Override
    protected int setLayout() {
        return R.layout.activity_videopay;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // If an extra is missing, typeId and price fall back to 0 and payname to null.
        typeId = intent.getIntExtra("typeId", 0);
        price = intent.getDoubleExtra("price", 0);
        payname = intent.getStringExtra("payname");
        txVideopayName.setText(payname);
        // The double is turned into text by concatenation, so 9.9 shows as "9.9" and 10 as "10.0".
        // The total shows the same value because no quantity is applied.
        txVideopayPrice.setText(""+price);
        txVideopayAllprice.setText(""+price);
        mCountDownHandler = new CountDownHandler(VideoPayActivity.this);
    }

    @Override
    protected void processLogic() {
        // Registers with this activity as the owner, and isStsate keeps the latest value received.
        LiveDataBus.get().with("isState",Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        isStsate = integer;
                        // Only the value 10 starts the close sequence; any other value is just
                        // stored.
                        if(isStsate==10){
                            mCountDownHandler.sendEmptyMessage(20);
                        }
                    }
                });

        onClick();
    }

    /**
     * A two-step close sequence. Message 20 shows the pay-loading view and schedules message 10,
     * which dismisses it and finishes the activity. The handler holds the activity directly so it
     * can call these methods.
     */
    public static class CountDownHandler extends Handler {
        private VideoPayActivity context;
        public CountDownHandler(VideoPayActivity context) {
            this.context = context;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    context.loadDiss();
                    context.finish();
                    break;
                case 20:
                    context.showPayloading();
                    Message message = Message.obtain();
                    message.what = 10;
                    // The 2000 ms delay keeps the loading view on screen for two seconds before
                    // the screen closes.
                    sendMessageDelayed(message, 2000);
                    break;
            }
        }
    }

    private void onClick() {
        ivAudioallReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap flips ischange and swaps the checkbox image to match.
        reVideopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ischange){
                    ischange=false;
                    imaVideopay.setImageResource(R.mipmap.icon_goumaiweigouxuanze);
                }else {
                    ischange=true;
                    imaVideopay.setImageResource(R.mipmap.icon_goumaixuanzhong);
                }
            }
        });

        linVideoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless IsClickUtils.ischeck() returns true.
                if(IsClickUtils.ischeck()){
                    if(ischange){
                        // A null or empty stored wxopid stops payment and shows a prompt to bind
                        // WeChat.
                        if (mygxsp.getString("wxopid", "")==null || mygxsp.getString("wxopid", "").equals("")){
                            ToastUtil.show(VideoPayActivity.this,"请绑定微信");
                        }else {
                            onVideoPay();
                        }
                    }else {
                        ToastUtil.show(VideoPayActivity.this,"请选择支付方式");
                    }
                }
            }
        });

    }

    /**
     * 视频支付
     */

    private void onVideoPay(){
        // The loading view shown here is dismissed in both error and onSucess.
        showloading();
        HashMap<String, Object> params = new HashMap<>();
        // The order request carries only the course id; the price field is not sent.
        params.put("courseId",typeId);

        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.videopay).post()
                .setParamser(params).setHeadres(HeaderUtils.getInstance()).build()
                .enqueue(new BaseHttpCallBack<WXPayBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        // A missing network connection is reported as a network error before the
                        // server's code is looked at.
                        if (NetStateUtils.getAPNType(VideoPayActivity.this) == 0|| !NetStateUtils.isNetworkConnected(VideoPayActivity.this)) {
                            ToastUtil.show(VideoPayActivity.this,"网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 mean the account was logged in elsewhere. The
                            // stored token is cleared, the login screen opens, and this screen
                            // closes.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(VideoPayActivity.this,"账号异地登录");
                                startActivity(new Intent(VideoPayActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(VideoPayActivity.this,msg);
                            }
                        }
                    }

                    @Override
                    public WXPayBean convert(JsonElement element) {
                        // Maps the response payload onto WXPayBean, which supplies the prepay id
                        // and nonce used below.
                        WXPayBean wxPayBean = JsonUtils.jsonToClass(element, WXPayBean.class);
                        return wxPayBean;
                    }

                    @Override
                    public void onSucess(WXPayBean wxPayBean) {
                        loadDiss();
                        // Registers APP_ID with the WeChat SDK before the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(VideoPayActivity.this, MyApplication.APP_ID,false);
                        api.registerApp(MyApplication.APP_ID);

                        PayReq request = new PayReq();
                        request.appId = MyApplication.APP_ID;
                        request.partnerId ="YOUR_PARTNER_ID";
                        request.prepayId= wxPayBean.getPrepay_id();
                        request.nonceStr= wxPayBean.getNonce_str();
                        // the signed timestamp must be the one sent with the request
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        request.timeStamp= timeStamp;
                        request.packageValue = "Sign=WXPay";
                        // The sign is computed from the same appId, partnerId, prepayId, nonceStr,
                        // package and timestamp set on this request. If one of those fields
                        // changes here but not in genPayReq, the signature no longer matches the
                        // request.
                        request.sign= genPayReq(wxPayBean.getPrepay_id(),wxPayBean.getNonce_str(),timeStamp);
                        // Hands the signed request to the WeChat app. The payment outcome is not
                        // returned to this method.
                        api.sendReq(request);
                    }
                });
    }

    /**
     * Rebuilds the request fields in a PayReq and copies them into a TreeMap under lower-case
     * parameter names. createSign therefore reads them in key order: appid, noncestr, package,
     * partnerid, prepayid, timestamp. Only the signature string is returned.
     */
    private String genPayReq(String prepayid,String noncestr,String timeStamp) {
        PayReq req = new PayReq();
        req.appId = MyApplication.APP_ID;
        String nonceStr = noncestr;
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        SortedMap<Object, Object> signParams = new TreeMap<Object, Object>();
        signParams.put("appid", req.appId);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("package", req.packageValue);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("timestamp", req.timeStamp);
        String s =createSign("UTF-8", signParams);
        signParams.put("sign", s);
        return s;
    }

    /**
     * Builds the signature. It walks the sorted map in key order, skips null or empty values and
     * any "sign" or "key" entry, and joins the rest as k=v&. It then appends the key parameter,
     * hashes the whole string with MD5Util and upper-cases the result. Keys must be Strings, or
     * the cast throws ClassCastException.
     */
    public static String createSign(String characterEncoding,
                                    SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // For example, {appid=A, noncestr=, package=P} yields "appid=A&package=P&" before the
            // key is added, because the empty noncestr is skipped.
            if (null != v && !"".equals(v) && !"sign".equals(k)
                    && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }

        // The key pair always comes last, after the sorted pairs, and is not sorted with them.
        sb.append("key=YOUR_API_KEY");
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding)
                .toUpperCase();
        return sign;
    }
}
