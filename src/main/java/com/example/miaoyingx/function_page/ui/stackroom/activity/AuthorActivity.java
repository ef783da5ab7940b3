/*
 * Shows an author's page. The author name is the title, and the introduction folds to about four
 * lines with a tappable link that expands or collapses it. The author's works are parsed from JSON
 * into a list, and tapping an item opens that book's details. initDatas() reads the intent extras,
 * sizes the folded text from the screen width and fills booklist. processLogic() then hands that
 * same list to the adapter. The two explain views hold the folded and the full text, and the click
 * spans only swap which one is visible.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.AuthorAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AuthorActivity extends Baseacivity {
    @BindView(R.id.tv_Allproduction)
    TextView tvAllproduction;
    @BindView(R.id.Allproduction_rcy)
    RecyclerView AllproductionRcy;
    @BindView(R.id.iv_poetrylist_return)
    ImageView ivPoetrylistReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_Book_explain)
    TextView tvBookExplain;
    @BindView(R.id.tv_Book_explain1)
    TextView tvBookExplain1;

    private String info;
    private String author;
    private String bookinfo;
    private int mWidth;
    private int mHeight;
    private int lineCount;
    private float marginWidth;
    private float mVisibleWidth;
    /**
     * 显示的列数
     **/
    private int mColumnCount;
    private boolean flag = true;
    /**
     * Filled once in initDatas() and shared with the adapter and the item click handler, so
     * adapter positions index straight into it.
     */
    private List<BookDetailsBean.AuthorWorksListBean> booklist = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_author;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // All three extras are expected: info is read for its length below, and bookinfo must hold
        // a JSON array of works.
        author = intent.getStringExtra("author");
        info = intent.getStringExtra("info");
        bookinfo = intent.getStringExtra("bookinfo");
        tvTitle.setText(author);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;
        marginWidth = getResources().getDimension(R.dimen.readingMarginWidth);
        // Usable text width is the screen width minus one margin on each side. Dividing that by
        // the minimum text size gives how many characters fit on one line.
        mVisibleWidth = mWidth - marginWidth * 2;
        float mTextSize = getResources().getDimension(R.dimen.reading_min_text_size);
        mColumnCount = (int) (mVisibleWidth / mTextSize);
        //判断显示列数乘以4是否大于文字长度,若大于则不用折叠,如果小于则要进行折叠
        if (mColumnCount * 4 > info.length()) {
            tvBookExplain.setVisibility(View.GONE);
            tvBookExplain1.setVisibility(View.VISIBLE);
            tvBookExplain1.setText(info);
        } else {
            //设置折叠文字
            String s = info.substring(0, mColumnCount * 4 - 4) + "...展开";
            SpannableStringBuilder s1 = new SpannableStringBuilder(s);
            // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod, so
            // both explain views set it.
            tvBookExplain.setMovementMethod(LinkMovementMethod.getInstance());
            TextClick textClick = new TextClick();
            s1.setSpan(textClick, mColumnCount * 4 - 1, mColumnCount * 4 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBookExplain.setText(s1);
            tvBookExplain.setVisibility(View.VISIBLE);
            //设置展开文字
            String s2 = info + "折叠";
            SpannableStringBuilder s3 = new SpannableStringBuilder(s2);
            tvBookExplain1.setMovementMethod(LinkMovementMethod.getInstance());
            GoneTextClick goneTextClick = new GoneTextClick();
            // The span starts right after the original text and covers the two appended
            // characters, so only those characters collapse the text.
            s3.setSpan(goneTextClick, info.length(), info.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBookExplain1.setText(s3);
            // The folded view starts visible and the full view hidden. The two spans toggle
            // between these states.
            tvBookExplain1.setVisibility(View.GONE);
        }
        //解析作品列表
        Gson gson = new Gson();
        List<BookDetailsBean.AuthorWorksListBean> list = gson.fromJson(bookinfo, new TypeToken<List<BookDetailsBean.AuthorWorksListBean>>() {
        }.getType());
        for (BookDetailsBean.AuthorWorksListBean bean : list) {
            booklist.add(bean);
        }
    }

    @Override
    protected void processLogic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        AllproductionRcy.setLayoutManager(linearLayoutManager);
        AllproductionRcy.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // by itself.
        AllproductionRcy.setNestedScrollingEnabled(false);
        AuthorAdapter authorAdapter = new AuthorAdapter(booklist, this, R.layout.item_author);
        AllproductionRcy.setAdapter(authorAdapter);
        authorAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(AuthorActivity.this, BookDetailsActivity.class);
                // Passes the work id of the tapped item as the bookId extra.
                intent.putExtra("bookId", booklist.get(position).getWorkId());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.iv_poetrylist_return)
    public void onViewClicked(View view) {
        // Only the return icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_poetrylist_return:
                finish();
                break;
        }
    }

    /**
     * 简介折叠
     */
    private class GoneTextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // Collapses the introduction by showing the folded view again.
            tvBookExplain.setVisibility(View.VISIBLE);
            tvBookExplain1.setVisibility(View.GONE);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link styling without calling super, so the link text is drawn
            // in this color and is not underlined.
            ds.setColor(Color.parseColor("#47B3FE"));
        }
    }


    /**
     * 简介展开
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            // Expands the introduction by hiding the folded view and showing the full text with
            // its collapse link.
            tvBookExplain.setVisibility(View.GONE);
            tvBookExplain1.setVisibility(View.VISIBLE);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#47B3FE"));
        }
    }
}
