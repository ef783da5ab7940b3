package com.example.miaoyingx.function_page.ui.notifications.activity;

/** Shows the tutorial page from BaseURL, the way Common_ProblemActivity shows its page. */
public class TutorialActivity extends Common_ProblemActivity {

    @Override
    protected String page() {
        return "/tutorial.html";
    }
}
