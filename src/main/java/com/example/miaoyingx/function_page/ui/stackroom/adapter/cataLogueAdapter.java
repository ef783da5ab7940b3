/*
 * Shows catalogue entries. BaseAdapter inflates the row layout passed in, and each row here is
 * filled with its CatalogueBean's section label and title.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.CatalogueBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class cataLogueAdapter extends BaseAdapter<CatalogueBean> {

    public cataLogueAdapter(List<CatalogueBean> datas, Context context, int layoutid) {
        super(datas, context, layoutid);
    }

    /**
     * BaseAdapter calls this for each row after inflating the layout given to the constructor, so
     * the views looked up here must exist in that layout.
     */
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView catenumber=holder.getView(R.id.tx_catenumber);
        TextView catename=holder.getView(R.id.tx_catename);
        ImageView catehot=holder.getView(R.id.ima_catethot);
        catenumber.setText(datas.get(position).getSection());
        catename.setText(datas.get(position).getTitle());
    }
}
