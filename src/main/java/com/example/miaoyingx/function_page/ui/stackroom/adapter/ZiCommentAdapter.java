/*
 * Lists the top-level comments on a work. Each row shows avatar, nickname, time, text and a thumb
 * icon, plus a nested list of replies driven by ItemZiCommentAdapter. Row data lives in five
 * parallel lists indexed by row position: the comments, their thumb states, the per-reply states,
 * the replies, and the per-comment cpeoplelist maps. Each list must hold an entry for every
 * comment. Taps go to ZiCommentActivity, which loads more replies, toggles thumbs or starts a
 * reply, so the context must be that activity. MoreData redraws by itself; UpdateData and
 * refreshState only swap references, and the caller must notify the adapter afterwards.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.ZiCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ZiCommentAdapter extends RecyclerView.Adapter<ZiCommentAdapter.ViewHolder> {
    private Context context;
    private List<HotHuaCommentBean.DatasBean> hothualist;
    /**
     * Replaced on every bind, so it holds only the nested adapter of the row bound most recently.
     */
    private ItemZiCommentAdapter itemZiCommentAdapter;
    /**
     * The outer index is the comment's row; the inner list holds that comment's replies handed to
     * the nested adapter.
     */
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist;
    /**
     * Per-reply thumb states for each comment. Its inner size also gives the count of replies
     * loaded so far, which the "more" link uses to work out the next page.
     */
    private List<List<Boolean>> isStates;
    private List<HashMap<Integer, String>> cpeoplelist;
    /**
     * One thumb flag per comment: true picks the good2 icon and false picks good1.
     */
    private List<Boolean> isState;


    /**
     * The lists are stored by reference, so later changes by the caller show up at the next bind.
     */
    public ZiCommentAdapter(Context context, List<HotHuaCommentBean.DatasBean> hothualist, List<Boolean> isState,
                            List<List<Boolean>> isStates, List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,
                            List<HashMap<Integer, String>> cpeoplelist) {
        this.context = context;
        this.hothualist = hothualist;
        this.isState = isState;
        this.isStates = isStates;
        this.replyslist = replyslist;
        this.cpeoplelist = cpeoplelist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hothua_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Glide falls back to the zhanweitu image when the avatar fails to load.
        Glide.with(context).load(hothualist.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHothuahead);
        holder.txHothuaname.setText(hothualist.get(position).getNickname());
        holder.txHothuatime.setText(hothualist.get(position).getCreateTime());
        holder.txHothuaComment.setText(hothualist.get(position).getComment());
        if (isState.get(position)) {
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good1);
        }
        // The "more" link stays visible while the reported total exceeds the entries in
        // cpeoplelist. For example, a total of 5 with 2 loaded shows it, with the text "展开更多3条评论".
        if ((hothualist.get(position).getTotal()-cpeoplelist.get(position).size())>0) {
            holder.txCommentMore.setVisibility(View.VISIBLE);
            holder.txCommentMore.setText("展开更多" + (hothualist.get(position).getTotal() - cpeoplelist.get(position).size()) + "条评论");
        } else {
            holder.txCommentMore.setVisibility(View.GONE);
        }
        // Each bind builds a new layout manager and nested adapter. Nested scrolling is off, so
        // the replies scroll with the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        holder.recyHothua.setLayoutManager(manager);
        holder.recyHothua.setHasFixedSize(true);
        holder.recyHothua.setNestedScrollingEnabled(false);
        // The nested adapter gets this comment's replies, reply states, cpeoplelist map, comment
        // ID and row position, so its own callbacks can point back to this row.
        itemZiCommentAdapter = new ItemZiCommentAdapter(context, replyslist.get(position), isStates.get(position),cpeoplelist.get(position),hothualist.get(position).getCommentId(),position);


        holder.recyHothua.setAdapter(itemZiCommentAdapter);
        holder.txCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division by the page size of 20 gives the pages loaded. For example, 20
                // replies give page 1, so page 2 is requested.
                int page=isStates.get(position).size()/20;
                ((ZiCommentActivity) context).showComment(hothualist.get(position).getCommentId(),page+1,position);
            }
        });
        // The activity is asked for the opposite of the current state: true to add a thumb, false
        // to remove one. The icon changes only after the flags are replaced via refreshState and
        // the row is bound again.
        holder.imaHothuaPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    //评论点赞
                    if (isState.get(position)) {
                        ((ZiCommentActivity) context).isThumb(position, false, hothualist.get(position).getWorkId(),hothualist.get(position).getCommentId());
                    } else {
                        ((ZiCommentActivity) context).isThumb(position, true, hothualist.get(position).getWorkId(),hothualist.get(position).getCommentId());

                    }
                }
            }
        });
        // Tapping anywhere on the row passes the comment ID, row position and nickname to the
        // activity's OneComment.
        holder.reHotcomments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ZiCommentActivity) context).OneComment(hothualist.get(position).getCommentId(),position,hothualist.get(position).getNickname());
            }
        });
    }

    /**
     * 更多视图
     */
    public void MoreData(List<HashMap<Integer, String>> cpeoplelist,List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,List<List<Boolean>> isStates) {
        // Every row is rebound, so each row's nested adapter takes its new replies.
        this.cpeoplelist = cpeoplelist;
        this.replyslist=replyslist;
        this.isStates=isStates;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     * @param hothualist
     * @param isState
     */
    public void UpdateData(List<HotHuaCommentBean.DatasBean> hothualist, List<Boolean> isState,
                           List<HashMap<Integer, String>> cpeoplelist,
                           List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist,List<List<Boolean>> isStates) {
        this.hothualist = hothualist;
        this.isState = isState;
        this.cpeoplelist = cpeoplelist;
        this.replyslist=replyslist;
        this.isStates=isStates;
    }

    /**
     * 刷新点赞状态
     */
    public void refreshState(List<Boolean> comment) {
        this.isState = comment;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the comment list alone, so each parallel list must be at least
        // this long or binding throws IndexOutOfBoundsException.
        return hothualist.size();
    }

    /**
     * Views are filled in by the generated ZiCommentAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
