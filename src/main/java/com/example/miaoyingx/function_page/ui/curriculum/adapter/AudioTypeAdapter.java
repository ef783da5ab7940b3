/*
 * Binds album entries into a compact list row. The large cover is loaded with 15-pixel rounded
 * corners into the image view, and the album title goes into the text view.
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

public class AudioTypeAdapter  extends BaseAdapter<XMAudioBean.AlbumBean> {
    public AudioTypeAdapter(List<XMAudioBean.AlbumBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_audio_type=baseViewHolder.getView(R.id.tx_audio_type);
        ImageView ima_audio_type=baseViewHolder.getView(R.id.ima_audio_type);
        // The memory cache is skipped while the disk cache keeps Glide's default, so rebinding a
        // row reloads the cover from disk or the network. The placeholder covers the wait and the
        // failure case.
        Glide.with (context)
                .load (datas.get (position).getCoverUrlLarge ())
                .skipMemoryCache(true)
                .apply (RequestOptions.bitmapTransform (new RoundedCorners(15)))
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .into (ima_audio_type);
        tx_audio_type.setText (datas.get (position).getAlbumTitle ());
    }
}
