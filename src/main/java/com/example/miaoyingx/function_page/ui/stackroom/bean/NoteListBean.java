package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One note on a book (myDesk/token/note/detail): the sentence and what the user wrote. */
public class NoteListBean {

    private int noteId;
    private String sentence;
    private String note;

    public int getNoteId() {
        return noteId;
    }

    public String getSentence() {
        return sentence;
    }

    public String getNote() {
        return note;
    }
}
