/*
 * Lays out a vertical column of 48 dp image buttons from a list of ButtonData, with the first
 * entry as the opener at the bottom. The expanded flag and the buttons list are shared by
 * setButtonDatas, onButton and show. show sets the flag, hides or shows every button but the
 * first, and marks the opener selected while open. onButton toggles the menu on the opener and
 * collapses it before reporting any other index.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating menu: the first button opens and closes it, the others show while it is open. A tap
 * on button i (i >= 1) closes the menu and reports i to the listener.
 */
public class SectorMenuButton extends LinearLayout {
    private final List<ImageView> buttons = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;

    public SectorMenuButton(Context context) {
        this(context, null);
    }

    public SectorMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Replaces any earlier buttons and leaves the menu collapsed; entry i of datas becomes button
     * index i.
     */
    public void setButtonDatas(List<ButtonData> datas) {
        removeAllViews();
        buttons.clear();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            final int index = i;
            ImageView button = new ImageView(getContext());
            button.setImageResource(datas.get(i).getIconResId());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(index);
                }
            });
            buttons.add(button);
        }
        // The opening button sits at the bottom, the others above it.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            // With three entries the views go in as 2, 1, 0, so entry 0 ends up lowest.
            addView(buttons.get(i), new LayoutParams(size, size));
        }
        show(false);
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    private void onButton(int index) {
        if (index == 0) {
            // expanded is read after show(), so the listener hears the new state.
            show(!expanded);
            if (listener != null) {
                if (expanded) {
                    listener.onExpand();
                } else {
                    listener.onCollapse();
                }
            }
            return;
        }
        // A tap on any other button closes the menu first, so the listener gets onCollapse before
        // onButtonClicked.
        show(false);
        if (listener != null) {
            listener.onCollapse();
            listener.onButtonClicked(index);
        }
    }

    private void show(boolean expand) {
        expanded = expand;
        for (int i = 1; i < buttons.size(); i++) {
            buttons.get(i).setVisibility(expand ? VISIBLE : GONE);
        }
        // Guards the opener lookup for an empty list; with one entry the loop above does nothing.
        if (!buttons.isEmpty()) {
            buttons.get(0).setSelected(expand);
        }
    }
}
