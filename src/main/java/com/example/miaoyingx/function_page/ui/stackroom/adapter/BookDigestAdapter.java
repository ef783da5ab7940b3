/*
 * Binds each BookDigestBean into a row of the layout given as holderResId through BaseAdapter,
 * showing the cover, the book name and the digest count.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDigestBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class BookDigestAdapter extends BaseAdapter<BookDigestBean> {

    public BookDigestAdapter(List<BookDigestBean> datas, Context context, int holderResId) {
        super(datas, context, holderResId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {

        ImageView imaDigest = (ImageView) holder.getView(R.id.ima_digest);
        TextView txDigestName = (TextView) holder.getView(R.id.tx_digest_name);
        TextView txDigestNumber = (TextView) holder.getView(R.id.tx_digest_number);
        // Glide loads the cover asynchronously and falls back to R.mipmap.zhanweitu when the load
        // fails.
        Glide.with(context).load(datas.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(imaDigest);
        txDigestName.setText(datas.get(position).getBookName());
        // The count is shown with the suffix 条, e.g. a count of 12 shows 12条.
        txDigestNumber.setText(datas.get(position).getCount() + "条");
    }
}
