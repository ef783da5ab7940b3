/*
 * Shows answer options for TestOneActivity, with AnswerNum as the 1-based number of the correct
 * option. Taps that IsClickUtils.ischeck() allows color the row by correctness and report the
 * result to Answer. Help(true) arms a hint: at the next bind of the correct row that row is
 * highlighted, Answer(false) is reported and the hint is cleared, so a caller must trigger a
 * rebind after setting it.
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
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.utils.IsClickUtils;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder>{
    private List<String> optionlist;
    /**
     * 1-based number of the correct option, changed through AnswerNums.
     */
    private Integer AnswerNum;
    /**
     * Hint flag; set by Help and cleared as soon as the correct row is bound.
     */
    private boolean Help;
    private Context context;

    public MatchAdapter(List<String> optionlist,Integer AnswerNum,Context context) {
        this.context = context;
        this.optionlist = optionlist;
        this.AnswerNum = AnswerNum;
        Help=false;
    }

    @Override
    public MatchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_matching,parent,false);
        MatchAdapter.ViewHolder viewHolder = new MatchAdapter.ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final MatchAdapter.ViewHolder holder, final int position) {
        holder.txMatching.setText(optionlist.get(position));
        // With four options, AnswerNum 2, Help true and all rows rebound in order, position 0 is
        // grey, position 1 is highlighted, reports Answer(false) and clears Help, and positions 2
        // and 3 are grey; if the correct row is not bound, Help stays true until it is.
        if (Help==true){
            if (position+1==AnswerNum){
                holder.linMatchings.setBackgroundColor(Color.parseColor("#47B3FE"));
                holder.txMatching.setTextColor(Color.parseColor("#ffffff"));
                ((TestOneActivity)context).Answer(false);
                Help=false;
            }else {
                holder.linMatchings.setBackgroundColor(Color.parseColor("#F5F5F5"));
                holder.txMatching.setTextColor(Color.parseColor("#333333"));

            }
        }else {
            holder.linMatchings.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.txMatching.setTextColor(Color.parseColor("#333333"));
        }
        holder.linMatchings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()){
                    // The color is set directly on the tapped holder and lasts only until the next
                    // bind, which draws the row grey again unless a hint is pending.
                    if ((position+1)==AnswerNum){
                        holder.linMatchings.setBackgroundColor(Color.parseColor("#47B3FE"));
                        holder.txMatching.setTextColor(Color.parseColor("#ffffff"));
                        ((TestOneActivity)context).Answer(true);
                    }else {
                        holder.linMatchings.setBackgroundColor(Color.parseColor("#FF6A48"));
                        holder.txMatching.setTextColor(Color.parseColor("#ffffff"));
                        ((TestOneActivity)context).Answer(false);
                    }
                }



            }
        });

    }
    /**
     * Only sets the flag; nothing is redrawn until the rows are rebound.
     */
    public void Help(boolean help){
        Help=help;
    }

    public void AnswerNums(Integer AnswerNum){

            this.AnswerNum=AnswerNum;

    }
    @Override
    public int getItemCount() {
        return optionlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txMatching;
        LinearLayout linMatchings;
        public ViewHolder(View itemView) {
            super(itemView);
            txMatching = itemView.findViewById(R.id.tx_matching);
            linMatchings = itemView.findViewById(R.id.Lin_matchings);
        }
    }
}
