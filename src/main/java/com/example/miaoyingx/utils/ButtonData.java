package com.example.miaoyingx.utils;

import android.content.Context;

/** One button of a SectorMenuButton: its icon. */
public class ButtonData {
    private final int iconResId;

    private ButtonData(int iconResId) {
        this.iconResId = iconResId;
    }

    /** A button showing the drawable iconResId (the padding argument is not used by this menu). */
    public static ButtonData buildIconButton(Context context, int iconResId, int iconPaddingDp) {
        return new ButtonData(iconResId);
    }

    int getIconResId() {
        return iconResId;
    }
}
