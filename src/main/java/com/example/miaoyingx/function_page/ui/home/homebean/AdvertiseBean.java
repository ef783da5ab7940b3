/*
 * Holds home-screen advertising data as a plain mutable bean: top-level contact, activity and
 * zero-buy fields, one PopupBean and a list of AdListBean entries. Every member is a getter or
 * setter over one field with no checks, so whatever code fills it decides what is present. Unset
 * references stay null, ints and doubles 0, and booleans false. The nested AdListBean and
 * PopupBean declare the same course, price and link fields, and PopupBean adds an isLogin flag
 * plus a second accessor pair for isLogin and isPay. Only the outer class overrides toString.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

//广告类bean
public class AdvertiseBean {


    /**
     * userType : 1
     * adList : [{"classInfo":"介绍","isEnable":1,"title":"魔板标题","id":1}]
     */

    private String zeroBuyUrlTitle;

    public String getZeroBuyUrlTitle() {
        return zeroBuyUrlTitle;
    }

    public void setZeroBuyUrlTitle(String zeroBuyUrlTitle) {
        this.zeroBuyUrlTitle = zeroBuyUrlTitle;
    }

    /**
     * Plain String holding whatever the source gave for the QR code, with no format check; null
     * until set.
     */
    private String wechatQrCode;
    /**
     * A single popup entry, not a list; it stays null when no popup was supplied, so read its
     * fields only after a null check.
     */
    private PopupBean popup;
    /**
     * zeroBuyUrl, zeroBuyUrlTitle and zeroBuyName are set independently of isShowZeroBuy; nothing
     * in this class checks that they agree.
     */
    private String zeroBuyUrl;
    /**
     * Defaults to false when never set; its accessors are named isIsShowZeroBuy and
     * setIsShowZeroBuy, so callers must use those names.
     */
    private boolean isShowZeroBuy;
    private String activityImg;
    private String zeroBuyName;
    private String wechatNumber;
    /**
     * Numeric user category; the key sample above shows 1, and an unset value reads as 0.
     */
    private int userType;
    /**
     * Ad entries in the order they were given; null rather than empty when never set, so loop over
     * it only after a null check.
     */
    private List<AdListBean> adList;

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public void setPopup(PopupBean popup) {
        this.popup = popup;
    }

    public String getZeroBuyUrl() {
        return zeroBuyUrl;
    }

    public void setZeroBuyUrl(String zeroBuyUrl) {
        this.zeroBuyUrl = zeroBuyUrl;
    }

    public boolean isIsShowZeroBuy() {
        return isShowZeroBuy;
    }

    public void setIsShowZeroBuy(boolean isShowZeroBuy) {
        this.isShowZeroBuy = isShowZeroBuy;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getZeroBuyName() {
        return zeroBuyName;
    }

    public void setZeroBuyName(String zeroBuyName) {
        this.zeroBuyName = zeroBuyName;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this bean's entries.
     */
    public List<AdListBean> getAdList() {
        return adList;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through getAdList
     * and the reverse.
     */
    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    @Override
    public String toString() {
        // Prints every outer field except popup; adList prints through List.toString, and because
        // AdListBean has no toString of its own each entry shows as its class name and hash code.
        return "AdvertiseBean{" +
                "zeroBuyUrlTitle='" + zeroBuyUrlTitle + '\'' +
                ", wechatQrCode='" + wechatQrCode + '\'' +
                ", zeroBuyUrl='" + zeroBuyUrl + '\'' +
                ", isShowZeroBuy=" + isShowZeroBuy +
                ", activityImg='" + activityImg + '\'' +
                ", zeroBuyName='" + zeroBuyName + '\'' +
                ", wechatNumber='" + wechatNumber + '\'' +
                ", userType=" + userType +
                ", adList=" + adList +
                '}';
    }

    /**
     * One ad entry; the key sample above shows only four of its fields, while the class also holds
     * course, price, link and contact fields, all at default values until set.
     */
    public static class AdListBean {
        /**
         * classInfo : 介绍
         * isEnable : 1
         * title : 魔板标题
         * id : 1
         */

        private int jumpType;
        /**
         * img, bannerUrl, courseUrl, url, imgUrl and innerChain are separate strings; nothing here
         * links them or checks them against each other.
         */
        private String img;
        /**
         * Plain boolean, false by default; read it with isIsPay and write it with setIsPay.
         */
        private boolean isPay;
        private int courseNum;
        private String bannerUrl;
        private String courseUrl;
        private String classInfo;
        /**
         * Kept as an int, not a boolean: the key sample gives 1 and an unset value reads 0, so
         * callers compare it with a number.
         */
        private int isEnable;
        private String title;
        private String url;
        private int id;
        /**
         * Prices are doubles, with iosPrice held separately from price; both read 0.0 when unset.
         */
        private double price;
        private String iosNumber;
        private String className;
        /**
         * Boolean named without an is prefix, so its getter is isButton; false when unset.
         */
        private boolean button;
        private String innerChain;
        private int buyCount;
        /**
         * curriculumId and courseId are distinct ints; both read 0 when unset, so 0 cannot tell a
         * missing id from an id of 0.
         */
        private int curriculumId;
        private String imgUrl;
        private String descriptors;
        private double iosPrice;
        private String name;
        private int day;
        private int courseId;
        /**
         * Entry-level contact fields, separate from the outer bean's wechatQrCode and
         * wechatNumber; neither set overrides the other here.
         */
        private String wechatQrCode;
        private String wechatNumber;

        /**
         * Returns the raw int code unchanged; this class gives its values no meaning, and an unset
         * code reads 0.
         */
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

        public boolean isIsPay() {
            return isPay;
        }

        public void setIsPay(boolean isPay) {
            this.isPay = isPay;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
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

        /**
         * Returns the raw int flag unchanged; no mapping to a boolean happens here.
         */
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getIosNumber() {
            return iosNumber;
        }

        public void setIosNumber(String iosNumber) {
            this.iosNumber = iosNumber;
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

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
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

    /**
     * Popup description with every AdListBean field plus isLogin; the key sample lists seven of
     * them. It is a separate class, so an AdListBean cannot be passed where a PopupBean is
     * expected.
     */
    public static class PopupBean {
        /**
         * wechatQrCode : 魔板路径
         * wechatNumber : 公众号
         * classInfo : 介绍
         * isEnable : 1
         * title : 弹窗标题
         * url : 跳转路径
         * id : 1
         */

        private int jumpType;
        /**
         * Login flag, false by default, reachable through both isIsLogin/setIsLogin and
         * isLogin/setLogin.
         */
        private boolean isLogin;
        private String img;
        /**
         * Also reachable through two pairs, isIsPay/setIsPay and isPay/setPay; any of these
         * setters overwrites this same field.
         */
        private boolean isPay;
        private int courseNum;
        private String bannerUrl;
        private String courseUrl;
        private String wechatQrCode;
        private String classInfo;
        /**
         * Int flag as in AdListBean; the key sample gives 1, and an unset value reads 0.
         */
        private int isEnable;
        private String title;
        private String url;
        /**
         * int id that reads 0 when unset, so 0 cannot be told apart from a real id of 0.
         */
        private int id;
        private double price;
        private String iosNumber;
        private String className;
        private boolean button;
        private String innerChain;
        private int buyCount;
        private int curriculumId;
        private String imgUrl;
        private String descriptors;
        private double iosPrice;
        private String name;
        private int day;
        private int courseId;
        private String wechatNumber;

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public boolean isIsLogin() {
            return isLogin;
        }

        public void setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isIsPay() {
            return isPay;
        }

        public void setIsPay(boolean isPay) {
            this.isPay = isPay;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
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

        /**
         * Second getter for the same isLogin field as isIsLogin, so both always return the same
         * value.
         */
        public boolean isLogin() {
            return isLogin;
        }

        /**
         * Assigns isLogin without this., which works because the parameter is named login and does
         * not shadow the field.
         */
        public void setLogin(boolean login) {
            isLogin = login;
        }

        /**
         * Reads the same field as isIsPay; either accessor pair may be used because both act on
         * one field.
         */
        public boolean isPay() {
            return isPay;
        }

        /**
         * Writes isPay directly; the parameter name pay leaves the field unshadowed.
         */
        public void setPay(boolean pay) {
            isPay = pay;
        }

        public String getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(String classInfo) {
            this.classInfo = classInfo;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getIosNumber() {
            return iosNumber;
        }

        public void setIosNumber(String iosNumber) {
            this.iosNumber = iosNumber;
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

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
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
