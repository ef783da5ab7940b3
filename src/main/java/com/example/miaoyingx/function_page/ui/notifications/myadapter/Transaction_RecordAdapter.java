/*
 * Shows points-income records through BaseAdapter: name, creation time and the balance marked as
 * an incoming amount.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Transaction_Record1Bean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 积分交易收入
 */
public class Transaction_RecordAdapter extends BaseAdapter<Transaction_Record1Bean> {
    public Transaction_RecordAdapter(List<Transaction_Record1Bean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_duihuan,datas.get(position).getName());
        holder.setText(R.id.tv_riqi,datas.get(position).getCreateTime());
        // This row shows the balance field with a plus sign, so 30 shows as +30.
        holder.setText(R.id.tv_price,"+"+datas.get(position).getBalance());
    }
}
