package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

import java.util.List;

/**
 * A mock exam (addModelTest): whether the user has learned enough sentences to take it, how many
 * it asks, the seconds per question, and its questions.
 */
public class SimulationBean {

    private boolean isPass;
    private Integer testNumber;
    private Integer testCountDown;
    private List<TestListBean> testList;

    public boolean isIsPass() {
        return isPass;
    }

    public Integer getTestNumber() {
        return testNumber;
    }

    public Integer getTestCountDown() {
        return testCountDown;
    }

    public List<TestListBean> getTestList() {
        return testList;
    }

    /** One fill-in question: "#" in title marks a blank, originTitle is the whole answer. */
    public static class TestListBean {
        private String groupId;
        private String sentenceId;
        private String analysis;
        private String source;
        private String originTitle;
        private String title;
        private List<String> options;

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
    }
}
