/*
 * Treats each string of the list as an image source passed to Glide's load and shows it in the
 * row's ima_poetry_share view. The zhanweitu image appears when loading fails.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class PoetryShareAdapter extends BaseAdapter<String> {
    public PoetryShareAdapter(List<String> datas, Context context, int layoutRes){
        super(datas, context, layoutRes);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView ima_poetry_share=(ImageView)holder.getView(R.id.ima_poetry_share);
        Glide.with(context).load(datas.get(position))
                .error(R.mipmap.zhanweitu).into(ima_poetry_share);
    }
}
