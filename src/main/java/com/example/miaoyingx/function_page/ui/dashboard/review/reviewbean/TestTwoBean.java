package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

import java.util.List;

/**
 * One fill-in question of review test 2 (testSecond): "#" marks a blank in title (tile mode) and
 * in sentenceFill (typing mode). Also saved as JSON in the "mygx" preferences to resume a test.
 * sentenceId is an Integer because StudyDetailsActivity reads it with getIntExtra.
 */
public class TestTwoBean {

    private Integer sentenceId;
    private String analysis;
    private String source;
    private String originTitle;
    private String title;
    private String sentenceFill;
    private List<String> options;

    public Integer getSentenceId() {
        return sentenceId;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getSource() {
        return source;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSentenceFill() {
        return sentenceFill;
    }

    public List<String> getOptions() {
        return options;
    }
}
