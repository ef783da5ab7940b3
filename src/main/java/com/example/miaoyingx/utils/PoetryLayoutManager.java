package com.example.miaoyingx.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The poem reader's pager layout: scrolling can be switched off while a poem's details are open. */
public class PoetryLayoutManager extends LinearLayoutManager {
    private boolean mCanVerticalScroll = true;

    public PoetryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** false stops scrolling in both directions. */
    public void setmCanVerticalScroll(boolean status) {
        mCanVerticalScroll = status;
    }

    @Override
    public boolean canScrollVertically() {
        return mCanVerticalScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mCanVerticalScroll && super.canScrollHorizontally();
    }
}
