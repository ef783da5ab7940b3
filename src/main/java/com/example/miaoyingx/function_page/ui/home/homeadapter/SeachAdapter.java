/*
 * Shows search-result sentences with the same row layout and rules as LearningCompleteAdapter. The
 * speaker icon appears only when audio is present, and its image follows the playlist flag at the
 * row's index. An icon tap calls initMediaPlayer on the hosting SearchActivity, and a row tap goes
 * to a listener typed as StudyWordListAdapter's OnItemClickListener.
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
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.SearchActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.SearchBean;

import java.util.List;

public class SeachAdapter extends RecyclerView.Adapter<SeachAdapter.ViewHolder> {

    private Context context;
    private List<SearchBean> datas;
    /**
     * Held by reference and read on every bind, so it needs an entry for each row in datas.
     */
    private List<Integer> playlist;
    private StudyWordListAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Set this before any row can be tapped, since the row click calls the listener without
     * checking it.
     */
    public void setOnItemClickListener(StudyWordListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public  SeachAdapter(List<SearchBean> datas, Context context, List<Integer> playlist) {
        this.playlist = playlist;
        this.datas =  datas;
        this.context =  context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learningcomplete, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tx_learning_complete.setText(datas.get(position).getSentence());
        // An audio value of null or "" hides the icon, though the image below is still loaded into
        // the hidden view.
        if (datas.get(position).getAudio() == null || datas.get(position).getAudio().equals("")) {
            holder.ima_learning.setVisibility(View.GONE);
        } else {
            holder.ima_learning.setVisibility(View.VISIBLE);
        }

        // For example, a flag of 1 loads R.mipmap.horn, while 0 or any other value loads the
        // animated bofang1 drawable.
        if (playlist.get(position) == 1) {
            Glide.with(context).load(R.mipmap.horn).into(holder.ima_learning);
        } else {
            Glide.with(context).asGif().load(R.drawable.bofang1).into(holder.ima_learning);
        }

        holder.ima_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The context must be the SearchActivity, which receives the tapped position
                // through initMediaPlayer; any other context makes this cast throw.
                SearchActivity searchActivity = (SearchActivity) context;
                searchActivity.initMediaPlayer(position);

            }
        });

        holder.re_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnItemClickListener.onItemClick(position);


            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tx_learning_complete;
        ImageView ima_learning;
        RelativeLayout re_learning;
        public ViewHolder(View itemView) {
            super(itemView);
            tx_learning_complete = itemView.findViewById(R.id.tx_learning_complete);
            ima_learning = itemView.findViewById(R.id.ima_learning);
            re_learning = itemView.findViewById(R.id.re_learning);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
