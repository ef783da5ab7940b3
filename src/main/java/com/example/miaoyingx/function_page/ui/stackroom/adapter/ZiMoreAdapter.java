/*
 * Lists users' works. Each row shows avatar, nickname, optional text, time, thumb count, comment
 * count, a three-column picture grid and a thumb icon. Thumb flags and thumb counts live in lists
 * kept beside the DaskBean list, indexed by the same position. Tapping the thumb area calls
 * MorePoetryDetailActivity.isZiThumb, so the context must be that activity. The comment area
 * starts ZiCommentActivity with the work's details as extras, and the row goes to an optional
 * click listener. updte and commentChange only swap lists; the caller must notify the adapter for
 * rows to redraw.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ZiCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ZiMoreAdapter extends RecyclerView.Adapter<ZiMoreAdapter.ViewHolder> {

    private Context context;
    private List<DaskBean> datas;
    private List<Boolean> isState;
    /**
     * Thumb counts are kept apart from DaskBean, so after a thumb the caller can pass in new
     * counts through updte without rebuilding the beans.
     */
    private List<Integer> thumbnumberlist;

    /**
     * Read during onBindViewHolder; if it is null at that point, the row gets no click handler.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Must be set before rows are bound, since only rows bound after this call get the row-tap
     * handler.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClickListener(View view, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zi_fragment, parent, false);
        return new ViewHolder(view);
    }

    public ZiMoreAdapter(List<DaskBean> datas, Context context, List<Boolean> isstate, List<Integer> thumbnumberlist) {
        this.context = context;
        this.datas = datas;
        this.isState = isstate;
        this.thumbnumberlist = thumbnumberlist;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.ima_zifragment_photo);
        holder.tx_zifragment_name.setText(datas.get(position).getNickname());
        // An empty text hides the explanation view. Because any other value shows it, the works
        // text must be non-null.
        if (datas.get(position).getWorks().equals("")) {
            holder.tx_zifragment_explain.setVisibility(View.GONE);
        } else {
            holder.tx_zifragment_explain.setVisibility(View.VISIBLE);
            holder.tx_zifragment_explain.setText(datas.get(position).getWorks());
        }
        holder.tx_zifragment_time.setText(datas.get(position).getCreateTime());
        holder.tx_zifragment_number.setText(String.valueOf(thumbnumberlist.get(position)));
        // Counts above 999 are capped: 1200 shows "999+", while 999 shows "999".
        if(datas.get(position).getCommentCount()>999){
            holder.tx_zifragment_commentnumber.setText("999+");
        }else{
            holder.tx_zifragment_commentnumber.setText(datas.get(position).getCommentCount()+"");
        }
        // Each bind builds a new three-column grid and a ZiPictruesAdapter over this work's
        // picture URLs. Nested scrolling is off, so only the outer list scrolls.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.recy_fragment_zi.setLayoutManager(manager);
        holder.recy_fragment_zi.setHasFixedSize(true);
        holder.recy_fragment_zi.setNestedScrollingEnabled(false);
        ZiPictruesAdapter ziPictruesAdapter = new ZiPictruesAdapter(datas.get(position).getUrl(), context, R.layout.item_zi_pictrue);
        holder.recy_fragment_zi.setAdapter(ziPictruesAdapter);
        if (isState.get(position)) {
            holder.ima_zifragment_praise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.ima_zifragment_praise.setBackgroundResource(R.mipmap.good1);
        }

        // The activity is asked for the opposite of the stored flag. The icon and count change
        // only after new lists arrive through updte and the row is bound again.
        holder.lin_zifragment_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isState.get(position)) {
                    ((MorePoetryDetailActivity) context).isZiThumb(position, false, datas.get(position).getId());
                } else {
                    ((MorePoetryDetailActivity) context).isZiThumb(position, true, datas.get(position).getId());
                }
            }
        });
        // The handler reports the row's itemView and the position from bind time.
        if (onItemClickListener != null) {
            holder.re_zi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }
        holder.lin_zifragment_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ZiCommentActivity gets the work ID, row position, avatar, nickname, text, time
                // and picture URLs, so it can show the work without fetching it again.
                Intent intent = new Intent(context, ZiCommentActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("ziposition", position);
                intent.putExtra("headimg", datas.get(position).getHeadImg());
                intent.putExtra("headname", datas.get(position).getNickname());
                intent.putExtra("works", datas.get(position).getWorks());
                intent.putExtra("times", datas.get(position).getCreateTime());
                // The cast needs getUrl to return an ArrayList, or it throws ClassCastException.
                intent.putStringArrayListExtra("imaurl", (ArrayList<String>) datas.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Both lists are replaced without a notify call; the caller must trigger a redraw.
     */
    public void updte(List<Integer> thumbdnumberlist, List<Boolean> isstate) {
        thumbnumberlist = thumbdnumberlist;
        this.isState = isstate;
    }

    /**
     * Replaces the work list, for example after a comment count changes, without notifying.
     */
    public void commentChange(List<DaskBean> datas){
        this.datas=datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Views are found by ID once per holder, and the holder is reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ima_zifragment_photo;
        TextView tx_zifragment_name;
        TextView tx_zifragment_explain;
        RecyclerView recy_fragment_zi;
        TextView tx_zifragment_time;
        TextView tx_zifragment_number;
        TextView tx_zifragment_commentnumber;
        ImageView ima_zifragment_praise;
        LinearLayout lin_zifragment_give;
        LinearLayout lin_zifragment_comment;
        RelativeLayout re_zi;

        public ViewHolder(View itemView) {
            super(itemView);
            ima_zifragment_photo = itemView.findViewById(R.id.ima_zifragment_photo);
            tx_zifragment_name = itemView.findViewById(R.id.tx_zifragment_name);
            tx_zifragment_explain = itemView.findViewById(R.id.tx_zifragment_explain);
            recy_fragment_zi = itemView.findViewById(R.id.recy_fragment_zi);
            tx_zifragment_time = itemView.findViewById(R.id.tx_zifragment_time);
            tx_zifragment_number = itemView.findViewById(R.id.tx_zifragment_number);
            tx_zifragment_commentnumber = itemView.findViewById(R.id.tx_zifragment_commentnumber);
            ima_zifragment_praise = itemView.findViewById(R.id.ima_zifragment_praise);
            lin_zifragment_give = itemView.findViewById(R.id.lin_zifragment_give);
            lin_zifragment_comment = itemView.findViewById(R.id.lin_zifragment_comment);
            re_zi = itemView.findViewById(R.id.re_zi);
        }
    }
}
