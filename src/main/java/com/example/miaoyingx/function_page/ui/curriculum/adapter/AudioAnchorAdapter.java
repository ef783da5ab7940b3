/*
 * Binds anchor entries into a list row. The image URL is loaded into the circle_head view, with
 * the shared fallback image used both while loading and on failure, and the title and subtitle
 * fill the two text views.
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

public class AudioAnchorAdapter extends BaseAdapter<SquareAudioBean.AnchorBean> {
    public AudioAnchorAdapter(List<SquareAudioBean.AnchorBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_audio_name=baseViewHolder.getView(R.id.tx_anchor_name);
        TextView tx_audio_content=baseViewHolder.getView(R.id.tx_anchor_content);
        ImageView ima_audio_type=baseViewHolder.getView(R.id.circle_head);
        // Glide's default caching stays on here, unlike the video adapters, so a recycled row can
        // reuse a head image that is already loaded.
        Glide.with (context)
                .load (datas.get (position).getImg ())
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .into (ima_audio_type);
        tx_audio_name.setText (datas.get (position).getTitle ());
        tx_audio_content.setText (datas.get (position).getSubtitle ());
    }
}
