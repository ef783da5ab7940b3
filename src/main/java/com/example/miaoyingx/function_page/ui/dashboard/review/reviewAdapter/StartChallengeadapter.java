/*
 * Binds a list of strings to a RecyclerView of read-only EditText cells inflated from item_tz, one
 * cell per string. Each position also reads a Boolean from subscriptlist to show or hide a marker
 * view. That list must therefore be at least as long as data, whose size sets the item count. A
 * tab string acts as a placeholder: its cell is drawn empty in the highlight colour, while every
 * other cell uses the dark text colour.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;

import java.util.List;

public class StartChallengeadapter extends RecyclerView.Adapter<StartChallengeadapter.ViewHolder>{
    private List<String> data;
    private Context context;
    private List<Boolean> subscriptlist;
    private List<Integer> itemlist;

    public StartChallengeadapter(Context context, List<String> data, List<Boolean> subscriptlist) {
        this.context=context;
        this.data=data;
        this.subscriptlist=subscriptlist;
    }
    @NonNull
    @Override
    public StartChallengeadapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tz, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StartChallengeadapter.ViewHolder holder, int position) {
        holder.ediTz.setText(data.get(position));
        // Both branches are needed because a recycled holder keeps whatever visibility it was
        // given for its previous position.
        if (!subscriptlist.get(position)){
            holder.viewTianzi.setVisibility(View.GONE);
        }else{
            holder.viewTianzi.setVisibility(View.VISIBLE);
        }
        // The text was already set above, so a tab entry is cleared here after colouring. For
        // example, data "山", "\t" shows a dark 山 followed by an empty highlight-coloured cell.
        if (data.get(position).equals("\t")){
            holder.ediTz.setTextColor(Color.parseColor("#47B3FE"));
            holder.ediTz.setText("");
        }else {
            holder.ediTz.setTextColor(Color.parseColor("#333333"));
        }
        // Removing the key listener and all focus stops the EditText from taking input, so the
        // cells act as display-only text.
        holder.ediTz.setFocusableInTouchMode(false);
        holder.ediTz.setKeyListener(null);
        holder.ediTz.setClickable(false);
        holder.ediTz.setFocusable(false);


    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        EditText ediTz;
        View viewTianzi;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ediTz=itemView.findViewById(R.id.edi_Tz);
            viewTianzi=itemView.findViewById(R.id.view_tianzi);

        }
    }
}
