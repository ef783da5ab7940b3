/* Stand-in for Umeng's share SDK (com.umeng.socialize), an outside share service: the platforms the app shares to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
