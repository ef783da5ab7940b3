/*
 * Carries a musicposition and a musicnumber, both required by the only constructor and changeable
 * later through setters.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class MusicComentEvent {

    /*
    修改了原来位置的数据
     */

    private int musicposition;
    private int musicnumber;

    public int getMusicnumber() {
        return musicnumber;
    }

    public void setMusicnumber(int musicnumber) {
        this.musicnumber = musicnumber;
    }

    public int getMusicposition() {
        return musicposition;
    }

    public void setMusicposition(int musicposition) {
        this.musicposition = musicposition;
    }

    /**
     * Arguments go in position-then-number order; swapping them still compiles, since both are
     * int.
     */
    public MusicComentEvent(int musicposition, int musicnumber) {
        this.musicposition = musicposition;
        this.musicnumber = musicnumber;
    }
}
