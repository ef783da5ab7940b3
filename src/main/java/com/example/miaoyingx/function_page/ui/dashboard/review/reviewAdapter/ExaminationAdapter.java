/*
 * Shows answer options for StartChallengeActivity, with AnswerNum as the 1-based number of the
 * correct option. A tap colors the tapped row #47B3FE when it is correct or #FF6A48 when it is
 * not, and reports the result to the activity's Answer method. The context must therefore be a
 * StartChallengeActivity.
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
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.StartChallengeActivity;

import java.util.List;

public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.ViewHolder> {
    private List<String> optionlist;
    /**
     * 1-based number of the correct option; AnswerNums replaces it.
     */
    private Integer AnswerNum;
    private boolean Help;
    private Context context;

    public ExaminationAdapter(List<String> optionlist, Integer answerNum, Context context) {
        this.context = context;
        this.optionlist = optionlist;
        this.AnswerNum = answerNum;
        Help = false;
    }
    /**
     * Changes only which row later taps count as correct; no rows are redrawn.
     */
    public void AnswerNums(Integer AnswerNum){
        this.AnswerNum=AnswerNum;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_matching,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txMatching.setText(optionlist.get(position));
        // Every bind resets the colors, so a recycled row does not show the result of an earlier
        // tap.
        holder.linMatchings.setBackgroundColor(Color.parseColor("#F5F5F5"));
        holder.txMatching.setTextColor(Color.parseColor("#333333"));
        holder.linMatchings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AnswerNum is unboxed here, so it must be set when a row is tapped; with
                // AnswerNum 3, only position 2 counts as correct.
                if (position + 1 == AnswerNum) {
                    holder.linMatchings.setBackgroundColor(Color.parseColor("#47B3FE"));
                    holder.txMatching.setTextColor(Color.parseColor("#ffffff"));
                    ((StartChallengeActivity) context).Answer(true);
                } else {
                    holder.linMatchings.setBackgroundColor(Color.parseColor("#FF6A48"));
                    holder.txMatching.setTextColor(Color.parseColor("#ffffff"));
                    ((StartChallengeActivity) context).Answer(false);
                }
            }
        });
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
