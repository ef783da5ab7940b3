/* Stand-in for Umeng's share SDK (com.umeng.socialize), an outside share service: the picture that a share carries. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /** How the picture is compressed before it is sent. */
    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
