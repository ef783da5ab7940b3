/*
 * Stand-in for com.sming.mingflowlib.FlowLayout (a flow/tag layout library that no registry
 * serves): a ViewGroup that lays its children out left to right, wrapping to a new line when a
 * row is full, with setAdapter inflating one item view per data item. Only the members that the
 * app calls are here.
 */
package com.sming.mingflowlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /** Fills one item view from its data item. */
    public interface FlowSetData<T> {
        void getCover(T item, FlowViewHolder holder, View convertView, int position);
    }

    /** Finds (and remembers) the views inside one item view. */
    public static class FlowViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        FlowViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        public void setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
        }
    }

    private boolean alignByCenter;
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** 1 centres each row; any other value aligns rows to the start. */
    public void setAlignByCenter(int align) {
        alignByCenter = align == 1;
        requestLayout();
    }

    /** Replaces the children with one view inflated from layoutRes per item, filled by setData. */
    public <T> void setAdapter(List<T> list, int layoutRes, FlowSetData<T> setData) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            View item = inflater.inflate(layoutRes, this, false);
            setData.getCover(list.get(i), new FlowViewHolder(item), item, i);
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (!line.isEmpty() && lineWidth + spacing + w > maxWidth) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += (line.isEmpty() ? 0 : spacing) + w;
            line.add(child);
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        int top = getPaddingTop();
        for (List<View> row : lines) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : row) {
                rowWidth += (rowWidth > 0 ? spacing : 0) + child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            int left = getPaddingLeft() + (alignByCenter ? Math.max(0, (maxWidth - rowWidth) / 2) : 0);
            for (View child : row) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + spacing;
            }
            top += rowHeight + spacing;
        }
    }
}
