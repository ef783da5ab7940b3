/*
 * A horizontal strip of tappable labels. The constructor sets the layout and padding, and
 * setActionMenuBgColor gives the strip rounded corners. addCustomMenuItem adds one TextView per
 * label, and each keeps its own label for the click. The listener and the text colour are read
 * when used, so they may be set before or after the items are added.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The menu a SelectableTextView shows over a selection: one text item per label, given by the
 * CustomActionMenuCallBack; a tap on one reports its label.
 */
public class ActionMenu extends LinearLayout {

    /** Told which label was tapped. */
    interface OnItemClick {
        /**
         * Package-private, so only classes in this package can register for taps.
         */
        void onItem(String label);
    }

    /**
     * Used for items added later; setMenuItemTextColor also recolours those already added.
     */
    private int textColor = Color.WHITE;
    private OnItemClick onItemClick;

    public ActionMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 6 dp to pixels and drops the fraction: density 1.5 gives 9 px, density 3 gives
        // 18 px.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** The menu's background colour and its corner radius in dp. */
    public void setActionMenuBgColor(int color, int radiusDp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        // The radius is given in dp and scaled to pixels: 4 dp at density 3 becomes a 12 px
        // corner.
        bg.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }

    public void setMenuItemTextColor(int color) {
        textColor = color;
        // Assumes each child is a TextView, which holds while only addCustomMenuItem adds views;
        // any other child type would throw ClassCastException here.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /**
     * Appends and never clears: calling this twice doubles the menu, and a repeated label gives
     * two items that report the same text.
     */
    public void addCustomMenuItem(List<String> labels) {
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (final String label : labels) {
            TextView item = new TextView(getContext());
            item.setText(label);
            item.setTextColor(textColor);
            item.setTextSize(15);
            // Horizontal padding is 10 dp and vertical padding is half of it in integer pixels:
            // density 1.5 gives 15 px and 7 px.
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after the items exist
                    // still receives taps, and while it is null taps do nothing.
                    if (onItemClick != null) {
                        onItemClick.onItem(label);
                    }
                }
            });
            addView(item);
        }
    }

    void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
