package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One digest collection of the user's (myDesk/token/digest/list) and how many sentences it holds. */
public class BookDigestBean {

    private int digestId;
    private String bookName;
    private String imgUrl;
    private int count;

    public int getDigestId() {
        return digestId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
