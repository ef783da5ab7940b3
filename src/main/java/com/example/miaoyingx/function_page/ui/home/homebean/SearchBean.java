package com.example.miaoyingx.function_page.ui.home.homebean;

/** A sentence in a list: its id, text and audio. */
public class SearchBean {

    private int id;
    private String sentence;
    private String audio;

    public int getId() {
        return id;
    }

    public String getSentence() {
        return sentence;
    }

    public String getAudio() {
        return audio;
    }
}
