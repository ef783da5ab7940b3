/*
 * Lists strings from data as tappable TextView tiles inflated from item_diction, highlighting
 * those whose index appears in selectlist. A null or empty selectlist leaves every tile plain.
 * Taps on a tile's layout are forwarded by index to the OnItemClickListener given through
 * setOnItemClickListener. The adapter never changes selectlist, so selection changes are left to
 * the caller.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;

import java.util.List;

public class TianZiAdapter extends RecyclerView.Adapter<TianZiAdapter.ViewHolder>{
    private List<String> data;
    private Context context;
    /**
     * Holds selected row indexes, not strings; order and duplicates make no difference to the
     * result.
     */
    private List<Integer> selectlist;


    public TianZiAdapter(Context context, List<String> data, List<Integer> selectlist) {
        this.context=context;
        this.data=data;
        this.selectlist=selectlist;

    }
    @NonNull
    @Override
    public TianZiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_diction, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TianZiAdapter.ViewHolder holder, final int position) {
        holder.txDiction.setText(data.get(position));
        if (selectlist!=null&&!selectlist.isEmpty()){
            // contains boxes position to Integer and matches by value. With selectlist [0, 2],
            // rows 0 and 2 get the highlight background and light text, and row 1 the plain look.
            if (selectlist.contains(position)){
                holder.LinDiction.setBackgroundColor(Color.parseColor("#47B3FE"));
                holder.txDiction.setTextColor(Color.parseColor("#FFFFFF"));
            }else{
                holder.LinDiction.setBackgroundColor(Color.parseColor("#F5F5F5"));
                holder.txDiction.setTextColor(Color.parseColor("#333333"));
            }
        }else{
            holder.LinDiction.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.txDiction.setTextColor(Color.parseColor("#333333"));
        }

        // Clearing the key listener, clickability and focus keeps the TextView from taking the
        // touch, so taps reach the enclosing layout's listener.
        holder.txDiction.setFocusableInTouchMode(false);
        holder.txDiction.setKeyListener(null);
        holder.txDiction.setClickable(false);
        holder.txDiction.setFocusable(false);
        // The listener captures the position given at bind time and calls mOnItemClickListener
        // with no null check, so a listener must be set before the first tap.
        holder.LinDiction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });

    }
    /**
     * A single listener shared by all rows; a later call to setOnItemClickListener replaces it.
     */
    private OnItemClickListener mOnItemClickListener;

    //为RecyclerView设置OnItemClickListener接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        //点击
        void onItemClick(int position);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txDiction;
        LinearLayout LinDiction;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txDiction=itemView.findViewById(R.id.tx_diction);
            LinDiction=itemView.findViewById(R.id.lin_diction);
        }
    }
}
