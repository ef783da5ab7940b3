/*
 * Stand-in for the Ximalaya open SDK's Track (the SDK is served by no registry): one track as the
 * server stand-in sends it, with the URL the player streams; Parcelable so that a play list can
 * travel in an Intent.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel implements Parcelable {

    private String trackTitle;
    private String coverUrlLarge;
    /** Seconds. */
    private int duration;
    private long playCount;
    /** Milliseconds since the epoch. */
    private long createdAt;
    private String playUrl;

    public Track() {
    }

    protected Track(Parcel in) {
        dataId = in.readLong();
        trackTitle = in.readString();
        coverUrlLarge = in.readString();
        duration = in.readInt();
        playCount = in.readLong();
        createdAt = in.readLong();
        playUrl = in.readString();
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public int getDuration() {
        return duration;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dataId);
        dest.writeString(trackTitle);
        dest.writeString(coverUrlLarge);
        dest.writeInt(duration);
        dest.writeLong(playCount);
        dest.writeLong(createdAt);
        dest.writeString(playUrl);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
