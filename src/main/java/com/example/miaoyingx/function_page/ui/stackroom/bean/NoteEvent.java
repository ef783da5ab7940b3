/*
 * Pairs a noteposition with a delnumber, both set by the only constructor and changeable later
 * through setters.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class NoteEvent {
    private int noteposition;
            private  int delnumber;

    public int getNoteposition() {
        return noteposition;
    }

    public void setNoteposition(int noteposition) {
        this.noteposition = noteposition;
    }

    public int getDelnumber() {
        return delnumber;
    }

    public void setDelnumber(int delnumber) {
        this.delnumber = delnumber;
    }

    /**
     * Both arguments are int, so passing them in the wrong order still compiles.
     */
    public NoteEvent(int noteposition, int delnumber) {
        this.noteposition = noteposition;
        this.delnumber = delnumber;
    }
}
