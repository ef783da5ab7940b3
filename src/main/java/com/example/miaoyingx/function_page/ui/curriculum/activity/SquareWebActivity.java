/*
 * Reads title and url from the starting Intent, loads the url in a WebView with JavaScript on, and
 * wires the title bar and the share panel. The panel starts hidden and opens from the share text.
 * It closes on cancel, on back, after a WeChat send, or when Umeng reports success. WeChat targets
 * use the WeChat SDK directly, while Weibo, QQ and QQ Zone go through Umeng's ShareAction, whose
 * result returns through onActivityResult to umShareListener.
 */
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookShareActivity;
import com.example.miaoyingx.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A course that is a web page: the page at "url" under "title", with a share panel (lin_share),
 * opened from the title bar, that sends the page's link to a WeChat friend or to Moments, or through
 * Umeng to Weibo, QQ or QQ Zone.
 */
public class SquareWebActivity extends Baseacivity {

    /**
     * These views are used in initDatas and processLogic, so ButterKnife must have bound them
     * before either runs.
     */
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

    /**
     * Taken from the Intent and reused as the shared link and its title; either may be null.
     */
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
        // Hidden at start so only the page shows until the share text is tapped.
        linShare.setVisibility(View.GONE);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        // A missing url leaves the WebView empty.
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
        findViewById(R.id.tv_squareweb_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linShare.setVisibility(View.VISIBLE);
            }
        });
        btnShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linShare.setVisibility(View.GONE);
            }
        });
        // The two WeChat entries differ only in scene: Session sends to one chat and Timeline
        // posts to Moments.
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
        // Weibo goes straight to Umeng, without the client check that the QQ targets make.
        linWeiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToUmeng(SHARE_MEDIA.SINA);
            }
        });
        linQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQQ(SHARE_MEDIA.QQ);
            }
        });
        linQqkongjianShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQQ(SHARE_MEDIA.QZONE);
            }
        });
    }

    /**
     * Shows a toast and stops when the QQ client is missing; otherwise it shares through Umeng
     * like Weibo.
     */
    private void shareToQQ(SHARE_MEDIA platform) {
        if (!BookShareActivity.isQQClientAvailable(this)) {
            ToastUtil.show(this, "您的设备还未安装QQ客户端");
            return;
        }
        shareToUmeng(platform);
    }

    /**
     * Builds a web link card from url and title, and Umeng runs the share and reports to
     * umShareListener.
     */
    private void shareToUmeng(SHARE_MEDIA platform) {
        UMWeb page = new UMWeb(url);
        page.setTitle(title);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(page)
                .setCallback(umShareListener).share();
    }

    /**
     * Only a successful share closes the panel. An error toasts the throwable's message and a
     * cancel toasts a notice, and both leave the panel open for another try.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(SquareWebActivity.this, "分享成功");
            linShare.setVisibility(View.GONE);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(SquareWebActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(SquareWebActivity.this, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng reads the platform screen's answer and then calls umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Umeng's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Creates the API with MyApplication.APP_ID and registers it before sending. The transaction
     * id is "webpage" followed by the current milliseconds, so each send gets its own id. The
     * panel closes right after sendReq, without waiting for WeChat's answer.
     */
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

    /**
     * Back first closes an open share panel, then steps back through the page history, and only
     * then leaves the activity.
     */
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
