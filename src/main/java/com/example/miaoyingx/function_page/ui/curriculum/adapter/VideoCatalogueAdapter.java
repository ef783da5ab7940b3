/*
 * Shows a video catalogue as a RecyclerView list in which each row takes its name and image from
 * one catalogue entry and its highlight and lock icon from two Boolean lists at the same index.
 * The caller supplies all three lists and the context in the constructor, may register a click
 * listener, and can replace the play-state list with setPlayState. onCreateViewHolder inflates the
 * row layout, the ViewHolder looks up its views once, and onBindViewHolder fills them on every
 * bind.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoCatalogueBean;

import java.util.List;

public class VideoCatalogueAdapter extends RecyclerView.Adapter<VideoCatalogueAdapter.ViewHolder> {
    private List<VideoCatalogueBean.VideoCataloguesBean> list;
    /**
     * playstate and lockstate are read at the same index as list, so each must hold at least
     * getItemCount() non-null entries; otherwise binding throws.
     */
    private List<Boolean> playstate;
    private List<Boolean> lockstate;
    private Context context;

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(VideoCatalogueAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClickListener(View view, int position);

    }

    public VideoCatalogueAdapter(List<VideoCatalogueBean.VideoCataloguesBean> list, Context context, List<Boolean> playstate, List<Boolean> lockstate) {
        this.context = context;
        this.list = list;
        this.playstate = playstate;
        this.lockstate = lockstate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_catelogue, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tx_videocatalogue.setText(list.get(position).getCataloguesName());
        // A true play state marks the row as current, with blue text and the view_click marker
        // shown; false restores grey text and hides the marker.
        if (playstate.get(position)) {
            holder.tx_videocatalogue.setTextColor(Color.parseColor("#47B3FE"));
            holder.view_click.setVisibility(View.VISIBLE);
        } else {
            holder.tx_videocatalogue.setTextColor(Color.parseColor("#333333"));
            holder.view_click.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(list.get(position).getCatalogueImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(holder.ima_video_catalogue);
        // Here true means unlocked, so the lock icon is hidden; false shows it.
        if (lockstate.get(position)) {
            holder.ima_lock.setVisibility(View.GONE);
        } else {
            holder.ima_lock.setVisibility(View.VISIBLE);
        }

        // The handler is attached only if a listener was set before this bind, and it reports the
        // position as it was at bind time.
        if (onItemClickListener != null) {
            holder.re_video_catalogue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }

    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ima_video_catalogue,ima_lock;
        View view_click;
        TextView tx_videocatalogue;
        RelativeLayout re_video_catalogue;

        public ViewHolder(View view) {
            super(view);
            ima_video_catalogue = (ImageView) view.findViewById(R.id.ima_video_catalogue);
            ima_lock = view.findViewById(R.id.ima_lock);
            view_click = view.findViewById(R.id.view_click);
            tx_videocatalogue = (TextView)view.findViewById(R.id.tx_videocatalogue);
            re_video_catalogue = (RelativeLayout) view.findViewById(R.id.re_video_catalogue);
        }
    }

    /**
     * This only swaps the stored reference; rows show the new states once the caller notifies the
     * adapter and they are bound again.
     */
    public void setPlayState(List<Boolean> list) {
        this.playstate = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
