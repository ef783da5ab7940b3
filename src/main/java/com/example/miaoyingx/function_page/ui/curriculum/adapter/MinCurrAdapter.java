/*
 * Binds curriculum menu entries into a list row. The title fills the text view, and the icon URL
 * is loaded into the image view with the shared fallback image on failure. The isEnable flag
 * decides whether the re_curriculum container is shown.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.CurriculumBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class MinCurrAdapter extends BaseAdapter<CurriculumBean.MyMapListBean> {
    public MinCurrAdapter(List<CurriculumBean.MyMapListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        TextView tx_name=baseViewHolder.getView(R.id.tx_curriculum);
        ImageView ima_icon=baseViewHolder.getView(R.id.ima_curriculum);
        RelativeLayout re_show=baseViewHolder.getView(R.id.re_curriculum);
        RelativeLayout re_click=baseViewHolder.getView(R.id.re_curr);
        // Only the value 0 hides the container; any other value shows it. Setting visibility in
        // both branches keeps a recycled row from inheriting a hidden state.
        if (datas.get (position).getIsEnable ()==0){
            re_show.setVisibility(View.GONE);
        }
        else {
            re_show.setVisibility(View.VISIBLE);
        }
        tx_name.setText (datas.get (position).getTitle ());
        Glide.with (context).load (datas.get (position).getImg ()).error (R.mipmap.zhanweitu).into (ima_icon);
        re_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
