/*
 * Shows a contact page from ApiUrl.BaseURL plus "/contactUs.html" in a WebView, or a no-network
 * panel in its place, depending on connectivity. initDatas calls onclick, which sets up the back
 * button and a retry tap on the panel and then calls onWebView. onWebView makes the first
 * connectivity check and load, then applies the WebView settings. Both paths swap visibility
 * between the web view and the panel, so only one of them shows at a time.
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

public class Contact_usActivity extends Baseacivity {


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

    @Override
    protected int setLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initDatas() {
        onclick();
    }

    /**
     * The retry listener has to show the web view itself, because onWebView hides it when the
     * first check fails.
     */
    private void onclick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the no-network panel checks the connection again. If it passes, the
                // page loads and the web view replaces the panel. If it fails, a toast appears and
                // the panel stays.
                boolean b = isNetworkConnected(Contact_usActivity.this);
                if (b) {
                    web.loadUrl(ApiUrl.BaseURL + "/contactUs.html");
                    linWalletNowork.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(Contact_usActivity.this, "无网络~");
                    linWalletNowork.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                }
            }
        });
        onWebView();
    }

    private void onWebView() {
        boolean networkConnected = isNetworkConnected(this);
        if (networkConnected) {
            // On the connected path only the panel is hidden; the web view keeps the visibility it
            // has in the layout.
            web.loadUrl(ApiUrl.BaseURL + "/contactUs.html");
            linWalletNowork.setVisibility(View.GONE);
        } else {
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }
        //设置是否可以执行JavaScript脚本
        web.getSettings().setJavaScriptEnabled(true);
        //设置WebView是否支持缩放
        web.getSettings().setSupportZoom(true);
        //启用内置缩放机制
        web.getSettings().setBuiltInZoomControls(true);
        // 支持viewport meta标签
        web.getSettings().setUseWideViewPort(true);
        //单列布局
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕的大小
        web.getSettings().setLoadWithOverviewMode(true);
        //允许JavaScript自动打开新的窗口
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Returns false when the context is null or there is no active network. Otherwise it returns
     * NetworkInfo.isAvailable() for the active network.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
