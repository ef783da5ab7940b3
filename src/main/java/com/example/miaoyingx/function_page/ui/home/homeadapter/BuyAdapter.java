/*
 * Binds purchasable course rows from a list of BuyDuBean. Each row shows the name and the
 * description, and shows the tv_tuijian label only when getRecommend() is 0. Its buy button opens
 * Purchase_detailsActivity with that row's data packed as intent extras.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.BuyDuBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class BuyAdapter extends BaseAdapter<BuyDuBean> {


    public BuyAdapter(List<BuyDuBean> orders, Context context, int layoutId) {
        super(orders, context, layoutId);
    }


    @Override
    public void bindData(BaseViewHolder holder, int position) {
        Button btnBuy = (Button) holder.getView(R.id.btn_buy1);
        TextView txBest = (TextView) holder.getView(R.id.tv_tuijian);
        holder.setText(R.id.tv_title, datas.get(position).getName());
        holder.setText(R.id.tv_desc, datas.get(position).getDescriptors());
        // Both branches set visibility explicitly because a reused row may still carry an earlier
        // row's state; for example, recommend 1 hides a label left visible by a previous row.
        if (datas.get(position).getRecommend() ==0){
            txBest.setVisibility(View.VISIBLE);
        }else {
            txBest.setVisibility(View.GONE);
        }
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Count, price and id pass through String.valueOf, so a price of 99 travels as the
                // string "99"; name and url go in unchanged under their fixed keys.
                Intent i = new Intent(context, Purchase_detailsActivity.class);
                i.putExtra("peoplenumber", String.valueOf(datas.get(position).getCount()));
                i.putExtra("name", datas.get(position).getName());
                i.putExtra("price", String.valueOf(datas.get(position).getPrice()));
                i.putExtra("CourseId", String.valueOf(datas.get(position).getId()));
                i.putExtra("url",datas.get(position).getUrl());
                context.startActivity(i);
            }
        });

    }
}
