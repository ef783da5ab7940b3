/*
 * Holds one desk entry's ids, type, chapter count and display text, read through getters only. The
 * int fields default to 0 when unset, so an entry missing bookType reads as a category.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One entry on the user's desk (myDesk/token/book/lst): a poem category (bookType 0) or a book (1). */
public class BookBean {

    private int categoryId;
    private int bookId;
    private int bookType;
    private int chapterNum;
    private String bookName;
    private String imgUrl;
    private String dynasty;
    private String author;

    public int getCategoryId() {
        return categoryId;
    }

    public int getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getAuthor() {
        return author;
    }
}
