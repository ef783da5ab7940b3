package com.example.miaoyingx.function_page.ui.home.homebean;

/** A hot search word. */
public class HistoryBean {

    private String word;

    public String getWord() {
        return word;
    }
}
