/*
 * Fills each row of an audio-type list with one entry's image and caption text, using the data
 * list and context inherited from BaseAdapter.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareAudioBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class SquareAudioTypeAdapter extends BaseAdapter<SquareAudioBean.CenterBean> {
    public SquareAudioTypeAdapter(List<SquareAudioBean.CenterBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView type = holder.getView(R.id.tx_audio_type);
        ImageView imageView = holder.getView(R.id.ima_audio_type);
        // Glide shows zhanweitu while the image loads and again if the load fails, so a slow or
        // failed load still shows an image.
        Glide.with(context)
                .load(datas.get(position).getImgUrl())
                .placeholder(R.mipmap.zhanweitu)
                .error(R.mipmap.zhanweitu)
                .into(imageView);
        type.setText(datas.get(position).getImgInfo());
    }

}
