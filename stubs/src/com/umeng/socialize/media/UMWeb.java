/* Stand-in for Umeng's share SDK (com.umeng.socialize), an outside share service: the web page that a share carries, by its link and title. */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String toUrl() {
        return url;
    }
}
