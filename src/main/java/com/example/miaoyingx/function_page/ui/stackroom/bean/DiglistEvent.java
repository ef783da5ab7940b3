/*
 * Pairs a digposition with a delnumber, both set by the only constructor in that order and
 * changeable later through setters; there is no no-argument constructor.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class DiglistEvent {
    private int digposition;
            private int delnumber;

    public int getDigposition() {
        return digposition;
    }

    public void setDigposition(int digposition) {
        this.digposition = digposition;
    }

    public int getDelnumber() {
        return delnumber;
    }

    public void setDelnumber(int delnumber) {
        this.delnumber = delnumber;
    }

    public DiglistEvent(int digposition, int delnumber) {
        this.digposition = digposition;
        this.delnumber = delnumber;
    }
}
