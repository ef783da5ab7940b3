/*
 * Renders a vertical list of library categories, and each row holds its own three-column grid of
 * books. onBindViewHolder sets the category title and builds a GridLayoutManager that cannot
 * scroll. It then attaches a fresh ItemLibrariesAdapter over that category's getBooks() list, so
 * taps on books are handled by ItemLibrariesAdapter rather than here.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBean;

import java.util.List;

public class HomeLibrariesAdapter extends RecyclerView.Adapter<HomeLibrariesAdapter.ViewHolder> {


    private Context context;
    /**
     * Holds only the inner adapter created by the most recent bind, because each bind replaces it.
     */
    private ItemLibrariesAdapter itemLibrariesAdapter;
    private List<OtherLibraryBean> data;
    private int index;

    public HomeLibrariesAdapter(Context context, List<OtherLibraryBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_libraries, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitlename.setText(data.get(position).getTypeName());
        //设置表格管理者
        //参数说明：Cotext  上下文
        //         spanCount 跨列个数

        /**
         * GridLayoutManager，RecyclerView 禁止自身滑动
         *  参数1 上下文     参数2    跨列个数
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            //RecyclerView 禁止自身滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // With a span count of 3, a category of seven books lays out as rows of 3, 3 and 1, all
        // shown together because the grid itself never scrolls.
        holder.recyItemJu.setLayoutManager(gridLayoutManager);


        //RecyclerView 禁止自身滑动
        holder.recyItemJu.setHasFixedSize(true);
        // Turning off nested scrolling leaves scroll gestures to the outer list instead of the
        // inner grid.
        holder.recyItemJu.setNestedScrollingEnabled(false);
        itemLibrariesAdapter = new ItemLibrariesAdapter(context, data.get(position).getBooks());
        Log.e("kestrel", "onBindViewHolder: HomeLibrariesAdapter===" + data);
        holder.recyItemJu.setAdapter(itemLibrariesAdapter);


    }


    @Override
    public int getItemCount() {
        // data must be non-null; an empty list shows no categories.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyItemJu;
        TextView tvTitlename;

        public ViewHolder(View itemView) {
            super(itemView);

            recyItemJu = itemView.findViewById(R.id.recy_item_ju);
            tvTitlename = itemView.findViewById(R.id.tv_titlename);
        }
    }
}
