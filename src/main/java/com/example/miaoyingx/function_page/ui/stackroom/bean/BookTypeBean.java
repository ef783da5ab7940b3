/*
 * Pairs a type's description text with a list of its categories. Each category carries an id, a
 * name and an image address, read through getters only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** A category type's description and a page of its categories (reading/element/list). */
public class BookTypeBean {

    private String info;
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<DatasBean> datas;

    public String getInfo() {
        return info;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Defaults to 0 when unset.
         */
        private int id;
        private String categoryName;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
