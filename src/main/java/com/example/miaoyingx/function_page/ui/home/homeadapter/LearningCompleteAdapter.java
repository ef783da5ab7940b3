/*
 * Lists the sentences of a completed lesson, each with a speaker icon and a tappable row. Binding
 * shows the icon only when the sentence has audio. It then picks either a still horn image or an
 * animated GIF, based on the playlist flag at the same index. Tapping the icon calls
 * initMediaPlayer on the hosting LearningCompleteActivity, while tapping the row calls the
 * listener set through setOnItemClickListener.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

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
import com.example.miaoyingx.function_page.ui.home.activity.LearningCompleteActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.LearningCompleteBean;

import java.util.List;

public class LearningCompleteAdapter extends RecyclerView.Adapter<LearningCompleteAdapter.ViewHolder> {

    private Context context;
    private List<LearningCompleteBean.SentenceListBean> datas;
    /**
     * Per-row flags kept by reference from the caller, so changes made outside the adapter appear
     * on the next bind; the list must have at least as many entries as datas.
     */
    private List<Integer> playlist;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be called before any row is tapped, because the row click invokes the listener without
     * a null check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public  LearningCompleteAdapter(List<LearningCompleteBean.SentenceListBean> datas, Context context, List<Integer> playlist) {
        this.playlist = playlist;
        this.datas =  datas;
        this.context =  context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learningcomplete, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tx_learning_complete.setText(datas.get(position).getSentence());
        // A null audio string and an empty one are both treated as no audio, which hides the icon.
        if (datas.get(position).getAudio() == null || datas.get(position).getAudio().equals("")) {
            holder.ima_learning.setVisibility(View.GONE);
        } else {
            holder.ima_learning.setVisibility(View.VISIBLE);
        }

        // A flag of 1 shows the static horn; any other value, such as 0, shows the bofang1 GIF
        // loaded through asGif().
        if (playlist.get(position) == 1) {
            Glide.with(context).load(R.mipmap.horn).into(holder.ima_learning);
        } else {
            Glide.with(context).asGif().load(R.drawable.bofang1).into(holder.ima_learning);
        }

        holder.ima_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Relies on the context being the LearningCompleteActivity; any other context
                // makes this cast throw ClassCastException.
                LearningCompleteActivity learningCompleteActivity = (LearningCompleteActivity) context;
                learningCompleteActivity.initMediaPlayer(position);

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
        public ViewHolder(View itemView) {
            super(itemView);
            tx_learning_complete = itemView.findViewById(R.id.tx_learning_complete);
            ima_learning = itemView.findViewById(R.id.ima_learning);
            re_learning = itemView.findViewById(R.id.re_learning);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
