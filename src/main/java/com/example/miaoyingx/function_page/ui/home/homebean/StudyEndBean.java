/*
 * Mutable data holder for a study summary: a course name, learn counts and time, a day count,
 * avatar and nickname strings, a cashback string, and a list of AdBean entries. Each AdBean entry
 * has a description, image, price, name, count, id, day and url. Values go in and come out only
 * through the paired getters and setters, which store and return references with no checks and no
 * copies.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

public class StudyEndBean {
    /**
     * curriculumName : string
     * totalLearnNum : 5
     * learnTime : 5
     * learnSentenceNum : 5
     * headImg : string
     * dayCashback : string
     * nickname : string
     * learnDay : 0
     */

    private String curriculumName;
    /**
     * The count fields are Integer rather than int, so each one stays null until it is set, and
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer totalLearnNum;
    private Integer learnTime;
    private Integer learnSentenceNum;
    private String headImg;
    /**
     * dayCashback is held as a String, not a number, so a caller that wants to do arithmetic with
     * it must parse it first.
     */
    private String dayCashback;
    private String nickname;
    private Integer learnDay;
    /**
     * Null until setAd is called; setAd keeps the caller's own list, so later changes to that list
     * show up through getAd.
     */
    private List<AdBean> ad;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public Integer getTotalLearnNum() {
        return totalLearnNum;
    }

    public void setTotalLearnNum(Integer totalLearnNum) {
        this.totalLearnNum = totalLearnNum;
    }

    public Integer getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(Integer learnTime) {
        this.learnTime = learnTime;
    }

    public Integer getLearnSentenceNum() {
        return learnSentenceNum;
    }

    public void setLearnSentenceNum(Integer learnSentenceNum) {
        this.learnSentenceNum = learnSentenceNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDayCashback() {
        return dayCashback;
    }

    public void setDayCashback(String dayCashback) {
        this.dayCashback = dayCashback;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getLearnDay() {
        return learnDay;
    }

    public void setLearnDay(Integer learnDay) {
        this.learnDay = learnDay;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    /**
     * Static nested type, so an AdBean can be created without a StudyEndBean; the entries of the
     * ad list are of this type.
     */
    public static class AdBean{

        /**
         * descriptors : 描述
         * img : 图片
         * price : 购买单价
         * name : 名称
         * count : 购买数量
         * id : 0
         * day : 2;
         * url:跳转url
         */

        private String descriptors;
        private String img;
        /**
         * Unlike the outer fields, these are primitives: an entry never given a price, count, id
         * or day reads back 0.0 or 0, which cannot be told apart from a real zero.
         */
        private double price;
        private String name;
        private int count;
        private int id;
        private int day;
        private String url;

        public String getDescriptors() {
            return descriptors;
        }

        public void setDescriptors(String descriptors) {
            this.descriptors = descriptors;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
