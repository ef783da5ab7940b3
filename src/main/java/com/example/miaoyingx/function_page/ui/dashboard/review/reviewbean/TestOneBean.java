package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

import java.util.List;

/**
 * One multiple-choice question of review test 1 (testFirst). Also saved as JSON in the "mygx"
 * preferences to resume a test. sentenceId is an Integer because StudyDetailsActivity reads the
 * "sentenceId" extra with getIntExtra.
 */
public class TestOneBean {

    private Integer sentenceId;
    private String analysis;
    private List<String> options;
    private Integer answerNum; // 1-based number of the right option

    public Integer getSentenceId() {
        return sentenceId;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<String> getOptions() {
        return options;
    }

    public Integer getAnswerNum() {
        return answerNum;
    }
}
