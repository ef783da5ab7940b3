/*
 * Shows a web page whose address and title arrive as intent extras, or a no-network panel when the
 * device has no available network at start-up. The contact button opens JoinClassActivity and
 * passes on the "wechatQrCode" and "wechatNumber" extras it received. Clicks on the back image and
 * the contact button reach onViewClicked through the generated binding. The network check runs
 * once, when the data is set up.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;

public class ZeroBuyActivity extends Baseacivity {

    @BindView(R.id.iv_cikuliebiao_return)
    ImageView ivCikuliebiaoReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_vocabulary_detail)
    RelativeLayout reVocabularyDetail;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.lin_wallet_nowork)
    LinearLayout linWalletNowork;
    private String zeroBuyName;
    private String zeroBuyUrlTitle;
    private String zeroBuyUrl;
    private String wechatQrCode;
    private String wechatNumber;


    @Override
    protected int setLayout() {
        return R.layout.activity_zero_buy;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        zeroBuyName = intent.getStringExtra("zeroBuyName");
        wechatNumber = intent.getStringExtra("wechatNumber");
        zeroBuyUrlTitle = intent.getStringExtra("zeroBuyUrlTitle");
        wechatQrCode = intent.getStringExtra("wechatQrCode");
        zeroBuyUrl = intent.getStringExtra("zeroBuyUrl");
        // Only one of the WebView and the no-network panel is visible. Nothing here reloads the
        // page if the connection returns later.
        if (isNetworkConnected(this)) {
            web.setVisibility(View.VISIBLE);
            web.loadUrl(zeroBuyUrl);
            linWalletNowork.setVisibility(View.GONE);
        } else {
            linWalletNowork.setVisibility(View.VISIBLE);
            web.setVisibility(View.GONE);
        }
        // The settings are applied whether or not a page was loaded, and after loadUrl has already
        // been called.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);
        // The title text comes from the "zeroBuyUrlTitle" extra. A missing extra gives null, which
        // TextView shows as empty text.
        tvTitle.setText(zeroBuyUrlTitle);
    }

    /**
     * Both ids share this one handler, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_cikuliebiao_return, R.id.btn_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cikuliebiao_return:
                finish();
                break;
            case R.id.btn_contact:
                // The two string extras are copied over unchanged, including nulls if they were
                // absent from the incoming intent.
                Intent i = new Intent(this, JoinClassActivity.class);
                i.putExtra("wechatQrCode", wechatQrCode);
                i.putExtra("wechatNumber", wechatNumber);
                startActivity(i);
                break;
        }
    }

    /**
     * Returns false for a null context or when there is no active network, for example in airplane
     * mode, where getActiveNetworkInfo returns null. Otherwise it reports that network's
     * isAvailable flag. It needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


}
