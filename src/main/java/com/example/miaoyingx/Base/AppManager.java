/*
 * One shared registry of activities: addActivity pushes an activity, and finishActivity removes it
 * from the stack and then finishes it.
 */
package com.example.miaoyingx.Base;

import android.app.Activity;

import java.util.Stack;

/** Keeps the activities that are alive, in the order they were created. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        // Skipping an activity that is already finishing lets this be called from a finish path
        // without finishing it twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
