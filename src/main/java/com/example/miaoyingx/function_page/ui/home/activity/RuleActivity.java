/*
 * Shows a rules page from the server in a WebView, or a no-network panel when no active network is
 * found. initDatas wires the back icon and the panel's retry tap, then tries the first load. Each
 * retry checks connectivity again. If there is a network, it loads the page and swaps the panel
 * for the WebView; if not, it shows a toast and keeps the panel. Connectivity is judged only by
 * isNetworkConnected.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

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

public class RuleActivity extends Baseacivity {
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
        return R.layout.activity_rule;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {
        // onclick ends by making the first load attempt, so both listeners are in place before the
        // panel can appear.
        onclick();

    }

    private void onclick() {
        //返回按钮
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //无网络时点击重新加载规则页
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on every tap, so the panel can be tapped again after a failed
                // attempt.
                boolean isNetWork = isNetworkConnected(RuleActivity.this);
                if (isNetWork) {
                    //初始化WebView
                    web.loadUrl(ApiUrl.BaseURL + "/benedictBureauRules.html");
                    linWalletNowork.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(RuleActivity.this, "无网络~");
                    linWalletNowork.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                }
            }
        });
        onWebView();
    }

    /*前期初始化Webview*/
    private void onWebView() {
//如果网络正常初始化WebView
        if (isNetworkConnected(this)) {
            // On success only the panel is hidden; the WebView keeps whatever visibility the
            // layout gives it.
            web.loadUrl(ApiUrl.BaseURL + "/benedictBureauRules.html");
            linWalletNowork.setVisibility(View.GONE);
        } else {
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }
        //设置支持javaScript
        web.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        web.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        web.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        web.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with wide-viewport mode, this zooms out so the page's full width fits the
        // screen when first shown.
        web.getSettings().setLoadWithOverviewMode(true);
        //允许js自动打开窗口
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /**
     * 监测网络是否连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network. Otherwise it
        // returns the active network's isAvailable value, which can be true even when the server
        // itself cannot be reached.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
