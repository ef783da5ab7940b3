/*
 * Binds each StackRoomBean section as a row with a title, a "more" link and a nested four-column
 * grid of its categories served by StackRoomlist_itemAdapter. A tap on a grid cell opens
 * PoetryListActivity for that category, and a tap on "more" opens BookTypeActivity for the whole
 * section. The datas and context fields it reads come from BaseAdapter.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookTypeActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class StackRoomListAdapter extends BaseAdapter<StackRoomBean> {

    /**
     * Holds only the inner adapter made most recently, because every bind replaces it.
     */
    private StackRoomlist_itemAdapter stackRoomlist_itemAdapter;

    public StackRoomListAdapter(List<StackRoomBean> d, Context c, int item) {
        super(d, c, item);

    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        holder.setText(R.id.tv_title, datas.get(position).getElementName());
        TextView tv_more=(TextView) holder.getView(R.id.tv_more);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recy_stack_type);
       // A new layout manager and inner adapter are set on every bind, so a recycled row always
       // shows the current section's categories.
       recyclerView.setLayoutManager(new GridLayoutManager(context,4));

        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(stackRoomlist_itemAdapter=new StackRoomlist_itemAdapter(datas.get(position).getDatas(),context,R.layout.stackroomlist_itemadapter_item));
        stackRoomlist_itemAdapter.setAdapterOnItemClickListener(new AdapterOnItemClickListener() {
            @Override
            public void OnItemClick(int posi) {
                Intent intent=new Intent(context,PoetryListActivity.class);
                // position picks the outer section and posi the cell in its grid, so both indexes
                // together name the tapped category.
                intent.putExtra("bookId",datas.get(position).getDatas().get(posi).getId());
                intent.putExtra("name",datas.get(position).getDatas().get(posi).getCategoryName());
                context.startActivity(intent);
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, BookTypeActivity.class);
                intent.putExtra("name",datas.get(position).getElementName());
                intent.putExtra("typeId",datas.get(position).getChildTypeId());
                // BookTypeActivity receives "0" as a string under "booktype", not as a number.
                intent.putExtra("booktype","0");
                context.startActivity(intent);
            }
        });

    }
}
