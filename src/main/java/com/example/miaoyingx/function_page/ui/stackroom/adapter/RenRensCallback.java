/*
 * Drives a swipeable card stack through ItemTouchHelper with swiping in four directions and no
 * dragging. A swiped card is not deleted: its entry is taken out of two lists at the same index,
 * put back at index 0 of each, and the adapter is fully refreshed, so the cards cycle. While a
 * card moves, onChildDraw scales up and lifts the cards beneath it in step with the swipe
 * distance, using the CardConfig gaps.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.layoutmanager.swipecard.CardConfig;

import java.util.List;

/**
 * mDatas and lists must be the same length and in the same order, since every swipe edits both at
 * one index.
 */
public class RenRensCallback extends ItemTouchHelper.SimpleCallback {

    protected RecyclerView mRv;
    protected List mDatas;
    protected List lists;
    protected RecyclerView.Adapter mAdapter;

    /**
     * With no drag directions, a card can only be swiped, and any of the four directions counts.
     */
    public RenRensCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas, List list) {
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                rv, adapter, datas, list);
    }

    public RenRensCallback(int dragDirs, int swipeDirs, RecyclerView rv, RecyclerView.Adapter adapter, List datas, List list) {
        super(dragDirs, swipeDirs);
        mRv = rv;
        mAdapter = adapter;
        mDatas = datas;
        lists = list;
    }

    /**
     * Gives the swipe distance in pixels for a full transition, for example 1080 × 0.5 = 540 for a
     * 1080 px wide list at a 0.5 threshold.
     */
    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        return mRv.getWidth() * getSwipeThreshold(viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means no drag ever reorders cards.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // Both removals use the same layout position so the two lists stay aligned, and
        // notifyDataSetChanged then rebinds every card in its new place.
        Object remove =  mDatas.remove(holder.getLayoutPosition());
       Object object =  lists.remove(holder.getLayoutPosition());
        mDatas.add(0, remove);
        lists.add(0,object);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
        // The straight-line distance counts in any direction, so with dX 300 and dY 400 it is 500,
        // and against a 540 threshold the fraction is about 0.93.
        double swipeValue = Math.sqrt(dX * dX + dY * dY);
        double fraction = swipeValue / getThreshold(holder);
//限定范围
        if (fraction > 1) {
            fraction = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View item = recyclerView.getChildAt(position);
            // The last child has level 0 and is left alone, while each card below it grows toward
            // the size of the level above it, matching it at fraction 1.
            int level = childCount - position - 1;
            if (level > 0) {
                item.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                // The deepest card shown keeps its Y scale and offset, so only its width changes
                // during the swipe.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    item.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                    item.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                }
            }
        }
    }
}
