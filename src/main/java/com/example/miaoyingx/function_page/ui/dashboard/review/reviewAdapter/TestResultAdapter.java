/*
 * Plugs TestResultBean items into the shared BaseAdapter, passing the list, context and layout
 * resource straight to its constructor. bindData writes nothing to the holder, so this class adds
 * no per-item content.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;

import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.TestResultBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class TestResultAdapter extends BaseAdapter<TestResultBean> {
    public TestResultAdapter(List<TestResultBean> datas, Context context, int layoutRes) {
        super(datas, context, layoutRes);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {

    }
}
