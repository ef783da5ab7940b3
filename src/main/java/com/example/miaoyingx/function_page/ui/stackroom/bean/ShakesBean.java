/*
 * Holds one item's book, course, price and display fields as plain mutable state, each read and
 * written through its own getter and setter with no checks or derived values. Fields that were
 * never set keep Java defaults: 0 for ints, 0.0 for price, false for isPay and null for strings.
 * Unlike ReadSetBean it does not override toString, so logging an instance prints only the class
 * name and hash code.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class ShakesBean {

    private String author;
    private String bannerUrl;
    /**
     * Any int is accepted, including negatives; nothing here bounds or updates it.
     */
    private int count;
    private int curriculumId;
    private String bookName;
    private String url;
    private int bookId;
    private int chapterNum;
    private String descriptors;
    private String dynasty;
    /**
     * A binary double, so decimal amounts such as 0.1 are not stored exactly; round before display
     * or comparison.
     */
    private double price;
    private String name;
    private String bureauText;
    private String cashBack;
    private String shakeImg;
    private String shakeText;
    /**
     * A plain int with no range check; this class gives no meaning to any particular value.
     */
    private int jumpType;
    private String img;
    /**
     * Read through isIsPay rather than isPay, so bean-style tools derive the property name isPay
     * from the getter.
     */
    private boolean isPay;
    private int day;
    private int courseId;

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

    /**
     * Returns the stored flag only, which is false until setIsPay is called.
     */
    public boolean isIsPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(int curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(String descriptors) {
        this.descriptors = descriptors;
    }

    public String getDynasty() {
        return dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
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

    public String getBureauText() {
        return bureauText;
    }

    public void setBureauText(String bureauText) {
        this.bureauText = bureauText;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getShakeImg() {
        return shakeImg;
    }

    public void setShakeImg(String shakeImg) {
        this.shakeImg = shakeImg;
    }

    public String getShakeText() {
        return shakeText;
    }

    public void setShakeText(String shakeText) {
        this.shakeText = shakeText;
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
}
