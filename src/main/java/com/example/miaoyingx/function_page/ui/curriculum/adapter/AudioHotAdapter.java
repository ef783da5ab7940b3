/*
 * Binds album entries into a list row with a rounded large cover, the album title, the album
 * introduction and the track count. Each bind reads the item at the given position from the
 * inherited datas list, so the layout passed to the constructor must contain the four ids looked
 * up below.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class AudioHotAdapter extends BaseAdapter<XMAudioBean.AlbumBean> {
    public AudioHotAdapter(List<XMAudioBean.AlbumBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_audiohot_name=baseViewHolder.getView(R.id.tx_audiohot_name);
        TextView tx_audiohot_content=baseViewHolder.getView(R.id.tx_audiohot_content);
        TextView tx_audiohot_num=baseViewHolder.getView(R.id.tx_audiohot_number);
        ImageView ima_audiohot=baseViewHolder.getView(R.id.ima_audiohot);
        // A new rounded-corner option with a 15-pixel radius is built on every bind, and the
        // placeholder and error image are applied on top of it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with (context)
                .load (datas.get (position).getCoverUrlLarge ())
                .apply(options)
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .into (ima_audiohot);
        tx_audiohot_name.setText (datas.get (position).getAlbumTitle ());
        tx_audiohot_content.setText (datas.get (position).getAlbumIntro ());
        // The concatenation turns the int count into text. For a count of 12, the view shows 12
        // followed by the suffix.
        tx_audiohot_num.setText (datas.get (position).getIncludeTrackCount ()+"集");
    }
}
