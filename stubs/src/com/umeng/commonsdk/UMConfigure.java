/* Stand-in for Umeng's common SDK (com.umeng.commonsdk), an outside service's set-up: its log switch, kept and not used. */
package com.umeng.commonsdk;

public class UMConfigure {
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
