/*
 * Drives a RecyclerView of editable sentence cells inflated from item_tianju, one per string in
 * data, whose size sets the item count. Each bind installs a fresh TextWatcher that strips
 * everything but CJK ideographs from the typed text and reports non-empty results to the hosting
 * TestTwoActivity through ChangeText, so the context must be that activity. The row at
 * focusposition asks the activity to show the soft keyboard. The Boolean in sentenceslist at the
 * same position decides whether a cell is highlighted, shows its marker view and is made
 * focusable.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TestTwoActivity;

import java.util.List;

public class TianJuAdapter extends RecyclerView.Adapter<TianJuAdapter.ViewHolder>{
    private List<String> data;
    private Context context;
    private List<Boolean> sentenceslist;
    /**
     * Index of the row that requests the keyboard when bound. setFousPosition only stores the
     * value, so it takes effect the next time that row is bound.
     */
    private int focusposition=0;

    public void setFousPosition(int focusposition) {
        this.focusposition = focusposition;
    }
    public TianJuAdapter(Context context, List<String> data, List<Boolean> sentenceslist,int focusposition) {
        this.context=context;
        this.data=data;
        this.sentenceslist=sentenceslist;
        this.focusposition=focusposition;
    }
    @NonNull
    @Override
    public TianJuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tianju, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TianJuAdapter.ViewHolder holder, int position) {
        // The holder's tag carries the watcher from its last bind. Removing it before setText
        // keeps the new text from being filtered and reported under the previous position.
        if (holder.ediTj.getTag() instanceof TextWatcher) {
            holder.ediTj.removeTextChangedListener((TextWatcher) holder.ediTj.getTag());
        }
        holder.ediTj.setText(data.get(position));
        holder.ediTj.setSelection(holder.ediTj.getText().length());//切换光标到EditText文本末尾
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //去掉输入中的非汉字字符
                String actionTxt = clearLimitStr(s.toString(),s.toString());
                // The watcher detaches itself around its own setText, which would otherwise call
                // afterTextChanged again and recurse. The cursor is then placed at the end of the
                // cleaned text.
                holder.ediTj.removeTextChangedListener(this);
                holder.ediTj.setText(actionTxt);
                holder.ediTj.setSelection(actionTxt.length());
                holder.ediTj.addTextChangedListener(this);
                // Input that filters down to nothing, for example typing "ab", is cleared in the
                // field but not sent to the activity.
                if (!actionTxt.equals("")){
                    ((TestTwoActivity)(context)).ChangeText(position,actionTxt);
                }
            }
        };
        holder.ediTj.addTextChangedListener(watcher);
        // Stored on the view so the next bind of this holder can find and remove it.
        holder.ediTj.setTag(watcher);
        if (position==focusposition){
            ((TestTwoActivity)(context)).showSoftInputFromWindow(holder.ediTj);

        }
        // Flagged rows get the highlight colour, the marker view and touch focus so they can be
        // edited.
        if (!sentenceslist.get(position)){
            holder.viewTianju.setVisibility(View.GONE);
            holder.ediTj.setTextColor(Color.parseColor("#333333"));

        }else{
            holder.ediTj.setTextColor(Color.parseColor("#47B3FE"));
            holder.viewTianju.setVisibility(View.VISIBLE);
            holder.ediTj.setFocusableInTouchMode(true);
            holder.ediTj.setClickable(true);
            holder.ediTj.setFocusable(true);
        }


    }
    //只能输入汉字
    private String clearLimitStr(String s, String s1) {
        s1 = s1.replaceAll("[^\u4e00-\u9fa5]", "");  // 将非汉字的内容替换为""
        return s1;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText ediTj;
        View viewTianju;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ediTj=itemView.findViewById(R.id.edi_Tj);
            viewTianju=itemView.findViewById(R.id.view_tianju);

        }
    }
}
