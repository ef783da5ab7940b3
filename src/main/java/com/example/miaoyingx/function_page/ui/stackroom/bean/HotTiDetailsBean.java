/*
 * Holds one topic entry's id, author, topic, text, time, like state and counts. Only the comment
 * count has a setter, so it can be raised locally after a comment is posted, while every other
 * field stays as loaded.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** One entry of a topic (hotlistcurrent), or the entry that participate answers with. */
public class HotTiDetailsBean {

    private int id;
    private String headImg;
    private String nickname;
    private String topic;
    private String works;
    private String createTime;
    /**
     * Read-only here, unlike DaskBean's like flag, so a like toggle cannot be reflected through
     * this class.
     */
    private boolean currentStatus;
    private int count;
    /**
     * Defaults to 0 when unset.
     */
    private int commentCount;

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTopic() {
        return topic;
    }

    public String getWorks() {
        return works;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCurrentStatus() {
        return currentStatus;
    }

    public int getCount() {
        return count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
