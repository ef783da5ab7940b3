/*
 * Shows quote cards in a RecyclerView, one row per GoodSentenceBean.DatasBean, each with a
 * background image, the author and the excerpt split across two lines. Every row also shows the
 * current date: day of month, month and the NongliDateUtil output, all computed from a fresh
 * Calendar at bind time. backgroundCard is read by the same position as datalist, so it must hold
 * at least as many URLs or binding throws IndexOutOfBoundsException.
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

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.bean.GoodSentenceBean;
import com.example.miaoyingx.utils.DateUtils;
import com.example.miaoyingx.utils.NongliDateUtil;

import java.util.Calendar;
import java.util.List;

public class GoodSentenceAdapter extends RecyclerView.Adapter<GoodSentenceAdapter.ViewHolder> {

    private Context context;
    private List<String> backgroundCard;
    private List<GoodSentenceBean.DatasBean> datalist;

    private onItemClickListener onItemClickListener;


    //实现这个监听的接口
    public interface onItemClickListener {
        //item条目的点击事件
        void onItemClickListener(View view, int position);

    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodSentenceAdapter(Context context, List<String> backgroundCard, List<GoodSentenceBean.DatasBean> datalist) {
        this.context = context;
        this.backgroundCard = backgroundCard;
        this.datalist = datalist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodsentence, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Read at bind time, so every row bound on the same day shows that day; the 5th gives
        // "5/".
        Calendar calendar = Calendar.getInstance();

        NongliDateUtil nongliDateUtil = new NongliDateUtil(calendar);//农历工具类
        holder.tx_day.setText(calendar.get(Calendar.DATE) + "/");
        holder.tx_month.setText(DateUtils.getDateToString(System.currentTimeMillis(), "MM"));
        holder.tx_nongli.setText(nongliDateUtil.cyclical() + nongliDateUtil.toString());
        holder.tx_authon.setText(datalist.get(position).getAuthor());

        Glide.with(context).load(backgroundCard.get(position)).into(holder.ima_ground);

        // The excerpt is split on the full-width comma. With one part, its last character is cut.
        // With two or more, the first part is shown whole and the second loses its last character,
        // so "AAA，BBB。" gives "AAA" and "BBB". Parts after the second are not shown, and any part
        // that gets cut must be at least one character long or substring throws.
        String[] lineSplit = datalist.get(position).getExcerpts().split("，");

        if (lineSplit.length > 0) {
            if (lineSplit.length == 1) {
                holder.tx_one.setText(
                        lineSplit[0].substring(0, lineSplit[0].length() - 1));
            } else {
                holder.tx_one.setText(lineSplit[0]);
            }

        }
        if (lineSplit.length > 1) {
            holder.tx_two.setText(lineSplit[1].substring(0, lineSplit[1].length() - 1));
        } else {
            // Clears tx_two for one-part excerpts so a recycled row does not keep the previous
            // card's second line.
            holder.tx_two.setText("");
        }

        //点击事件
        if (onItemClickListener != null) {
            // Attached only if the listener was set before this row was bound.
            holder.re_goodsentence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Looks its eight views up once with findViewById when the row is created, so onBindViewHolder
     * only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tx_day;
        TextView tx_month;
        TextView tx_nongli;
        TextView tx_authon;
        TextView tx_one;
        TextView tx_two;
        ImageView ima_ground;
        RelativeLayout re_goodsentence;


        public ViewHolder(View itemView) {
            super(itemView);
            tx_day = (TextView) itemView.findViewById(R.id.tx_day);
            tx_month = (TextView) itemView.findViewById(R.id.tx_month);
            tx_nongli = (TextView) itemView.findViewById(R.id.tx_nongli);
            tx_authon = (TextView) itemView.findViewById(R.id.tx_authon);
            tx_one = (TextView) itemView.findViewById(R.id.tx_one);
            tx_two = (TextView) itemView.findViewById(R.id.tx_two);
            ima_ground = (ImageView) itemView.findViewById(R.id.ima_ground);
            re_goodsentence = (RelativeLayout) itemView.findViewById(R.id.re_goodsentence);
        }
    }
}
