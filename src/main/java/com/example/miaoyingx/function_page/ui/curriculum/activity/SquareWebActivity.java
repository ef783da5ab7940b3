package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A course that is a web page: the page at "url" under "title", with a share panel (lin_share)
 * that sends the page's link to a WeChat friend or to Moments.
 */
public class SquareWebActivity extends Baseacivity {

    @BindView(R.id.iv_squareweb_return)
    ImageView ivSquarewebReturn;
    @BindView(R.id.tv_squareweb)
    TextView tvSquareweb;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.re_title)
    RelativeLayout reTitle;
    @BindView(R.id.lin_weixin_share)
    LinearLayout linWeixinShare;
    @BindView(R.id.lin_pengyouquan_share)
    LinearLayout linPengyouquanShare;
    @BindView(R.id.lin_weibo_share)
    LinearLayout linWeiboShare;
    @BindView(R.id.lin_qq_share)
    LinearLayout linQqShare;
    @BindView(R.id.lin_qqkongjian_share)
    LinearLayout linQqkongjianShare;
    @BindView(R.id.btn_share_cancel)
    Button btnShareCancel;
    @BindView(R.id.lin_share)
    LinearLayout linShare;

    private String title;
    private String url;

    @Override
    protected int setLayout() {
        return R.layout.activity_squareweb;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        tvSquareweb.setText(title);
        linShare.setVisibility(View.GONE);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        if (url != null) {
            web.loadUrl(url);
        }
    }

    @Override
    protected void processLogic() {
        ivSquarewebReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linShare.setVisibility(View.GONE);
            }
        });
        linWeixinShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
            }
        });
        linPengyouquanShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
    }

    private void shareToWeChat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(this, "您的设备还未安装微信客户端");
            return;
        }
        api.registerApp(MyApplication.APP_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        linShare.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (linShare.getVisibility() == View.VISIBLE) {
            linShare.setVisibility(View.GONE);
        } else if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
