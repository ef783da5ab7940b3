/*
 * Shows a book as a vertical list of chapters, each row holding its title and a nested
 * RecyclerView of that chapter's lines run by a fresh BookReadDetailAdapter. The display settings
 * live here: translation visibility, the simplified/traditional flag, spacing, font size, typeface
 * and the underlined line. They are handed to each child adapter at bind time, so every setter
 * stores its value and calls notifyDataSetChanged to rebuild the bound chapters. getPosition reads
 * the top chapter's first fully visible line through the list captured in
 * onAttachedToRecyclerView.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

import java.util.List;

public class BookReadAdapter extends RecyclerView.Adapter<BookReadAdapter.ViewHolder> {
    private Context context;
    private List<List<String>> datas;//展示的数据
    private List<String> ChapterNamelist;//章节的名字
    private List<List<String>> yidatas;//意译的数据
    private Boolean YIVISIB;//意译是否可见
    private Boolean JFchange;//繁简体的转化
    private BookReadDetailAdapter bookReadDetailAdapter;
    private float spacing;
    private float fontsize;
    private String textType;
    private RecyclerView list;//章节所在的列表
    /**
     * -1 matches no line index, so nothing is underlined until setScribe is called.
     */
    private int srcposition = -1;//划着的子集
    /**
     * Stays 0 in this class, so each bound chapter scrolls back to its first line.
     */
    private int subscriptposition = 0;//滑动的子集

    /**
     * datas, yidatas and ChapterNamelist are indexed by chapter; yidatas and ChapterNamelist need
     * at least datas.size() entries, or binding throws IndexOutOfBoundsException.
     */
    public BookReadAdapter(Context context, List<List<String>> datas, List<List<String>> yidatas, Boolean YIVISIB, Boolean JFchange, List<String> ChapterNamelist) {
        this.context = context;
        this.datas = datas;
        this.yidatas = yidatas;
        this.YIVISIB = YIVISIB;
        this.JFchange = JFchange;
        this.ChapterNamelist = ChapterNamelist;
        // Starting settings come from the mygxsp preferences; unset keys give spacing 0, font size
        // 0 and typeface "".
        spacing = Baseacivity.mygxsp.getFloat("myspacing",0);
        fontsize = Baseacivity.mygxsp.getFloat("myfontsize",0);
        textType =Baseacivity.mygxsp.getString("Typeface","");
    }


    @NonNull
    @Override
    public BookReadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookread, parent, false);
        // A chapter fills at least the reading area, so next, previous and the progress bar step
        // one chapter; a longer one reads on as the list scrolls.
        view.setMinimumHeight(parent.getHeight());
        return new BookReadAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookReadAdapter.ViewHolder holder, int position) {
        holder.tx_catalogue.setText(ChapterNamelist.get(position));
        // Each bind builds a new layout manager and child adapter, so the child picks up the
        // settings current at that moment.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.recy_bookdetails.setLayoutManager(manager);
        holder.recy_bookdetails.setHasFixedSize(true);
        holder.recy_bookdetails.setNestedScrollingEnabled(false);
        // The field keeps only the most recently bound chapter's adapter.
        bookReadDetailAdapter = new BookReadDetailAdapter(context, datas.get(position), yidatas.get(position), YIVISIB, JFchange,spacing,fontsize,textType,srcposition);
        holder.recy_bookdetails.setAdapter(bookReadDetailAdapter);
        holder.recy_bookdetails.scrollToPosition(subscriptposition);
    }

    public void bookmark(int position){
        
    }

    public void YiWen(boolean isViewvis) {
        YIVISIB = isViewvis;
        notifyDataSetChanged();
    }

    /**
     * This setter, like fontsize and TextType, also overwrites YIVISIB with the flag passed in.
     */
    public void spacing(boolean isViewvis,float xspacing) {
        YIVISIB = isViewvis;
        spacing = xspacing;
        notifyDataSetChanged();
    }

    public void fontsize(boolean isViewvis,float xfontsize) {
        YIVISIB = isViewvis;
        fontsize = xfontsize;
        notifyDataSetChanged();
    }
    public void TextType(boolean isViewvis,String xtextType) {
        YIVISIB = isViewvis;
        textType = xtextType;
        notifyDataSetChanged();
    }

    public void jFChange(boolean isViewvis) {
        JFchange = isViewvis;
        notifyDataSetChanged();
    }

    public void setScribe(int x){
        srcposition = x;
        notifyDataSetChanged();//设置划线的位置
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // getPosition depends on this reference, so calling it before the adapter is attached
        // fails.
        list = recyclerView;
    }

    public int getPosition(){
        // Reports on the chapter at the top of the screen, not on one bound ahead of it. Returns -1
        // when no line of that row is fully visible.
        ViewHolder holder = (ViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // The cast holds because onBindViewHolder always gives the child list a
        // LinearLayoutManager.
        return ((LinearLayoutManager) holder.recy_bookdetails.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_catalogue;//每一完章的标题
        RecyclerView recy_bookdetails;

        public ViewHolder(View itemView) {
            super(itemView);
            recy_bookdetails =itemView.findViewById(R.id.recy_bookdetails);
            tx_catalogue =itemView.findViewById(R.id.tx_catalogue);
        }
    }

}
