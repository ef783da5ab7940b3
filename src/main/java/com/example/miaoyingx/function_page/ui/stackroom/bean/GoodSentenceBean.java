/*
 * Wraps the card sentences and a separate list of background addresses. Each DatasBean carries one
 * poem's id, name, author, dynasty, excerpt and analysis, plus annotation, translation and content
 * as lists of strings. Everything is read-only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** The good-sentence cards (reading/poetry/sentence): the sentences and the card backgrounds. */
public class GoodSentenceBean {

    private List<DatasBean> datas;
    /**
     * A list separate from datas; nothing in this class ties a background to a particular
     * sentence.
     */
    private List<String> backgroundCards;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public List<String> getBackgroundCards() {
        return backgroundCards;
    }

    public static class DatasBean {
        private int bookId;
        private String bookName;
        private String author;
        private String dynasty;
        private String excerpts;
        private String analyse;
        /**
         * Each of these three lists stays null until set, so callers should check it before
         * iterating.
         */
        private List<String> annotation;
        private List<String> translation;
        /**
         * The poem text is held as a list of strings, not one string.
         */
        private List<String> content;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthor() {
            return author;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getExcerpts() {
            return excerpts;
        }

        public String getAnalyse() {
            return analyse;
        }

        public List<String> getAnnotation() {
            return annotation;
        }

        public List<String> getTranslation() {
            return translation;
        }

        public List<String> getContent() {
            return content;
        }
    }
}
