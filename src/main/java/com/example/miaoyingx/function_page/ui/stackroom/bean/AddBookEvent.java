package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** Posted when poems were added to the desk from the reader: 1 makes the poem list reload. */
public class AddBookEvent {

    private final int add;

    public AddBookEvent(int add) {
        this.add = add;
    }

    public int getAdd() {
        return add;
    }
}
