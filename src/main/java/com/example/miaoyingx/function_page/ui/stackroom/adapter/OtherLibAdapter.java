/*
 * Feeds a RecyclerView with the recommended books from a book-detail response. Each row inflates
 * item_booklists and shows the book name and its cover, loaded through Glide with the zhanweitu
 * image shown if loading fails. Taps on a row's lin_book_Sentence layout are reported by position
 * to the OnItemClickListener that the host registers through setOnItemClickListener.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;

import java.util.List;

public class OtherLibAdapter extends RecyclerView.Adapter<OtherLibAdapter.ViewHolder>{
    private List<BookDetailsBean.BottomBean.RecommendBooksListBean> booklist;
    private Context  context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Keeps the caller's list reference, so changes the caller makes to it show up once the
     * RecyclerView is notified.
     */
    public OtherLibAdapter(List<BookDetailsBean.BottomBean.RecommendBooksListBean> booklist, Context context){
        this.context=context;
        this.booklist=booklist;

    }

    @NonNull
    @Override
    public OtherLibAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_booklists, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OtherLibAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(booklist.get(position).getImg()).error(R.mipmap.zhanweitu).into(holder.ima_book);
        holder.tx_bookname.setText(booklist.get(position).getName());
        // The position captured at bind time is the value the listener receives.
        holder.lin_book_Sentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return booklist.size();
    }
    /**
     * Looks up the row's three views once per inflated layout, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ima_book;
        TextView tx_bookname;
        LinearLayout lin_book_Sentence;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ima_book=itemView.findViewById(R.id.ima_book);
            tx_bookname=itemView.findViewById(R.id.tx_bookname);
            lin_book_Sentence=itemView.findViewById(R.id.lin_book_Sentence);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
