/*
 * Holds four reading-category flags and a list of nested AdListBean entries as plain mutable
 * state, with one getter and one setter per field and a toString that prints every field. The
 * nested AdListBean has the same shape for a single entry: display text and images, two prices,
 * course and class details, and contact fields. No method here checks, derives or links values.
 * Fields that were never set keep Java defaults: false for booleans, 0 for ints, 0.0 for doubles,
 * and null for strings and the list.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

public class ReadSetBean {

    /**
     * The four flags are independent of each other; no code requires any one of them, or exactly
     * one, to be true.
     */
    private boolean readingTextbook;
    private boolean readingAncient;
    private boolean readingPoems;
    private boolean readingGoodSentence;
    /**
     * Null until setAdList is called, so callers that iterate it must handle null as well as an
     * empty list.
     */
    private List<AdListBean> adList;

    @Override
    public String toString() {
        // Builds the text by concatenation; adList is printed by the list's own toString, and a
        // null list prints as null.
        return "ReadSetBean{" +
                "readingTextbook=" + readingTextbook +
                ", readingAncient=" + readingAncient +
                ", readingPoems=" + readingPoems +
                ", readingGoodSentence=" + readingGoodSentence +
                ", adList=" + adList +
                '}';
    }

    public boolean isReadingTextbook() {
        return readingTextbook;
    }

    public void setReadingTextbook(boolean readingTextbook) {
        this.readingTextbook = readingTextbook;
    }

    public boolean isReadingAncient() {
        return readingAncient;
    }

    public void setReadingAncient(boolean readingAncient) {
        this.readingAncient = readingAncient;
    }

    public boolean isReadingPoems() {
        return readingPoems;
    }

    public void setReadingPoems(boolean readingPoems) {
        this.readingPoems = readingPoems;
    }

    public boolean isReadingGoodSentence() {
        return readingGoodSentence;
    }

    public void setReadingGoodSentence(boolean readingGoodSentence) {
        this.readingGoodSentence = readingGoodSentence;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through the result show
     * up in this bean.
     */
    public List<AdListBean> getAdList() {
        return adList;
    }

    /**
     * Stores the given reference as is, so later edits to the caller's list are seen here, and
     * passing null clears the list.
     */
    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * Static nested class, so an entry can be created and used without any ReadSetBean and keeps
     * no link back to one.
     */
    public static class AdListBean {

        /**
         * Stored as a plain int with no range check; nothing in this class gives meaning to any
         * particular value.
         */
        private int jumpType;
        private String img;
        private int buyCount;
        /**
         * A boolean whose getter is named isIsPay, so bean-style tools derive the property name
         * isPay from it; renaming the getter changes that derived name.
         */
        private boolean isPay;
        private String bannerUrl;
        private String iosNumber;
        private int curriculumId;
        private String imgUrl;
        private String descriptors;
        /**
         * iosPrice and price are separate doubles that no code here keeps in step; being binary
         * doubles, 0.1 + 0.2 yields 0.30000000000000004, so exact sums need rounding.
         */
        private double iosPrice;
        private double price;
        private String name;
        private int day;
        private int courseId;
        private int courseNum;
        private String courseUrl;
        private int id;
        private String title;
        private String url;
        /**
         * An int rather than a boolean, so any value is accepted; this class gives no meaning to
         * any particular value.
         */
        private int isEnable;
        private String classInfo;
        private String className;
        /**
         * Read through isButton, following the boolean getter form, unlike the int isEnable above.
         */
        private boolean button;
        private String innerChain;
        private String wechatQrCode;
        private String wechatNumber;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null field prints as 'null', which
            // looks the same as the literal text "null"; numbers and booleans are printed bare.
            return "AdListBean{" +
                    "jumpType=" + jumpType +
                    ", img='" + img + '\'' +
                    ", buyCount=" + buyCount +
                    ", isPay=" + isPay +
                    ", bannerUrl='" + bannerUrl + '\'' +
                    ", iosNumber='" + iosNumber + '\'' +
                    ", curriculumId=" + curriculumId +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", descriptors='" + descriptors + '\'' +
                    ", iosPrice=" + iosPrice +
                    ", price=" + price +
                    ", name='" + name + '\'' +
                    ", day=" + day +
                    ", courseId=" + courseId +
                    ", courseNum=" + courseNum +
                    ", courseUrl='" + courseUrl + '\'' +
                    ", id=" + id +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", isEnable=" + isEnable +
                    ", classInfo='" + classInfo + '\'' +
                    ", className='" + className + '\'' +
                    ", button=" + button +
                    ", innerChain='" + innerChain + '\'' +
                    ", wechatQrCode='" + wechatQrCode + '\'' +
                    ", wechatNumber='" + wechatNumber + '\'' +
                    '}';
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        /**
         * Bean-style name for the isPay field; it only returns the stored flag, which is false
         * until setIsPay is called.
         */
        public boolean isIsPay() {
            return isPay;
        }

        public void setIsPay(boolean isPay) {
            this.isPay = isPay;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getIosNumber() {
            return iosNumber;
        }

        public void setIosNumber(String iosNumber) {
            this.iosNumber = iosNumber;
        }

        public int getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(int curriculumId) {
            this.curriculumId = curriculumId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getDescriptors() {
            return descriptors;
        }

        public void setDescriptors(String descriptors) {
            this.descriptors = descriptors;
        }

        public double getIosPrice() {
            return iosPrice;
        }

        public void setIosPrice(double iosPrice) {
            this.iosPrice = iosPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(String classInfo) {
            this.classInfo = classInfo;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public boolean isButton() {
            return button;
        }

        public void setButton(boolean button) {
            this.button = button;
        }

        public String getInnerChain() {
            return innerChain;
        }

        public void setInnerChain(String innerChain) {
            this.innerChain = innerChain;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }
    }
}
