/*
 * Holds one bookmark record with the same fields and accessors as AddBookMarkBean: ids for the
 * bookmark, user and book, a catalogue number and name, and a sentence with an int subscript. The
 * two types share no supertype, so a value of one cannot be passed where the other is expected.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class BookMarkBean {

    /**
     * bookMarkId : 62
     * userId : 560
     * bookId : 10
     * catalogue : 1
     * catalogueName : test
     */

    private int bookMarkId;
    private int userId;
    private int bookId;
    private int catalogue;
    private String catalogueName;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    /**
     * sentence and subscript are ordinary fields even though they are declared after their
     * accessors; when unset they stay null and 0.
     */
    private String sentence;
    private  int subscript;

    public int getBookMarkId() {
        return bookMarkId;
    }

    public void setBookMarkId(int bookMarkId) {
        this.bookMarkId = bookMarkId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public void setCatalogueName(String catalogueName) {
        this.catalogueName = catalogueName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(int catalogue) {
        this.catalogue = catalogue;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }
}
