/*
 * Binds each note string to the tx_notes TextView, colouring the part up to and including the
 * first full-width colon black and leaving the rest in the view's own colour.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class NotesAdapter extends BaseAdapter<String> {
    public NotesAdapter(List<String> datas, Context context, int layoutRes){
        super(datas, context, layoutRes);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView tx_prize=(TextView)holder.getView(R.id.tx_notes);
        SpannableString builder = new SpannableString(datas.get(position));
        // The span ends at the length of the text before the first '：' plus one for the colon
        // itself. For "Note：text" that is 4 + 1 = 5, so "Note：" is coloured opaque black.
        builder.setSpan(new ForegroundColorSpan(0xff000000), 0, datas.get(position).split("：")[0].length()+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tx_prize.setText(builder);
    }
}
