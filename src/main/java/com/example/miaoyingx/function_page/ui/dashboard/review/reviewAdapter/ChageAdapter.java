/*
 * Lists strings as tappable rows and highlights the rows whose positions appear in selectlist.
 * Each bind resets the row to grey before it checks the selection, so a recycled view never keeps
 * an old highlight. A tap passes the row's position to the registered OnItemClickListener.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;

import java.util.List;

public class ChageAdapter extends RecyclerView.Adapter<ChageAdapter.ViewHolder> {
    private Context context;
    /**
     * Row texts; getItemCount is the size of this list.
     */
    private List<String> data;
    /**
     * Positions to highlight, matched against the row position; may be null.
     */
    private List<Integer> selectlist;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    public ChageAdapter(Context context, List<String> data, List<Integer> selectlist) {
        this.context = context;
        this.data = data;
        this.selectlist = selectlist;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_diction,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txDiction.setText(data.get(position));
        // With selectlist null or empty every row is drawn grey with dark text.
        holder.LinDiction.setBackgroundColor(Color.parseColor("#F5F5F5"));
        holder.txDiction.setTextColor(Color.parseColor("#333333"));
        if (selectlist!=null&&!selectlist.isEmpty()){
            // position is boxed to Integer, so contains compares by value: selectlist [0, 2] gives
            // the first and third rows a #47B3FE background with white text.
            if (selectlist.contains(position)){
                holder.LinDiction.setBackgroundColor(Color.parseColor("#47B3FE"));
                holder.txDiction.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.LinDiction.setBackgroundColor(Color.parseColor("#F5F5F5"));
                holder.txDiction.setTextColor(Color.parseColor("#333333"));
            }
        }
        // Turns off focus, key input and clicks on the text, so touches are handled by the row
        // container.
        holder.txDiction.setFocusableInTouchMode(false);
        holder.txDiction.setKeyListener(null);
        holder.txDiction.setClickable(false);
        holder.txDiction.setFocusable(false);

        holder.LinDiction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before rows are
                // tapped; the position is the one captured at bind time.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txDiction;
        LinearLayout LinDiction;
        public ViewHolder(View itemView) {
            super(itemView);
            txDiction = (TextView) itemView.findViewById(R.id.tx_diction);
            LinDiction = (LinearLayout) itemView.findViewById(R.id.lin_diction);
        }
    }
}
