/*
 * Holds one digest sentence's id, text, author and source, read through getters only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One sentence in a digest collection (myDesk/token/digest/detail). */
public class DigestListBean {

    /**
     * An int, so an unset id reads as 0.
     */
    private int detailId;
    private String sentence;
    private String author;
    private String bookFrom;

    public int getDetailId() {
        return detailId;
    }

    public String getSentence() {
        return sentence;
    }

    public String getAuthor() {
        return author;
    }

    public String getBookFrom() {
        return bookFrom;
    }
}
