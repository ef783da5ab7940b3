/*
 * Holds the version check's two values: whether a newer version exists, and the address to fetch
 * it from.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

/** The app-version check's answer. */
public class AppVersionBean {

    private boolean isNewVersion;
    private String updateUrl;

    public boolean isIsNewVersion() {
        return isNewVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
