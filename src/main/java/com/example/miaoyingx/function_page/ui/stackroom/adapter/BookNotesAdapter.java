/*
 * Shows NoteBean entries in a RecyclerView, one row per book with cover, name, author and note
 * count. onCreateViewHolder inflates the row, and the ViewHolder binds its fields through
 * ButterKnife; onBindViewHolder fills them from bookNoteList. A tap goes to the listener given to
 * setOnItemClickListener, and a long press asks the hosting DeskActivity to show its popup for
 * that book. delState swaps the list without calling any notify method, so the caller has to
 * refresh the view.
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

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteBean;

import java.util.List;

public class BookNotesAdapter extends RecyclerView.Adapter<BookNotesAdapter.ViewHolder> {
    /**
     * Must be a DeskActivity, since the long-press handler casts it to one.
     */
    private Context context;
    private onItemClickListener onItemClickListener;
    private List<NoteBean> bookNoteList;

    public void setOnItemClickListener(BookNotesAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BookNotesAdapter(Context context, List<NoteBean> bookNoteList) {
        this.context = context;
        this.bookNoteList = bookNoteList;
    }


    @NonNull
    @Override
    public BookNotesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_notes,parent,false);
        return new BookNotesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookNotesAdapter.ViewHolder holder,final int position) {
        // If the cover URL fails to load, the zhanweitu mipmap is shown instead.
        Glide.with(context)
                .load(bookNoteList.get(position).getImgUrl())
                .error(R.mipmap.zhanweitu)
                .into(holder.imaNotesCover);

        holder.txNotesName.setText(bookNoteList.get(position).getBookName());
        holder.txNotesAuthor.setText("作者:"+bookNoteList.get(position).getAuthor());
        holder.txNotesNumber.setText(bookNoteList.get(position).getCount()+"条笔记");

        // The click listener is attached only when one is set before this row binds; setting it
        // later affects only rows bound afterwards.
        if (onItemClickListener != null){
            holder.reNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound, not a fresh lookup
                    // at click time.
                    onItemClickListener.onItemClickListener(holder.itemView,position);
                }
            });
        }

        //长按弹出操作框
        holder.reNotes.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((DeskActivity)context).PopuDigShow(bookNoteList.get(position).getBookId(),position,1);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return bookNoteList.size();
    }

    public interface onItemClickListener{
        void onItemClickListener(View view,int position);
    }

    /**
     * Only replaces the reference; getItemCount and binding use the new list once the adapter is
     * next refreshed.
     */
    public void delState(List<NoteBean> bookNoteList){
        this.bookNoteList = bookNoteList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ima_notes_cover)
        ImageView imaNotesCover;
        @BindView(R.id.tx_notes_name)
        TextView txNotesName;
        @BindView(R.id.tx_notes_author)
        TextView txNotesAuthor;
        @BindView(R.id.tx_notes_number)
        TextView txNotesNumber;
        @BindView(R.id.re_notes)
        RelativeLayout reNotes;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
