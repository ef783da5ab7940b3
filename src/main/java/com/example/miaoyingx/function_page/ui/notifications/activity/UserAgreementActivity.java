/*
 * Shows the user agreement page in a WebView, and shows a retry panel instead when there is no
 * network. initDatas wires a return button that closes the screen and a retry panel that reloads
 * the page. It then calls onWebView, which performs the first load and configures the WebView.
 * Both paths check connectivity through isNetworkConnected and switch visibility between the retry
 * panel and the web view. The view fields are filled by the matching binding class before they are
 * used.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.ToastUtil;

public class UserAgreementActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.lin_wallet_nowork)
    LinearLayout linWalletNowork;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Left empty, so all setup runs from initDatas.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initDatas() {
        // onclick also starts the first page load at its end, so listeners are in place before
        // content appears.
        onclick();
    }

    private void onclick() {
//返回
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        重新加载页面
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected(UserAgreementActivity.this)) {
                    web.loadUrl(ApiUrl.BaseURL + "/agreement.html");//加载网址
                    linWalletNowork.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(UserAgreementActivity.this, "无网络~");
                    linWalletNowork.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                }
            }
        });

        onWebView();//加载url
    }
//    加载url
    private void onWebView() {
        // On success only the retry panel is hidden. The web view keeps the visibility it has in
        // the layout.
        if (isNetworkConnected(this)) {
            web.loadUrl(ApiUrl.BaseURL + "/agreement.html");//加载网址
            linWalletNowork.setVisibility(View.GONE);
        } else {
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }
        // Settings are applied after loadUrl is issued, and they also apply to any later reload
        // from the retry panel.
        web.getSettings().setJavaScriptEnabled(true);//设置支持js

        web.getSettings().setSupportZoom(true);//支持缩放
        web.getSettings().setBuiltInZoomControls(true);

        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js 自动弹窗

        // Returning true consumes the long press, so the WebView shows no text selection or
        // context menu.
        web.setOnLongClickListener(new View.OnLongClickListener() {//禁止长按事件
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web.setLongClickable(false);//禁止长按事件

    }


    /**
     * 判断网络情况
     *
     * @param context 上下文
     * @return false 表示没有网络 true 表示有网络
     */
    public boolean isNetworkConnected(Context context) {
        // A null context skips the lookup and counts as no network.
        if (context != null) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which also falls
            // through to false.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // 返回true表示有网络；若返回false表示没有网络
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

}
