/*
 * Feeds a banner carousel with images. Each HomeBannerBean becomes a full-size, centre-cropped
 * ImageView, which onCreateHolder creates and onBindView fills through Glide from getBanImge().
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.function_page.ui.home.homebean.HomeBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBannerBean, ImageHolder> {

    /**
     * @param datas Data collection
     */
    public ImageAdapter(List<HomeBannerBean> datas, Context context) {
        super(datas);

    }

    /**
     * Replaces the contents of the adapter's list in place rather than swapping the reference,
     * then notifyDataSetChanged redraws the pages; an empty list leaves the banner with no pages.
     */
    public void updateData(List<HomeBannerBean> data) {
        // 更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims whatever overflows the image's aspect ratio.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerBean data, int position, int size) {

        //图片加载
        Glide.with(holder.itemView)
                .load(data.getBanImge())
                .into(holder.imageView);

    }

}
