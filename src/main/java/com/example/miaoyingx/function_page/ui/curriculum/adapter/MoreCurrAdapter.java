/*
 * Binds each course entry of a list into one row: the title text, an image loaded with Glide,
 * whether an inner layout is shown, and a click that opens CurrBuyActivity. The data list and the
 * context come from BaseAdapter, which calls bindData for a position so it can fill the views
 * looked up through the holder.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.bean.CurriculumBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class MoreCurrAdapter extends BaseAdapter<CurriculumBean.ManyListBean> {
    public MoreCurrAdapter(List<CurriculumBean.ManyListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        TextView title = holder.getView(R.id.tx_curriculum);
        ImageView imageView = holder.getView(R.id.ima_curriculum);
        RelativeLayout relativeLayout = holder.getView(R.id.re_curriculum);
        RelativeLayout re_curr = holder.getView(R.id.re_curr);

        // An isEnable of exactly 0 hides re_curriculum and every other value shows it; both
        // branches set the visibility, so the result depends only on this entry.
        if(datas.get(position).getIsEnable() == 0){
            relativeLayout.setVisibility(View.GONE);
        }else{
            relativeLayout.setVisibility(View.VISIBLE);
        }
        title.setText(datas.get(position).getTitle());
        Glide.with(context)
                .load(datas.get(position).getImg())
                .error(R.mipmap.zhanweitu)
                .into(imageView);

        // The click handler reads datas at the captured position when the row is tapped and passes
        // that entry's title and id as the "title" and "id" extras.
        re_curr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,CurrBuyActivity.class);
                intent.putExtra("title",datas.get(position).getTitle());
                intent.putExtra("id",datas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
}
