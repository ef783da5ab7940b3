/*
 * A ViewPager that sizes itself to its content. onMeasure measures each page the pager currently
 * holds and fixes the height to the tallest one. The two touch overrides return false whenever
 * canSwipe is off. The pager then neither takes gestures from its children nor handles them
 * itself, while pages can still be changed from code.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager as tall as its tallest page, whose swiping between pages can be turned off. */
public class AutoHeightViewPager extends ViewPager {

    private boolean canSwipe = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height. Only pages the
            // pager currently holds are measured, so a taller page further away does not count
            // until it is created.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children yet the maximum stays 0, and the parent's own height spec is kept
        // instead of forcing a height of 0.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means touches are left to the child views; with canSwipe true the normal
        // ViewPager handling decides.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
