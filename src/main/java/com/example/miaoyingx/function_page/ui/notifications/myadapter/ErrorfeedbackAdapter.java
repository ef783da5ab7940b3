/*
 * Shows feedback entries through BaseAdapter, with type, sentence name and a reply-status label
 * per row.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.ErrorfeedbackBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 错误反馈
 */
public class ErrorfeedbackAdapter extends BaseAdapter<ErrorfeedbackBean> {
    public ErrorfeedbackAdapter(List<ErrorfeedbackBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_leixing,datas.get(position).getType());
        holder.setText(R.id.tv_mingcheng,datas.get(position).getSentenceName());
        // Status 0 shows the not-replied label and every other value shows the replied label.
        if (datas.get(position).getStatus()==0){
            holder.setText(R.id.tv_zhuangtai,"未回复");
        }else {
            holder.setText(R.id.tv_zhuangtai,"以回复");
        }

    }
}
