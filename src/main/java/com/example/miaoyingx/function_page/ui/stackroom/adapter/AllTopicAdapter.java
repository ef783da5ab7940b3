/*
 * Shows a list of DaskBean topics in a RecyclerView, one item_alltopic row per entry, with topic,
 * works, nickname, participation count and a head image. Tapping the count label opens
 * HotTiDetailsActivity with the row's ids, topic name, count and adapter position as extras.
 * commentChange swaps the list by replacing the reference only, so the caller decides when the
 * views refresh.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllTopicAdapter extends RecyclerView.Adapter<AllTopicAdapter.ViewHolder> {

    private Context context;
    private List<DaskBean> hualist;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    public AllTopicAdapter(Context context, List<DaskBean> hualist) {
        this.context = context;
        this.hualist = hualist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alltopic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txAllHuati.setText(hualist.get(position).getTopic());
        holder.txAllHtdetail.setText(hualist.get(position).getWorks());
        holder.txAllName.setText(hualist.get(position).getNickname());
        // Counts above 999 are capped in the label, e.g. 1500 shows 共999+篇内容> while 42 shows
        // 共42篇内容>.
        if (hualist.get(position).getParticipateCount() > 999) {
            holder.txHuatiNumber.setText("共999+篇内容>");
        } else {
            holder.txHuatiNumber.setText("共" + hualist.get(position).getParticipateCount() + "篇内容>");
        }


        // Glide loads the head image asynchronously into the circular view and shows
        // R.mipmap.zhanweitu if the load fails.
        Glide.with(context).load(hualist.get(position).getHeadImg())
                .error(R.mipmap.zhanweitu)
                .into(holder.imaAllPhoto);//这是图片
        holder.txHuatiNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotTiDetailsActivity.class);
                // These extra keys and the fixed type value "a" are what HotTiDetailsActivity
                // receives, so renaming a key here changes that screen's input.
                intent.putExtra("type", "a");
                intent.putExtra("bookId", hualist.get(position).getBookId());
                intent.putExtra("topicId", hualist.get(position).getTopicId());
                intent.putExtra("topicname", hualist.get(position).getTopic());
                intent.putExtra("topicnumber", hualist.get(position).getParticipateCount());
                intent.putExtra("topicposition", position);
                context.startActivity(intent);
            }
        });
    }

    public interface onItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public void commentChange(List<DaskBean> hualist) {
        this.hualist = hualist;
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list is current, so a list passed to commentChange shows
        // up only once the RecyclerView is told to refresh.
        return hualist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tx_all_huati)
        TextView txAllHuati;
        @BindView(R.id.tx_all_htdetail)
        TextView txAllHtdetail;
        @BindView(R.id.ima_all_photo)
        CircleImageView imaAllPhoto;
        @BindView(R.id.tx_all_name)
        TextView txAllName;
        @BindView(R.id.tx_huati_number)
        TextView txHuatiNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
