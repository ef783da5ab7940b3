/*
 * Shows a work's pictures as thumbnails. Each URL gets an image-processing query asking the image
 * server to fit the picture within 260 by 260, and the zhanweitu image stands in when loading
 * fails.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class ZiPictruesAdapter extends BaseAdapter<String> {

    public ZiPictruesAdapter(List<String> datas, Context context, int layoutid) {
        super(datas, context, layoutid);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView pictrue=holder.getView(R.id.ima_zifragment_pictrue);
        // The query is added with "?", so it assumes the URL has no query string yet. For example,
        // ".../a.jpg" becomes ".../a.jpg?x-oss-process=image/resize,m_mfit,h_260,w_260".
        Glide.with(context).load(datas.get(position)+"?x-oss-process=image/resize,m_mfit,h_260,w_260").error(R.mipmap.zhanweitu).into(pictrue);
    }
}
