/*
 * Fills vocabulary list rows from Vocabulary_listBean items through BaseAdapter, using the datas
 * and context it inherits. Each bind sets the name, the cover image, the total count and the
 * learned count, then wires two text buttons. Taps on tv_shuoming and tv_xuanze are forwarded with
 * the row position to the OnClickSM and OnClickXZ callbacks, which are set through setOnClickSM
 * and setOnClickXZ.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.Vocabulary_listBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class Vocabulary_listAdapter  extends BaseAdapter<Vocabulary_listBean> {
    /**
     * These fields hold only the views of the row bound most recently, because each bindData call
     * overwrites them.
     */
    private ImageView iv_img;
    private TextView tv_shuoming;
    private TextView tv_xuanze;

    public Vocabulary_listAdapter(List<Vocabulary_listBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        iv_img=(ImageView) holder.getView(R.id.iv_img);
        tv_shuoming=(TextView) holder.getView(R.id.tv_shuoming);
        tv_xuanze=(TextView) holder.getView(R.id.tv_xuanze);
        // The drawable c is drawn as the background, behind the image that Glide loads into the
        // view.
        iv_img.setBackgroundResource(R.drawable.c);
        holder.setText(R.id.tv_title, datas.get(position).getName());
        Glide.with(context)
                .load(datas.get(position).getImg())
                .into(iv_img);
        // Appending turns the numbers into text. For example, a learnNum of 12 becomes "12/".
        holder.setText(R.id.tv_count, datas.get(position).getCount()+"");
        holder.setText(R.id.tv_count_size, datas.get(position).getLearnNum()+"/");
        //点击说明
        tv_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickSM must be set before a tap, because it is called without a check.
                onClickSM.OnClicklistener(position);
            }
        });
        //点击选择
        tv_xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickXZ.OnClicklistener(position);
            }
        });
    }
    public interface OnClickSM{
        void  OnClicklistener(int position);
        void OnLongClicklistener(int position);
    }
    /**
     * Receives taps on tv_shuoming together with the tapped position.
     */
    OnClickSM onClickSM;
    public void setOnClickSM(OnClickSM onOnClicklistener){
        this.onClickSM=onOnClicklistener;
    }
    public interface OnClickXZ{
        void  OnClicklistener(int position);
        void OnLongClicklistener(int position);

    }
    /**
     * Receives taps on tv_xuanze together with the tapped position.
     */
    OnClickXZ onClickXZ;
    public void setOnClickXZ(OnClickXZ onOnClicklistener){
        this.onClickXZ=onOnClicklistener;
    }
}
