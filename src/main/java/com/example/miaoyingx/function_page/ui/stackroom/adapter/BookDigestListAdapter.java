/*
 * Lists DigestListBean excerpts, each showing the sentence and its source, with a delete icon
 * whose visibility follows SELEBIS. Tapping the icon passes the row position to
 * DigestListActivity.del, so the context must be that activity. addShu changes the flag without
 * refreshing the rows.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.DigestListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DigestListBean;

import java.util.List;

public class BookDigestListAdapter extends RecyclerView.Adapter<BookDigestListAdapter.ViewHolder> {

    private Context context;

    private List<DigestListBean> datas;
    private boolean SELEBIS;
    private List<Boolean> selectPoetry;

    public BookDigestListAdapter(List<DigestListBean> datas, Context context, boolean SELEBIS, List<Boolean> selectPoetry) {

        this.context = context;
        this.datas = datas;
        this.SELEBIS = SELEBIS;
        this.selectPoetry = selectPoetry;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_digestlist, parent, false);
        return new BookDigestListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txPoetrylistTotal.setText(datas.get(position).getSentence());
        // Author and book name are joined inside 《》 with no separator, e.g. author A and book B
        // show 摘自《AB》.
        holder.txPoetrylistPoe.setText("摘自《" + datas.get(position).getAuthor() + datas.get(position).getBookFrom() + "》");

        // true hides the delete icon and false shows it; both cases are set on each bind because
        // holders are reused.
        if (SELEBIS) {
            holder.imaDigestDel.setVisibility(View.GONE);
        } else {
            holder.imaDigestDel.setVisibility(View.VISIBLE);
        }

        // position is the adapter position at bind time, and del receives that index.
        holder.imaDigestDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DigestListActivity) context).del(position);
            }
        });
    }

    /**
     * Forwards a selection change for one row to DigestListActivity.setSelect.
     */
    private void Selector(int position, boolean type) {

        ((DigestListActivity) context).setSelect(position, type);
    }

    public void addShu(boolean type) {
        this.SELEBIS = type;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_poetrylist_total)
        TextView txPoetrylistTotal;
        @BindView(R.id.tx_poetrylist_poe)
        TextView txPoetrylistPoe;
        @BindView(R.id.re_author)
        RelativeLayout reAuthor;
        @BindView(R.id.ima_digest_del)
        ImageView imaDigestDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through
            // BookDigestListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
