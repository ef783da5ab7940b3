/*
 * Progress is learnCount against bookCount; for example, 30 learned of 120 gives 25 percent. All
 * four ints read 0 when absent.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

/** One of the user's libraries with its progress. */
public class StudyThesaurusBean {

    private int bookId;
    private String bookName;
    private int bookCount;
    private int learnCount;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookCount() {
        return bookCount;
    }

    public int getLearnCount() {
        return learnCount;
    }
}
