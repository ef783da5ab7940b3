/*
 * Holds one page of comments as a list. Each entry carries the author's avatar and nickname, a
 * time string, the text, whether the signed-in user liked it, and its like count.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

/** A page of a sentence's comments. */
public class StudyCommentBean {

    private List<UserCommentListBean> userCommentList;

    public List<UserCommentListBean> getUserCommentList() {
        return userCommentList;
    }

    public static class UserCommentListBean {
        private int id;
        private String headImg;
        private String nickname;
        private String createTime;
        private String comment;
        /** Whether the signed-in user liked it. */
        private boolean currentStatus;
        /** Number of likes. */
        private int count;

        public int getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getComment() {
            return comment;
        }

        public boolean isCurrentStatus() {
            return currentStatus;
        }

        /**
         * currentStatus and count are the only fields with setters. Changing them alters this
         * entry in place, so a list that holds it shows the new values on its next rebind.
         */
        public void setCurrentStatus(boolean currentStatus) {
            this.currentStatus = currentStatus;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
