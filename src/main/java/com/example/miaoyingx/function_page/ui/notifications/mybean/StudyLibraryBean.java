/*
 * Shaped like StudyThesaurusBean, with learnNums where that class has learnCount. All three ints
 * read 0 when absent.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A study library the user has joined. */
public class StudyLibraryBean {

    private String bookName;
    private int learnNums;
    private int bookCount;
    private int bookId;

    public String getBookName() {
        return bookName;
    }

    public int getLearnNums() {
        return learnNums;
    }

    public int getBookCount() {
        return bookCount;
    }

    public int getBookId() {
        return bookId;
    }

}
