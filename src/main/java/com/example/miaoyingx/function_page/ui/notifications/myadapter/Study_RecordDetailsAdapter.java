/*
 * Lists the sentences of one learning record, each with an audio icon whose look depends on a
 * parallel play-state list. Rows are inflated from item_learningcomplete and bound by position. An
 * icon tap calls Study_RecordDetailsActivity.initMediaPlayer for that row. A row tap goes to the
 * listener from setOnItemClickListener. The caller keeps datas and playlist aligned and changes
 * playlist entries to switch icons.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.Study_RecordDetailsActivity;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Study_RecordDetailsBean;

import java.util.List;

/**
 * 学习记录查看
 */
public class Study_RecordDetailsAdapter extends RecyclerView.Adapter<Study_RecordDetailsAdapter.ViewHolder> {
    private List<Study_RecordDetailsBean> datas;
    private Context context;
    /**
     * Play state for each row at the same index as datas: 1 selects the static horn image and any
     * other value selects the animated GIF.
     */
    private List<Integer> playlist;

    /**
     * The lists are held as the caller's objects, so later edits by the caller appear on the next
     * rebind.
     */
    public Study_RecordDetailsAdapter(List<Study_RecordDetailsBean> mblist,
                                      Context context, List<Integer> playlist) {
        this.playlist=playlist;
        this.datas = mblist;
        this.context = context;

    }


    //添加自定义接口及公开接口对象
    private OnItemClickListener mOnItemClickListener;
    /**
     * Reports a tap on the whole row, by adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learningcomplete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tx_learning_complete.setText(datas.get(position).getSentence());
        // The audio icon is visible only when the audio value is neither null nor empty; otherwise
        // GONE removes it from layout.
        if (datas.get(position).getAudio() != null&&!datas.get(position).getAudio().equals("")){
            holder.ima_learning.setVisibility(View.VISIBLE);
        }else {
            holder.ima_learning.setVisibility(View.GONE);
        }
        // The image is set even for hidden icons, so a recycled row shows the right state when
        // audio later makes it visible.
        if (playlist.get(position) == 1) {
            //加载静态图片
            Glide.with(context).load(R.mipmap.horn).into(holder.ima_learning);
        }else {
            Glide.with(context).asGif().load(R.drawable.bofang1).into(holder.ima_learning);
        }

        // The icon click casts the context to Study_RecordDetailsActivity, so that activity must
        // be the adapter's context.
        holder.ima_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Study_RecordDetailsActivity) context).initMediaPlayer(position);
            }
        });
        holder.re_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a listener must be registered before a row is
                // tapped.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from datas alone, so playlist must hold at least as many entries.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_learning_complete;
        ImageView ima_learning;
        RelativeLayout re_learning;
        public ViewHolder(View v) {
            super(v);
            tx_learning_complete = (TextView) v.findViewById(R.id.tx_learning_complete);
            ima_learning = (ImageView) v.findViewById(R.id.ima_learning);
            re_learning = (RelativeLayout) v.findViewById(R.id.re_learning);
        }
    }
}
