/*
 * Binds StudyThesaurusBean rows the same way GamblingAdapter does, so any layout given to it must
 * contain tx_thesaurus_gambling, tx_item_thesaurus and tx_item_thesaurusnumber.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyThesaurusBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class GamblingTwoAdapter extends BaseAdapter<StudyThesaurusBean> {

    public GamblingTwoAdapter(List<StudyThesaurusBean> orders, Context context, int layoutId) {
        super(orders, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txGambling = (TextView) holder.getView(R.id.tx_thesaurus_gambling);
        TextView txThesaurus = (TextView) holder.getView(R.id.tx_item_thesaurus);
        TextView txNumber = (TextView) holder.getView(R.id.tx_item_thesaurusnumber);
        txGambling.setText(datas.get(position).getBookName());
        // For example, a book count of 12 and a learn count of 0 render as "12短句" and "0/".
        txThesaurus.setText(datas.get(position).getBookCount()  + "短句");
        txNumber.setText(datas.get(position).getLearnCount() + "/");


    }
}
