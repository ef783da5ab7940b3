/*
 * Shows a help page from the server in a WebView. onWebView loads ApiUrl.BaseURL plus page() when
 * a network is available, and otherwise shows the no-network layout in its place. Tapping that
 * layout runs the check and the load again and switches between the two views. The network test is
 * the activity's own isNetworkConnected, based on the active NetworkInfo.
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

public class Common_ProblemActivity extends Baseacivity {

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
    protected void initDatas() {
        // All setup runs from initDatas, including the first page load; processLogic is left
        // empty.
        onclick();
    }

    @Override
    protected void processLogic() {

    }

    private void onclick() {

        //返回
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //无网点击
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView keeps the settings applied in onWebView, so a retry only needs to
                // load the URL and swap the two views.
                if (isNetworkConnected(Common_ProblemActivity.this)) {
                    web.loadUrl(ApiUrl.BaseURL + page());
                    web.setVisibility(View.VISIBLE);
                    linWalletNowork.setVisibility(View.GONE);
                } else {
                    ToastUtil.show(Common_ProblemActivity.this, "无网络~");
                    linWalletNowork.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                }
            }
        });

        onWebView();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_common__problem;
    }

    /** The page under BaseURL that this screen shows. */
    protected String page() {
        return "/commonProblem.html";
    }

    private void onWebView() {
        // The settings below are applied whether or not the page loads, so they are already in
        // place for a later retry.
        if (isNetworkConnected(this)) {
            web.loadUrl(ApiUrl.BaseURL + page());
            linWalletNowork.setVisibility(View.GONE);
        } else {
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }
        //支持javascript
        web.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        web.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        web.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With the wide viewport on, this zooms out so the page's width fits the screen.
        web.getSettings().setLoadWithOverviewMode(true);
        // Lets page scripts open windows without a user gesture.
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Returns true only when there is a context, an active network, and that network reports
     * itself available; a null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
