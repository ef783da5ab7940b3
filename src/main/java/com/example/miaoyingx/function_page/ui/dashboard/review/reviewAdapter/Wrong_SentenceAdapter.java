/*
 * Lists Wrong_SentenceBean sentences in item_learningcomplete rows, each with an audio icon shown
 * only when the bean has a non-empty audio value. The Integer at the same index in playlist picks
 * the icon's look: 1 loads a still horn image, anything else the animated bofang1 GIF through
 * Glide. Tapping the icon asks the hosting Wrong_SentenceActivity to start playback for that
 * index, so the context must be that activity. Tapping the row goes to the OnItemClickListener.
 * playlist is only read here and must be as long as datas.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.Wrong_SentenceActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.Wrong_SentenceBean;

import java.util.List;

public class Wrong_SentenceAdapter extends RecyclerView.Adapter<Wrong_SentenceAdapter.ViewHolder> {
    private List<Wrong_SentenceBean> datas;
    private Context context;
    /**
     * Per-row play state. Each Integer is unboxed for the comparison, so its elements must be
     * non-null.
     */
    private List<Integer> playlist;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public Wrong_SentenceAdapter(List<Wrong_SentenceBean> datas, Context context, List<Integer> playlist) {
        this.playlist=playlist;
        this.datas = datas;
        this.context = context;
    }
    @NonNull
    @Override
    public Wrong_SentenceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learningcomplete, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Wrong_SentenceAdapter.ViewHolder holder, final int position) {

        holder.tx_learning_complete.setText(datas.get(position).getSentence());
        // A null or empty audio string hides the icon. Both branches run so that recycled rows do
        // not keep a stale visibility.
        if (datas.get(position).getAudio()!=null&&!datas.get(position).getAudio().equals("")){
            holder.ima_learning.setVisibility(View.VISIBLE);
        }else{
            holder.ima_learning.setVisibility(View.GONE);
        }
        // For example, playlist [1, 0] gives the first row the still horn and the second row the
        // GIF.
        if(playlist.get(position)==1){
            Glide.with(context)
                    .load(R.mipmap.horn)
                    .into(holder.ima_learning);
        }else{
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.bofang1) //指定图片资源
                    .into(holder.ima_learning);
        }
        // Both listeners are rebuilt on every bind so each one captures the current position.
        holder.ima_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Wrong_SentenceActivity)context).initMediaPlayer(position);

            }
        });
        holder.re_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });


    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_learning_complete;
        ImageView ima_learning;
        RelativeLayout re_learning;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tx_learning_complete=itemView.findViewById(R.id.tx_learning_complete);
            ima_learning=itemView.findViewById(R.id.ima_learning);
            re_learning=itemView.findViewById(R.id.re_learning);

        }
    }
    /**
     * Must be set before any row is tapped, because the row click calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        //点击
        void onItemClick(int position);
    }
}
