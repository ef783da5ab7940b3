package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The good-sentence card swipe: the top card is thrown left or right and goes back under the
 * deck, tilting by up to horizontalDeviation degrees as it is dragged sideways.
 */
public class TanTansCallback extends RenRensCallback {

    private int horizontalDeviation;

    public TanTansCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas, List list) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, rv, adapter, datas, list);
    }

    public void setHorizontalDeviation(int horizontalDeviation) {
        this.horizontalDeviation = horizontalDeviation;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
        float fraction = Math.min(1f, Math.abs(dX) / Math.max(1f, getThreshold(holder)));
        holder.itemView.setRotation(Math.signum(dX) * fraction * horizontalDeviation);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }
}
