/*
 * Holds one page of poems in data plus a total. Each DataBean carries a poem's id, text fields,
 * three string lists and a desk flag. Every DataBean field has a setter except enable, which is
 * read-only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** A page of poems (a category's list, a search, a desk category) and their total. */
public class PoetryListBean {

    /**
     * The overall count, separate from data, so data's size is one page while this can be larger.
     */
    private int total;
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bookId;
        private String bookName;
        private String author;
        private String dynasty;
        private String excerpts;
        private String analyse;
        /**
         * The only DataBean field without a setter, so a desk change cannot be recorded on this
         * object. It keeps its loaded value until the list is fetched again.
         */
        private boolean enable;
        /**
         * Each of these three lists stays null until set. The setters replace the whole list
         * rather than adding to it.
         */
        private List<String> annotation;
        private List<String> translation;
        private List<String> content;

        public int getBookId() {
            return bookId;
        }

        /**
         * Together with the other setters, this lets a DataBean be filled by hand rather than only
         * from a response.
         */
        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDynasty() {
            return dynasty;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public String getExcerpts() {
            return excerpts;
        }

        public void setExcerpts(String excerpts) {
            this.excerpts = excerpts;
        }

        public String getAnalyse() {
            return analyse;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        /** True when the poem is already on the user's desk. */
        public boolean isEnable() {
            return enable;
        }

        public List<String> getAnnotation() {
            return annotation;
        }

        public void setAnnotation(List<String> annotation) {
            this.annotation = annotation;
        }

        public List<String> getTranslation() {
            return translation;
        }

        public void setTranslation(List<String> translation) {
            this.translation = translation;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
