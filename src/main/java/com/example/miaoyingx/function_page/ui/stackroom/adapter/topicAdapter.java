/*
 * Fills one list row per topic entry of a book's details and opens the topic's detail screen when
 * a row's count label is tapped. The constructor hands the list, context and row layout to
 * BaseAdapter, whose datas and context fields bindData and the click handler read. commentChange
 * swaps the list reference that later binds and clicks use.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class topicAdapter  extends BaseAdapter<BookDetailsBean.TopicBean.TopicListBean> {
    /**
     * 共有的数据adapter
     *
     * @param datas           数据集合
     * @param Context         上下文
     * @param item_recyclerid recyclerview条目布局
     */
    public topicAdapter(List<BookDetailsBean.TopicBean.TopicListBean> datas, Context Context, int item_recyclerid) {
        super(datas, Context, item_recyclerid);
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
      TextView tx_huati = holder.getView(R.id.tx_all_huati);
        TextView tx_path = holder.getView(R.id.tx_all_htdetail);
        TextView tx_name  = holder.getView(R.id.tx_all_name);
        TextView tx_number = holder.getView(R.id.tx_huati_number);
        CircleImageView image_photo = holder.getView(R.id.ima_all_photo);
        tx_huati.setText(datas.get(position).getTopic());
        tx_path.setText(datas.get(position).getWorks());
        tx_name.setText(datas.get(position).getNickname());
        // Builds the count label from participateCount; for example, a count of 12 gives
        // "共12篇内容>".
        tx_number.setText("共"+datas.get(position).getParticipateCount()+"篇内容>");
        Glide.with(context).load(datas.get(position).getHeadImg()).error(R.mipmap.zhanweitu).into(image_photo);
        // Only the count label is clickable. position is captured at bind time, but each extra is
        // read from datas again at click time, so it reflects whichever list datas holds then.
        tx_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotTiDetailsActivity.class);
                intent.putExtra("type", "a");
                intent.putExtra("bookId", datas.get(position).getBookId());
                intent.putExtra("topicId",  datas.get(position).getTopicId());
                intent.putExtra("topicname", datas.get(position).getTopic());
                intent.putExtra("topicnumber", datas.get(position).getParticipateCount());
                // Apart from topicname and the literal "a" under "type", every extra here is an
                // int, so the receiving screen must read these keys with matching types.
                intent.putExtra("topicposition",position);
                context.startActivity(intent);
            }
        });


    }

    public void commentChange(List<BookDetailsBean.TopicBean.TopicListBean> datas)
    {
        this.datas=datas;
    }
}
