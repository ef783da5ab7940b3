/*
 * Binds the replies under one music comment into rows of the item_hotcomment layout and routes
 * reply and like taps to the hosting MusicCommentActivity. Rows read three caller-owned structures
 * at bind time: the reply beans, like flags at matching indices, and names keyed by answer ID.
 * Each bind chooses between an avatar header and a reply-to line, shows the comment text and like
 * icon, and attaches click listeners. A Context that is not MusicCommentActivity makes either
 * listener throw when tapped.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ItemMusicCommentAdapter extends RecyclerView.Adapter<ItemMusicCommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Source of rows; its size is the item count, so zero replies means an empty list.
     */
    private List<HotHuaCommentBean.DatasBean.ReplyBean> replyList;
    /**
     * Read at the same index as replyList, so a shorter list throws while binding.
     */
    private List<Boolean> isStates;
    /**
     * Answer ID to display name for the reply-to line; an absent key gives null text.
     */
    private HashMap<Integer, String> cpeoplelist;
    /**
     * Handed unchanged to both activity callbacks alongside the row index.
     */
    private int commentPosition;
    /**
     * Replies answering exactly this ID show avatar, nickname and time; all others show the
     * reply-to line.
     */
    private int commID;

    public ItemMusicCommentAdapter(Context context, List<HotHuaCommentBean.DatasBean.ReplyBean> replyList, List<Boolean> isStates, HashMap<Integer, String> cpeoplelist, int commID, int commentPosition) {
        this.context = context;
        this.replyList = replyList;
        this.isStates = isStates;
        this.commID = commID;
        this.cpeoplelist = cpeoplelist;
        this.commentPosition = commentPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotcomment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //直接回复本条评论时显示头像信息，否则显示回复对象
        if (replyList.get(position).getAnswerId() == commID) {
            // Each branch sets both visibilities because a recycled holder may still carry the
            // other branch's state.
            holder.reHotcomment.setVisibility(View.VISIBLE);
            holder.linReply.setVisibility(View.GONE);
            // If the head image fails to load, Glide shows the zhanweitu resource instead.
            Glide.with(context).load(replyList.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHotcommentHead);
            holder.txHotcommentName.setText(replyList.get(position).getNickname());
            holder.txHotcommentTime.setText(replyList.get(position).getCreateTime());
        } else {
            holder.linReply.setVisibility(View.VISIBLE);
            holder.reHotcomment.setVisibility(View.GONE);
            holder.txHotoneName.setText(replyList.get(position).getNickname());
            // With commID 5 and a reply answering ID 9, this shows cpeoplelist.get(9) as the
            // second name.
            holder.txHottwoName.setText(cpeoplelist.get(replyList.get(position).getAnswerId()));
        }
        holder.txHotcommentComment.setText(replyList.get(position).getComment());
        // Setting the icon for both flag values stops recycled rows from keeping an earlier like
        // state.
        if (isStates.get(position)) {
            holder.imaHotcommentPraise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.imaHotcommentPraise.setBackgroundResource(R.mipmap.good1);
        }

        //回复评论
        holder.reHotComment.setOnClickListener(new View.OnClickListener() {
            // Passes the reply's comment ID and nickname, commentPosition, the row index and the
            // tapped view.
            @Override
            public void onClick(View v) {
                ((MusicCommentActivity) context).ReplyComment(replyList.get(position).getCommentId(), commentPosition, position, v, replyList.get(position).getNickname());

            }
        });
        //点赞
        holder.imaHotcommentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless IsClickUtils.ischeck() returns true; the requested state
                // is the opposite of the current flag, so a row flagged true asks for false.
                if (IsClickUtils.ischeck()) {
                    if (isStates.get(position)) {
                        ((MusicCommentActivity) context).isTwoThumb(commentPosition, position, false, replyList.get(position).getWorkId(), replyList.get(position).getCommentId());
                    } else {
                        ((MusicCommentActivity) context).isTwoThumb(commentPosition, position, true, replyList.get(position).getWorkId(), replyList.get(position).getCommentId());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ima_hotcomment_head)
        CircleImageView imaHotcommentHead;
        @BindView(R.id.tx_hotcomment_name)
        TextView txHotcommentName;
        @BindView(R.id.tx_hotcomment_time)
        TextView txHotcommentTime;
        @BindView(R.id.re_hotcomment)
        RelativeLayout reHotcomment;
        @BindView(R.id.tx_hotone_name)
        TextView txHotoneName;
        @BindView(R.id.tx_hottwo_name)
        TextView txHottwoName;
        @BindView(R.id.lin_reply)
        LinearLayout linReply;
        @BindView(R.id.ima_hotcomment_praise)
        ImageView imaHotcommentPraise;
        @BindView(R.id.tx_hotcomment_comment)
        TextView txHotcommentComment;
        @BindView(R.id.re_hot_comment)
        RelativeLayout reHotComment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolves the annotated fields through the matching _ViewBinding class, which throws
            // if any of the ten IDs is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
