/*
 * Pairs two ints, ziposition and zinumber, both set by the only constructor and changeable later
 * through setters. Since there is no no-argument constructor, every instance starts with both
 * values supplied, and no range or sign checks apply.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class ZiComentEvent {
    private int ziposition;
    private int zinumber;

    public int getZinumber() {
        return zinumber;
    }

    public void setZinumber(int zinumber) {
        this.zinumber = zinumber;
    }

    public int getZiposition() {
        return ziposition;
    }

    public void setZiposition(int ziposition) {
        this.ziposition = ziposition;
    }

    public ZiComentEvent(int ziposition, int zinumber) {
        this.ziposition = ziposition;
        this.zinumber = zinumber;
    }
}
