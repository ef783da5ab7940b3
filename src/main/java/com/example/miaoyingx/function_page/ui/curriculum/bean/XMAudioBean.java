/*
 * Holds two nested types with setters, so code can build an album and its announcer field by field
 * instead of parsing JSON. Every field keeps its Java default, 0 or null, until set. The announcer
 * is a separate object referenced from the album, so getAnnouncer returns null until setAnnouncer
 * is called. Readers of the nickname or avatar need to check for that.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

/**
 * The app's copy of a Ximalaya album (AlbumBean) and its announcer, which the album lists show
 * and hand on to AudioContentActivity.
 */
public class XMAudioBean {

    public static class AlbumBean {
        /**
         * Album ids are held as long.
         */
        private long id;
        private String albumTitle;
        private String coverUrlLarge;
        private String albumIntro;
        /**
         * The album's number of tracks, as a long; it reads 0 until set.
         */
        private long includeTrackCount;
        private AnnouncerBean announcer;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public void setAlbumTitle(String albumTitle) {
            this.albumTitle = albumTitle;
        }

        public String getCoverUrlLarge() {
            return coverUrlLarge;
        }

        public void setCoverUrlLarge(String coverUrlLarge) {
            this.coverUrlLarge = coverUrlLarge;
        }

        public String getAlbumIntro() {
            return albumIntro;
        }

        public void setAlbumIntro(String albumIntro) {
            this.albumIntro = albumIntro;
        }

        public long getIncludeTrackCount() {
            return includeTrackCount;
        }

        public void setIncludeTrackCount(long includeTrackCount) {
            this.includeTrackCount = includeTrackCount;
        }

        public AnnouncerBean getAnnouncer() {
            return announcer;
        }

        public void setAnnouncer(AnnouncerBean announcer) {
            this.announcer = announcer;
        }
    }

    /**
     * The announcer of one album, holding an id as long and the avatar and nickname text.
     */
    public static class AnnouncerBean {
        private long announcerId;
        private String avatarUrl;
        private String nickname;

        public long getAnnouncerId() {
            return announcerId;
        }

        public void setAnnouncerId(long announcerId) {
            this.announcerId = announcerId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
