/*
 * Holds one nested type, TrackBean, a plain holder whose fields keep their defaults, 0 or null,
 * until a setter fills them. dataId and coverUrlLarge can be set but have no getter in this class.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

/**
 * The app's copy of a Ximalaya track (TrackBean), one row of an album's programme list.
 */
public class XMPlayerBean {

    public static class TrackBean {
        private long dataId;
        private String trackTitle;
        private String coverUrlLarge;
        /**
         * duration is an int, while playCount and createdAt are longs; each value is stored
         * exactly as given to its setter.
         */
        private int duration;
        private long playCount;
        private long createdAt;

        public void setDataId(long dataId) {
            this.dataId = dataId;
        }

        public String getTrackTitle() {
            return trackTitle;
        }

        public void setTrackTitle(String trackTitle) {
            this.trackTitle = trackTitle;
        }

        public void setCoverUrlLarge(String coverUrlLarge) {
            this.coverUrlLarge = coverUrlLarge;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getPlayCount() {
            return playCount;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
