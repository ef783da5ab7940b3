/*
 * Shows points-spending records through BaseAdapter: name, creation time and the price marked as
 * an outgoing amount.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Transaction_Record2Bean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 积分交易支出
 */
public class Transaction_Record2Adapter extends BaseAdapter<Transaction_Record2Bean> {
    public Transaction_Record2Adapter(List<Transaction_Record2Bean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_duihuan,datas.get(position).getName());
        holder.setText(R.id.tv_riqi,datas.get(position).getCreateTime());
        // A minus sign is put before the price, so a price of 30 shows as -30.
        holder.setText(R.id.tv_price,"-"+datas.get(position).getPrice());
     }
}
