/*
 * Shows a list of strings, one per row, by putting each string into the row's tx_explain TextView.
 * The datas list is inherited from BaseAdapter, and the constructor passes its arguments to
 * BaseAdapter unchanged.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExplainAdapter extends BaseAdapter<String> {
    public ExplainAdapter(List<String> datas, Context context, int itemViewType) {
        super(datas, context, itemViewType);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tx_explain);
        textView.setText(datas.get(position));
    }
}
