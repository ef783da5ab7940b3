/*
 * Shows a category's books as tappable cells, each with a rounded cover image, a name and a count
 * label. The label is visible for type 0 and hidden for type 1. A tap on rl_item forwards the
 * book's position, type, id and name to the hosting Other_Libraries_Activity. HomeLibrariesAdapter
 * creates one instance of this adapter per category row.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.Other_Libraries_Activity;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBean;

import java.util.List;

public class ItemLibrariesAdapter extends RecyclerView.Adapter<ItemLibrariesAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<OtherLibraryBean.BooksBean> data;

    public ItemLibrariesAdapter(Context context, List<OtherLibraryBean.BooksBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_libraries_name, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data.get(position).getType() == 0){
            holder.txLibrariesNumber.setVisibility(View.VISIBLE);
        }else if (data.get(position).getType() == 1){
            holder.txLibrariesNumber.setVisibility(View.GONE);
        }
        // CenterCrop runs before RoundedCorners(27), so the corners are rounded on the already
        // cropped image; a failed load shows R.drawable.icon instead.
        Glide.with(context).load(data.get(position).getImg())
                .error(R.drawable.icon)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(27)))
                .into(holder.imaLibraries);

        holder.txLibrariesName.setText(data.get(position).getName());
        // For example, a type name of "Basic" with a count of 12 renders as "Basic(12句)".
        holder.txLibrariesNumber.setText(data.get(position).getExiconTypeName() + "(" + data.get(position).getCount() + "句)");

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only types 0 and 1 forward the tap; any other type value is ignored.
                if (data.get(position).getType() == 0){
                    inititemClick(position);
                }else if (data.get(position).getType() == 1){
                    inititemClick(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout reItemLibraries, rlItem;
        private ImageView imaLibraries, imaItemPay;
        private TextView txLibrariesName, txLibrariesNumber;

        public ViewHolder(View view) {
            super(view);
            reItemLibraries = view.findViewById(R.id.re_item_libraries);
            imaLibraries = view.findViewById(R.id.ima_libraries);
            imaItemPay = view.findViewById(R.id.ima_item_pay);
            txLibrariesName = view.findViewById(R.id.tx_libraries_name);
            txLibrariesNumber = view.findViewById(R.id.tx_libraries_number);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }

    /**
     * The context must be an Other_Libraries_Activity, or this cast throws on tap. The callback
     * receives the position captured at bind time, along with that book's type, id and name.
     */
    private void inititemClick(int position) {
        Other_Libraries_Activity attractionActivity = (Other_Libraries_Activity) context;
        attractionActivity.OnClickListener(position, data.get(position).getType(), data.get(position).getId(), data.get(position).getName());

    }
}
