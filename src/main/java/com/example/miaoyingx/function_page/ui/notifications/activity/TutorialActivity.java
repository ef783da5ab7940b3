package com.example.miaoyingx.function_page.ui.notifications.activity;

import com.example.miaoyingx.R;

/** Shows the tutorial page from BaseURL under its own name, the way Common_ProblemActivity shows its page. */
public class TutorialActivity extends Common_ProblemActivity {

    @Override
    protected void initDatas() {
        super.initDatas();
        tvStudy.setText(R.string.mine_tutorial);
    }

    @Override
    protected String page() {
        return "/tutorial.html";
    }
}
