/*
 * Holds the comment or reply that comes back after posting. It has the same ten fields as a
 * comment entry in HotHuaCommentBean, but no reply total or reply list, and getters only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

/** The comment or reply that hotcomment answers with, once it is posted. */
public class HotCommentBean {

    private int answerId;
    private String headImg;
    /**
     * Defaults to false, so a freshly posted item reads as not liked unless the answer sets it.
     */
    private boolean currentStatus;
    private String createTime;
    private String nickname;
    /**
     * Defaults to 0 when unset.
     */
    private int count;
    private int commentId;
    private String comment;
    private int userId;
    private int workId;

    public int getAnswerId() {
        return answerId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isCurrentStatus() {
        return currentStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCount() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getComment() {
        return comment;
    }

    public int getUserId() {
        return userId;
    }

    public int getWorkId() {
        return workId;
    }
}
