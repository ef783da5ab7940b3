/*
 * Shows a titled web page whose URL, title and contact details come from the starting intent, with
 * an optional contact bar. initDatas reads the extras, shows linContact only when "isbutton" is
 * true, sets the title and loads innerChain into the WebView. processLogic wires the back area and
 * the contact button; the button forwards the wechatQrCode and wechatNumber extras to
 * JoinClassActivity.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;

public class PosterWebActivity extends Baseacivity {

    @BindView(R.id.web_poster)
    WebView webPoster;
    @BindView(R.id.re_poster_return)
    RelativeLayout rePosterReturn;
    @BindView(R.id.tx_poster)
    TextView txPoster;
    @BindView(R.id.re_poster)
    RelativeLayout rePoster;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.lin_contact)
    LinearLayout linContact;
    /**
     * All four are filled from intent extras in initDatas and are null when the starter leaves
     * them out.
     */
    private String innerChain,title,wechatQrCode,wechatNumber;
    private boolean isbutton;
    @Override
    protected int setLayout() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initDatas() {

        Intent intent = getIntent();
         innerChain = intent.getStringExtra("innerChain");
        // isbutton defaults to false, so the contact bar stays hidden when the extra is absent.
        isbutton = intent.getBooleanExtra("isbutton",false);
         title  = intent.getStringExtra("title");
        wechatQrCode = intent.getStringExtra("wechatQrCode");
        wechatNumber = intent.getStringExtra("wechatNumber");

        if (isbutton){
            linContact.setVisibility(View.VISIBLE);
        }else {
            linContact.setVisibility(View.GONE);
        }


        txPoster.setText(title);
        webPoster.loadUrl(innerChain);
        // JavaScript, pinch zoom with built-in controls, a wide viewport and overview mode are
        // enabled together, so wide pages are scaled to fit the screen.
        webPoster.getSettings().setJavaScriptEnabled(true); //设置使用够执行JS脚本
        webPoster.getSettings().setSupportZoom(true);//支持屏幕缩放
        webPoster.getSettings().setBuiltInZoomControls(true);
        webPoster.getSettings().setUseWideViewPort(true);
        webPoster.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webPoster.getSettings().setLoadWithOverviewMode(true);

    }

    @Override
    protected void processLogic() {
        rePosterReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PosterWebActivity.this,JoinClassActivity.class);
                // The values are passed on exactly as read in initDatas, so either may be null.
                intent.putExtra("wechatQrCode",wechatQrCode);
                intent.putExtra("wechatNumber",wechatNumber);
                startActivity(intent);
            }
        });

    }



}
