/*
 * Shows the privacy policy page in a WebView, loaded from the API base URL. When there is no
 * network it shows a placeholder, and tapping the placeholder retries. initDatas does all the
 * setup, while processLogic is left empty. onWebView makes the first load attempt and then applies
 * the WebView settings. isNetworkConnected decides between the page and the placeholder, both for
 * the first attempt and for each retry.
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

public class PrivacyAgreementActivity extends Baseacivity {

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
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void initDatas() {
        // All wiring, including the first page load, happens here. processLogic adds nothing.
        onclick();
    }

    @Override
    protected void processLogic() {

    }

    private void onclick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Tapping the no-network placeholder tries again. It swaps to the page only if a network
        // is available at that moment.
        linWalletNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkConnected(PrivacyAgreementActivity.this)){
                    web.loadUrl(ApiUrl.BaseURL+"/privacy.html");
                    linWalletNowork.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                }else{
                    // The toast text says there is no network.
                    ToastUtil.show(PrivacyAgreementActivity.this,"无网络~");
                    linWalletNowork.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                }
            }
        });


        //热点禁止长按事件
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView never starts its own
                // long-press handling.
                return true;
            }
        });

        //禁止文本长按
        web.setLongClickable(false);

        onWebView();
    }

    private void onWebView() {
        // When connected, the placeholder is hidden but web is not made visible here, so the page
        // shows only if the layout already has the WebView visible.
        if (isNetworkConnected(this)){
            web.loadUrl(ApiUrl.BaseURL+"/privacy.html");
            linWalletNowork.setVisibility(View.GONE);
        }else{
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }

        // 支持javaScript
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);

        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /*查看网络是否连接*/
    public boolean isNetworkConnected(Context context) {
        // A null context, or no active network, counts as not connected.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, which leads to
            // false below.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Reports whether the active network is available, not whether it has internet
                // access. A captive network can still count as connected.
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
}
