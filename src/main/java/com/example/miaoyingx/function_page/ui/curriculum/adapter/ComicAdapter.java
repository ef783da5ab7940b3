/*
 * Binds featured entries into a cell. The image URL goes to the cover view, the play count with
 * its text suffix goes to the number view, and the class name goes to the title view.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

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

public class ComicAdapter extends BaseAdapter<SquareBean.BoutiqueListBean> {
    public ComicAdapter(List<SquareBean.BoutiqueListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        ImageView ima_comic=baseViewHolder.getView(R.id.ima_square_video);
        TextView tx_comic_num=baseViewHolder.getView(R.id.tx_square_videonumber);
        TextView tx_comic_name=baseViewHolder.getView(R.id.tx_square_videoname);
        // Memory caching stays on while disk caching is off, so an image can be reused while it is
        // held in memory but is downloaded again after eviction. Only an error image is set, with
        // no placeholder, and dontAnimate drops Glide's fade-in when the image appears.
        Glide.with (context).load (datas.get (position).getImgUrl ())
                .error (R.mipmap.zhanweitu)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into (ima_comic);
        tx_comic_num.setText (datas.get (position).getPlayCount ()+"次播放");
        tx_comic_name.setText (datas.get (position).getClassName ());
    }
}
