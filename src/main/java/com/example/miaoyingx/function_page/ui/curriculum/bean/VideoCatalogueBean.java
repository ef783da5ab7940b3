/*
 * Plain data holder for a video catalogue response. The outer object carries two account flags,
 * whether the user is logged in and has paid, plus the list of catalogue entries. Each entry is
 * one nested VideoCataloguesBean. Every accessor reads or writes its field directly, with no
 * checks or defaults.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

import java.util.List;

public class VideoCatalogueBean {

    private boolean isLogin;
    private boolean isPay;
    /**
     * Stays null until setVideoCatalogues is called; the getter hands back this same list
     * reference, so callers that change it change the bean.
     */
    private List<VideoCataloguesBean> videoCatalogues;

    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isIsPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public List<VideoCataloguesBean> getVideoCatalogues() {
        return videoCatalogues;
    }

    public void setVideoCatalogues(List<VideoCataloguesBean> videoCatalogues) {
        this.videoCatalogues = videoCatalogues;
    }

    /**
     * One catalogue entry: display name, numeric catalogue value, media url, image url, class id
     * and a free flag, all plain fields.
     */
    public static class VideoCataloguesBean {

        private String cataloguesName;
        private int catalogue;
        private String url;
        private String catalogueImgUrl;
        private int classId;
        /**
         * Defaults to false, like every boolean here, when never set.
         */
        private boolean isFree;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public boolean isIsFree() {
            return isFree;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public String getCataloguesName() {
            return cataloguesName;
        }

        public void setCataloguesName(String cataloguesName) {
            this.cataloguesName = cataloguesName;
        }

        public int getCatalogue() {
            return catalogue;
        }

        public void setCatalogue(int catalogue) {
            this.catalogue = catalogue;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCatalogueImgUrl() {
            return catalogueImgUrl;
        }

        public void setCatalogueImgUrl(String catalogueImgUrl) {
            this.catalogueImgUrl = catalogueImgUrl;
        }
    }
}
