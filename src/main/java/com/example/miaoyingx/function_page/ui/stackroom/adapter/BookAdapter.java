/*
 * Shows the shelf of BookBean entries in a RecyclerView in one of two modes chosen by isVisly. In
 * normal mode a cover tap opens the book according to its type, and a long press asks DeskActivity
 * to enter selection. In selection mode each row shows a tick icon from its bookstate entry, and a
 * tap asks DeskActivity to flip that entry. Cancle, IsState and delState replace the mode, the
 * selection list and the book list without refreshing any row, and the long-press and selection
 * paths require the context to be a DeskActivity.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookReadActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryDeskListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {


    private Context context;
    /**
     * true puts the list in selection mode; it is boxed but always set from a primitive, so it is
     * never null.
     */
    private Boolean isVisly;
    private List<BookBean> booklist;
    /**
     * Selection flags, indexed like booklist; each row reads its own entry, so both lists need the
     * same length.
     */
    private List<Boolean> bookstate;

    public BookAdapter(Context context, List<BookBean> booklist, List<Boolean> bookstate, boolean visly) {
        this.context = context;
        this.booklist = booklist;
        this.bookstate = bookstate;
        this.isVisly = visly;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
        return new BookAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookAdapter.ViewHolder holder, final int position) {

        holder.txBookName.setText(booklist.get(position).getBookName());
        Glide.with(context).load(booklist.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(holder.imaBookCover);//这是图片

        holder.imaBookCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press in selection mode does nothing but still consumes the event, so no
                // regular click follows it.
                if (isVisly) {

                } else {
                    ((DeskActivity) context).Select();
                }
                return true;
            }
        });

        // Visibility and icon are set on every bind in both branches because holders are reused,
        // and a recycled row would otherwise keep the previous row's tick.
        if (isVisly) {
            holder.imaBookSelet.setVisibility(View.VISIBLE);
            if (bookstate.get(position)) {
                holder.imaBookSelet.setBackgroundResource(R.mipmap.nav_icon_danxuan_pre);
            } else {
                holder.imaBookSelet.setBackgroundResource(R.mipmap.nav_icon_danxuan_n);
            }
        } else {
            holder.imaBookSelet.setVisibility(View.GONE);
        }
        holder.imaBookCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the tap passes the opposite of the current flag to
                // DeskActivity.State, e.g. a row whose flag is true sends false.
                if (isVisly) {
                    if (bookstate.get(position)) {
                        ((DeskActivity) context).State(position, false);
                    } else {
                        ((DeskActivity) context).State(position, true);
                    }
                } else {
                    // bookType 0 opens the poetry list and 1 opens the reader; any other value
                    // makes the tap do nothing.
                    if (booklist.get(position).getBookType() == 0) {
                        Intent intent = new Intent(context, PoetryDeskListActivity.class);
                        intent.putExtra("bookId", booklist.get(position).getBookId());
                        intent.putExtra("categoryId", booklist.get(position).getCategoryId());
                        intent.putExtra("name", booklist.get(position).getBookName());
                        intent.putExtra("poePosition", position);
                        context.startActivity(intent);
                    } else if (booklist.get(position).getBookType() == 1) {
                        Intent intent = new Intent(context, BookReadActivity.class);
                        intent.putExtra("bookId", booklist.get(position).getBookId());
                        intent.putExtra("catalogueId", 1); //默认第一个目录Id
                        intent.putExtra("catalogueNumber", booklist.get(position).getChapterNum());//当前章节目录章节数
                        intent.putExtra("into", 1);//是否是首次进入当前书籍的默认标识1表示默认进去
                        intent.putExtra("CatalougeName", booklist.get(position).getBookName());
                        // The author line is built as [dynasty]author, e.g. dynasty X and author Y
                        // give [X]Y.
                        intent.putExtra("author", "[" + booklist.get(position).getDynasty() + "]" + booklist.get(position).getAuthor());
                        context.startActivity(intent);

                    }
                }
            }
        });
    }

    /**
     * Only switches the mode flag; the rows change once the adapter is notified.
     */
    public void Cancle(boolean type) {
        this.isVisly = type;
    }

    public void IsState(List<Boolean> bookstate) {
        this.bookstate = bookstate;
    }

    /**
     * Replaces the list reference only; bookstate has to be replaced alongside it to keep the
     * indexes aligned.
     */
    public void delState(List<BookBean> booklist) {
        this.booklist = booklist;
    }

    @Override
    public int getItemCount() {
        return booklist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

                        private ImageView imaBookCover;
                        private View ViewBook;
                        private ImageView imaBookSelet;
                        private TextView txBookName;
                        private RelativeLayout reItemBook;
                        public ViewHolder(@NonNull View view) {
                            super(view);

                            imaBookCover = (ImageView) view.findViewById(R.id.ima_book_cover);
                            ViewBook = view.findViewById(R.id.View_book);
                            imaBookSelet = (ImageView) view.findViewById(R.id.ima_book_selet);
                            txBookName = (TextView) view.findViewById(R.id.tx_book_name);
                            reItemBook = (RelativeLayout) view.findViewById(R.id.re_item_book);
                        }
                }
}
