/*
 * Binds album entries into a list row. The large cover is loaded with rounded corners into the
 * image view, and the album title and track count go into the two text views. The layout id given
 * to the constructor must provide the three views looked up in bindData.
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

public class AudioAllAdapter extends BaseAdapter<XMAudioBean.AlbumBean> {
    public AudioAllAdapter(List<XMAudioBean.AlbumBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_audio_name=baseViewHolder.getView(R.id.tx_audioall_name);
        TextView tx_audio_num=baseViewHolder.getView(R.id.tx_audioall_number);
        ImageView ima_audio_type=baseViewHolder.getView(R.id.ima_audioall_type);
        // RoundedCorners takes its radius in pixels, so the rounding stays 15 pixels whatever the
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with (context)
                .load (datas.get (position).getCoverUrlLarge ())
                .apply(options)
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .into (ima_audio_type);
        tx_audio_name.setText (datas.get (position).getAlbumTitle ());
        // The count is concatenated with a string suffix so that setText receives text. A bare int
        // would make TextView treat it as a string resource id.
        tx_audio_num.setText (datas.get (position).getIncludeTrackCount ()+"集");
    }
}
