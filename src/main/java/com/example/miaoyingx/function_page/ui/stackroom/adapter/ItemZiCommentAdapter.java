/*
 * Shows the replies under one comment in a RecyclerView. Each row shows either a header (avatar,
 * name, time) or a line pairing the replier's name with the replied-to name, plus the reply text
 * and a like icon. The lists are held as passed in: replyList and isStates are read at the same
 * row position, so isStates must have at least as many entries as replyList. Taps go back to the
 * hosting ZiCommentActivity through a cast of context. The adapter never changes isStates itself,
 * so the activity has to update it and rebind for the icon to change.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.ZiCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ItemZiCommentAdapter extends RecyclerView.Adapter<ItemZiCommentAdapter.ViewHolder> {

    private List<HotHuaCommentBean.DatasBean.ReplyBean> replyList;
    private List<Boolean> isStates;
    private Context context;
    /**
     * Id of the parent comment. A reply whose answer id equals it is treated as a direct reply and
     * gets the header layout.
     */
    private int commID;
    /**
     * Maps an answer id to the nickname shown as the second name in a nested reply line.
     */
    private HashMap<Integer, String> cpeoplelist;
    /**
     * Position of the parent comment in the outer list, passed back with every click so the
     * activity knows which comment's replies were touched.
     */
    private int commentPosition;
    /**
     * context must be a ZiCommentActivity, because both click handlers cast it to that type.
     */
    public ItemZiCommentAdapter(Context context, List<HotHuaCommentBean.DatasBean.ReplyBean> replyList,
                                List<Boolean> isStates, HashMap<Integer, String> cpeoplelist, int commID, int commentPosition){
        this.context=context;
        this.replyList=replyList;
        this.isStates=isStates;
        this.commID=commID;
        this.cpeoplelist=cpeoplelist;
        this.commentPosition=commentPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotcomment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Example: with commID 7, a reply whose answer id is 7 gets the header, while answer id 12
        // gets the reply line naming cpeoplelist.get(12).
        if (replyList.get(position).getAnswerId()==commID){
            // Both visibilities are set on every bind because holders are recycled; setting only
            // one would let a reused row keep the other layout.
            holder.reHotcomment.setVisibility(View.VISIBLE);
            holder.linReply.setVisibility(View.GONE);
            Glide.with(context).load(replyList.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHotcommentHead);
            holder.txHotcommentName.setText(replyList.get(position).getNickname());
            holder.txHotcommentTime.setText(replyList.get(position).getCreateTime());
        }else{
            holder.linReply.setVisibility(View.VISIBLE);
            holder.reHotcomment.setVisibility(View.GONE);
            holder.txHotoneName.setText(replyList.get(position).getNickname());
            holder.txHottwoName.setText(cpeoplelist.get(replyList.get(position).getAnswerId()));
        }
        holder.txHotcommentComment.setText(replyList.get(position).getComment());
        // true selects the good2 drawable and false selects good1.
        if (isStates.get(position)){
            holder.imaHotcommentPraise.setBackgroundResource(R.mipmap.good2);
        }else{
            holder.imaHotcommentPraise.setBackgroundResource(R.mipmap.good1);
        }
        // position is the value captured at this bind and is passed back to ReplyComment together
        // with the parent comment's position.
        holder.reHotComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ZiCommentActivity) context).ReplyComment(replyList.get(position).getCommentId(), commentPosition,
                        position,v,replyList.get(position).getNickname());
            }
        });
        holder.imaHotcommentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap acts only when IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()){
                    // The activity is sent the opposite of the current state: true now sends
                    // false, false now sends true.
                    if (isStates.get(position)){
                        ((ZiCommentActivity) context).isTwoThumb(commentPosition, position,
                                false, replyList.get(position).getWorkId(),replyList.get(position).getCommentId());
                    }else{
                        ((ZiCommentActivity) context).isTwoThumb(commentPosition, position,
                                true, replyList.get(position).getWorkId(),replyList.get(position).getCommentId());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from replyList alone.
        return replyList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind, which uses the matching _ViewBinding class.
     */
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
            ButterKnife.bind(this,itemView);
        }
    }
}
