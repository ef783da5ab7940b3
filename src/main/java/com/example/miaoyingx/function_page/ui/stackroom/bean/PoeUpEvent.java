/*
 * Pairs an UP value with a poePosition; the constructor takes UP first, and since both are int,
 * swapping them still compiles.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class PoeUpEvent {
    private int UP;
            private  int poePosition;

    public int getUP() {
        return UP;
    }

    public void setUP(int UP) {
        this.UP = UP;
    }

    public int getPoePosition() {
        return poePosition;
    }

    public void setPoePosition(int poePosition) {
        this.poePosition = poePosition;
    }

    public PoeUpEvent(int UP, int poePosition) {
        this.UP = UP;
        this.poePosition = poePosition;
    }
}
