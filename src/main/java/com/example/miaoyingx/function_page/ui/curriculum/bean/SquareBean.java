/*
 * Holds one nested result: a login flag, a review string, one BottomBean and four lists of entry
 * types, each defined as a static nested class with private fields and getter/setter pairs.
 * Nothing here computes or checks values. Primitives default to 0 or false, and objects and lists
 * default to null until a setter runs, so readers of getBottom, getTryToLearn or any list getter
 * must handle null. Getters return the stored object or list itself, so changes made through a
 * returned list show up in this bean.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

import java.util.List;

public class SquareBean {

    /**
     * Boolean fields named isX get getters named isIsX, so the accessor for isLogin is isIsLogin,
     * not isLogin.
     */
    private boolean isLogin;
    /**
     * review is a plain String kept as given; nothing here parses or checks it.
     */
    private String review;
    private BottomBean bottom;
    /**
     * The four lists are stored exactly as passed, with no copy; a null passed to a setter stays
     * null, and an empty list stays empty.
     */
    private List<BoutiqueListBean> boutiqueList;
    private List<RotationListBean> rotationList;
    private List<RecommendBooksListBean> recommendBooksList;
    private List<AiClassBean> aiClass;

    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public BottomBean getBottom() {
        return bottom;
    }

    public void setBottom(BottomBean bottom) {
        this.bottom = bottom;
    }

    public List<BoutiqueListBean> getBoutiqueList() {
        return boutiqueList;
    }

    public void setBoutiqueList(List<BoutiqueListBean> boutiqueList) {
        this.boutiqueList = boutiqueList;
    }

    public List<RotationListBean> getRotationList() {
        return rotationList;
    }

    public void setRotationList(List<RotationListBean> rotationList) {
        this.rotationList = rotationList;
    }

    public List<RecommendBooksListBean> getRecommendBooksList() {
        return recommendBooksList;
    }

    public void setRecommendBooksList(List<RecommendBooksListBean> recommendBooksList) {
        this.recommendBooksList = recommendBooksList;
    }

    public List<AiClassBean> getAiClass() {
        return aiClass;
    }

    public void setAiClass(List<AiClassBean> aiClass) {
        this.aiClass = aiClass;
    }

    /**
     * Groups single values kept beside the lists: current book name and id, learn time, today's
     * learn count, an isTest int, two wechat strings, a zero-buy link and a nested TryToLearnBean.
     * Being static, it can be created without a SquareBean instance.
     */
    public static class BottomBean {

        private String currentBookName;
        /**
         * currentBookId is a String, unlike the int ids in the other nested classes, so comparing
         * it with those ids needs a conversion such as Integer.parseInt.
         */
        private String currentBookId;
        private int learnTime;
        private int todayLearnNum;
        /**
         * isTest is stored as an int rather than a boolean, and nothing here limits it to 0 or 1.
         */
        private int isTest;
        /**
         * wechatQrCode and wechatNumber also appear on RotationListBean; the copies are separate
         * fields with no link between them.
         */
        private String wechatQrCode;
        private String wechatNumber;
        /**
         * tryToLearn is reached in two hops from SquareBean, through getBottom and then
         * getTryToLearn, and either step can return null.
         */
        private TryToLearnBean tryToLearn;

        /**
         * zeroBuyUrl is kept on BottomBean itself, apart from the zeroBuy fields of
         * TryToLearnBean; setting one object's fields does not touch the other's.
         */
        private String zeroBuyUrl;

        public String getCurrentBookId() {
            return currentBookId;
        }

        public void setCurrentBookId(String currentBookId) {
            this.currentBookId = currentBookId;
        }

        public int getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(int learnTime) {
            this.learnTime = learnTime;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }

        public String getZeroBuyUrl() {
            return zeroBuyUrl;
        }

        public void setZeroBuyUrl(String zeroBuyUrl) {
            this.zeroBuyUrl = zeroBuyUrl;
        }

        public int getTodayLearnNum() {
            return todayLearnNum;
        }

        public void setTodayLearnNum(int todayLearnNum) {
            this.todayLearnNum = todayLearnNum;
        }

        public int getIsTest() {
            return isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public String getCurrentBookName() {
            return currentBookName;
        }

        public void setCurrentBookName(String currentBookName) {
            this.currentBookName = currentBookName;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }

        public TryToLearnBean getTryToLearn() {
            return tryToLearn;
        }

        public void setTryToLearn(TryToLearnBean tryToLearn) {
            this.tryToLearn = tryToLearn;
        }

        /**
         * Reached only through BottomBean.getTryToLearn, which is null until setTryToLearn runs; a
         * new instance reports isIsShowZeroBuy as false and its three strings as null.
         */
        public static class TryToLearnBean {
            private boolean isShowZeroBuy;
            private String zeroBuyName;
            private String activityImg;
            private String zeroBuyUrlTitle;

            public String getZeroBuyUrlTitle() {
                return zeroBuyUrlTitle;
            }

            public void setZeroBuyUrlTitle(String zeroBuyUrlTitle) {
                this.zeroBuyUrlTitle = zeroBuyUrlTitle;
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

        }
    }

    /**
     * One entry of the boutique list, with descriptive strings, a price, a play count, a typeId
     * and an image URL.
     */
    public static class BoutiqueListBean {

        private String classInfo;
        /**
         * price is a double, so arithmetic on it can give results like 0.1 + 0.2 =
         * 0.30000000000000004; round when formatting for display.
         */
        private double price;
        /**
         * playCount is a boxed Integer, unlike the other counts, so getPlayCount returns null when
         * it was never set, and unboxing that into an int throws NullPointerException.
         */
        private Integer playCount;
        private String iosNumber;
        private String className;
        /**
         * typeId is an int that defaults to 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int typeId;
        private String imgUrl;
        private String introduction;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(String classInfo) {
            this.classInfo = classInfo;
        }

        public Integer getPlayCount() {
            return playCount;
        }

        public void setPlayCount(Integer playCount) {
            this.playCount = playCount;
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

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * One entry of the rotation list and the widest nested type here, carrying course, pricing,
     * link, image and contact fields side by side.
     */
    public static class RotationListBean {

        /**
         * id, curriculumId and courseId are three independent ints; nothing links them, so code
         * must read the one it needs.
         */
        private int id;
        /**
         * bannerUrl, courseUrl, url, innerChain, img and imgUrl are separate strings; setting one
         * does not fill any other, and each unset one is null.
         */
        private String bannerUrl;
        private String courseUrl;
        private int curriculumId;
        /**
         * isEnable, courseType and jumpType are plain ints with no allowed range enforced here;
         * any value a setter receives is kept as it is.
         */
        private int isEnable;
        private int courseType;
        private String title;
        private String classInfo;
        private boolean isPay;
        private String innerChain;
        private String iosNumber;
        /**
         * iosPrice and price are separate doubles; setting one leaves the other at 0.0 unless it
         * is set too.
         */
        private double iosPrice;
        private double price;
        /**
         * buyCount and courseNum default to 0, which reads the same as a real count of zero.
         */
        private int buyCount;
        private String url;
        private String className;
        private int jumpType;
        private String img;
        private int courseNum;
        private String name;
        private String descriptors;
        private String wechatNumber;
        private String wechatQrCode;
        private String imgUrl;

        /**
         * day, courseId and button also have getters and setters; button is a boolean without the
         * is prefix, so its accessor is isButton.
         */
        private int day;
        private int courseId;
        private boolean button;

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

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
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

        public boolean isButton() {
            return button;
        }

        public void setButton(boolean button) {
            this.button = button;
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
     * One entry of recommendBooksList: exiconTypeName, img and name strings plus count, id and
     * type ints, defaulting to null or 0 until set.
     */
    public static class RecommendBooksListBean {

        private String exiconTypeName;
        private String img;
        private String name;
        private int count;
        private int id;
        private int type;

        public String getExiconTypeName() {
            return exiconTypeName;
        }

        public void setExiconTypeName(String exiconTypeName) {
            this.exiconTypeName = exiconTypeName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One entry of the aiClass list. It has nine fields that RotationListBean also has, but the
     * two classes share no parent type, so code written for one cannot take the other.
     */
    public static class AiClassBean {

        private int id;
        private String courseUrl;
        /**
         * isEnable is an int flag stored unchanged; this class does not decide which values mean
         * enabled.
         */
        private int isEnable;
        private String title;
        /**
         * isPay gets the accessor isIsPay, the same pattern as isLogin on the outer class.
         */
        private boolean isPay;
        private int jumpType;
        private String url;
        private String img;
        private int courseNum;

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

    }
}
