/*
 * Stand-in for the Ximalaya open SDK's live Radio (the SDK is served by no registry): a radio
 * station; the player here never plays one, but the app's code tells it apart.
 */
package com.ximalaya.ting.android.opensdk.model.live.radio;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Radio extends PlayableModel {

    private String radioName;
    private String coverUrlLarge;

    public String getRadioName() {
        return radioName;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }
}
