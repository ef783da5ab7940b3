/*
 * Renders the lines of one chapter, each row showing the original text and, optionally, a
 * translation beneath it in SelectableTextViews. onBindViewHolder converts the text with HanDover,
 * F_Change when JFchange is true and J_Change otherwise. It underlines the row whose index equals
 * ScribePosition, applies spacing and size, and wires taps, long presses and the custom selection
 * menu to the hosting BookReadActivity. All settings are fixed at construction; BookReadAdapter
 * builds a new instance on every chapter bind.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookReadActivity;
import com.example.miaoyingx.utils.ActionMenu;
import com.example.miaoyingx.utils.CustomActionMenuCallBack;
import com.example.miaoyingx.utils.HanDover;
import com.example.miaoyingx.utils.SelectableTextView;
import com.example.miaoyingx.utils.UnderLineColorSpan;

import java.util.ArrayList;
import java.util.List;

public class BookReadDetailAdapter extends RecyclerView.Adapter<BookReadDetailAdapter.ViewHolder> implements RadioGroup.OnCheckedChangeListener, CustomActionMenuCallBack {
    private Context context;
    private List<String> bookreadlist;
    private List<String> bookyilist;
    private Boolean YIVISIB;
    private Boolean JFchange;
    private float spacing;
    private float fontsize;
    private String textType;
    private int ScribePosition;

    /**
     * bookreadlist and yidatas are indexed by line; yidatas must cover every line whenever YIVISIB
     * is true.
     */
    public BookReadDetailAdapter(Context context, List<String> bookreadlist, List<String> yidatas, Boolean YIVISIB, Boolean JFchange, Float spacing, Float fontsize, String TextType, int Scribe) {
        this.context = context;
        this.bookreadlist = bookreadlist;
        this.bookyilist = yidatas;
        this.YIVISIB = YIVISIB;
        this.JFchange = JFchange;
        this.spacing = spacing;
        this.fontsize = fontsize;
        this.textType = TextType;
        ScribePosition = Scribe;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookreaddetails, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches are identical apart from the HanDover conversion applied.
        if (JFchange) {
            String t = HanDover.F_Change(bookreadlist.get(position));
            if (position == ScribePosition) {
                SpannableString spannableString = new SpannableString(t);
                String colorass = "#FFFFBA00";
                int color = Color.parseColor(colorass);
                UnderLineColorSpan colorSpan = new UnderLineColorSpan(color);
                // The underline runs from index 2 to the end, leaving the first two characters
                // plain; for a 10-character line, characters 2 to 9 are marked. A line shorter
                // than two characters makes setSpan throw.
                spannableString.setSpan(colorSpan, 2, t.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tx_bookdetails.setText(spannableString);
            } else {
                holder.tx_bookdetails.setText(t);
            }
        } else {
            String t = HanDover.J_Change(bookreadlist.get(position));
            if (position == ScribePosition) {
                SpannableString spannableString = new SpannableString(t);
                String colorass = "#FFFFBA00";
                int color = Color.parseColor(colorass);
                UnderLineColorSpan colorSpan = new UnderLineColorSpan(color);
                spannableString.setSpan(colorSpan, 2, t.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tx_bookdetails.setText(spannableString);
            } else {
                holder.tx_bookdetails.setText(t);
            }
        }
        // spacing is added as extra line spacing with a multiplier of 1, so 0 leaves the default
        // spacing.
        holder.tx_bookdetails.setLineSpacing(spacing,1);
        // The stored size is divided by three before use as sp: 48 gives 16 sp, and the default of
        // 0 gives 0.
        holder.tx_bookdetails.setTextSize(fontsize/3);
        holder.tx_bookdetails.setTypeface(Typeface.DEFAULT);
        // The translation gets the same conversion, spacing and size as the original.
        if (YIVISIB) {
            if (JFchange) {
                String z = HanDover.F_Change(bookyilist.get(position));
                holder.tx_bookread_yi.setText(z);
            } else {
                String z = HanDover.J_Change(bookyilist.get(position));
                holder.tx_bookread_yi.setText(z);
            }
            holder.re_bookread_yi.setVisibility(View.VISIBLE);
            holder.tx_bookread_yi.setLineSpacing(spacing,1);
            holder.tx_bookread_yi.setTextSize(fontsize/3);
        } else {
            // GONE also frees the space, so the row shrinks to the original text alone.
            holder.re_bookread_yi.setVisibility(View.GONE);
        }

        // Recycled rows may still hold focus or a selection from an earlier line, so both views
        // are reset on each bind.
        holder.tx_bookdetails.clearFocus();
        holder.tx_bookdetails.setTextJustify(true);
        holder.tx_bookdetails.setForbiddenActionMenu(false);
        // This adapter builds the selection menu and receives its clicks.
        holder.tx_bookdetails.setCustomActionMenuCallBack(this);

        holder.tx_bookread_yi.clearFocus();
        holder.tx_bookread_yi.setTextJustify(true);
        holder.tx_bookread_yi.setForbiddenActionMenu(false);
        holder.tx_bookread_yi.setCustomActionMenuCallBack(this);

        // A tap on the text opens the reading settings; the cast requires a BookReadActivity
        // context.
        holder.tx_bookdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BookReadActivity) context).showSetting();
            }
        });
        // A long press on the line's row (not its text, which keeps the selection menu) opens the tip.
        holder.lin_bookdetails.setOnLongClickListener(view -> {
            ((BookReadActivity) context).showMenu(view, bookreadlist.get(position), position);
            return true;
        });


    }

    @Override
    public boolean onCreateCustomActionMenu(ActionMenu actionMenu) {
        // The background colour has zero alpha.
        actionMenu.setActionMenuBgColor(Color.parseColor("#00FFFFFF"), 1);//设置背景色
        actionMenu.setMenuItemTextColor(Color.parseColor("#FFFFFF"));
        // Five item labels: copy, note, excerpt, search and share.
        List<String> arr = new ArrayList<String>();
        arr.add("复制");
        arr.add("笔记");
        arr.add("书摘");
        arr.add("搜索");
        arr.add("分享");
        actionMenu.addCustomMenuItem(arr);
        return true;
    }

    @Override
    public void onCustomActionItemClicked(String text, String selText) {
        ((BookReadActivity) context).showBookMenu(text, selText);
    }

    @Override
    public int getItemCount() {
        return bookreadlist.size();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SelectableTextView tx_bookdetails;//文云古诗的内容
        RelativeLayout re_bookread_yi;//加布局隐藏意译
        SelectableTextView tx_bookread_yi;
        RelativeLayout re_desk;
        LinearLayout lin_bookdetails;

        public ViewHolder(View itemView) {
            super(itemView);
            tx_bookdetails = itemView.findViewById(R.id.tx_bookdetails);
            tx_bookread_yi = itemView.findViewById(R.id.tx_bookread_yi);
            re_bookread_yi = itemView.findViewById(R.id.re_bookread_yi);
            re_desk = itemView.findViewById(R.id.re_desk);
            lin_bookdetails =itemView.findViewById(R.id.lin_bookdetails);
        }
    }

}
