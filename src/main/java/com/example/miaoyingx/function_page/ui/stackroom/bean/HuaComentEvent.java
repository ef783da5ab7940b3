/*
 * Pairs a huaposition with a huanumber, both set by the only constructor and changeable later
 * through setters.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class HuaComentEvent {
    private int huaposition;
            private int huanumber;

    public int getHuanumber() {
        return huanumber;
    }

    public void setHuanumber(int huanumber) {
        this.huanumber = huanumber;
    }

    public int getHuaposition() {
        return huaposition;
    }

    public void setHuaposition(int huaposition) {
        this.huaposition = huaposition;
    }

    /**
     * The second argument, named compositionnumber, is stored as huanumber and is what
     * getHuanumber returns.
     */
    public HuaComentEvent(int huaposition, int compositionnumber) {
        this.huaposition = huaposition;
        this.huanumber = compositionnumber;
    }
}
