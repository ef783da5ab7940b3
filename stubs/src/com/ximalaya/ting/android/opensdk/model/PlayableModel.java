/*
 * Stand-in for the Ximalaya open SDK's PlayableModel (the SDK is served by no registry): what the
 * player can play (a track, a radio, a schedule), known by its data id.
 */
package com.ximalaya.ting.android.opensdk.model;

public abstract class PlayableModel {

    @com.google.gson.annotations.SerializedName("id")
    protected long dataId;

    public long getDataId() {
        return dataId;
    }
}
