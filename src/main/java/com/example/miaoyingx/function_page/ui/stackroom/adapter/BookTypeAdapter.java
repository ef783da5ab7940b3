/*
 * Fills each category row with its name and image, which Glide loads from the entry's URL.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookTypeBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class BookTypeAdapter extends BaseAdapter<BookTypeBean.DatasBean> {
    public BookTypeAdapter(List<BookTypeBean.DatasBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView tx_bookname = holder.getView(R.id.tx_bookname);
        ImageView ima_booktype = holder.getView(R.id.ima_booktype);
        tx_bookname.setText(datas.get(position).getCategoryName());
        // Falls back to the zhanweitu placeholder when the image fails to load.
        Glide.with(context)
                .load(datas.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(ima_booktype);
    }
}
