/*
 * Stand-in for the Ximalaya open SDK's live Schedule (the SDK is served by no registry): a radio
 * schedule entry; the player here never plays one, but the app's code tells it apart.
 */
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;

public class Schedule extends PlayableModel {

    private Program relatedProgram;

    public Program getRelatedProgram() {
        return relatedProgram;
    }
}
