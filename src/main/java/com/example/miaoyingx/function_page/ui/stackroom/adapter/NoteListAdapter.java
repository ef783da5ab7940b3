/*
 * Lists NoteListBean items, showing each note beside its sentence. A long press on a row asks the
 * hosting NoteListActivity to delete that note, passing its note id and the row position. context
 * must be that activity, because the handler casts it.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.NoteListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteListBean;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ViewHolder> {

    private Context context;
    private List<NoteListBean> noteslist;
    public NoteListAdapter(List<NoteListBean> noteslist, Context context){
        this.context=context;
        this.noteslist=noteslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_noteslist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txNoteDetail.setText(noteslist.get(position).getNote());
        holder.txNoteOriginal.setText(noteslist.get(position).getSentence());
        // position is captured at bind time and identifies the row the activity removes.
        holder.linNotelist.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((NoteListActivity) context).delnote(noteslist.get(position).getNoteId(), position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the list passed in, read on each call.
        return noteslist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_note_detail)
        TextView txNoteDetail;
        @BindView(R.id.lin_notelist)
        LinearLayout linNotelist;
        @BindView(R.id.tx_note_original)
        TextView txNoteOriginal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
