/*
 * Holds the parsed answer with getters only, so values come in by reflection from fields named
 * like the JSON keys. A key missing from the JSON leaves a list null or a number 0. ManyListBean
 * describes an offered course, and MyMapListBean adds what the lesson page needs to open one of
 * the user's courses.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

import java.util.List;

/**
 * Answer of ApiUrl.curriculum: the courses on offer (manyList) and the user's own (myMapList).
 */
public class CurriculumBean {

    private List<ManyListBean> manyList;
    private List<MyMapListBean> myMapList;

    public List<ManyListBean> getManyList() {
        return manyList;
    }

    public List<MyMapListBean> getMyMapList() {
        return myMapList;
    }

    public static class ManyListBean {
        private int id;
        private String title;
        private String img;
        private int isEnable;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getIsEnable() {
            return isEnable;
        }
    }

    public static class MyMapListBean {
        private String title;
        private String img;
        /**
         * courseUrl and courseNum hold a course page address and its lesson count.
         */
        private String courseUrl;
        private int courseNum;
        /**
         * jumpType and isEnable are plain ints, and their meaning is decided by the screens that
         * read them.
         */
        private int jumpType;
        private int isEnable;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getIsEnable() {
            return isEnable;
        }
    }
}
