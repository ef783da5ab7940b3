/*
 * Holds one noted book's id, name, author, cover and note count. Only the count has a setter.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One book the user has notes on (myDesk/token/note/list) and how many. */
public class NoteBean {

    private int bookId;
    private String bookName;
    private String author;
    private String imgUrl;
    private int count;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }

    /**
     * The only mutable field, so a list can lower or raise a book's count in place after notes
     * change.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
