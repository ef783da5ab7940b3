/*
 * Holds one work's ids, type, counters, author details, text and media addresses. The counters and
 * like state have setters, so a list can update one item in place after a like or comment without
 * reloading it. Every other field is read-only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** One work on a poem (reading/book/work/listNew): a recitation (workType 0), handwriting (1) or topic entry (2). */
public class DaskBean {

    private int id;
    /**
     * An int, so an unset type reads as 0, the same as a recitation.
     */
    private int workType;
    private int bookId;
    private int topicId;
    /**
     * Read-only, unlike count and commentCount, which have setters.
     */
    private int participateCount;
    private int count;
    private int commentCount;
    /**
     * Paired with a setter, so a like toggle can flip it locally.
     */
    private boolean currentStatus;
    private String topic;
    private String works;
    private String nickname;
    private String headImg;
    private String createTime;
    /**
     * Kept as a string, not a number, so any duration arithmetic needs parsing first.
     */
    private String mp3Time;
    /**
     * Null until set; callers should check it before reading addresses from it.
     */
    private List<String> url;

    public int getId() {
        return id;
    }

    public int getWorkType() {
        return workType;
    }

    public int getBookId() {
        return bookId;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getParticipateCount() {
        return participateCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /** True when the user has liked this work. */
    public boolean isCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getTopic() {
        return topic;
    }

    public String getWorks() {
        return works;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMp3Time() {
        return mp3Time;
    }

    public List<String> getUrl() {
        return url;
    }
}
