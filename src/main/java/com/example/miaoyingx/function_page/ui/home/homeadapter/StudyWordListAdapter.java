/*
 * Lists word-study sentences, each row showing the sentence and, for items with audio, a tappable
 * play icon. The integer list playlist, indexed like datas, decides whether the icon is the still
 * horn image (value 1) or the animated bofang1 GIF (any other value). An icon tap calls
 * initMediaPlayer on the hosting StudyWordListActivity with the row position. A tap on the rest of
 * the row is forwarded to the OnItemClickListener registered through setOnItemClickListener.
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
import com.example.miaoyingx.function_page.ui.home.activity.StudyWordListActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyListBean;

import java.util.List;

public class StudyWordListAdapter extends RecyclerView.Adapter<StudyWordListAdapter.ViewHolder> {
    private List<StudyListBean> datas;         //存放数据
    private Context context;
    /**
     * Playback state per row. It must have an entry for every position in datas.
     */
    private List<Integer> playlist;
    /**
     * Row-tap receiver. It has to be registered before the first tap, since it is invoked without
     * a check.
     */
    private StudyWordListAdapter.OnItemClickListener mOnItemClickListener;//定义借口变量

    public void setOnItemClickListener(StudyWordListAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * 定义接口
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * 在构造方法中拿到数据以及上下文
     */
    public StudyWordListAdapter(List<StudyListBean> datas, Context context, List<Integer> playlist) {
        this.playlist = playlist;
        this.datas = datas;
        this.context = context;
    }

    @Override
    public StudyWordListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learningcomplete, parent, false);
        return new StudyWordListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyWordListAdapter.ViewHolder holder, final int position) {
        // The row text comes from getSentence.
        holder.tx_learning_complete.setText(datas.get(position).getSentence());

        // A null or empty audio value hides the icon with GONE, so the icon takes no space.
        if ((datas.get(position).getAudio()!= null)&&(!datas.get(position).getAudio().equals(""))) {
            holder.ima_learning.setVisibility(View.VISIBLE);
        }else{
            holder.ima_learning.setVisibility(View.GONE);
        }
        // The image is chosen on every bind, independent of visibility. For example, 1 shows horn,
        // and 0 shows the GIF.
        if (playlist.get(position)==1) {
            Glide.with(context).load(R.mipmap.horn).into(holder.ima_learning);
        }else{
            Glide.with(context).asGif().load(R.drawable.bofang1).into(holder.ima_learning);
        }

        // The cast makes this adapter usable only with StudyWordListActivity as its context. The
        // position passed is the one captured when the row was bound.
        holder.ima_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StudyWordListActivity)context).initMediaPlayer(position);
            }
        });

        holder.re_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * 用于缓存子项布局下的控件的对象
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_learning_complete;
        ImageView ima_learning;
        RelativeLayout re_learning;
        /**
         * Each view is found once here and reused on every bind of this holder.
         */
        public ViewHolder(View view) {
            super(view);
            tx_learning_complete=view.findViewById(R.id.tx_learning_complete);
            ima_learning=view.findViewById(R.id.ima_learning);
            re_learning=view.findViewById(R.id.re_learning);

        }
    }

}
