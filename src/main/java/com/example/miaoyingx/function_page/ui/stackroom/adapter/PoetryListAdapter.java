/*
 * Lists poetry collections like the desk list, but adds a per-row enable list that locks
 * individual selection images. Each row shows the book name, the excerpt and "[dynasty] author".
 * Its image shows a locked icon when the row's isEnablelist flag is true, and otherwise a selected
 * or unselected icon taken from selectPoetry. Image taps on unlocked rows ask the hosting
 * PoetryListActivity to flip the selection through setSelect, and taps on the row body reach the
 * OnItemClickListener only while SELEBIS is true. Both flag lists are indexed by position; this
 * adapter reads or replaces them but never writes their entries.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;

import java.util.List;

public class PoetryListAdapter extends RecyclerView.Adapter<PoetryListAdapter.ViewHolder> {
    private Context context;
    private List<PoetryListBean.DataBean> datas;
    /**
     * True hides the selection image and enables row-body clicks. False shows the image and makes
     * row-body taps do nothing.
     */
    private boolean SELEBIS;//判断点击事件走哪个方法；动态添加
    /**
     * A true entry locks the row's selection: the locked icon is shown and image taps are ignored.
     */
    private List<Boolean> isEnablelist;//判断RecyclerView是否可以点击
    private List<Boolean> selectPoetry;//判断诗集是否被选择
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public PoetryListAdapter(List<PoetryListBean.DataBean> datas, Context context, boolean SELEBIS, List<Boolean> selectPoetry, List<Boolean> isEnablelist){
        this.context=context;
        this.datas=datas;
        this.SELEBIS=SELEBIS;
        this.selectPoetry=selectPoetry;
        this.isEnablelist=isEnablelist;
    }

    @NonNull
    @Override
    public PoetryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poetrylist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PoetryListAdapter.ViewHolder holder, int position) {
        final int index=position;
        holder.txPoetrylistTotal.setText(datas.get(position).getBookName());
        holder.txPoetrylistPoe.setText(datas.get(position).getExcerpts());
        holder.txPoetrylistName.setText("["+datas.get(position).getDynasty()+"] "+datas.get(position).getAuthor());
        //单选按钮的显示方法。
        if (SELEBIS){
            holder.imaPoetrylist.setVisibility(View.GONE);
        }else {
            holder.imaPoetrylist.setVisibility(View.VISIBLE);
        }
        // The lock check comes first, so a locked row shows nav_icon_danxuan_no even if its
        // selectPoetry flag is true.
        if (isEnablelist.get(position)){
            holder.imaPoetrylist.setBackgroundResource(R.mipmap.nav_icon_danxuan_no);
        }else {
            if (selectPoetry.get(position)){
                holder.imaPoetrylist.setBackgroundResource(R.mipmap.nav_icon_danxuan_pre);
            }else {
                holder.imaPoetrylist.setBackgroundResource(R.mipmap.nav_icon_danxuan_n);
            }
        }

        holder.imaPoetrylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locked rows ignore the tap. An unlocked, unselected row at index 1 leads to
                // setSelect(1, true) on the activity.
                if (!isEnablelist.get(index)){
                    if (selectPoetry.get(index)){
                        Selector(index,false);
                    }else {
                        Selector(index,true);
                    }
                }
            }
        });

        holder.rePoetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap reaches the listener only in SELEBIS mode, and the listener must be
                // set by then.
                if (SELEBIS){
                    //删除，或者进入阅读界面
                    mOnItemClickListener.onItemClick(index);
                }
            }
        });
    }
    //更新选中状态
    //SELEBIS：多选状态
    private void Selector(int position,boolean selector){
        //交给所在界面更新选中状态
        ((PoetryListActivity)context).setSelect(position,selector);
    }



    //设置是否多选
    public void addShu(boolean SELEBIS){
        this.SELEBIS=SELEBIS;
    }
    /**
     * Swaps in a new list reference without notifying. The caller must refresh the adapter for the
     * icons to change, and the list needs an entry for every row.
     */
    public void changeIsEnable(List<Boolean> isEnablelist){
        this.isEnablelist=isEnablelist;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txPoetrylistTotal;
        ImageView imaPoetrylist;
        TextView txPoetrylistPoe;
        TextView txPoetrylistName;
        RelativeLayout rePoetry;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txPoetrylistTotal=itemView.findViewById(R.id.tx_poetrylist_total);
            imaPoetrylist=itemView.findViewById(R.id.ima_poetrylist);
            txPoetrylistPoe=itemView.findViewById(R.id.tx_poetrylist_poe);
            txPoetrylistName=itemView.findViewById(R.id.tx_poetrylist_name);
            rePoetry=itemView.findViewById(R.id.re_poetry);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
