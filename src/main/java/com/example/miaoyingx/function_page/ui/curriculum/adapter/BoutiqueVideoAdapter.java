/*
 * Binds video entries into a list row. For each position, the item's image URL goes to the cover
 * view, and its class name and introduction go to the name and content text views. The
 * constructor's layout must contain tx_video_boutiquname, tx_video_boutiqucontent and
 * ima_video_boutiqu.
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

public class BoutiqueVideoAdapter extends BaseAdapter<SquareVideoBean.DatasBean.ListBean> {
    public BoutiqueVideoAdapter(List<SquareVideoBean.DatasBean.ListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_videoboutique_name=baseViewHolder.getView(R.id.tx_video_boutiquname);
        TextView tx_videoboutique_content=baseViewHolder.getView(R.id.tx_video_boutiqucontent);
        ImageView ima_videoboutique=baseViewHolder.getView(R.id.ima_video_boutiqu);
        // With skipMemoryCache(true) and DiskCacheStrategy.NONE nothing is cached, so scrolling a
        // row back into view downloads its image again. The same fallback image shows while
        // loading and on failure.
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
