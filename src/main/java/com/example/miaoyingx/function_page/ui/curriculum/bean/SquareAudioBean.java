/*
 * Holds one parsed answer as five lists, one per JSON key, all read-only. A key absent from the
 * JSON leaves its list null rather than empty, so callers check before iterating. Each item type
 * has only the fields that its part of the screen uses. Several of them carry a typeId next to
 * their text and image.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

import java.util.List;

/**
 * Answer of ApiUrl.squareaudio: the two banners, the category icons (center), the anchors and the
 * album sections (category, each a Ximalaya category id).
 */
public class SquareAudioBean {

    private List<UpperBean> upper;
    private List<LowerBean> lower;
    private List<CenterBean> center;
    private List<AnchorBean> anchor;
    private List<CategoryBean> category;

    public List<UpperBean> getUpper() {
        return upper;
    }

    public List<LowerBean> getLower() {
        return lower;
    }

    public List<CenterBean> getCenter() {
        return center;
    }

    public List<AnchorBean> getAnchor() {
        return anchor;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * The upper and lower banners have the same shape but stay separate types, each mapped to its
     * own JSON key.
     */
    public static class UpperBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class LowerBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class CenterBean {
        private String imgUrl;
        private String imgInfo;
        /**
         * imgInfo is the caption shown with a category icon's image.
         */
        private int typeId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgInfo() {
            return imgInfo;
        }

        public int getTypeId() {
            return typeId;
        }
    }

    public static class AnchorBean {
        private String img;
        private String title;
        private String subtitle;
        /**
         * Anchor rows carry a typeId like the category icons and sections.
         */
        private int typeId;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getTypeId() {
            return typeId;
        }
    }

    /**
     * Section headers carry only a title and typeId; their albums come from elsewhere, not from
     * this answer.
     */
    public static class CategoryBean {
        private String title;
        private int typeId;

        public String getTitle() {
            return title;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
