/*
 * Adapter for rows of the item_matchrule layout, each with a clickable container and three text
 * views. getItemCount reports zero, so a RecyclerView using it shows no rows and does not reach
 * onCreateViewHolder or onBindViewHolder through it. Binding sets no text; it only attaches a
 * click handler that forwards the row's view and position to the registered listener.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;

public class MatchRuleAdapter extends RecyclerView.Adapter<MatchRuleAdapter.ViewHolder> {
    private Context context;
    private onItemClickListener onItemClickListener;
    /**
     * The interface and its single method share the name onItemClickListener, and so does the
     * field that holds the registered instance.
     */
    public interface onItemClickListener{
        void onItemClickListener(View view,int position);
    }

    public MatchRuleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(MatchRuleAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MatchRuleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_matchrule,parent,false);
        MatchRuleAdapter.ViewHolder viewHolder = new MatchRuleAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MatchRuleAdapter.ViewHolder holder, int position) {

        // The click handler is attached only if a listener was set before this bind; a listener
        // set later reaches a row only after that row is rebound.
        if (onItemClickListener!=null){
            holder.reMatchRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView,position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout reMatchRule;//比赛规则的点击事件
        TextView txMatchruleName;//比赛名称
        TextView txRuletotal;//比赛题目总数
        TextView txMatchnumber;//比赛人数
        public ViewHolder(View itemView) {
            super(itemView);
            reMatchRule = itemView.findViewById(R.id.re_matchrule);
            txMatchruleName = itemView.findViewById(R.id.tx_matchrule_name);
            txRuletotal = itemView.findViewById(R.id.tx_ruletotal);
            txMatchnumber = itemView.findViewById(R.id.tx_matchnumber);
        }
    }
}
