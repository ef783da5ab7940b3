package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

/** One sentence of a group that was not answered right (errorSentenceList). */
public class Wrong_SentenceBean {

    private Integer id;
    private String sentence;
    private String audio;

    public Integer getId() {
        return id;
    }

    public String getSentence() {
        return sentence;
    }

    public String getAudio() {
        return audio;
    }
}
