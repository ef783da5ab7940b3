/*
 * Holds the same three values as CollectingBean: a sentence, its audio address and an int id that
 * reads 0 when absent.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A sentence studied on a given day. */
public class Study_RecordDetailsBean {

    private String sentence;
    private String audio;
    private int id;

    public String getSentence() {
        return sentence;
    }

    public String getAudio() {
        return audio;
    }

    public int getId() {
        return id;
    }

}
