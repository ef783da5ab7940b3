/*
 * Shows the comments of a test study page as rows with a circular avatar, the nickname, the raw
 * creation time, the comment text and a like count. The like state and the count for each row come
 * from the lists isKiss and Kissnumber, indexed by the same position as datas. Both lists must
 * cover every comment. Tapping the like area hands the comment id, a 1 or 0 flag and the position
 * to StudyDetailsTestTwoActivity.thumbs.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyCommentBean;
import com.example.miaoyingx.utils.IsClickUtils;

import java.util.List;

public class StudyTestCommentAdapter extends RecyclerView.Adapter<StudyTestCommentAdapter.ViewHolder> {


    private List<StudyCommentBean.UserCommentListBean> datas;         //存放数据
    private Context context;
    /**
     * Count per row, shown in tv_kisscount via String.valueOf.
     */
    private List<Integer> Kissnumber;
    /**
     * true means the row is liked: it shows good2 and sends 1 when tapped. false shows good1 and
     * sends 0.
     */
    private List<Boolean> isKiss;

    /**
     * 在构造方法中拿到数据以及上下文
     */
    public StudyTestCommentAdapter(List<StudyCommentBean.UserCommentListBean> datas, Context context, List<Boolean> isKiss, List<Integer> number) {
        this.datas = datas;
        this.context = context;
        this.isKiss = isKiss;
        this.Kissnumber=number;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The studycommentitem layout is inflated without attaching, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.studycommentitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // CircleCrop rounds the avatar, and error() falls back to the bg image when the URL fails
        // to load.
        Glide.with(context)
                .load(datas.get(position).getHeadImg())
                .apply((RequestOptions.bitmapTransform(new CircleCrop())))
                .error(R.mipmap.bg)
                .into(holder.iv_touxiang);
        holder.tv_title.setText(datas.get(position).getNickname());
        holder.tv_time.setText(String.valueOf(datas.get(position).getCreateTime()));
        holder.tv_desc.setText(datas.get(position).getComment());
        holder.tv_kisscount.setText(String.valueOf(Kissnumber.get(position)));

        // Setting the icon in both branches clears whatever a recycled holder showed before.
        if(isKiss.get(position)){
            holder.iv_good.setBackgroundResource(R.mipmap.good2);
        }else{
            holder.iv_good.setBackgroundResource(R.mipmap.good1);
        }

        // The flag is chosen from isKiss when the tap happens, using the position captured in this
        // bind.
        holder.lin_kiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Nothing is sent unless IsClickUtils.ischeck() returns true. The cast requires the
              // adapter's context to be a StudyDetailsTestTwoActivity.
              if(IsClickUtils.ischeck()){
                  if(isKiss.get(position)){
                      ((StudyDetailsTestTwoActivity)context).thumbs(datas.get(position).getId(),1,position);
                  }else{
                      ((StudyDetailsTestTwoActivity)context).thumbs(datas.get(position).getId(),0,position);
                  }
              }

            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * 用于缓存子项布局下的控件的对象
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_touxiang,iv_good;
        TextView tv_title,tv_kisscount,tv_time ,tv_desc;
        LinearLayout lin_kiss;
        /**
         * Resolves the avatar, the like icon, the four texts and the like container once per
         * holder.
         */
        public ViewHolder(View view) {
            super(view);
           iv_touxiang=view.findViewById(R.id.iv_touxiang);
           iv_good=view.findViewById(R.id.iv_good);
           tv_title=view.findViewById(R.id.tv_title);
           tv_kisscount=view.findViewById(R.id.tv_kisscount);
           tv_time=view.findViewById(R.id.tv_time);
           tv_desc=view.findViewById(R.id.tv_desc);
           lin_kiss=view.findViewById(R.id.lin_kiss);
        }
    }

}
