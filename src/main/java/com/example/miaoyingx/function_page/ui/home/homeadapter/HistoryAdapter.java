/*
 * Shows search-history strings, each with a delete control whose tap hands that row's position to
 * the hosting SearchActivity's hisGone method.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.SearchActivity;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseAdapter<String> {

    public HistoryAdapter(List<String> orders, Context context, int layoutId) {
        super(orders, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {

        TextView txHistory = (TextView) holder.getView(R.id.tx_history);
        TextView txHistoryDelete = (TextView) holder.getView(R.id.tx_history_delete);
        txHistory.setText(datas.get(position));
        txHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be the SearchActivity itself, otherwise this cast
                // throws ClassCastException when the control is tapped.
                SearchActivity searchActivity = (SearchActivity) context;
                searchActivity.hisGone(position);

            }
        });



    }
}
