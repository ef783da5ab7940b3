/*
 * Wraps one search page in a data list. Each DataBean describes one found classic by its id, cover
 * address, name, introduction, dynasty and author, all read through getters only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** A page of classics found by a search (reading/book/searchList, typeId 2). */
public class BookSeachBean {

    /**
     * Null until set; nothing here substitutes an empty list, so callers should check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int id, so an unset value reads as 0.
         */
        private int workId;
        private String imgUrl;
        private String bookWorkName;
        private String bookWorkInfo;
        private String dynasty;
        private String author;

        public int getWorkId() {
            return workId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBookWorkName() {
            return bookWorkName;
        }

        public String getBookWorkInfo() {
            return bookWorkInfo;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getAuthor() {
            return author;
        }
    }
}
