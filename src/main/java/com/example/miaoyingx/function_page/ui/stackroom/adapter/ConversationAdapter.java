/*
 * Feeds a RecyclerView with topic entries, one row per DaskBean, showing the topic, the entry's
 * works text, the author's nickname and avatar, a like count, a like icon and a comment count.
 * Three lists are read in step by position: datas for content, thumbnumberlist for like counts and
 * isState for whether each row is liked; updte and commentChange swap these lists in. Tapping the
 * like area calls back into the hosting MorePoetryDetailActivity with the toggled state. Tapping
 * the comment area opens HotHuaCommentActivity with the entry's details, and tapping the row body
 * goes to the registered item listener.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotHuaCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    private Context context;

    /**
     * Row content whose size alone sets getItemCount, so isState and thumbnumberlist must hold at
     * least as many entries or onBindViewHolder throws IndexOutOfBoundsException.
     */
    private List<DaskBean> datas;

    /**
     * Per-row liked flag: true selects the good2 icon and makes the next like tap send false.
     */
    private List<Boolean> isState;

    private List<Integer> thumbnumberlist;


    private onItemClickListener onItemClickListener;

    //实现这个监听的接口
    public interface onItemClickListener {
        //item条目的点击事件
        void onItemClickListener(View view, int position);

    }

    /**
     * Must be called before rows are bound, because onBindViewHolder attaches the row-body click
     * handler only when a listener is already set; rows bound earlier get none until they are
     * rebound.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public ConversationAdapter(List<DaskBean> datas, Context context, List<Boolean> isState, List<Integer> thumbnumberlist) {
        this.datas = datas;
        this.context = context;
        this.isState = isState;
        this.thumbnumberlist = thumbnumberlist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hua_fragment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txFragmentHuatitle.setText(datas.get(position).getTopic());
        holder.txFragmentHuadetail.setText(datas.get(position).getWorks());
        holder.txHuafragmentName.setText(datas.get(position).getNickname());
        Glide.with(context).load(datas.get(position).getHeadImg())
                .error(R.mipmap.zhanweitu)
                .into(holder.imaHuafragmentPhoto);

        // Appending "" makes a String, because passing the Integer alone would resolve to
        // setText(int) and be read as a resource id.
        holder.txHuaNumber.setText(thumbnumberlist.get(position)+"");

        // Counts above 999 are capped in the label: 1000 shows "999+" and 999 shows "999".
        if (datas.get(position).getCommentCount()>999){
            holder.txHuaCommentnumber.setText("999+");
        }else {
            holder.txHuaCommentnumber.setText(datas.get(position).getCommentCount() + "");
        }


        if (isState.get(position)) {
            holder.imaHuaPraise.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.imaHuaPraise.setBackgroundResource(R.mipmap.good1);
        }

        // The click handlers capture position from this bind, so they act on whichever entry sat
        // at that index when the row was last bound.
        holder.linHuafragmentGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing unless IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()){

                    // An entry with empty works text gets a toast instead of a like request;
                    // getWorks() must not return null here.
                    if (datas.get(position).getWorks().equals("")){
                        ToastUtil.show(context,"请先参与话题");
                    }else {
                        // The context must be a MorePoetryDetailActivity or the cast throws
                        // ClassCastException. It receives the opposite of the current flag, so a
                        // liked row sends false.
                        if (isState.get(position)) {
                            ((MorePoetryDetailActivity)context).isHuaThumb(position,false,datas.get(position).getId());
                        } else {
                            ((MorePoetryDetailActivity) context).isHuaThumb(position,true,datas.get(position).getId());
                        }
                    }



                }

            }
        });


        //点击事件
        if (onItemClickListener != null) {
            holder.reHua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }

        holder.linHuafragmentComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This repeats the empty-works check of the like area. Otherwise the entry id, the
                // position under the key huaposition and the display fields are passed as extras
                // to HotHuaCommentActivity.
                if (datas.get(position).getWorks().equals("")){
                    ToastUtil.show(context,"请先参与话题");
                }else {
                    Intent intent = new Intent(context,  HotHuaCommentActivity.class);
                    intent.putExtra("id",  datas.get(position).getId());
                    intent.putExtra("huaposition",position);
                    intent.putExtra("headimg",  datas.get(position).getHeadImg());
                    intent.putExtra("headname", datas.get(position).getNickname());
                    intent.putExtra("topic",  datas.get(position).getTopic());
                    intent.putExtra("works",  datas.get(position).getWorks());
                    intent.putExtra("times",  datas.get(position).getCreateTime());
                    context.startActivity(intent);
                }

            }
        });


    }

    /**
     * Only swaps the references and calls no notify method, so rows already on screen keep their
     * old counts and icons until something rebinds them.
     */
    public void updte(List<Integer> thumbnumberlist, List<Boolean> isState) {
        this.thumbnumberlist = thumbnumberlist;
        this.isState = isState;
    }

    /**
     * Replaces the row content by reference without notifying the RecyclerView; getItemCount sees
     * the new size at once, but visible rows change only after a rebind.
     */
    public void commentChange(List<DaskBean> datas){
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Fields are package-private so the ButterKnife binding class can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_fragment_huatitle)
        TextView txFragmentHuatitle;
        @BindView(R.id.tx_fragment_huadetail)
        TextView txFragmentHuadetail;
        @BindView(R.id.ima_huafragment_photo)
        CircleImageView imaHuafragmentPhoto;
        @BindView(R.id.tx_huafragment_name)
        TextView txHuafragmentName;
        @BindView(R.id.tx_hua_number)
        TextView txHuaNumber;
        @BindView(R.id.ima_hua_praise)
        ImageView imaHuaPraise;
        @BindView(R.id.lin_huafragment_give)
        LinearLayout linHuafragmentGive;
        @BindView(R.id.tx_hua_commentnumber)
        TextView txHuaCommentnumber;
        @BindView(R.id.ima_huafragment_comment)
        ImageView imaHuafragmentComment;
        @BindView(R.id.re_hua)
        RelativeLayout reHua;
        @BindView(R.id.lin_huafragment_comment)
        LinearLayout linHuafragmentComment;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through ConversationAdapter$ViewHolder_ViewBinding, so a
            // missing view id throws here when the row is created.
            ButterKnife.bind(this, itemView);

        }

    }
}
