/*
 * Lists a book's bookmarks for BookReadActivity, each row showing the catalogue name and the
 * marked sentence. A tap calls close() and then bookMark() with the row's catalogue on the
 * activity. A long press calls delMark() with the bookmark id and position. MarkUpdates swaps the
 * list without notifying the RecyclerView.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookReadActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookMarkBean;

import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {
    /**
     * Cast to BookReadActivity in both handlers, so the adapter works only when created with that
     * activity.
     */
    private Context context;
    private List<BookMarkBean> bookmarkList;

    public BookMarkAdapter(Context context, List<BookMarkBean> bookmarkList) {
        this.context = context;
        this.bookmarkList = bookmarkList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookmark, parent, false);
        return new BookMarkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txBookmarkName.setText(bookmarkList.get(position).getCatalogueName());
        holder.txBookmarkContent.setText(bookmarkList.get(position).getSentence());
        // The tap runs close first and then bookMark with this row's catalogue, in that order.
        holder.reBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BookReadActivity)context).close();
                ((BookReadActivity)context).bookMark(bookmarkList.get(position).getCatalogue());
            }
        });
        holder.reBookmark.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((BookReadActivity)context).delMark(bookmarkList.get(position).getBookMarkId(),position);
                // Returning true consumes the long press, so the tap handler does not also fire.
                return true;
            }
        });
    }

    /**
     * Replaces the reference only; the caller notifies the adapter so that getItemCount and the
     * rows reflect the new list.
     */
    public void MarkUpdates(List<BookMarkBean> list) {
        this.bookmarkList = list;
    }

    @Override
    public int getItemCount() {
        return bookmarkList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ima_bookmark)
        ImageView imaBookmark;
        @BindView(R.id.tx_bookmark_name)
        TextView txBookmarkName;
        @BindView(R.id.tx_bookmark_content)
        TextView txBookmarkContent;
        @BindView(R.id.re_bookmark)
        RelativeLayout reBookmark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through
            // BookMarkAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
