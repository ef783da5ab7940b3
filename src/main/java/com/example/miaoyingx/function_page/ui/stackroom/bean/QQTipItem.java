package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One item of a QQTipView menu: its title. */
public class QQTipItem {

    private String title;

    public QQTipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
