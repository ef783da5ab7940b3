/* Stand-in for Umeng's share SDK (com.umeng.socialize), an outside share service: its per-app entry; there is no platform screen to come back from, so nothing is kept. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** A platform screen's answer: the stand-in opens none, so there is none to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
