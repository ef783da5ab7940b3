/*
 * Holds one poetry string behind a getter and setter; it stays null until set.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class PoetryReaderBean{


    /**
     * poetry : 清平调一·其一
     */

    private String poetry;

    public String getPoetry() {
        return poetry;
    }

    public void setPoetry(String poetry) {
        this.poetry = poetry;
    }
}
