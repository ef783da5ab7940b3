/*
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer (the library is served by no registry): the player
 * that is current, the fullscreen copy while it shows, otherwise this one.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) mFullPlayer;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? (GSYVideoPlayer) mFullPlayer : this;
    }
}
