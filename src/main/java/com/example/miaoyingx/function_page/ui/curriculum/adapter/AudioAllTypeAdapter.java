/*
 * Shows a list of category labels, each drawn as selected or unselected according to a parallel
 * Boolean list. onBindViewHolder reads the label text from data and the selection flag from
 * statelist at the same index. It then wires a click on the row container to the registered
 * listener with that index. Callers change the selection by passing a new flag list to setState.
 * That method only swaps the reference and does not redraw any row.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareAudioBean;

import java.util.List;

public class AudioAllTypeAdapter extends RecyclerView.Adapter<AudioAllTypeAdapter.ViewHolder> {

    private List<SquareAudioBean.CenterBean> data;
    private Context context;
    /**
     * Holds one flag per entry of data. getItemCount uses the size of data, so this list must be
     * at least as long, or binding throws IndexOutOfBoundsException.
     */
    private List<Boolean> statelist;
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AudioAllTypeAdapter(List<SquareAudioBean.CenterBean> data, Context context, List<Boolean> statelist) {
        this.context = context;
        this.data = data;
        this.statelist = statelist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_audio_alltype,parent,false)
        );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tx_audio_all.setText(data.get(position).getImgInfo());
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the previous row's selected look.
        if (statelist.get(position)){
            holder.ima_audio_type.setBackgroundColor(Color.parseColor("#47B3FE"));
            holder.tx_audio_all.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.ima_audio_type.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tx_audio_all.setTextColor(Color.parseColor("#333333"));
        }
        // The click handler is attached only if a listener was registered before this bind; rows
        // bound earlier pick it up only when they are rebound. The click passes the row view and
        // the position captured at bind time.
        if (onItemClickListener != null) {
            holder.lin_audioall_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView,position);
                }
            });
        }
    }
    public void setState(List<Boolean> list){
        statelist=list;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ima_audio_type;
        TextView tx_audio_all;
        RelativeLayout lin_audioall_type;
        public ViewHolder(View view) {
            super(view);
            lin_audioall_type=view.findViewById(R.id.lin_audioall_type);
            ima_audio_type=view.findViewById(R.id.ima_audio_type);
            tx_audio_all=view.findViewById(R.id.tx_audio_all);
        }
    }

    public interface onItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
