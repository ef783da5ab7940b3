/*
 * Binds recommended books from SquareBean into cells that show a cover image and a name.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class ShortSentenceAdapter extends BaseAdapter<SquareBean.RecommendBooksListBean> {

    public ShortSentenceAdapter(List<SquareBean.RecommendBooksListBean> orders, Context context, int layoutId) {
        super(orders, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imShortsentence = (ImageView) holder.getView(R.id.ima_shortsentence);
        TextView txSquareShortname = (TextView) holder.getView(R.id.tx_square_shortname);
        // zhanweitu is shown while the image loads and again if the load fails. Both the memory
        // and disk caches are skipped, so every bind fetches the image from its source again,
        // including when a reused cell scrolls back into view.
        Glide.with(context).load(datas.get(position).getImg())
                .placeholder(R.mipmap.zhanweitu)
                .error(R.mipmap.zhanweitu)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imShortsentence);
        txSquareShortname.setText(datas.get(position).getName());


    }
}
