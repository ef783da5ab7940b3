/*
 * Wraps a page of comments in datas. Each DatasBean holds ten display and id fields, a reply total
 * and a list of ReplyBean. ReplyBean has the same ten fields but no deeper replies, so nesting
 * stops at one level. Most fields have setters, so an adapter can patch a comment or reply in
 * place. The reply total and reply list are read-only.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** One page of a work's comments (hotcommentlist with type 0), each with its first replies. */
public class HotHuaCommentBean {

    /**
     * Null until set; callers should check it before iterating the page.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /** One comment: total is the number of its replies. */
    public static class DatasBean {

        private int answerId;
        private String headImg;
        /**
         * Defaults to false. Its setter lets a like toggle update the row without reloading.
         */
        private boolean currentStatus;
        private String createTime;
        private String nickname;
        /**
         * An int counter with a setter, so it can be bumped locally along with currentStatus.
         */
        private int count;
        private int commentId;
        private String comment;
        private int userId;
        private int workId;
        /**
         * The only counter without a setter, so it cannot be adjusted locally after a reply is
         * posted. A screen that shows it stays at the loaded value until the page is fetched
         * again.
         */
        private int total;
        /**
         * Null until set, and read-only. A new reply has to be inserted into the returned list
         * object itself, because there is no setter to swap it.
         */
        private List<ReplyBean> reply;

        public int getAnswerId() {
            return answerId;
        }

        /**
         * This setter and the others on this class let a row be overwritten field by field, for
         * example from a HotCommentBean, which carries the same ten fields.
         */
        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean isCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(boolean currentStatus) {
            this.currentStatus = currentStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public int getTotal() {
            return total;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        /** One reply under the comment. */
        public static class ReplyBean {

            /**
             * A reply has the same ten fields as its parent comment but no total or reply list, so
             * replies cannot carry replies of their own.
             */
            private int answerId;
            private String headImg;
            /**
             * Defaults to false. Like the parent's flag, it is settable so a reply's like state
             * can change locally.
             */
            private boolean currentStatus;
            private String createTime;
            private String nickname;
            /**
             * Settable counter, kept in step with currentStatus when a reply is liked or unliked
             * locally.
             */
            private int count;
            private int commentId;
            private String comment;
            private int userId;
            /**
             * The same field name as on the parent comment. When both are set, it can tie the
             * reply back to the parent's work.
             */
            private int workId;

            public int getAnswerId() {
                return answerId;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public boolean isCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(boolean currentStatus) {
                this.currentStatus = currentStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getWorkId() {
                return workId;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }
        }
    }
}
