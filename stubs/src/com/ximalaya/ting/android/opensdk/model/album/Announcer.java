/*
 * Stand-in for the Ximalaya open SDK's Announcer (the SDK is served by no registry): an album's
 * announcer as the server stand-in sends it.
 */
package com.ximalaya.ting.android.opensdk.model.album;

public class Announcer {

    private long announcerId;
    private String nickname;
    private String avatarUrl;

    public long getAnnouncerId() {
        return announcerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
