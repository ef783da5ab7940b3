package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** Chapters of a classic (bookread): the chapter ids before and after them (0 = none) and each chapter's text. */
public class BookReadBean {

    private Integer nextChapter;
    private Integer previousChapter;
    private List<DatasBean> datas;

    public Integer getNextChapter() {
        return nextChapter;
    }

    public Integer getPreviousChapter() {
        return previousChapter;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /** One chapter: its lines, their translations, and whether the reader has a bookmark in it. */
    public static class DatasBean {

        private String chapterName;
        private List<String> original;
        private List<String> translation;
        private boolean bookMark;
        private int catalogue;
        private int bookMarkId;

        public String getChapterName() {
            return chapterName;
        }

        public List<String> getOriginal() {
            return original;
        }

        public List<String> getTranslation() {
            return translation;
        }

        public boolean getBookMark() {
            return bookMark;
        }

        public int getCatalogue() {
            return catalogue;
        }

        public int getBookMarkId() {
            return bookMarkId;
        }
    }
}
