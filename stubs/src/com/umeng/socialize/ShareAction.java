/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), an outside share service that can't be had
 * here. share() hands the picture or web page to no platform; it reports the share's result to the
 * listener on the main thread: start, then success, or an error when there is no picture or page
 * link, or no platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA to = platform;
        final boolean ok = to != null && (media != null && media.getBitmap() != null
                || web != null && web.toUrl() != null && !web.toUrl().isEmpty());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(to);
                if (ok) {
                    listener.onResult(to);
                } else {
                    listener.onError(to, new IllegalArgumentException(to == null ? "没有分享平台" : web != null ? "没有分享链接" : "没有分享图片"));
                }
            }
        });
    }
}
