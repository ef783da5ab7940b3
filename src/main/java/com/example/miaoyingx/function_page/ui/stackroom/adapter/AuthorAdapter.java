/*
 * Binds each AuthorWorksListBean of a book's details into a row of the layout given as
 * holderResId, with BaseAdapter supplying the datas list and context that bindData reads. For each
 * position, bindData looks up the cover image and two text views by id. It then loads the image
 * URL with Glide and sets the work name and work info.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class AuthorAdapter extends BaseAdapter<BookDetailsBean.AuthorWorksListBean> {
    public AuthorAdapter(List<BookDetailsBean.AuthorWorksListBean> datas, Context context, int holderResId) {
        super(datas, context, holderResId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView ima_author_picture = (ImageView) holder.getView(R.id.ima_author_picture);
        TextView txAuthorBookname = (TextView) holder.getView(R.id.tx_author_bookname);
        TextView txBookinfo = (TextView) holder.getView(R.id.tx_bookinfo);
        Glide.with(context).load(datas.get(position).getImgUrl()).into(ima_author_picture);

        txAuthorBookname.setText(datas.get(position).getBookWorkName());
        txBookinfo.setText(datas.get(position).getBookWorkInfo());
    }
}
