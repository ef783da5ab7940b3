/*
 * Binds a list of DaskBean readings into rows that show an avatar, a nickname, optional text, a
 * duration, a creation time, a like count, a comment count and a play icon. Per-row state lives in
 * three lists that sit alongside datas and are read at the same position: like flags, like counts
 * and playing flags. Like and play taps cast the context to MorePoetryDetailActivity and call its
 * isLangThumb and initMediaPlayer, while a comment tap opens MusicCommentActivity. updte,
 * musicCHange and commentChange only swap list references, so the caller must notify the adapter
 * afterwards for rows to redraw.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MusicCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReadMoreAdapter extends RecyclerView.Adapter<ReadMoreAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to drive Glide and to start activities, and cast to
     * MorePoetryDetailActivity inside the like and play handlers, so it must be that activity.
     */
    private Context context;
    //点击接口
    private onItemClickListener onItemClickListener;
    //数据
    private List<DaskBean> datas;
    //已点赞
    private List<Boolean> isState;
    //评论点赞数
    private List<Integer> thumbnumberlist;
    //是否正在播放评论
    private List<Boolean> musicList;


    /**
     * The read-area handler is attached only when this listener is non-null at bind time, so it
     * must be set before rows are bound or those rows stay without it until rebound.
     */
    public void setOnItemClickListener(ReadMoreAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * isState, thumbnumberlist and musicList are indexed by the same position as datas, so each
     * needs at least datas.size() entries or binding throws IndexOutOfBoundsException.
     */
    public ReadMoreAdapter(List<DaskBean> datas, Context c, List<Boolean> isState, List<Integer> thumbnumberlist, List<Boolean> musicList) {
        this.context = c;
        this.datas = datas;
        this.isState = isState;
        this.thumbnumberlist = thumbnumberlist;
        this.musicList = musicList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lang_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getHeadImg())
                .error(R.mipmap.zhanweitu)
                .into(holder.ima_langfragment_photo);

        holder.tx_langfragment_name.setText(datas.get(position).getNickname());
        // An empty works string collapses the text view with GONE, and any other value makes it
        // visible again, so a recycled row never keeps the previous row's visibility.
        if (datas.get(position).getWorks().equals("")) {
            holder.tx_lang_comment.setVisibility(View.GONE);
        } else {
            holder.tx_lang_comment.setVisibility(View.VISIBLE);
            holder.tx_lang_comment.setText(datas.get(position).getWorks());
        }

        holder.tx_lang_time.setText(datas.get(position).getMp3Time());

        holder.tx_langfragment_time.setText(datas.get(position).getCreateTime());

        // The like count comes from thumbnumberlist rather than the bean, so a like toggled on
        // this screen shows without reloading datas.
        holder.tx_lang_diannum.setText(String.valueOf(thumbnumberlist.get(position)));


        // The display is capped, so 1000 shows "999+" and 999 shows "999".
        if (datas.get(position).getCommentCount()>999){
            holder.tx_langfragment_commentnumber.setText("999+");
        }else {
            holder.tx_langfragment_commentnumber.setText(""+datas.get(position).getCommentCount());
        }

        // A true flag shows the animated horn GIF for the playing row, and any other row gets the
        // static icon; both branches load an image so a recycled view never keeps the old one.
        if (musicList.get(position)){
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.horn)
                    .into(holder.ima_langfragment_music);
        }else {
            Glide.with(context)
                    .load(R.mipmap.poetryvioce)
                    .into(holder.ima_langfragment_music);
        }



        if (isState.get(position)) {
            holder.ima_lang_thumb.setBackgroundResource(R.mipmap.good2);
        } else {
            holder.ima_lang_thumb.setBackgroundResource(R.mipmap.good1);
        }

        holder.lin_langfragment_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // Passes the opposite of the current flag, so a liked row asks to unlike
                    // (false) and an unliked row asks to like (true), with the entry id.
                    if (isState.get(position)) {
                        ((MorePoetryDetailActivity) context).isLangThumb(position, false,datas.get(position).getId());

                    } else {
                        ((MorePoetryDetailActivity) context).isLangThumb(position, true,datas.get(position).getId());
                    }
                }

            }
        });


        holder. re_langfragment_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when IsClickUtils.ischeck() returns true, and plays the first URL of
                // the entry, so getUrl() must hold at least one element.
                if (IsClickUtils.ischeck()) {

                    ((MorePoetryDetailActivity) context).initMediaPlayer(datas.get(position).getUrl().get(0),position);

                }
            }
        });


        //评论
        if (onItemClickListener != null) {
            holder.re_lang_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }



        holder.lin_langfragment_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands every field the comment screen shows over as extras, including the row
                // index under "musicposition" and the first audio URL under "musicurl".
                Intent intent = new Intent(context, MusicCommentActivity.class);
                intent.putExtra("id",datas.get(position).getId());
                intent.putExtra("musicposition",position);
                intent.putExtra("headimg",datas.get(position).getHeadImg());
                intent.putExtra("headname",datas.get(position).getNickname());
                intent.putExtra("mp3time",datas.get(position).getMp3Time());
                intent.putExtra("works",datas.get(position).getWorks());
                intent.putExtra("times",datas.get(position).getCreateTime());
                intent.putExtra("musicurl",datas.get(position).getUrl().get(0));
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count comes from datas alone, which is why the other lists must be at least this
        // long.
        return datas.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding reuses the cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ima_langfragment_photo;
        TextView tx_langfragment_name, tx_lang_time, tx_langfragment_time, tx_lang_comment, tx_lang_diannum,
                tx_langfragment_commentnumber;

        ImageView ima_lang_thumb, ima_langfragment_music;
        RelativeLayout re_langfragment_music, re_lang_read;
        LinearLayout lin_langfragment_give,lin_langfragment_comment;

        /**
         * Inside this constructor the name View refers to the parameter, not the android View
         * class.
         */
        public ViewHolder(View View) {
            super(View);

            ima_langfragment_photo = View.findViewById(R.id.ima_langfragment_photo);
            tx_langfragment_name = View.findViewById(R.id.tx_langfragment_name);
            tx_lang_time = View.findViewById(R.id.tx_lang_time);
            tx_langfragment_time = View.findViewById(R.id.tx_langfragment_time);
            tx_lang_comment = View.findViewById(R.id.tx_lang_comment);
            tx_lang_diannum = View.findViewById(R.id.tx_lang_diannum);
            ima_lang_thumb = View.findViewById(R.id.ima_lang_thumb);
            tx_langfragment_commentnumber = View.findViewById(R.id.tx_langfragment_commentnumber);
            ima_langfragment_music = View.findViewById(R.id.ima_langfragment_music);
            re_langfragment_music = View.findViewById(R.id.re_langfragment_music);
            re_lang_read = View.findViewById(R.id.re_lang_read);
            lin_langfragment_give = View.findViewById(R.id.lin_langfragment_give);
            lin_langfragment_comment = View.findViewById(R.id.lin_langfragment_comment);

        }
    }

    /**
     * Called with the row's item view and the position captured when the row was bound.
     */
    public interface onItemClickListener {
        void onItemClickListener(View view, int position);

    }

    /**
     * Replaces the like counts and flags by reference without notifying, so both lists must keep
     * matching datas in length.
     */
    public void updte(List<Integer> list, List<Boolean> bo) {
        this.thumbnumberlist = list;
        this.isState = bo;
    }

    /**
     * Swaps the playing flags and leaves any redraw to the caller.
     */
    public void musicCHange(List<Boolean> list) {
        this.musicList = list;
    }

    /**
     * Swaps the entries; the three state lists must be replaced to the same length before the next
     * bind.
     */
    public void commentChange(List<DaskBean> daskBeans) {
        this.datas = daskBeans;
    }
}
