/*
 * Lists the study books the user has joined, through BaseAdapter. Each row shows the book name and
 * learned/total sentence counts. A delete icon hands the book id and position to
 * StudyLibraryActivity.initpop.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.StudyLibraryActivity;
import com.example.miaoyingx.function_page.ui.notifications.mybean.StudyLibraryBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 已加入的学习库
 */
public class StudyLibAdapter extends BaseAdapter<StudyLibraryBean> {
    public StudyLibAdapter(List<StudyLibraryBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView tx_studylib_name=holder.getView(R.id.tx_studylib_name);
        TextView tx_studylib_number=holder.getView(R.id.tx_studylib_number);
        TextView tx_studylib_total=holder.getView(R.id.tx_studylib_total);
        ImageView ima_studylib_delete=holder.getView(R.id.ima_studylib_delete);

        tx_studylib_name.setText(datas.get(position).getBookName());
        // String.valueOf keeps a numeric count from reaching TextView's setText(int) overload,
        // which would read it as a resource id.
        tx_studylib_number.setText(String.valueOf(datas.get(position).getLearnNums()));
        // This view follows the learned count with a slash, so 12 next to /120 reads as 12 of 120
        // sentences.
        tx_studylib_total.setText("/"+datas.get(position).getBookCount()+"短句");

        //删除按钮
        ima_studylib_delete.setOnClickListener(new View.OnClickListener() {
            // The delete tap casts the context to StudyLibraryActivity. The adapter must be built
            // with that activity, or the cast fails at click time.
            @Override
            public void onClick(View v) {
               ((StudyLibraryActivity)context).initpop(datas.get(position).getBookId(),position);
            }
        });

    }


}
