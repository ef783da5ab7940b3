/*
 * Feeds image URLs to a banner from the com.youth.banner library. Each page is a full-size,
 * center-cropped ImageView created in onCreateHolder, and onBindView loads the URL at the page's
 * position from mDatas into it. updateData replaces the contents of the inherited mDatas list in
 * place and then redraws every page.
 */
package com.example.miaoyingx.function_page.ui.curriculum.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BanSquAdapter extends BannerAdapter<String, ImageHolder> {
    public BanSquAdapter(List<String> datas) {
        super(datas);
    }
    public void updateData(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //在此处修改了ImageView的布局参数
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the banner page in both
        // width and height.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        //通常用于图片，可以保持图片的长宽比例，缩放图像使两边都不小于控件的边界。即保证了图片的两个边都大于或者等于预期宽度，当然也有可能有一条边是会溢出控件边界，另外一条则是刚刚好的长度。当两条边都有溢出的时候，会裁剪超出的部分，即居中显示
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Glide.with(holder.itemView) ties the request to the lifecycle of the screen hosting the
        // view. Caching is off, so each bind downloads the image again.
        Glide.with(holder.itemView)
                .load(mDatas.get(position))
                .placeholder (R.mipmap.zhanweitu)
                .error (R.mipmap.zhanweitu)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }
}
