/*
 * Describes one ranking row. Unlike MineRankBean, learnTime here is a primitive int, so every row
 * has a number, 0 when absent. likeStatus and likeNum have no setters, so a like cannot be
 * recorded in this object.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** One row of the study ranking. */
public class RankingBean {

    private String headImg;
    private String nickname;
    private String titleName;
    private int learnTime;
    private int id;
    private boolean likeStatus;
    private int likeNum;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public int getId() {
        return id;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public int getLikeNum() {
        return likeNum;
    }

}
