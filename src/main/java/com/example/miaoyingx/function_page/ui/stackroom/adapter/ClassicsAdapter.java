/*
 * Shows stack-room sections, each with a title, a "more" link and a nested four-column grid of
 * books run by StackRoomlist_itemAdapter. Tapping a book opens BookDetailsActivity with that
 * book's id. Tapping "more" opens BookTypeActivity with the section name, its child type id and
 * booktype "1".
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookTypeActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class ClassicsAdapter extends BaseAdapter<StackRoomBean> {
    private StackRoomlist_itemAdapter stackRoomlist_itemAdapter;

    public ClassicsAdapter(List<StackRoomBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title,datas.get(position).getElementName());
        TextView tv_more = holder.getView(R.id.tv_more);
        RecyclerView recy_stack_type = holder.getView(R.id.recy_stack_type);
        // Each bind gives the nested grid a new layout manager and adapter, so a recycled row
        // shows only the current section's books.
        recy_stack_type.setLayoutManager(new GridLayoutManager(context,4));
        recy_stack_type.setHasFixedSize(true);//固定recyclerview的大小
        recy_stack_type.setNestedScrollingEnabled(false);//取消recyclerview的滑动
        // The field keeps only the adapter of the most recently bound section.
        stackRoomlist_itemAdapter = new StackRoomlist_itemAdapter(datas.get(position).getDatas(), context, R.layout.stackroomlist_itemadapter_item);
        recy_stack_type.setAdapter(stackRoomlist_itemAdapter);
        stackRoomlist_itemAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                Intent intent = new Intent(context,BookDetailsActivity.class);
                intent.putExtra("bookId",datas.get(position).getDatas().get(i).getId());
                context.startActivity(intent);
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BookTypeActivity.class);
                intent.putExtra("name",datas.get(position).getElementName());
                intent.putExtra("typeId",datas.get(position).getChildTypeId());
                // The booktype extra is passed as the string "1", not as an int.
                intent.putExtra("booktype","1");
                context.startActivity(intent);
            }
        });
    }
}
