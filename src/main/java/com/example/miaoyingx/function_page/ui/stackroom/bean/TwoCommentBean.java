/*
 * Read-only holder for one page of replies: each field has only a getter, so nothing shown changes
 * a reply after it is read. Fields absent from the answer keep Java defaults: null for text and
 * the list, 0 for ids and counts, and false for currentStatus. Callers must therefore allow datas
 * to be null and a reply to lack its text.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/** One page of the replies under a comment (hotcommentlist with type 1). */
public class TwoCommentBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /** One reply. */
    public static class DatasBean {

        private int answerId;
        private String headImg;
        private boolean currentStatus;
        /**
         * Kept as text, so comparing two replies by time needs parsing first;
         * DateUtils.stringfortime gives 0 for text that does not match the pattern.
         */
        private String createTime;
        private String nickname;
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
}
