/*
 * Builds a ranking list from three index-aligned lists: user entries, liked flags and like counts.
 * Binding gives the top three positions medal images and later positions a rank number. It also
 * loads a circle-cropped avatar and shows the learning time. A tap on the heart sends the user id,
 * the current like state and the position to RankingActivity.addLike. The caller updates the
 * counts with setLikebumber and then redraws.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.RankingActivity;
import com.example.miaoyingx.function_page.ui.notifications.mybean.RankingBean;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder>  {
    protected List<RankingBean> datalist;
    protected Context context;
    /**
     * Liked flag for each row at the same index as datalist: true shows the xin1 heart and false
     * shows the xin heart.
     */
    protected List<Boolean> isXin;
    /**
     * Like count for each row, aligned with datalist. setLikebumber replaces its contents in
     * place.
     */
    protected List<Integer> likenumList;
    protected boolean isScrolling = false;
    public RankingAdapter(List<RankingBean> datalist,Context context,List<Boolean> isXin,List<Integer> likenumList){
        this.datalist=datalist;
        this.context=context;
        this.isXin=isXin;
        this.likenumList=likenumList;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rankingadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions 0, 1 and 2 show the jin, yin and tong medals and hide the number. From
        // position 3 on, the number is position+1, so position 3 shows 4. Every branch sets both
        // visibilities because recycled rows may come from the other case.
        if (position == 0){
            holder.iv_jiangpai.setVisibility(View.VISIBLE);
            holder.tv_paiming.setVisibility(View.GONE);
            holder.iv_jiangpai.setBackgroundResource(R.mipmap.jin);
        }else if(position == 1){
            holder.iv_jiangpai.setVisibility(View.VISIBLE);
            holder.tv_paiming.setVisibility(View.GONE);
            holder.iv_jiangpai.setBackgroundResource(R.mipmap.yin);
        }else if (position == 2){
            holder.iv_jiangpai.setVisibility(View.VISIBLE);
            holder.tv_paiming.setVisibility(View.GONE);
            holder.iv_jiangpai.setBackgroundResource(R.mipmap.tong);
        }else {
            holder.iv_jiangpai.setVisibility(View.GONE);
            holder.tv_paiming.setVisibility(View.VISIBLE);
            holder.tv_paiming.setText(""+(position+1));
        }
        // The avatar is cut to a circle, and the bg image is shown if the head image fails to
        // load.
        Glide.with(context)
                .load(datalist.get(position).getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.bg)
                .into(holder.iv_touxiang);

        holder.tv_name.setText(datalist.get(position).getNickname());
        holder.tv_touxian.setText(datalist.get(position).getTitleName());
        // Learning time is divided by 60 to show minutes. With an integer getter the remainder is
        // dropped, so 150 shows as 2.
        holder.tv_xuexishijian.setText("已学习"+datalist.get(position).getLearnTime()/60+"分钟");
        // String.valueOf turns the count into text; passing the number straight to setText would
        // treat it as a string resource id.
        holder.tv_xin_count.setText(String.valueOf(likenumList.get(position)));
        if (isXin.get(position)){
            holder.iv_xin.setBackgroundResource(R.mipmap.xin1);
        }else {
            holder.iv_xin.setBackgroundResource(R.mipmap.xin);
        }
        holder.iv_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is 1 when the row is currently liked and 0 when it is not.
                // The id and position go with it so the activity can update this row. The context
                // must be a RankingActivity.
                if (isXin.get(position)){
                    ((RankingActivity)context).addLike(datalist.get(position).getId(),1,position);
                }else {
                    ((RankingActivity)context).addLike(datalist.get(position).getId(),0,position);
                }

            }
        });
    }

    /**
     * Clears and refills the same list object the adapter reads, so the adapter sees the new
     * counts without a new reference. It does not notify the RecyclerView, so the caller must
     * trigger a redraw. Passing the adapter's own list here leaves it empty, because clear runs
     * first.
     */
    public void setLikebumber(List<Integer> likebumber){
        likenumList.clear();
        likenumList.addAll(likebumber);
    }
    @Override
    public int getItemCount() {
        // The count comes from datalist, so isXin and likenumList need at least as many entries or
        // binding fails.
        return datalist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_jiangpai;
        ImageView iv_touxiang;
        ImageView iv_xin;

        TextView tv_paiming;
        TextView tv_name;
        TextView tv_touxian;
        TextView tv_xuexishijian;
        TextView tv_xin_count;

        public ViewHolder(View v) {
            super(v);
            iv_jiangpai = (ImageView) v.findViewById(R.id.iv_jiangpai);
            iv_touxiang = (ImageView) v.findViewById(R.id.iv_touxiang);
            iv_xin = (ImageView) v.findViewById(R.id.iv_xin);

            // The rank-number view is looked up by the tv_paiming_count id, not by its field name.
            tv_paiming = (TextView) v.findViewById(R.id.tv_paiming_count);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_touxian = (TextView) v.findViewById(R.id.tv_touxian);
            tv_xuexishijian = (TextView) v.findViewById(R.id.tv_xuexishijian);
            tv_xin_count = (TextView) v.findViewById(R.id.tv_xin_count);

        }
    }
}
