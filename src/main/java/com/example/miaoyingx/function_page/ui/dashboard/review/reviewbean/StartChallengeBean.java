package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

import java.util.List;

/** A level challenge (examination): its questions and the seconds per question. */
public class StartChallengeBean {

    private int testCountDown;
    private List<TestListBean> testList;

    public int getTestCountDown() {
        return testCountDown;
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    /**
     * One question. testType 1 is a choice (options, answerNum: 1-based right option), 2 a fill-in
     * ("#" in title marks a blank, originTitle is the whole answer). groupId is a String because
     * ExamineEndActivity reads it with getStringExtra.
     */
    public static class TestListBean {
        private int testType;
        private String groupId;
        private String sentenceId;
        private String analysis;
        private String source;
        private String originTitle;
        private String title;
        private List<String> options;
        private Integer answerNum;

        public int getTestType() {
            return testType;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getSentenceId() {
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

        public List<String> getOptions() {
            return options;
        }

        public Integer getAnswerNum() {
            return answerNum;
        }
    }
}
