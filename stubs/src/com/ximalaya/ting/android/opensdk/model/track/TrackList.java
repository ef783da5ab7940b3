/*
 * Stand-in for the Ximalaya open SDK's TrackList (the SDK is served by no registry): one page of
 * an album's tracks and the album's track count.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.ArrayList;
import java.util.List;

public class TrackList {

    private int totalCount;
    private List<Track> tracks = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
