/*
 * Collects the home page's figures in one mutable bean: learning counts and times, the current
 * book, and the zero-buy and contact fields also found in AdvertiseBean. Each member only reads or
 * writes its own field, so no total or remaining count is computed here, and values stay exactly
 * as supplied. Unset ints read 0, the boolean false and strings null. toString prints all fifteen
 * fields.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

//主页页面所有数据
public class HomeDataBean {

    /**
     * totalLearnNum : 2000
     * learnTime : 2151
     * remainNum : 85
     * currentBookName : 初中词汇教学书
     * activityImg : 活动链接选填
     * zeroBuyName : 零元购名称
     * wechatNumber : 微信号
     * learnSentenceNum : 今日学习句子数
     * currentBookId : 当前选择示例句子书
     * zeroBuyUrlTitle : 原价 xxx 特价
     * wechatQrCode : 微信二维码路径
     * zeroBuyUrl : 活动链接
     * totalDays : 学习总天数
     * isShowZeroBuy : 是否显示零元购
     * isTest : 1 开启学习模块 2 关闭
     */

    private int totalLearnNum;
    /**
     * Stored as a bare int with no unit attached; the key sample shows 2151.
     */
    private int learnTime;
    /**
     * Independent of totalLearnNum: with the samples 2000 and 85, nothing here derives one from
     * the other or checks them against each other.
     */
    private int remainNum;
    private String currentBookName;
    private String activityImg;
    private String zeroBuyName;
    private String wechatNumber;
    private int learnSentenceNum;
    /**
     * A String here, while OtherLibraryBookIdBean holds the current book id as an Integer, so
     * comparing the two requires a conversion.
     */
    private String currentBookId;
    private String zeroBuyUrlTitle;
    private String wechatQrCode;
    private String zeroBuyUrl;
    private int totalDays;
    /**
     * Defaults to false; the accessors are isIsShowZeroBuy and setIsShowZeroBuy.
     */
    private boolean isShowZeroBuy;
    /**
     * Per the key comment, 1 turns the study module on and 2 turns it off; an unset bean reads 0,
     * which is neither, and no value is checked here.
     */
    private int isTest;

    public int getTotalLearnNum() {
        return totalLearnNum;
    }

    public void setTotalLearnNum(int totalLearnNum) {
        this.totalLearnNum = totalLearnNum;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(int learnTime) {
        this.learnTime = learnTime;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public String getCurrentBookName() {
        return currentBookName;
    }

    public void setCurrentBookName(String currentBookName) {
        this.currentBookName = currentBookName;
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

    public int getLearnSentenceNum() {
        return learnSentenceNum;
    }

    public void setLearnSentenceNum(int learnSentenceNum) {
        this.learnSentenceNum = learnSentenceNum;
    }

    public String getCurrentBookId() {
        return currentBookId;
    }

    public void setCurrentBookId(String currentBookId) {
        this.currentBookId = currentBookId;
    }

    public String getZeroBuyUrlTitle() {
        return zeroBuyUrlTitle;
    }

    public void setZeroBuyUrlTitle(String zeroBuyUrlTitle) {
        this.zeroBuyUrlTitle = zeroBuyUrlTitle;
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

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public boolean isIsShowZeroBuy() {
        return isShowZeroBuy;
    }

    public void setIsShowZeroBuy(boolean isShowZeroBuy) {
        this.isShowZeroBuy = isShowZeroBuy;
    }

    /**
     * Returns the raw code; callers map 1 and 2 to on and off themselves.
     */
    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null string prints
        // as null inside quotes.
        return "HomeDataBean{" +
                "totalLearnNum=" + totalLearnNum +
                ", learnTime=" + learnTime +
                ", remainNum=" + remainNum +
                ", currentBookName='" + currentBookName + '\'' +
                ", activityImg='" + activityImg + '\'' +
                ", zeroBuyName='" + zeroBuyName + '\'' +
                ", wechatNumber='" + wechatNumber + '\'' +
                ", learnSentenceNum=" + learnSentenceNum +
                ", currentBookId='" + currentBookId + '\'' +
                ", zeroBuyUrlTitle='" + zeroBuyUrlTitle + '\'' +
                ", wechatQrCode='" + wechatQrCode + '\'' +
                ", zeroBuyUrl='" + zeroBuyUrl + '\'' +
                ", totalDays=" + totalDays +
                ", isShowZeroBuy=" + isShowZeroBuy +
                ", isTest=" + isTest +
                '}';
    }
}
