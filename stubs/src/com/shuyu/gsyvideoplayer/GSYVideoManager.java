/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library is served by no registry): knows the
 * player that plays now, releases it, and closes a fullscreen copy shown in an activity.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYBaseVideoPlayer current;

    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    public static void clearCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
        current = null;
    }

    /** Closes the fullscreen player shown in this activity; false when none shows. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).backFromFull()) {
                return true;
            }
        }
        return false;
    }
}
