/*
 * Holds the details of one course as plain private fields: title, id, prices, purchase and course
 * counts, remarks, and several image and link strings, each read and written through a matching
 * getter and setter. No method validates or derives anything, so unset numbers stay 0 and unset
 * strings stay null.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class CurrBuyBean {

    /**
     * h5Url, courseUrl, bigImage and topCourseImg are separate strings, and setting one leaves the
     * others as they were.
     */
    private String h5Url;
    private String gift;
    private int buyCount;
    /**
     * originalPrice is an int while price is a double, so only price can hold a fractional amount;
     * passing 19.9 to setOriginalPrice does not compile without a cast.
     */
    private int originalPrice;
    private int courseNum;
    private double price;
    private String bigImage;
    private String iosNumber;
    private String topCourseImg;
    private String courseUrl;
    private int id;
    private String title;
    private String remarks;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getIosNumber() {
        return iosNumber;
    }

    public void setIosNumber(String iosNumber) {
        this.iosNumber = iosNumber;
    }

    public String getTopCourseImg() {
        return topCourseImg;
    }

    public void setTopCourseImg(String topCourseImg) {
        this.topCourseImg = topCourseImg;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
