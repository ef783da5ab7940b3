/*
 * Lists poetry collections in a RecyclerView, showing the book name, the excerpt and "[dynasty]
 * author" in each row, with a radio-style image whose icon reflects a parallel list of selection
 * flags. Tapping the image does not change the flags here. Instead it asks the hosting
 * PoetryDeskListActivity, through setSelect, to flip the flag for that position, so the adapter
 * must be created with that activity as its context. Tapping the row body reports the position to
 * the registered OnItemClickListener, and SELEBIS, set in the constructor or through addShu, hides
 * the image when true.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryDeskListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;

import java.util.List;

public class PoetryDeskListAdapter extends RecyclerView.Adapter<PoetryDeskListAdapter.ViewHolder> {
    private Context context;
    private List<PoetryListBean.DataBean> datas;
    /**
     * When true, the selection image is hidden. It is only read in onBindViewHolder, so a change
     * takes effect on rows bound afterwards.
     */
    private boolean SELEBIS=false;//判断点击事件走哪个方法；动态添加
    /**
     * Indexed by adapter position and read for every bound row, so it needs at least as many
     * entries as datas.
     */
    private List<Boolean> selectPoetry;//判断诗集是否被选择
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public PoetryDeskListAdapter(List<PoetryListBean.DataBean> datas, Context context, boolean SELEBIS, List<Boolean> selectPoetry){
        this.context=context;
        this.datas=datas;
        this.SELEBIS=SELEBIS;
        this.selectPoetry=selectPoetry;
    }

    @NonNull
    @Override
    public PoetryDeskListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poetrylist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PoetryDeskListAdapter.ViewHolder holder, int position) {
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
        // Selected rows get the filled icon and others the empty one. The icon is set even when
        // the image is hidden, so it is correct once the image is shown again.
        if (selectPoetry.get(position)){
            holder.imaPoetrylist.setBackgroundResource(R.mipmap.nav_icon_danxuan_pre);
        }else {
            holder.imaPoetrylist.setBackgroundResource(R.mipmap.nav_icon_danxuan_n);
        }
        holder.imaPoetrylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the opposite of the current flag; for example, a selected row at index
                // 2 leads to setSelect(2, false).
                if (selectPoetry.get(index)){
                    Selector(index,false);
                }else {
                    Selector(index,true);
                }
            }
        });

        // Forwarded regardless of SELEBIS. The listener must be set before a row is tapped.
        holder.rePoetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    //删除，或者进入阅读界面
                    mOnItemClickListener.onItemClick(index);

            }
        });
    }
    //更新选中状态
    //SELEBIS：多选状态
    private void Selector(int position,boolean selector){
        //交给所在界面更新选中状态
        ((PoetryDeskListActivity)context).setSelect(position,selector);
    }



    //设置是否多选
    public void addShu(boolean SELEBIS){
        // Only stores the flag. The caller must notify the adapter so that visible rows rebind and
        // update the image's visibility.
        this.SELEBIS=SELEBIS;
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
