/*
 * Binds a list of MIneReadTogetherBean rows through the BaseAdapter base class. The only per-row
 * work is a click listener on lin_together_pictrue that calls TogetherShare on the hosting
 * activity, so context must be a DeskActivity.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.MIneReadTogetherBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class MineTogetherAdapter extends BaseAdapter<MIneReadTogetherBean> {

    public MineTogetherAdapter(List<MIneReadTogetherBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    /**
     * No item data is read, so every row behaves the same whatever its bean holds.
     */
    @Override
    public void bindData(final BaseViewHolder holder, final int position) {
        ((LinearLayout)holder.getView(R.id.lin_together_pictrue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeskActivity)context).TogetherShare();
            }
        });
    }
}
