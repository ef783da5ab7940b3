/*
 * Lists the tracks of a program and marks the one that is current. Besides the track data, two
 * pieces of state drive each row. Statelist holds one Boolean per track telling which row is
 * current. playState, set through setPause, chooses a still icon (value 2) or an animated GIF for
 * that row. Other rows show their 1-based number, and every row shows the title, play count, mm:ss
 * duration and creation month. Neither setState nor setPause redraws any row.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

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
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMPlayerBean;
import com.example.miaoyingx.utils.DateUtils;

import java.util.List;

public class AudioProgramAdapter extends RecyclerView.Adapter<AudioProgramAdapter.ViewHolder> {
    private List<XMPlayerBean.TrackBean> tracklist;
    private Context context;
    private onItemClickListener onItemClickListener;
    /**
     * Runs parallel to tracklist and is read at the same index. It must be at least as long as
     * tracklist, whose size sets the item count.
     */
    private List<Boolean> Statelist;

    /**
     * Starts at -1, so until setPause is called the current row shows the animated GIF. Only the
     * value 2 selects the still icon.
     */
    private int playState=-1;

    public AudioProgramAdapter(Context context, List<XMPlayerBean.TrackBean> tracklist, List<Boolean> Statelist) {
        this.context = context;
        this.tracklist = tracklist;
        this.Statelist = Statelist;
    }

    public void setOnItemClickListener(AudioProgramAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AudioProgramAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudioProgramAdapter.ViewHolder viewHolder = new AudioProgramAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_program,parent,false)
        );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioProgramAdapter.ViewHolder holder, int position) {
        // Each branch sets the visibility of both the number and the icon, so a recycled holder
        // drops the look of the row it showed before.
        if (Statelist.get(position)){
            holder.tx_program_bftype.setVisibility(View.GONE);
            holder.ima_program_bftype.setVisibility(View.VISIBLE);
            if(playState==2){
                holder.ima_program_bftype.setImageResource(R.mipmap.icon_yinbos);
            }
            else {
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.yinbo)
                        .into(holder.ima_program_bftype);
            }
        }else {
            holder.tx_program_bftype.setVisibility(View.VISIBLE);
            holder.ima_program_bftype.setVisibility(View.GONE);
            // The expression evaluates left to right as (position+1)+"", so position 4 shows 5,
            // not 41.
            holder.tx_program_bftype.setText(position+1+"");
        }
        holder.tx_program_name.setText (tracklist.get (position).getTrackTitle ());
        // String.valueOf is needed because setText with an int would look the value up as a string
        // resource id.
        holder.tx_program_listener.setText (String.valueOf (tracklist.get (position).getPlayCount ()));
        // The duration is treated as seconds. For 125, getMin gives 125/60 = 2, shown as 02, and
        // getSec gives 125 % 60 = 5, shown as 05, so the text is 02:05.
        holder.tx_program_time.setText (getMin(tracklist.get (position).getDuration ())+":"+getSec (tracklist.get (position).getDuration ()));
        holder.tx_program_creat.setText (DateUtils.getDateToString (tracklist.get (position).getCreatedAt (),"yyyy-MM"));
        if (onItemClickListener != null) {
            holder.re_program.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView,position);
                }
            });
        }
    }

    public void setState(List<Boolean> list){
        Statelist=list;
    }
    public void setPause(int num){
        playState=num;
    }
    @Override
    public int getItemCount() {
        return tracklist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ima_program_bftype;
        RelativeLayout re_program;
        TextView tx_program_bftype,tx_program_name,tx_program_listener,tx_program_time,tx_program_creat;
        public ViewHolder(View view) {
            super(view);
            tx_program_bftype=view.findViewById(R.id.tx_program_bftype);
            tx_program_name=view.findViewById(R.id.tx_program_name);
            tx_program_listener=view.findViewById(R.id.tx_program_listener);
            tx_program_time=view.findViewById(R.id.tx_program_time);
            tx_program_creat=view.findViewById(R.id.tx_program_creat);
            ima_program_bftype=view.findViewById(R.id.ima_program_bftype);
            re_program=view.findViewById(R.id.re_program);
        }
    }

    /**
     * Minutes are never split into hours: 3725 seconds gives 62, which needs no padding and shows
     * as 62.
     */
    public CharSequence getMin(int s){
        int num=s/60;
        return num>=10?String.valueOf(num):"0"+num;
    }
    public CharSequence getSec(int s){
        int num=s%60;
        return num>=10?String.valueOf(num):"0"+num;
    }

    public interface onItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
