/*
 * Holds a favourite sentence's text, its audio address and an id. The id is a primitive int, so an
 * absent value reads as 0.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A collected (favourite) sentence with its audio. */
public class CollectingBean {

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
