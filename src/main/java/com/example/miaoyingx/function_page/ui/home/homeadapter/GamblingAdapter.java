/*
 * Fills each thesaurus row from a StudyThesaurusBean: the book name, the book count followed by
 * 短句, and the learned count followed by a slash.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyThesaurusBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class GamblingAdapter extends BaseAdapter<StudyThesaurusBean> {

    public GamblingAdapter(List<StudyThesaurusBean> orders, Context context, int layoutId) {
        super(orders, context, layoutId);
    }


@Override
public void bindData(BaseViewHolder holder, int position) {
    TextView txGambling = (TextView) holder.getView(R.id.tx_thesaurus_gambling);
    TextView txThesaurus = (TextView) holder.getView(R.id.tx_item_thesaurus);
    TextView txNumber = (TextView) holder.getView(R.id.tx_item_thesaurusnumber);
    txGambling.setText(datas.get(position).getBookName());
    // Plain string concatenation builds these labels, so a book count of 30 shows as "30短句" and a
    // learn count of 5 shows as "5/".
    txThesaurus.setText(datas.get(position).getBookCount() + "短句");
    txNumber.setText(datas.get(position).getLearnCount() + "/");

}
}
