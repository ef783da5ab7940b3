/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (the library is served by no registry): turns the
 * activity to landscape and back for the player's fullscreen button and Back. Without a sensor
 * here, setEnable only records whether rotation may follow the device.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private final GSYBaseVideoPlayer player;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int isLand;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The fullscreen button: portrait turns to landscape, landscape back to portrait. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (isLand == 0) {
            isLand = 1;
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            isLand = 0;
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(screenType);
    }

    /** Back to portrait when turned; returns the delay the turn takes (0 when nothing turned). */
    public int backToProtVideo() {
        if (isLand <= 0 || activity == null) {
            return 0;
        }
        isLand = 0;
        screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
        return 500;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void releaseListener() {
        activity = null;
    }
}
