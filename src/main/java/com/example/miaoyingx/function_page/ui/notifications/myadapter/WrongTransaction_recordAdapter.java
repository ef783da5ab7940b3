/*
 * Shows a list of WrongTransaction_RecordBean rows by copying each bean's title, time and count
 * into three text views of the item layout.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WrongTransaction_RecordBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class WrongTransaction_recordAdapter extends BaseAdapter<WrongTransaction_RecordBean> {

    public WrongTransaction_recordAdapter(List<WrongTransaction_RecordBean> mDatas, Context mContext, int mLayoutId) {
        super(mDatas, mContext, mLayoutId);
    }

    /**
     * Nothing is formatted or branched on here. The bean at the row's position supplies the three
     * values, which go to the holder's setText exactly as the bean returns them.
     */
    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        holder.setText(R.id.tv_duihuan, datas.get(position).getTitle());
        holder.setText(R.id.tv_riqi, datas.get(position).getTime());
        holder.setText(R.id.tv_price, datas.get(position).getCount());
    }
}
