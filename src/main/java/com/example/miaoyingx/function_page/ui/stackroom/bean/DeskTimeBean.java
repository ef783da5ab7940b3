package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** The user's reading time in seconds (myDesk/token/get/duration). */
public class DeskTimeBean {

    private int duration;

    public int getDuration() {
        return duration;
    }
}
