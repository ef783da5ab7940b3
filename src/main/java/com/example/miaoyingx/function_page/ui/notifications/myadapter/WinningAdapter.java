/*
 * Binds one WinningBean per list row into a fixed item layout by overriding bindData from the
 * shared BaseAdapter. Every row gets the same avatar drawable and a rank badge chosen by position.
 * Five text fields come from the bean at that position in the inherited datas list.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WinningBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class WinningAdapter extends BaseAdapter<WinningBean> {

    public WinningAdapter(List<WinningBean> mDatas, Context mContext, int mLayoutId) {
        super(mDatas, mContext, mLayoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_touxiang);
        ImageView imageView01 = (ImageView) holder.getView(R.id.iv_paiming);
        imageView.setBackgroundResource(R.drawable.icon);

        // The badge depends only on the row's position, not on the bean. Position 0 gets one, 1
        // gets two, and every later row, e.g. position 5, gets thrre.
        if (position == 0) {
            imageView01.setBackgroundResource(R.mipmap.one);
        } else if (position == 1) {
            imageView01.setBackgroundResource(R.mipmap.two);
        } else {
            imageView01.setBackgroundResource(R.mipmap.thrre);
        }

        holder.setText(R.id.tv_name, datas.get(position).getName());
        holder.setText(R.id.tv_paiming, datas.get(position).getJiangji());
        holder.setText(R.id.tv_tongxuepaiming1, datas.get(position).getTongxuepaiming());
        // A leading plus and a fixed suffix wrap the value, so a getJinagli of "20" shows as "+20"
        // followed by the suffix.
        holder.setText(R.id.tv_miaoyinbi, "+" + datas.get(position).getJinagli() + "妙音币");
        holder.setText(R.id.tv_shijian, datas.get(position).getShijian());
    }
}
