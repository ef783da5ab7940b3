/*
 * Stand-in for the Ximalaya open SDK's Album (the SDK is served by no registry): one album as the
 * server stand-in sends it.
 */
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {

    private long id;
    private String albumTitle;
    private String albumIntro;
    private String coverUrlLarge;
    private long includeTrackCount;
    private Announcer announcer;

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }
}
