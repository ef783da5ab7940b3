package com.example.miaoyingx.utils;

import android.os.SystemClock;

/** Guards against repeated taps: true only when the last accepted tap was over a second ago. */
public class IsClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClick = -MIN_INTERVAL;

    public static synchronized boolean ischeck() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
