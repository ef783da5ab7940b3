/*
 * Fills one grid cell of StackRoomListAdapter's nested category grid with the category's image and
 * name, using the datas and context fields provided by BaseAdapter.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class StackRoomlist_itemAdapter extends BaseAdapter<StackRoomBean.DatasBean> {
    public StackRoomlist_itemAdapter(List<StackRoomBean.DatasBean> d, Context c, int item) {
        super(d, c, item);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // The cell layout must contain an ImageView with id book_img and a TextView with id
        // tv_bookname, or these casts fail.
        ImageView imageView=(ImageView) holder.getView(R.id.book_img);
        TextView textView=(TextView) holder.getView(R.id.tv_bookname);
        // Loads the image from the URL with Glide and falls back to the zhanweitu placeholder when
        // loading fails.
        Glide.with(context)
                .load(datas.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(imageView);

        textView.setText(datas.get(position).getCategoryName());
    }
}
