/*
 * Holds the results of a finished review exam as a mutable bean: two strings and three counts,
 * each with a getter and setter, plus a toString that prints all five values.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

public class ReviewExamEndBean {

    private String wechatQrCode;//二维码
    private Integer rightRate;//正确率
    private Integer totalNum;//总数
    private String baseMap;//底表
    private Integer rightNum;//正确数

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode;
    }

    /**
     * The counts are boxed Integers, so each getter returns null until its setter is called, and
     * unboxing that null into an int throws a NullPointerException.
     */
    public Integer getRightRate() {
        return rightRate;
    }

    public void setRightRate(Integer rightRate) {
        this.rightRate = rightRate;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getBaseMap() {
        return baseMap;
    }

    public void setBaseMap(String baseMap) {
        this.baseMap = baseMap;
    }

    public Integer getRightNum() {
        return rightNum;
    }

    public void setRightNum(Integer rightNum) {
        this.rightNum = rightNum;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a field never set prints as the text
        // null, for example rightRate=null.
        return "ReviewExamEndBean{" +
                "wechatQrCode='" + wechatQrCode + '\'' +
                ", rightRate=" + rightRate +
                ", totalNum=" + totalNum +
                ", baseMap='" + baseMap + '\'' +
                ", rightNum=" + rightNum +
                '}';
    }
}
