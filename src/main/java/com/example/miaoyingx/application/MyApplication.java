package com.example.miaoyingx.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's Application: it holds the WeChat app id that pay and share hand to the WeChat SDK, and
 * at the start stores the package's versionName as "versionNum", which the version screen shows and
 * the app's calls carry.
 */
public class MyApplication extends Application {

    public static String APP_ID = "";

    public static String TAG = "miaoyingx";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            getSharedPreferences("mygx", Context.MODE_PRIVATE).edit().putString("versionNum", versionName).apply();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
