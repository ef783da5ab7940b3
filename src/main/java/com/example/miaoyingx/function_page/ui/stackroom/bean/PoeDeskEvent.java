/*
 * Wraps a single deskposition int, set by the only constructor and changeable later through its
 * setter.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class PoeDeskEvent {
    private int deskposition;

    public int getDeskposition() {
        return deskposition;
    }

    public void setDeskposition(int deskposition) {
        this.deskposition = deskposition;
    }

    public PoeDeskEvent(int deskposition) {
        this.deskposition = deskposition;
    }
}
