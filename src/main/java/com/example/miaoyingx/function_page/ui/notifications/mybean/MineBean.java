/*
 * Plain data holder with one private field per value and a getter and setter for each, plus a
 * toString that lists every field. No method checks or converts any value.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

public class MineBean {
    /**
     * The number fields are boxed Integer, so an unset value reads as null. Unboxing one into an
     * int would then throw a NullPointerException.
     */
    private Integer totalLearnNum;

    private String titleName;

    private String expireTime;

    private Integer isPay;

    private String headImg;

    private String imgTitleUrl;

    private String phone;

    private String wxOpenId;

    private String nickname;

    private Integer totalLearnDays;

    private Integer id;

    public Integer getTotalLearnNum() {
        return totalLearnNum;
    }

    public void setTotalLearnNum(Integer totalLearnNum) {
        this.totalLearnNum = totalLearnNum;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getIsPay() {
        return isPay;
    }

    public void setIsPay(Integer isPay) {
        this.isPay = isPay;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getImgTitleUrl() {
        return imgTitleUrl;
    }

    public void setImgTitleUrl(String imgTitleUrl) {
        this.imgTitleUrl = imgTitleUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getTotalLearnDays() {
        return totalLearnDays;
    }

    public void setTotalLearnDays(Integer totalLearnDays) {
        this.totalLearnDays = totalLearnDays;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Builds a single line such as MineBean{totalLearnNum=3, titleName='x', ...}. Strings are
     * wrapped in single quotes and numbers are not. A null field prints as null, and string fields
     * keep their quotes around it.
     */
    @Override
    public String toString() {
        return "MineBean{" +
                "totalLearnNum=" + totalLearnNum +
                ", titleName='" + titleName + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", isPay=" + isPay +
                ", headImg='" + headImg + '\'' +
                ", imgTitleUrl='" + imgTitleUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", totalLearnDays=" + totalLearnDays +
                ", id=" + id +
                '}';
    }
}
