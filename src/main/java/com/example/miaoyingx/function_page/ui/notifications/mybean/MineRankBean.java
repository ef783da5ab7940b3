package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** The user's own place on the study ranking; rank and time are null when the user has none. */
public class MineRankBean {

    private String headImg;
    private String nickname;
    private String titleName;
    private int id;
    private Integer studyRank;
    private Integer learnTime;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getId() {
        return id;
    }

    public Integer getStudyRank() {
        return studyRank;
    }

    public Integer getLearnTime() {
        return learnTime;
    }

}
