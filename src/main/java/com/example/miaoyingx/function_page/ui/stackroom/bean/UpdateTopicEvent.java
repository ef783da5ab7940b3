package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** Tells a book's details that its topics changed (update 1 = reload). */
public class UpdateTopicEvent {

    private int update;

    public UpdateTopicEvent(int update) {
        this.update = update;
    }

    public int getUpdate() {
        return update;
    }
}
