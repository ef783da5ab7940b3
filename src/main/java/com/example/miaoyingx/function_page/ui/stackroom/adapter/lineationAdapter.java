/*
 * Hands BaseAdapter a list of BookDetailsBean items and a row layout chosen by the caller.
 * bindData sets no views, so each row shows its inflated layout unchanged.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;

import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class lineationAdapter extends BaseAdapter<BookDetailsBean> {

    public lineationAdapter(List<BookDetailsBean> datas, Context context, int layoutid) {
        super(datas, context, layoutid);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {

    }
}
