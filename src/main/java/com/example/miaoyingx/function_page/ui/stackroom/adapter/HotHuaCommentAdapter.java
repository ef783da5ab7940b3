/*
 * Shows top-level comments, each with avatar, nickname, time, text, a praise icon, an optional
 * "expand more" label and a nested RecyclerView of replies. The adapter reads five lists that run
 * in parallel by position: the comments, one praise flag per comment, the reply flags per comment,
 * the replies per comment and one map per comment. For each bound position, every list must hold
 * an entry. Each click casts context to HotHuaCommentActivity, so that activity must host the
 * adapter. The activity loads more replies, toggles praise or starts a reply, then hands new lists
 * back through MoreData, UpdateData or refreshState.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotHuaCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

//主评论
public class HotHuaCommentAdapter extends RecyclerView.Adapter<HotHuaCommentAdapter.ViewHolder> {
    private Context context;
    private List<HotHuaCommentBean.DatasBean> hothualist;
    //主评论状态
    private List<Boolean> isState;
    //子评论状态
    private List<List<Boolean>> isStates;
    //子评论数据
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist;
    //点赞人昵称和id
    private List<HashMap<Integer, String>> cpeoplelist;
    /**
     * Replaced on every bind that builds a nested list, so it only ever refers to the most
     * recently created reply adapter.
     */
    private ItemHotCommentAdapter itemHotCommentAdapter;

    //构造器传参
    public HotHuaCommentAdapter(Context context, List<HotHuaCommentBean.DatasBean> hothualist, List<Boolean> isState, List<List<Boolean>> isStates, List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist, List<HashMap<Integer, String>> cpeoplelist) {
        // The lists are kept by reference, so later changes the caller makes to these same list
        // objects appear at the next bind.
        this.context = context;
        this.hothualist = hothualist;
        this.isState = isState;
        this.isStates = isStates;
        this.replyslist = replyslist;
        this.cpeoplelist = cpeoplelist;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_hothua_comment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //话题发表人头像用glide加载
        Glide.with(context).load(hothualist.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHothuahead);
        //话题发表人昵称、时间、话题内容
        holder.txHothuaname.setText(hothualist.get(position).getNickname());
        // Every value comes from the comment at this position. getItemCount uses hothualist's
        // size, so the other lists must be at least that long.
        holder.txHothuatime.setText(hothualist.get(position).getCreateTime());
        holder.txHothuaComment.setText(hothualist.get(position).getComment());
        //调用主评论状态判断是否为亮, true为亮，false为暗
        if (isState.get(position)) {
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.imaHothuaPraise.setBackgroundResource(R.mipmap.good1);
        }

        //判断评论总数量跟已显示数量的差值，大于0则显示展开控件，否则隐藏
        if ((hothualist.get(position).getTotal() - cpeoplelist.get(position).size()) > 0) {
            // The shown count is the size of this position's cpeoplelist map, not the length of
            // its reply list. The label appears only when that count is below getTotal(); a
            // difference of zero or less hides it.
            holder.txCommentMore.setVisibility(View.VISIBLE);
            // Example: total 12 with 2 shown gives the label "展开更多10条评论".
            holder.txCommentMore.setText("展开更多" + (hothualist.get(position).getTotal() - cpeoplelist.get(position).size()) + "条评论");
        } else {
            holder.txCommentMore.setVisibility(View.GONE);
        }

        //作品评论列表展示
        if (replyslist.size()>0){
            // This block is skipped when the outer replyslist is empty. In that case, a recycled
            // holder keeps whatever reply adapter it was last given.
            LinearLayoutManager comment = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
            holder.recyHothua.setLayoutManager(comment);
            // Nested scrolling is turned off just below, so the reply list scrolls with the outer
            // list instead of on its own.
            holder.recyHothua.setHasFixedSize(true);
            //禁止嵌外层滚动
            holder.recyHothua.setNestedScrollingEnabled(false);
            // A new reply adapter is built on each bind. It receives this position's replies,
            // reply flags, map, commentId and position, so its callbacks can name the parent row.
            itemHotCommentAdapter = new ItemHotCommentAdapter(context, replyslist.get(position), isStates.get(position), cpeoplelist.get(position),hothualist.get(position).getCommentId(), position);
            //评论列表适配
            holder.recyHothua.setAdapter(itemHotCommentAdapter);
        }
        //点击展开控件，加载下一页子评论
        holder.txCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is derived from how many reply flags are held, in steps of 20. For
                // example, 20 flags give 20/20 = 1, so page 2 is requested. 25 flags also give 1,
                // so page 2 again. 40 flags give 2, so page 3 is requested.
                int page = isStates.get(position).size() / 20;
                ((HotHuaCommentActivity) context).showComment(hothualist.get(position).getCommentId(), page+1,position);
            }
        });

        //主评论设置点赞
        holder.imaHothuaPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否允许点击
                if (IsClickUtils.ischeck()){
                    // The opposite of the current flag is sent. The icon is not changed here; it
                    // changes only after new flags arrive through refreshState and the row is
                    // bound again. All three listeners use the position captured when the row was
                    // bound.
                    if (isState.get(position)) {
                        //亮的话就取消点赞
                        ((HotHuaCommentActivity) context).isThumb(position, false, hothualist.get(position).getWorkId(),hothualist.get(position).getCommentId());
                    } else {
                        ((HotHuaCommentActivity) context).isThumb(position, true, hothualist.get(position).getWorkId(),hothualist.get(position).getCommentId());
                    }
                }
            }
        });
        //主评论点击回复
        holder.reHotcomments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotHuaCommentActivity) context).OneComment(hothualist.get(position).getCommentId(),position,hothualist.get(position).getNickname());
            }
        });
    }

    //数据刷新
    public void MoreData(List<HashMap<Integer, String>> cpeoplelist, List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist, List<List<Boolean>> isStates) {
        // This replaces only the reply-related lists and redraws every row.
        this.cpeoplelist = cpeoplelist;
        this.replyslist = replyslist;
        this.isStates= isStates;
        notifyDataSetChanged();
    }

    //更新全部数据
    public void UpdateData(List<HotHuaCommentBean.DatasBean> hothualist, List<Boolean> isState, List<HashMap<Integer, String>> cpeoplelist, List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist, List<List<Boolean>> isStates) {
        // All five lists are swapped without notifying RecyclerView, so the caller must trigger
        // the redraw.
        this.hothualist = hothualist;
        this.isState = isState;
        this.cpeoplelist = cpeoplelist;
        this.replyslist = replyslist;
        this.isStates = isStates;
    }

    //更新点赞数据
    public void refreshState(List<Boolean> isState) {
        // Like UpdateData, this only swaps the flag list. Nothing is redrawn until the caller
        // notifies.
        this.isState = isState;
    }
    @Override
    public int getItemCount() {
        // Row count comes from the comment list alone.
        return hothualist.size();
    }

    //缓存类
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
            // ButterKnife.bind fills the @BindView fields above from itemView's children, and
            // fails if any id is absent.
            ButterKnife.bind(this,itemView);

        }
    }
}
