/*
 * Fills one list row per video entry: bindData takes the item at the given position from the
 * inherited datas list, loads its image URL into the cover view, and writes its class name and
 * introduction into the two text views. The row layout passed to the constructor must contain the
 * three ids looked up here.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareVideoBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class AncientVideoAdapter extends BaseAdapter<SquareVideoBean.DatasBean.ListBean> {
    public AncientVideoAdapter(List<SquareVideoBean.DatasBean.ListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_videoboutique_name=baseViewHolder.getView(R.id.tx_video_boutiquname);
        TextView tx_videoboutique_content=baseViewHolder.getView(R.id.tx_video_boutiqucontent);
        ImageView ima_videoboutique=baseViewHolder.getView(R.id.ima_video_boutiqu);
        // Memory and disk caching are both turned off, so each bind fetches the image from its URL
        // again. The placeholder shows while it loads and also stands in if the load fails.
        Glide.with (context)
                .load (datas.get (position).getImgUrl ())
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into (ima_videoboutique);
        tx_videoboutique_name.setText (datas.get (position).getClassName ());
        tx_videoboutique_content.setText (datas.get (position).getIntroduction ());
    }
}
