/*
 * Binds search results to rows through the shared BaseAdapter, filling in the book name, the
 * excerpt and a "[dynasty] author" line for each PoetryListBean.DataBean. It adds no click
 * handling or selection state.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class PoetrySeachAdapter extends BaseAdapter<PoetryListBean.DataBean> {
    public PoetrySeachAdapter(List<PoetryListBean.DataBean> datas, Context context, int layoutRes){
        super(datas, context, layoutRes);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txPoetrylistTotal=(TextView)holder.getView(R.id.tx_poetrylist_total);
        TextView txPoetrylistPoe=(TextView)holder.getView(R.id.tx_poetrylist_poe);
        TextView txPoetrylistName=(TextView)holder.getView(R.id.tx_poetrylist_name);
        txPoetrylistTotal.setText(datas.get(position).getBookName());
        txPoetrylistPoe.setText(datas.get(position).getExcerpts());
        // Dynasty and author are joined with the dynasty in brackets and a space, so dynasty
        // "Tang" and author "X" give "[Tang] X".
        txPoetrylistName.setText("["+datas.get(position).getDynasty()+"] "+datas.get(position).getAuthor());
    }
}
