/*
 * Shows top-level comments, each with avatar, name, time, text, like icon, a nested list of its
 * replies and a link to load more. hothualist, isState, isStates, replyslist and cpeoplelist are
 * parallel lists read at the same comment position, so each must have at least as many entries as
 * hothualist. Each bind builds a fresh ItemMusicCommentAdapter for that comment's replies. Clicks
 * are forwarded to MusicCommentActivity through a cast of context. MoreData notifies the adapter
 * itself; UpdateData and refreshState only swap references, so the caller must notify afterwards.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MusicCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class MusicCommentAdapter extends RecyclerView.Adapter<MusicCommentAdapter.ViewHolder> {

    private List<HotHuaCommentBean.DatasBean> hothualist;
    private Context context;
    /**
     * Like state of each top-level comment.
     */
    private List<Boolean> isState;
    /**
     * Like state of each reply, one list per comment. Its size also drives the page number
     * requested by the more link.
     */
    private List<List<Boolean>> isStates;
    /**
     * Per-comment map from answer id to nickname. Its size is the count of shown names used by the
     * more link.
     */
    private List<HashMap<Integer, String>> cpeoplelist;
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist;
    /**
     * Overwritten on every bind, so it holds only the child adapter of the row bound last.
     */
    private ItemMusicCommentAdapter itemMusicCommentAdapter;
    public MusicCommentAdapter(Context context, List<HotHuaCommentBean.DatasBean> hothualist,
                               List<Boolean> isState, List<List<Boolean>> isStates,
                               List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,
                               List<HashMap<Integer, String>> cpeoplelist){
        this.context=context;
        this.hothualist=hothualist;
        this.isState=isState;
        this.isStates=isStates;
        this.replyslist=replyslist;
        this.cpeoplelist=cpeoplelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hothua_comment,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // If the load fails, the zhanweitu placeholder is shown instead.
        Glide.with(context).load(hothualist.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHothuahead);
        holder.txHothuaname.setText(hothualist.get(position).getNickname());
        holder.txHothuatime.setText(hothualist.get(position).getCreateTime());
        holder.txHothuaComment.setText(hothualist.get(position).getComment());
        if (isState.get(position)){
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good2);
        }else{
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good1);
        }
        // The "more" link shows while total exceeds the size of that comment's name map. For
        // example, total 5 with 2 names shows it, labelled with the 3 not yet shown.
        if (hothualist.get(position).getTotal()-cpeoplelist.get(position).size()>0){
            holder.txCommentMore.setVisibility(View.VISIBLE);
            holder.txCommentMore.setText("展开更多"+(hothualist.get(position).getTotal()-cpeoplelist.get(position).size())+"条评论");
        }else{
            holder.txCommentMore.setVisibility(View.GONE);
        }
        // A new manager and child adapter are built on every bind, so a recycled holder never
        // keeps the replies of the row it showed before.
        LinearLayoutManager manager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.recyHothua.setLayoutManager(manager);
        holder.recyHothua.setHasFixedSize(true);
        // Nested scrolling is off, so scroll gestures stay with the outer list.
        holder.recyHothua.setNestedScrollingEnabled(false);
        // The child gets this comment's id as its parent id and this row's position as its
        // commentPosition.
        itemMusicCommentAdapter = new ItemMusicCommentAdapter(context, replyslist.get(position),
                isStates.get(position), cpeoplelist.get(position),
                hothualist.get(position).getCommentId(), position);
        holder.recyHothua.setAdapter(itemMusicCommentAdapter);

        holder.txCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division by the page size of 20 over that comment's loaded replies. For
                // example, 20 replies give page 1, so page 2 is requested.
                int page = (isStates.get(position).size() / 20);
                ((MusicCommentActivity) context).showComment(
                        hothualist.get(position).getCommentId(),
                        page + 1, position);
            }
        });

        holder.imaHothuaPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()){
                    // The activity is sent the opposite of the current state, so a liked comment
                    // is asked to be unliked.
                    if (isState.get(position)){
                        ((MusicCommentActivity) context).isThumb(position, false,
                                hothualist.get(position).getWorkId(),
                                hothualist.get(position).getCommentId());
                    }else{
                        ((MusicCommentActivity) context).isThumb(position, true,
                                hothualist.get(position).getWorkId(),
                                hothualist.get(position).getCommentId());
                    }
                }
            }
        });

        // Tapping the comment body asks the activity to reply to it, passing the commenter's
        // nickname.
        holder.reHotcomments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MusicCommentActivity) context).OneComment(
                        hothualist.get(position).getCommentId(), position,
                        hothualist.get(position).getNickname());
            }
        });
    }

    /**
     * Swaps reply data and rebinds every row, so each row's child adapter takes its new replies.
     */
    public void MoreData(List<HashMap<Integer, String>> cpeoplelist,
                         List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,
                         List<List<Boolean>> isStates){
        this.cpeoplelist=cpeoplelist;
        this.replyslist=replyslist;
        this.isStates=isStates;
        notifyDataSetChanged();
    }

    /**
     * Replaces all five lists without notifying, so rows keep their old content until the caller
     * notifies.
     */
    public void UpdateData(List<HotHuaCommentBean.DatasBean> hothualist,
                           List<Boolean> isState,
                           List<HashMap<Integer, String>> cpeoplelist,
                           List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,
                           List<List<Boolean>> isStates){
        this.hothualist=hothualist;
        this.isState=isState;
        this.cpeoplelist=cpeoplelist;
        this.replyslist=replyslist;
        this.isStates=isStates;
    }

    /**
     * Swaps only the top-level like states; the icons change at the next bind.
     */
    public void refreshState(List<Boolean> isState){
        this.isState=isState;
    }
    @Override
    public int getItemCount() {
        // Row count comes from hothualist alone.
        return hothualist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ima_hothuahead)
        CircleImageView imaHothuahead;
        @BindView(R.id.tx_hothuaname)
        TextView txHothuaname;
        @BindView(R.id.tx_hothuatime)
        TextView txHothuatime;
        @BindView(R.id.ima_hothua_praise)
        ImageView imaHothuaPraise;
        @BindView(R.id.tx_hothua_comment)
        TextView txHothuaComment;
        @BindView(R.id.recy_hothua)
        RecyclerView recyHothua;
        @BindView(R.id.tx_comment_more)
        TextView txCommentMore;
        @BindView(R.id.re_hotcomments)
        RelativeLayout reHotcomments;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
