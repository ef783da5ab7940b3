/*
 * Shows each string of data in a read-only EditText cell from item_tz. The Boolean at the same
 * position in subscriptlist chooses both the marker view's visibility and the text colour: flagged
 * cells get the marker and the highlight colour, others the dark colour. Tab entries render as
 * empty cells but keep the colour their flag gives. The item count comes from data, so
 * subscriptlist must cover every index.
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

public class TZadapter extends RecyclerView.Adapter<TZadapter.ViewHolder>{
    private List<String> data;
    private Context context;
    private List<Boolean> subscriptlist;
    private List<Integer> itemlist;

    private int index=0;

    public TZadapter(Context context, List<String> data, List<Boolean> subscriptlist) {
        this.context=context;
        this.data=data;
        this.subscriptlist=subscriptlist;
    }
    @NonNull
    @Override
    public TZadapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tz, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TZadapter.ViewHolder holder, int position) {
        holder.ediTz.setText(data.get(position));
        // Visibility and colour are set in both branches so that a recycled holder does not keep
        // its previous row's look.
        if (!subscriptlist.get(position)){
            holder.viewTianzi.setVisibility(View.GONE);
            holder.ediTz.setTextColor(Color.parseColor("#333333"));
        }else{
            holder.viewTianzi.setVisibility(View.VISIBLE);
            holder.ediTz.setTextColor(Color.parseColor("#47B3FE"));
        }
        // Runs after the colour choice, so a flagged tab becomes an empty highlighted cell and an
        // unflagged tab an empty plain cell.
        if (data.get(position).equals("\t")){
            holder.ediTz.setText("");
        }
        // Dropping the key listener and all focus leaves the field display-only.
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
