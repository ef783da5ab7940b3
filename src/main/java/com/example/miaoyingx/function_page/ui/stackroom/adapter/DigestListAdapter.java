/*
 * Lists book digest groups in a RecyclerView, one row per BookDigestBean, each with a cover image,
 * the book name and its entry count followed by 条. A short tap on the row goes to the listener set
 * through setOnItemClickListener. A long press calls DeskActivity.PopuDigShow with that entry's
 * digest id and position. delState swaps in a new list.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDigestBean;

import java.util.List;

public class DigestListAdapter extends RecyclerView.Adapter<DigestListAdapter.ViewHolder> {

    private Context context;
    private List<BookDigestBean> bookDigestList;

    private onItemClickListener onItemClickListener;


    //实现这个监听的接口
    public interface onItemClickListener {
        //item条目的点击事件
        void onItemClickListener(View view, int position);

    }

    /**
     * Must run before binding, because rows bound while no listener is set get no short-tap
     * handler until they are rebound.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DigestListAdapter(Context context, List<BookDigestBean> bookDigestList) {
        this.context = context;
        this.bookDigestList = bookDigestList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookdigest, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(bookDigestList.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(holder.imaDigest);
        holder.txDigestName.setText(bookDigestList.get(position).getBookName());
        // The count is appended as text, so 12 becomes "12条".
        holder.txDigestNumber.setText(bookDigestList.get(position).getCount() + "条");
        if (onItemClickListener != null) {
            holder.reBookdigest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }
        // This handler is always attached, whatever the listener state. The context must be a
        // DeskActivity or the cast throws ClassCastException. Returning true marks the long press
        // as handled, so the short-tap handler does not also fire for it.
        holder.reBookdigest.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((DeskActivity) context).PopuDigShow(bookDigestList.get(position).getDigestId(), position, 2);
                return true;
            }
        });

    }


    /**
     * Replaces the list by reference with no notify call; getItemCount reads the new size at once,
     * but visible rows redraw only when the adapter is notified.
     */
    public void delState(List<BookDigestBean> bookDigestList) {
        this.bookDigestList = bookDigestList;
    }


    @Override
    public int getItemCount() {
        return bookDigestList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ima_digest)
        ImageView imaDigest;
        @BindView(R.id.tx_digest_name)
        TextView txDigestName;
        @BindView(R.id.tx_digest_number)
        TextView txDigestNumber;
        @BindView(R.id.re_bookdigest)
        RelativeLayout reBookdigest;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the four annotated fields through DigestListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
