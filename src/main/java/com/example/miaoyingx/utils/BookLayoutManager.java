/*
 * Extends LinearLayoutManager with one flag that, when cleared, blocks scrolling in both
 * directions. When it is set, each query falls back to the parent's answer, which follows the
 * orientation.
 */
package com.example.miaoyingx.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class BookLayoutManager extends LinearLayoutManager {
    private boolean mCanVerticalScroll = true;

    public BookLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    @Override
    public boolean canScrollVertically() {
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    /**
     * Toggles the single flag checked by both scroll queries below.
     */
    public void setmCanVerticalScroll(boolean status) {
        mCanVerticalScroll = status;
    }

    @Override
    public boolean canScrollHorizontally() {
        // The vertical flag also gates horizontal scrolling, so clearing it freezes a horizontal
        // list too.
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollHorizontally();
    }
}
