package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class PoetryDisplayAdapter extends BaseAdapter<String> {
    public PoetryDisplayAdapter(List<String> datas, Context context, int layoutRes){
        super(datas, context, layoutRes);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView tx_poetrydisplay_detail=(TextView)holder.getView(R.id.tx_poetrydisplay_detail);
        //传入字符串进行展示
        tx_poetrydisplay_detail.setText(datas.get(position));
    }
}
