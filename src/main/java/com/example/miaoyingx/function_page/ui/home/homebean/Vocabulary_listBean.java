/*
 * Describes one book by id, name, cover address, count and learnNum. Both counts are ints, so a
 * missing value reads as 0, not null. info holds markup, so it needs an HTML-aware view to render.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

/** A book in a library category. */
public class Vocabulary_listBean {

    private int bookId;
    private String name;
    private String img;
    private int count;
    private int learnNum;
    /** HTML description. */
    private String info;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getCount() {
        return count;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public String getInfo() {
        return info;
    }
}
