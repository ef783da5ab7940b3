/*
 * Stand-in for Umeng's analytics SDK, which no registry serves. Page statistics go to an outside
 * service that isn't rebuilt here, so these calls record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
