/*
 * Fills search-result rows of the shared BaseAdapter with a book's cover, name and description,
 * plus a "[dynasty] author" line when there is one.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookSeachBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class BookSeachAdapter extends BaseAdapter<BookSeachBean.DataBean> {

    public BookSeachAdapter(List<BookSeachBean.DataBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        ImageView ima_bookpicture = holder.getView(R.id.ima_bookpicture);
        TextView tx_bookname = holder.getView(R.id.tx_bookname);
        TextView tx_bookauthor = holder.getView(R.id.tx_bookauthor);
        TextView tx_booksdetails = holder.getView(R.id.tx_booksdetails);
        Glide.with(context).load(datas.get(position).getImgUrl()).into(ima_bookpicture);
        tx_bookname.setText(datas.get(position).getBookWorkName());
        tx_booksdetails.setText(datas.get(position).getBookWorkInfo());
        // The line is hidden only when both values are empty; dynasty "" with author "X" still
        // shows "[] X". A null dynasty or author throws at equals.
        if (datas.get(position).getDynasty().equals("") && datas.get(position).getAuthor().equals("")) {
            tx_bookauthor.setVisibility(View.GONE);
        } else {
            tx_bookauthor.setVisibility(View.VISIBLE);
            tx_bookauthor.setText("[" + datas.get(position).getDynasty() + "] " + datas.get(position).getAuthor());
        }
    }
}
