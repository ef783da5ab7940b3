/*
 * Holds two strings, myclass and recording, each set and read through its own setter and getter;
 * both stay null until set.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class HWebBean {

    private String myclass;
    private String recording;

    public String getMyclass() {
        return myclass;
    }

    public void setMyclass(String myclass) {
        this.myclass = myclass;
    }

    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }
}
