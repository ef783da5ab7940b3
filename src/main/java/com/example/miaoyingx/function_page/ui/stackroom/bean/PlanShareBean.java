/*
 * Groups three strings, named for the app's download image, name and reading slogan, with three
 * lists of strings for background, icon and purity cards. Each is exposed through a getter and
 * setter that pass the reference straight through. Nothing is validated, so a list may be null or
 * empty and callers must check before indexing.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

import java.util.List;

/*
  计划分享页面的数据类
 */
public class PlanShareBean {

    private String appDownloadImage;
    private String appName;
    private String appReadingSlogan;
    /**
     * The setters store the caller's list itself, so later changes to that list show through the
     * getters.
     */
    private List<String> backgroundCards;
    private List<String> iconCards;
    private List<String> purityCards;

    public String getAppDownloadImage() {
        return appDownloadImage;
    }

    public void setAppDownloadImage(String appDownloadImage) {
        this.appDownloadImage = appDownloadImage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppReadingSlogan() {
        return appReadingSlogan;
    }

    public void setAppReadingSlogan(String appReadingSlogan) {
        this.appReadingSlogan = appReadingSlogan;
    }

    public List<String> getBackgroundCards() {
        return backgroundCards;
    }

    public void setBackgroundCards(List<String> backgroundCards) {
        this.backgroundCards = backgroundCards;
    }

    public List<String> getIconCards() {
        return iconCards;
    }

    public void setIconCards(List<String> iconCards) {
        this.iconCards = iconCards;
    }

    public List<String> getPurityCards() {
        return purityCards;
    }

    public void setPurityCards(List<String> purityCards) {
        this.purityCards = purityCards;
    }
}
