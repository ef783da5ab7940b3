/*
 * Backs a RecyclerView with a list, inflating every row from one layout id and leaving the filling
 * of rows to subclasses through bindData. onBindViewHolder installs the row's click listener
 * before handing the holder on, so a subclass that sets its own listener on itemView replaces it.
 */
package com.example.mvplibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A RecyclerView adapter that inflates one row layout and hands each row to bindData. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May be null, which counts as an empty list.
     */
    protected List<T> datas;
    protected Context context;
    private final int layoutId;
    private AdapterOnItemClickListener adapterOnItemClickListener;

    public BaseAdapter(List<T> datas, Context context, int layoutId) {
        this.datas = datas;
        this.context = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses layoutId, inflated without attaching so RecyclerView
        // can add it itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterOnItemClickListener != null) {
                    // The position is read at tap time rather than at bind time, so a row that
                    // moved since binding reports where it is now.
                    adapterOnItemClickListener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract void bindData(BaseViewHolder holder, int position);

    public void setAdapterOnItemClickListener(AdapterOnItemClickListener adapterOnItemClickListener) {
        this.adapterOnItemClickListener = adapterOnItemClickListener;
    }

    public interface AdapterOnItemClickListener {
        void OnItemClick(int position);
    }
}
