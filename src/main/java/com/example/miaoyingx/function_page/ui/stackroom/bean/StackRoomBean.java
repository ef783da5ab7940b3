/*
 * Read-only holder for one section: there are no setters, so the fields are set only by reflection
 * when the answer is read, and datas stays null when the answer has no list.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** One section of a library category (reading/index): its title, its type and its categories. */
public class StackRoomBean {

    private String elementName;
    private int childTypeId;
    private List<DatasBean> datas;

    public String getElementName() {
        return elementName;
    }

    public int getChildTypeId() {
        return childTypeId;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One category inside the section, with its id, the name shown for it and the address of its
     * picture.
     */
    public static class DatasBean {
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
