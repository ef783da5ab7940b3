/*
 * Lists daily learning records through BaseAdapter. Each row shows the date, latest study time,
 * minutes studied and three sentence counts. The row's look button reports its position to a
 * listener that the caller sets with setOnItemClickListener.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.LearningecordBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class LearningecordAdapter extends BaseAdapter<LearningecordBean> {

    /**
     * Stays null until setOnItemClickListener is called, and button taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public LearningecordAdapter(List<LearningecordBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {

        holder.setText(R.id.tv_date,datas.get(position).getDate());
        holder.setText(R.id.tv_latedate,"最晚学习时间"+datas.get(position).getLatestTime());
        // The stored learning time is divided by 60 to show minutes. If the getter returns an
        // integer type the remainder is dropped, so 150 shows as 2.
        holder.setText(R.id.tv_learningtime,datas.get(position).getLearnTime()/60+"分钟");
        holder.setText(R.id.tv_newclause,datas.get(position).getLearnSentenceNum()+"句");
        holder.setText(R.id.tv_reviewclause,datas.get(position).getReviewNum()+"句");
        holder.setText(R.id.tv_allclause,datas.get(position).getAllLearnNum()+"句");

        Button btn_look = holder.getView(R.id.btn_look);
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be bound and tapped before any listener has been
                // registered.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });



    }
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }
    /**
     * Implementers must supply both methods, although this adapter only ever calls onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemLongClick(View view, int position);
    }
}
