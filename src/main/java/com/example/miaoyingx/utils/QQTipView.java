/*
 * Builds a horizontal strip of white text items on a dark background and shows it in a PopupWindow
 * at a given point over a parent view. Builder gathers the parent, the point, the items and an
 * optional listener. create() runs the private constructor, which both lays out the strip and
 * shows it, so nothing needs calling after create(). A tap on an item closes the tip and passes
 * the item's title and index to the listener, whose dismiss() hears every close, whether from a
 * tap or from a touch outside.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.miaoyingx.function_page.ui.stackroom.bean.QQTipItem;

import java.util.ArrayList;
import java.util.List;

/** A row of text items shown in a small pop-up at a point of a parent view; a tap reports the item. */
public class QQTipView {

    /** Told the tapped item's title and index, and when the tip closes. */
    public interface OnItemClickListener {
        /**
         * position is the item's index in the order addItem was called, counting from 0.
         */
        void onItemClick(String title, int position);

        void dismiss();
    }

    /** Collects the items, then create() shows the tip at (x, y) over the parent. */
    public static class Builder {
        private final Context context;
        private final View parent;
        private final int x;
        private final int y;
        /**
         * Items are kept in call order; an empty list still shows a tip, just with no items in it.
         */
        private final List<QQTipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context, View parent, int x, int y) {
            this.context = context;
            this.parent = parent;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(QQTipItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public QQTipView create() {
            return new QQTipView(this);
        }
    }

    private QQTipView(final Builder builder) {
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#CC333333"));
        // The last argument makes the popup focusable, so it takes input while it is shown.
        final PopupWindow popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // This is 10 dp in pixels: at density 2 it is 20, giving each item 20 px left and right
        // and 10 px above and below.
        int pad = (int) (10 * builder.context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < builder.items.size(); i++) {
            final int index = i;
            final String title = builder.items.get(i).getTitle();
            TextView item = new TextView(builder.context);
            item.setText(title);
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    // The listener is read from the builder at tap time, so one set after create()
                    // is still used; with none, a tap only closes the tip.
                    if (builder.listener != null) {
                        builder.listener.onItemClick(title, index);
                    }
                }
            });
            row.addView(item);
        }
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.listener != null) {
                    builder.listener.dismiss();
                }
            }
        });
        popup.showAtLocation(builder.parent, Gravity.NO_GRAVITY, builder.x, builder.y);
    }
}
