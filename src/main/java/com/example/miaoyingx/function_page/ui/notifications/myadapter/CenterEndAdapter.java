/*
 * Fills rows with ActivityCenterBean items through BaseAdapter, but binds no fields, so each row
 * shows its inflated layout unchanged.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;

import com.example.miaoyingx.function_page.ui.notifications.mybean.ActivityCenterBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class CenterEndAdapter extends BaseAdapter<ActivityCenterBean> {
    public CenterEndAdapter(List<ActivityCenterBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    /**
     * An empty body leaves every row exactly as the layout was inflated, whatever data sits at the
     * position.
     */
    @Override
    public void bindData(BaseViewHolder holder, int position) {

    }
}
