package com.example.miaoyingx.application;

import android.app.Application;

/** The app's Application: it holds the WeChat app id that pay and share hand to the WeChat SDK. */
public class MyApplication extends Application {

    public static String APP_ID = "";

    public static String TAG = "miaoyingx";
}
