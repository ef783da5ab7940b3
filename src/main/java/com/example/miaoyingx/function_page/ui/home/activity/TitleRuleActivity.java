/*
 * Shows a web page in a WebView, using the address passed in the "titleurl" intent extra, with
 * zoom and fit-to-width settings; the back image closes the screen. The four view fields are
 * filled by the generated binding class through the @BindView ids. The base class takes the layout
 * id from setLayout and calls initDatas and processLogic.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class TitleRuleActivity extends Baseacivity {

    @BindView(R.id.iv_title_return)
    ImageView ivTitleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_title)
    RelativeLayout reTitle;
    @BindView(R.id.web_title)
    WebView webTitle;
    private String titleurl;


    @Override
    protected int setLayout() {
        return R.layout.activity_title_rule;
    }

    @Override
    protected void processLogic() {
        // The back click is wired by hand here rather than with @OnClick, so the binding class
        // only fills fields and attaches no listeners.
        onClick();
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // A missing extra leaves titleurl null, and that null is passed straight to loadUrl.
        titleurl = intent.getStringExtra("titleurl");
        // The URL is loaded first and the settings are applied after it on the same WebView.
        webTitle.loadUrl(titleurl);
        webTitle.getSettings().setJavaScriptEnabled(true);
        webTitle.getSettings().setSupportZoom(true);
        webTitle.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes pages wider than the screen open zoomed
        // out to fit its width.
        webTitle.getSettings().setUseWideViewPort(true);
        webTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webTitle.getSettings().setLoadWithOverviewMode(true);

    }

    private void onClick() {
        ivTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
