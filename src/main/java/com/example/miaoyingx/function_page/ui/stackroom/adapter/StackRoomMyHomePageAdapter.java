/*
 * Declares an adapter for a home-page list that gives the first six positions their own view
 * types. Every view type still gets a OneViewHolder wrapping a blank View, and onBindViewHolder
 * sets nothing, so rows hold no content. The Two through Six holder classes are declared alongside
 * but never created here.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomMyHomePageBean;

import java.util.List;

public class StackRoomMyHomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StackRoomMyHomePageBean> data;

    /**
     * These values 0 to 5 are what getItemViewType returns and what onCreateViewHolder receives as
     * viewType.
     */
    private final int ONE_ITEM = 0;
    private final int TWO_ITEM = 1;
    private final int THREE_ITEM = 2;
    private final int FOUR_ITEM = 3;
    private final int FIVE_ITEM = 4;
    private final int SIX_ITEM = 5;

    public StackRoomMyHomePageAdapter(Context c, List<StackRoomMyHomePageBean> d) {
        this.context = c;
        this.data = d;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and the new View has no children or layout parameters of its own.
        return new OneViewHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is the size of data, which must be non-null.
        return data.size();
    }

    /**
     * For example, position 7 returns ONE_ITEM, so RecyclerView treats that row as the same type
     * as row 0 and may reuse its holder.
     */
    @Override
    public int getItemViewType(int position) {


        // Positions 0 to 5 map to types 0 to 5. Any later position falls back to the first row's
        // type.
        if (position == 0) {
            return ONE_ITEM;
        } else if (position == 1) {
            return TWO_ITEM;
        } else if (position == 2) {
            return THREE_ITEM;
        } else if (position == 3) {
            return FOUR_ITEM;

        } else if (position == 4) {
            return FIVE_ITEM;
        } else if (position == 5) {
            return SIX_ITEM;
        }else {
            return ONE_ITEM;
        }


    }
    /**
     * Like the other holders, this class is inner rather than static, so each instance keeps a
     * reference to its adapter.
     */
    public class OneViewHolder extends RecyclerView.ViewHolder{

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class TwoViewHolder extends RecyclerView.ViewHolder{

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class ThreeViewHolder extends RecyclerView.ViewHolder{

        public ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class FourViewHolder extends RecyclerView.ViewHolder{

        public FourViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class FiveViewHolder extends RecyclerView.ViewHolder{

        public FiveViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class SixViewHolder extends RecyclerView.ViewHolder{

        public SixViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
