package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

/**
 * A course's lesson page: the course page at "url" under the course "title", with its number of
 * lessons ("courseNum"). Started once the course is bought (or to try it) from the square, the
 * course lists and the course detail.
 */
public class CurriculumActivity extends Baseacivity {

    private ImageView ivCurriculumReturn;
    private TextView tvCurriculumTitle;
    private TextView txCurriculumNum;
    private WebView webCurriculum;

    @Override
    protected int setLayout() {
        return R.layout.activity_curriculum;
    }

    @Override
    protected void initDatas() {
        ivCurriculumReturn = findViewById(R.id.iv_curriculum_return);
        tvCurriculumTitle = findViewById(R.id.tv_curriculum_title);
        txCurriculumNum = findViewById(R.id.tx_curriculum_num);
        webCurriculum = findViewById(R.id.web_curriculum);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        int courseNum = intent.getIntExtra("courseNum", 0);

        tvCurriculumTitle.setText(title);
        txCurriculumNum.setText("共" + courseNum + "课");
        webCurriculum.getSettings().setJavaScriptEnabled(true);
        webCurriculum.setWebViewClient(new WebViewClient());
        if (url != null) {
            webCurriculum.loadUrl(url);
        }
    }

    @Override
    protected void processLogic() {
        ivCurriculumReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webCurriculum.canGoBack()) {
            webCurriculum.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
