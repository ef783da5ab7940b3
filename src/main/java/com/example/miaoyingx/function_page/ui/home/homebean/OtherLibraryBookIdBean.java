/*
 * Pairs the current book's id and name in a plain bean whose toString prints both.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

//当前书籍id和名称
public class OtherLibraryBookIdBean {

    /**
     * currentBookId : 当前书籍id
     */


    private Integer currentBookId;
    private String currentBookName;

    /**
     * Returns an Integer that may be null; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getCurrentBookId() {
        return currentBookId;
    }

    public void setCurrentBookId(Integer currentBookId) {
        this.currentBookId = currentBookId;
    }

    public String getCurrentBookName() {
        return currentBookName;
    }

    public void setCurrentBookName(String currentBookName) {
        this.currentBookName = currentBookName;
    }


    @Override
    public String toString() {
        return "OtherLibraryBookIdBean{" +
                "currentBookId=" + currentBookId +
                ", currentBookName='" + currentBookName + '\'' +
                '}';
    }
}
