/*
 * Wraps a single int accent code, given to the constructor and later readable or replaceable
 * through its getter and setter.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

/**
 * 修改口音后的通知事件
 */
public class AccentEvent {

    private int accent;

    public int getAccent() {
        return accent;
    }

    public void setAccent(int accent) {
        this.accent = accent;
    }

    public AccentEvent(int accent) {
        this.accent = accent;
    }
}
