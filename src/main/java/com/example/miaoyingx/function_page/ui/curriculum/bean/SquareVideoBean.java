/*
 * Nests the answer as a list of sections, each holding a rotation list for the carousel and a list
 * of courses, and both kinds of item carry the same fields. Nothing here checks the section order
 * or count, so code that reads datas.get(0) and datas.get(1) needs at least two sections. A
 * missing key leaves the list null.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

import java.util.List;

/**
 * Answer of ApiUrl.squarevideo: sections (datas), each a rotation of featured courses and a list
 * of courses; the first section is the boutique one, the second the classics.
 */
public class SquareVideoBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<RotationBean> rotation;
        private List<ListBean> list;

        public List<RotationBean> getRotation() {
            return rotation;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * RotationBean and ListBean have identical fields but are separate types for the two JSON
         * keys, so a change to one does not change the other.
         */
        public static class RotationBean {
            private String imgUrl;
            private String className;
            private String introduction;
            private String classInfo;
            /**
             * An absent price reads as 0.0, which cannot be told apart from a price of zero.
             */
            private double price;
            /**
             * typeId is read as an int and identifies the course for whatever screen opens it.
             */
            private int typeId;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getClassName() {
                return className;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getClassInfo() {
                return classInfo;
            }

            public double getPrice() {
                return price;
            }

            public int getTypeId() {
                return typeId;
            }
        }

        /**
         * A course row in a section's list, with the same fields as a rotation item.
         */
        public static class ListBean {
            private String imgUrl;
            private String className;
            private String introduction;
            private String classInfo;
            private double price;
            private int typeId;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getClassName() {
                return className;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getClassInfo() {
                return classInfo;
            }

            public double getPrice() {
                return price;
            }

            public int getTypeId() {
                return typeId;
            }
        }
    }
}
