/*
 * Shows the hot-topic list: poster avatar, nickname, works title, time, a comment count capped at
 * "999+", and a praise icon with its count. Three lists run in parallel by position: topics,
 * praise flags and praise counts. For each bound position, every list must hold an entry. Praise
 * clicks cast context to HotTiDetailsActivity. Comment-count clicks start HotHuaCommentActivity
 * with the row's data. Row clicks go to an optional listener. The update methods swap lists but
 * never notify RecyclerView, so the caller decides when rows redraw.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotHuaCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotTiDetailsBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotTiDetailAdapter extends RecyclerView.Adapter<HotTiDetailAdapter.ViewHolder> {
    /**
     * Also supplies getItemCount, so isState and thumbnumberlist must be at least as long.
     */
    private List<HotTiDetailsBean> hottiList;
    private Context context;
    //点赞状态
    private List<Boolean> isState;
    //事件点击接口
    private onItemClickListener onItemClickListener;
    //点赞数量
    private List<Integer> thumbnumberlist;

    /**
     * The listener is read when a row is bound. Rows bound before this call get no row click
     * handler until they are bound again.
     */
    public void setOnItemClickListener(HotTiDetailAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }

    //创建构造器传参
    public HotTiDetailAdapter(List<HotTiDetailsBean> hottiList, Context context, List<Boolean> isState, List<Integer> thumbnumberlist) {
        // The lists are stored by reference, not copied.
        this.hottiList = hottiList;
        this.context = context;
        this.isState = isState;
        this.thumbnumberlist = thumbnumberlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotti, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //加载图片
        Glide.with(context).load(hottiList.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaHottiHead);
        //发表人昵称
        holder.txHottiName.setText(hottiList.get(position).getNickname());
        //作品名称
        holder.txHottiContent.setText(hottiList.get(position).getWorks());
        //作品发表时间
        holder.txHottiTime.setText(hottiList.get(position).getCreateTime());
        //调用获取的评论数量
        if (hottiList.get(position).getCommentCount() > 999) {
            // For example, a count of 1200 shows "999+", and 999 shows "999".
            holder.txHuaCommentnumber.setText("999+");
        } else {
            // Concatenating with "" turns the int into text. Passing a bare int to setText would
            // make Android treat it as a string resource id.
            holder.txHuaCommentnumber.setText("" + hottiList.get(position).getCommentCount());
        }
        //调用获取的点赞状态
        if (isState.get(position)) {
            holder.imaHuaPraise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.imaHuaPraise.setBackgroundResource(R.mipmap.good1);
        }
        //点赞数量
        holder.txHuaNumber.setText(String.valueOf(thumbnumberlist.get(position)) + "");
        //给点赞按钮设置事件监听
        holder.linHottiGive.setOnClickListener(new View.OnClickListener() {
            // This runs only when IsClickUtils.ischeck() returns true. It then sends the opposite
            // of the current flag together with the topic id. The icon and count change only after
            // the activity passes new lists through updte and the row is redrawn.
            @Override
            public void onClick(View v) {
                //判断是否允许点击
                if (IsClickUtils.ischeck()){
                    //调用Boolean状态
                    if (isState.get(position)) {
                        //已点赞，就进行取消点赞
                        ((HotTiDetailsActivity) context).isHotThumb(position, false, hottiList.get(position).getId());
                    } else {
                        //没点赞，就进行点赞
                        ((HotTiDetailsActivity) context).isHotThumb(position, true, hottiList.get(position).getId());
                    }
                }

            }
        });
        // When no listener is set, reHotti gets no click handler at all in this bind.
        if (onItemClickListener != null) {
            //设置条目点击事件监听，回传position
            holder.reHotti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the row view and the position captured at bind time.
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }
        //点击评论数量，跳转到评论页面，带入position
        holder.linHuaCommentnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use plain string keys, so they must match the keys the receiving
                // screen reads. "huaposition" carries this row's position in the topic list.
                Intent intent = new Intent(context, HotHuaCommentActivity.class);
                //带入最火话题列表的对象Id
                intent.putExtra("id",hottiList.get(position).getId());
                intent.putExtra("huaposition",position);
                intent.putExtra("headimg",hottiList.get(position).getHeadImg());
                intent.putExtra("headname",hottiList.get(position).getNickname());
                intent.putExtra("topic",hottiList.get(position).getTopic());
                intent.putExtra("works",hottiList.get(position).getWorks());
                intent.putExtra("times",hottiList.get(position).getCreateTime());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Swaps the praise lists without notifying, so the caller must redraw the affected rows.
     */
    public void updte(List<Integer> thumbnumberlist, List<Boolean> isState) {
        this.thumbnumberlist = thumbnumberlist;
        this.isState = isState;
    }

    //更新全部
    public void Participate(List<HotTiDetailsBean> hottiList, List<Integer> thumbnumberlist, List<Boolean> isState) {
        // Replaces all three lists, again with no notify call.
        this.hottiList = hottiList;
        this.thumbnumberlist = thumbnumberlist;
        this.isState = isState;
    }

    //评论数量
    public void commentChange(List<HotTiDetailsBean> hottiList) {
        // Only the topic list changes. Comment counts shown on screen update when rows are bound
        // again.
        this.hottiList = hottiList;
    }

    //条目点击事件接口
    public interface onItemClickListener {
        /**
         * Receives the clicked row's view and its bind-time position.
         */
        void onItemClickListener(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Row count follows the topic list only.
        return hottiList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        //设置绑定控件id
        @BindView(R.id.ima_hotti_head)
        CircleImageView imaHottiHead;
        @BindView(R.id.tx_hotti_name)
        TextView txHottiName;
        @BindView(R.id.tx_hotti_content)
        TextView txHottiContent;
        @BindView(R.id.tx_hotti_time)
        TextView txHottiTime;
        @BindView(R.id.tx_hua_number)
        TextView txHuaNumber;
        @BindView(R.id.ima_hua_praise)
        ImageView imaHuaPraise;
        @BindView(R.id.lin_hotti_give)
        LinearLayout linHottiGive;
        @BindView(R.id.tx_hua_commentnumber)
        TextView txHuaCommentnumber;
        @BindView(R.id.ima_hotti_comment)
        ImageView imaHottiComment;
        @BindView(R.id.view_hot)
        View viewHot;
        @BindView(R.id.re_hotti)
        RelativeLayout reHotti;
        @BindView(R.id.lin_hua_commentnumber)
        LinearLayout linHuaCommentnumber;


        //为holder传参view
        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields from view, failing at once if a listed id is missing from
            // the layout.
            ButterKnife.bind(this, view);
        }
    }
}
