/*
 * Shows one book's details screen. It loads the book whose id comes in the Intent and fills in the
 * cover, title, author line, a collapsible summary, the topic list and a grid of recommended
 * books. From here the user can go on to reading, the catalogue, the author's works, all topics or
 * a study flow. onBookDetailsData is the only loader; it runs at start, after a topic is posted
 * and when topic events arrive over EventBus, and each success stores the response in bean for the
 * click handlers to read. A bottom comment panel collects a title and a body, mirrored into two
 * fields by text watchers, and posts them as a new topic. Tapping a recommended book first makes a
 * server lookup, then chooses a purchase popup, a fresh study session or a resume screen from
 * saved preferences.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RemindActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ZeroBuyActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBookIdBean;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.OtherLibAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.topicAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddTopicEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDetailsBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.UpdateTopicEvent;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailsActivity extends Baseacivity {

    @BindView(R.id.re_book_explain)
    RelativeLayout reBookExplain;
    @BindView(R.id.lineation_rcy)
    RecyclerView lineationRcy;
    @BindView(R.id.tv_checkAlllineation)
    TextView tvCheckAlllineation;
    @BindView(R.id.re_poetrylist)
    RelativeLayout rePoetrylist;
    @BindView(R.id.iv_Book_img)
    ImageView ivBookImg;
    @BindView(R.id.iv_poetrylist_return)
    ImageView ivPoetrylistReturn;
    @BindView(R.id.tv_Book_name)
    TextView tvBookName;
    @BindView(R.id.tv_Book_years)
    TextView tvBookYears;
    @BindView(R.id.tv_Book_explain)
    TextView tvBookExplain;
    @BindView(R.id.tv_Book_read)
    TextView tvBookRead;
    @BindView(R.id.tv_Update)
    TextView tvUpdate;
    @BindView(R.id.iv_langdu)
    ImageView ivLangdu;
    @BindView(R.id.rl_section)
    RelativeLayout rlSection;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_checkAlltopic)
    TextView tvCheckAlltopic;
    @BindView(R.id.topic_rcy)
    RecyclerView topicRcy;
    @BindView(R.id.tv_Book_explain1)
    TextView tvBookExplain1;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tx_chapter)
    TextView txChapter;
    @BindView(R.id.Other_libraries_rcy)
    RecyclerView OtherLibrariesRcy;
    @BindView(R.id.tv_Other_libraries)
    TextView tvOtherLibraries;
    @BindView(R.id.tv_Book_Bottom_01)
    TextView tvBookBottom01;
    @BindView(R.id.tv_Book_Bottom_02)
    TextView tvBookBottom02;
    @BindView(R.id.tv_Book_Bottom_03)
    TextView tvBookBottom03;
    @BindView(R.id.lin_bookdetails_bottom)
    LinearLayout linBookdetailsBottom;
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.View_comment)
    View ViewComment;
    @BindView(R.id.re_release)
    RelativeLayout reRelease;
    @BindView(R.id.edi_comment_title)
    EditText ediCommentTitle;
    @BindView(R.id.edi_relese)
    EditText ediRelese;
    private int bookId;//图书ID
    /**
     * Screen width in pixels, read again on each successful load to size the summary preview.
     */
    private int mWidth;
    /**
     * Screen width minus marginWidth on both sides; this is the text width the preview calculation
     * assumes.
     */
    private float mVisibleWidth;
    /**
     * How many characters at reading_min_text_size fit in mVisibleWidth, truncated; the preview
     * keeps about three times this count.
     */
    private int mColumnCount;
    private float marginWidth;
    private topicAdapter topicadapter;
    /**
     * Most recent details response; null until the first successful load, and left unchanged when
     * a later reload fails.
     */
    private BookDetailsBean bean;
    private String explainText;
    /**
     * Mirror the comment body and title through the watchers set in onClick; both stay null until
     * the user first types, and become empty again when a successful post clears the boxes.
     */
    private String relesetext, titletext;
    /**
     * Copied from the response's bottom section; a value of 0 makes recommended-book taps show a
     * toast instead of calling onBookId.
     */
    private int isTest;
    /**
     * The layout listener currently attached for keyboard tracking, kept so a later tap on
     * tv_issue can detach it before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected void initDatas() {
        // A missing extra gives 0, which is then sent as the book id in every request from this
        // screen.
        bookId = getIntent().getIntExtra("bookId", 0);
        // Both comment boxes get the space/newline filter plus a 300-character cap.
        BookDetailsActivity.setEditTextInhibitInputSpace(ediCommentTitle, 300);
        BookDetailsActivity.setEditTextInhibitInputSpace(ediRelese,300);
        // Registered before the first load so topic events can trigger reloads; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        onBookDetailsData();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Wires the comment panel: tapping the overlay closes it, two watchers keep titletext and
     * relesetext current, and the release button validates the input and then posts.
     */
    private void onClick() {
        //监听评论弹窗的隐藏
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the panel alone would leave the keyboard up, so the keyboard is closed as
                // well.
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        //监听评论的输入
        ediRelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the box's full text after every edit, including the setText("") done
                // after a successful post.
                relesetext = s.toString();
            }
        });
        //监听评论标题的输入
        ediCommentTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titletext = s.toString();
            }
        });
        //发布评论
        reRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless IsClickUtils.ischeck() returns true. The title is checked
                // before the body, so with both boxes empty only the title prompt appears.
                if (IsClickUtils.ischeck()){
                    if (titletext != null &&!titletext.equals("")){
                        if (relesetext != null &&!relesetext.equals("")){
                            // The panel and keyboard close before the request is sent; the typed
                            // text stays in the boxes until the post succeeds, so a failed post
                            // keeps it for a retry.
                            reComment.setVisibility(View.GONE);
                            initcloseKeyBoard();
                            onCreathua();
                        }else {
                            ToastUtil.show(BookDetailsActivity.this,"请输入您的话题");
                        }
                    }else {
                        ToastUtil.show(BookDetailsActivity.this,"请输入您的标题");
                    }
                }
            }
        });
    }

    //发布评论
    private void onCreathua() {
        // Posts the topic as a form with the book id, body, title and categoryType 1 to
        // releasetopic, with the shared headers.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);// 图书id
        map.put("topicContent", relesetext);// 话题内容
        map.put("topic", titletext);// 话题标题
        map.put("categoryType", 1);// 菜单类型
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.releasetopic)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<MessageBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                initcloseKeyBoard();
                // The server's answer is used only when getAPNType is non-zero and
                // isNetworkConnected is true. Codes 1118 and 2016 blank the saved token, open
                // LoginActivity and finish this screen, and any other code shows the server
                // message. Otherwise a generic network toast is shown.
                if (NetStateUtils.getAPNType(BookDetailsActivity.this) != 0 && NetStateUtils.isNetworkConnected(BookDetailsActivity.this)) {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(BookDetailsActivity.this, "账号异地登录");
                        Intent intent = new Intent(BookDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(BookDetailsActivity.this, message);
                    }
                } else {
                    ToastUtil.show(BookDetailsActivity.this, "网络异常，请稍后再试");
                }
            }

            @Override
            public MessageBean convert(JsonElement e) {
                return new Gson().fromJson(e, MessageBean.class);
            }

            @Override
            public void onSucess(MessageBean bean) {
                loadDiss();
                ToastUtil.show(BookDetailsActivity.this, "发布话题成功");
                // Clearing both boxes fires their watchers, which resets relesetext and titletext
                // to empty, so a second release needs new input.
                ediRelese.setText("");
                ediCommentTitle.setText("");
                // Reloads the details so the topic count and topic list include the new topic.
                onBookDetailsData();
                initcloseKeyBoard();

            }
        });
    }


    private void onBookDetailsData() {
        // Fetches the details with GET, passing bookId as classicsId. Every success builds new
        // layout managers and adapters, replacing those from the previous load.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("classicsId", bookId);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookdetails)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<BookDetailsBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(BookDetailsActivity.this) != 0 && NetStateUtils.isNetworkConnected(BookDetailsActivity.this)) {
                    ToastUtil.show(BookDetailsActivity.this, message);
                } else {
                    ToastUtil.show(BookDetailsActivity.this, "网络异常，请稍后再试");
                }
                // Hidden on failure so the catalogue row, whose click case reads bean, and the
                // bottom bar stay out of use until a load succeeds; success makes them visible
                // again.
                rlSection.setVisibility(View.GONE);
                linBookdetailsBottom.setVisibility(View.GONE);
            }

            @Override
            public BookDetailsBean convert(JsonElement e) {
                return new Gson().fromJson(e, BookDetailsBean.class);
            }

            @Override
            public void onSucess(BookDetailsBean bookDetailsBean) {
                loadDiss();
                rlSection.setVisibility(View.VISIBLE);
                linBookdetailsBottom.setVisibility(View.VISIBLE);
                // Stored before the views are filled, so the click handlers read the same data the
                // screen shows.
                bean = bookDetailsBean;
                //配图
                Glide.with(BookDetailsActivity.this)
                        .load(bookDetailsBean.getCatalougeImgUrl())
                        .error(R.mipmap.zhanweitu)
                        .into(ivBookImg);
                //书名
                tvBookName.setText(bookDetailsBean.getCatalougeName());
                //朝代和作者
                if (bookDetailsBean.getAuthor() != null && !bookDetailsBean.getAuthor().equals("")) {
                    // Shown as "[dynasty]author". When the author is null or empty, the whole line
                    // is hidden and the dynasty is not shown either.
                    tvBookYears.setText("[" + bookDetailsBean.getDynasty() + "]" + bookDetailsBean.getAuthor());
                } else {
                    tvBookYears.setVisibility(View.GONE);
                }

                //展开概要---------------------------------------------------------------------------------------------------------------------------
                explainText = bookDetailsBean.getInfo();
                /**
                 * 获取屏幕宽度
                 */
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // Uses the full display width in pixels, not the measured width of tvBookExplain.
                mWidth = outMetrics.widthPixels;
                marginWidth = getResources()
                        .getDimension(R.dimen.readingMarginWidth);
                mVisibleWidth = mWidth - marginWidth * 2;
                float mMinTextSize = getResources().getDimension(
                        R.dimen.reading_min_text_size);
                // Example: a 1080-pixel screen with 30-pixel margins leaves 1020 pixels; at a
                // 40-pixel minimum text size that gives 25 columns, so the preview threshold is 75
                // characters.
                mColumnCount = (int) (mVisibleWidth / mMinTextSize);
                // A summary shorter than three times the column count is shown whole in
                // tvBookExplain1 with no toggle. At exactly that length or longer, the
                // expand/collapse pair of views is built instead.
                if (mColumnCount * 3 > bookDetailsBean.getInfo().length()) {
                    tvBookExplain.setVisibility(View.GONE);
                    tvBookExplain1.setVisibility(View.VISIBLE);
                    tvBookExplain1.setText(explainText);
                } else {
                    // Keeps the first 3c−3 characters and appends five more: three dots and then
                    // the two-character expand label. With c = 25 that keeps 72 characters, puts
                    // the dots at 72–74 and the label at 75–76.
                    String bo = bookDetailsBean.getInfo().substring(0, mColumnCount * 3 - 3) + "...展开";
                    SpannableStringBuilder sp = new SpannableStringBuilder(bo);
                    // LinkMovementMethod is what lets taps on a ClickableSpan reach its onClick;
                    // without it the label would not react.
                    tvBookExplain.setMovementMethod(LinkMovementMethod.getInstance());
                    // The span from 3c to 3c+2 covers exactly the expand label (75 up to 77 in the
                    // example), so only those two characters respond to taps.
                    sp.setSpan(new TextClick(), mColumnCount * 3, mColumnCount * 3 + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBookExplain.setText(sp);
                    tvBookExplain.setVisibility(View.VISIBLE);

                    // The full text gets a two-character collapse label appended; its span starts
                    // at the original length, so only the label is clickable.
                    String bo1 = bookDetailsBean.getInfo() + "折叠";
                    SpannableStringBuilder sp1 = new SpannableStringBuilder(bo1);
                    tvBookExplain1.setMovementMethod(LinkMovementMethod.getInstance());
                    sp1.setSpan(new GoneTextClick(), bookDetailsBean.getInfo().length(), bookDetailsBean.getInfo().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBookExplain1.setText(sp1);
                    // Only the preview is visible at first; TextClick and GoneTextClick switch
                    // which of the two views is shown.
                    tvBookExplain1.setVisibility(View.GONE);

                }// ---------------------------------------------------------------------------------------------------------------------------

                //查看全部话题
                tvCheckAlltopic.setText("查看全部" + bookDetailsBean.getTopic().getTotal() + "个话题");
                //共多少章
                txChapter.setText("共" + bookDetailsBean.getChapterNum() + "章节");
                isTest = bookDetailsBean.getBottom().getIsTest();
                LinearLayoutManager layoutManager = new LinearLayoutManager(BookDetailsActivity.this);
                topicRcy.setLayoutManager(layoutManager);
                // Nested scrolling is turned off so drags on the topic list are not handled as a
                // separate nested scroll.
                topicRcy.setHasFixedSize(true);
                topicRcy.setNestedScrollingEnabled(false);
                topicadapter = new topicAdapter(bookDetailsBean.getTopic().getTopicList(), BookDetailsActivity.this, R.layout.item_bookdetails);
                topicRcy.setAdapter(topicadapter);

                //其它图书馆引荐
                GridLayoutManager glm = new GridLayoutManager(BookDetailsActivity.this, 3);
                OtherLibrariesRcy.setLayoutManager(glm);
                OtherLibrariesRcy.setHasFixedSize(true);
                OtherLibrariesRcy.setNestedScrollingEnabled(false);

                List<BookDetailsBean.BottomBean.RecommendBooksListBean> list = bookDetailsBean.getBottom().getRecommendBooksList();
                OtherLibAdapter adapter = new OtherLibAdapter(list, BookDetailsActivity.this);
                OtherLibrariesRcy.setAdapter(adapter);

                adapter.setOnItemClickListener(new OtherLibAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Taps are gated by IsClickUtils.ischeck(). The position indexes the same
                        // recommended list handed to the adapter, and the current book id and name
                        // come from the same response.
                        if (IsClickUtils.ischeck()) {
                            //判断是否参加考试
                            if (isTest ==0){
                                ToastUtil.show(BookDetailsActivity.this, "请参加完考试后，再来学习！");
                            }else {
                                onBookId(bookDetailsBean,bookDetailsBean.getBottom().getRecommendBooksList().get(position).getId(),position,bookDetailsBean.getBottom().getCurrentBookId(),bookDetailsBean.getBottom().getCurrentBookName());
                            }
                        }
                    }
                });
            }
        });


    }


    // 展开文本点击
    private class TextClick extends ClickableSpan {
        /**
         * Switches to the full-text view. The preview keeps its text, so collapsing only has to
         * switch back.
         */
        public void onClick(View tv) {
            tvBookExplain.setVisibility(View.GONE);
            tvBookExplain1.setVisibility(View.VISIBLE);
        }

        /**
         * Overriding without calling the superclass draws the label in this fixed color without
         * the default link underline.
         */
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FFBA00"));

        }
    }

    // 收起文本点击
    private class GoneTextClick extends ClickableSpan {
        public void onClick(View widget) {

            // Reverses TextClick: the preview shows again and the full text is hidden.
            tvBookExplain.setVisibility(View.VISIBLE);
            tvBookExplain1.setVisibility(View.GONE);
        }

        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FFBA00"));

        }
    }

    @OnClick({R.id.iv_poetrylist_return, R.id.tv_Book_read,
            R.id.rl_section, R.id.tv_Book_Bottom_02, R.id.tv_Book_Bottom_03,
            R.id.tv_Book_years, R.id.tv_checkAlltopic, R.id.tv_issue,
            R.id.Other_libraries_rcy, R.id.tv_Other_libraries, R.id.tv_Book_Bottom_01})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_poetrylist_return:
                finish();
                break;
            case R.id.tv_Book_years:
                // The author screen needs loaded data, so the tap is ignored until the first
                // successful load.
                if (bean == null) {
                    break;
                }
                //作者内容转json格式
                String json = new Gson().toJson(bean.getAuthorWorksList());
                // The works list is passed as a JSON string built by Gson, not as a list extra.
                intent = new Intent(BookDetailsActivity.this, AuthorActivity.class);
                intent.putExtra("author", "[" + bean.getDynasty() + "]" + bean.getAuthor());
                intent.putExtra("info", bean.getInfo());
                intent.putExtra("bookinfo", json);
                startActivity(intent);
                break;
            case R.id.tv_checkAlltopic:
                intent = new Intent(BookDetailsActivity.this, AllTopicActivity.class);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                break;
            case R.id.rl_section:

                // Besides the id, the catalogue gets the cover URL, the name, the
                // "[dynasty]author" line and the chapter count from bean.
                intent = new Intent(BookDetailsActivity.this, CatalogueActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("imageurl", bean.getCatalougeImgUrl());
                intent.putExtra("CatalougeName", bean.getCatalougeName());
                intent.putExtra("author", "[" + bean.getDynasty() + "]" + bean.getAuthor());
                intent.putExtra("getChapterNum", bean.getChapterNum());
                startActivity(intent);
                break;
            case R.id.tv_Book_Bottom_02:
                onAddBook();//添加书架
                break;
            case R.id.tv_Book_Bottom_03:
                //开始阅读
                intent = new Intent(BookDetailsActivity.this, BookReadActivity.class);
                intent.putExtra("bookId", bookId);
                // Reading opens at bean.getChapterNumFirst(), passed as catalogueId, with the
                // chapter count passed as catalogueNumber.
                intent.putExtra("catalogueId", bean.getChapterNumFirst());
                intent.putExtra("catalogueNumber", bean.getChapterNum());
                intent.putExtra("into", 1);
                intent.putExtra("imageurl", bean.getCatalougeImgUrl());
                intent.putExtra("CatalougeName", bean.getCatalougeName());
                intent.putExtra("author", "[" + bean.getDynasty() + "]" + bean.getAuthor());
                startActivity(intent);
                break;
            case R.id.tv_issue:
                // Shows the comment panel, reattaches keyboard tracking, and gives focus and the
                // soft keyboard to the body box rather than the title box.
                reComment.setVisibility(View.VISIBLE);
                final View decorView = getWindow().getDecorView();
                final View contentView = findViewById(android.R.id.content);

                // The layout listener from an earlier tap is replaced, so only one stays attached
                // to the decor view's tree.
                if (globalLayoutListener != null) {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
                globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                showSoftKeyboard(ediRelese, this);
                break;
            default:
                break;
        }
    }

    //添加书架
    private void onAddBook() {
        // Adds this book to the desk with a POST of bookIds and bookType 1. Success only shows a
        // toast, and errors follow the same token-reset rule as posting a topic.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookId);
        map.put("bookType", 1);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addDesk)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(BookDetailsActivity.this) != 0 && NetStateUtils.isNetworkConnected(BookDetailsActivity.this)) {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(BookDetailsActivity.this, "账号失效，请重新登录");
                        Intent intent = new Intent(BookDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(BookDetailsActivity.this, message);
                    }
                } else {
                    ToastUtil.show(BookDetailsActivity.this, "网络异常，请稍后再试");
                }
            }

            @Override
            public PoetryListBean convert(JsonElement e) {
                return new Gson().fromJson(e, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean bean) {
                loadDiss();
                ToastUtil.show(BookDetailsActivity.this, "添加成功");

            }
        });
    }


    //根据其它图书馆的id 跳转学习
    private void onBookId(BookDetailsBean bookDetailsBean,int id,int position,String currenBookId ,String CurrentBookName) {
        // Looks up the chosen recommended book by id. The choice made on success reads
        // bookDetailsBean, the stored isPay value, the current study book id and saved progress.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", id);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.otherLibraryBookId)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<OtherLibraryBookIdBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(BookDetailsActivity.this) != 0 && NetStateUtils.isNetworkConnected(BookDetailsActivity.this)) {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(BookDetailsActivity.this, "账号异地登录");
                        Intent intent = new Intent(BookDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(BookDetailsActivity.this, message);
                    }
                } else {
                    ToastUtil.show(BookDetailsActivity.this, "网络异常，请稍后再试");
                }
            }

            @Override
            public OtherLibraryBookIdBean convert(JsonElement e) {
                return JsonUtils.jsonToClass(e, OtherLibraryBookIdBean.class);
            }

            @Override
            public void onSucess(OtherLibraryBookIdBean bean) {
                loadDiss();

                // The stored isPay value chooses between two flows; any value other than "1",
                // including a missing one, takes the else branch.
                if (mygxsp.getString("isPay", "").equals("1")) {
                    Log.e("dsdsds",currenBookId+"   "+bookDetailsBean.getBottom().getTryToLearn().isIsShowZeroBuy() +"  "+id);
                    //1已购买 0未购买
                    if (currenBookId != null&&!currenBookId.equals("")) {
                        //判断是否有0钱购买书
                        if (bookDetailsBean.getBottom().getTryToLearn().isIsShowZeroBuy() &&!String.valueOf(id).equals(currenBookId)) {
                            View contentView = LayoutInflater.from(BookDetailsActivity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                            // The view with id btn_no is held in btn_yes and opens BuyActivity;
                            // the view with id btn_yes is held in btn_no and opens
                            // ZeroBuyActivity.
                            Button btn_yes = contentView.findViewById(R.id.btn_no);
                            Button btn_no = contentView.findViewById(R.id.btn_yes);
                            // Fixed at 900 by 500 pixels and shown centered in the window.
                            final PopupWindow window = new PopupWindow(contentView, 900, 500);
                            window.setOutsideTouchable(true);
                            // A one-element array lets the dismiss lambda update the same
                            // attributes object; while the popup is up, the window is dimmed to
                            // alpha 0.5 with FLAG_DIM_BEHIND.
                            final WindowManager.LayoutParams[] params = {getWindow().getAttributes()};
                            params[0].alpha = 0.5f;//设置透明度
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置变暗效果
                            getWindow().setAttributes(params[0]);//activity透明度更改

                            // Restores full alpha and clears the dim flag however the popup
                            // closes, including by the outside touch enabled above.
                            window.setOnDismissListener(() -> {
                                params[0].alpha = 1.0f;//设置透明度
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置变暗效果
                                getWindow().setAttributes(params[0]);//activity透明度更改

                            });
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BookDetailsActivity.this, BuyActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BookDetailsActivity.this, ZeroBuyActivity.class);
                                    intent.putExtra("zeroBuyName", bookDetailsBean.getBottom().getTryToLearn().getZeroBuyName());
                                    intent.putExtra("wechatNumber", bookDetailsBean.getBottom().getWechatNumber());//微信号
                                    intent.putExtra("zeroBuyUrlTitle", bookDetailsBean.getBottom().getTryToLearn().getZeroBuyUrlTitle());//购买书名
                                    intent.putExtra("wechatQrCode", bookDetailsBean.getBottom().getWechatQrCode());//微信二维码地址
                                    intent.putExtra("zeroBuyUrl", bookDetailsBean.getBottom().getZeroBuyUrl());
                                    startActivity(intent);
                                    // The zero-buy path dismisses the popup, which also undoes the
                                    // dimming, and keeps this screen open; the buy path finishes
                                    // the screen instead.
                                    window.dismiss();
                                }
                            });
                            window.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }else {
                            View contentView = LayoutInflater.from(BookDetailsActivity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                            Button btn_yes = contentView.findViewById(R.id.btn_no);
                            Button btn_no = contentView.findViewById(R.id.btn_yes);
                            final PopupWindow window = new PopupWindow(contentView, 900, 500);
                            window.setOutsideTouchable(true);
                            final WindowManager.LayoutParams[] params = {getWindow().getAttributes()};
                            params[0].alpha = 0.5f;//设置透明度
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置变暗效果
                            getWindow().setAttributes(params[0]);//activity透明度更改

                            window.setOnDismissListener(() -> {
                                params[0].alpha = 1.0f;//设置透明度
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置变暗效果
                                getWindow().setAttributes(params[0]);//activity透明度更改

                            });
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BookDetailsActivity.this, BuyActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(BookDetailsActivity.this, ZeroBuyActivity.class);
                                    intent.putExtra("zeroBuyName", bookDetailsBean.getBottom().getTryToLearn().getZeroBuyName());
                                    intent.putExtra("wechatNumber", bookDetailsBean.getBottom().getWechatNumber());//微信号
                                    intent.putExtra("zeroBuyUrlTitle", bookDetailsBean.getBottom().getTryToLearn().getZeroBuyUrlTitle());//购买书名
                                    intent.putExtra("wechatQrCode", bookDetailsBean.getBottom().getWechatQrCode());//微信二维码地址
                                    intent.putExtra("zeroBuyUrl", bookDetailsBean.getBottom().getZeroBuyUrl());
                                    startActivity(intent);
                                    window.dismiss();
                                }
                            });
                            window.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }

                    }else {
                        // With no current study book, saved progress (the study counter and the
                        // three lists) is reset before StudyActivity starts, so the session begins
                        // fresh.
                        edit.putString("studyNumber", "0").commit();
                        edit.putString("Studylist", "").commit();//背单词list
                        edit.putString("Testonelist", "").commit();//单选list
                        edit.putString("TestTwolist", "").commit();//多选list
                        Intent intent = new Intent(BookDetailsActivity.this, StudyActivity.class);
                        // bookId is sent as a String here, although this screen receives its own
                        // bookId as an int.
                        intent.putExtra("bookId", String.valueOf(id));// 图书id
                        intent.putExtra("bookName", bookDetailsBean.getBottom().getRecommendBooksList().get(position).getName());// 图书名
                        intent.putExtra("daylearn", bookDetailsBean.getBottom().getLearnTime());// 预计每日学习时间（分钟）
                        intent.putExtra("LearnSentenceNum", bookDetailsBean.getBottom().getTodayLearnNum());// 今日学习数量
                        startActivity(intent);
                        finish();
                    }

                } else {
                    //0未购买
                    //currenBookId 当前正在学习的书籍ID 为空说明没有正在学习的书籍，直接进入默认学习书籍
                    if (currenBookId != null&&!currenBookId.equals("")) {
                        //判断图书是否相等
                        if (currenBookId.equals(String.valueOf(bookDetailsBean.getBottom().getRecommendBooksList().get(position).getId()))) {
                            //书籍相同，判断是否存在上次的学习记录
                            if ((mygxsp.getString("Studylist", "") == null || mygxsp.getString("Studylist", "").equals(""))&&(mygxsp.getString("Testonelist", "") == null || mygxsp.getString("Testonelist", "").equals(""))&&(mygxsp.getString("TestTwolist", "") == null || mygxsp.getString("TestTwolist", "").equals(""))) {
                                //不存在
                                edit.putString("studyNumber", "0").commit();
                                // Same book and none of the word, single-choice or multiple-choice
                                // lists saved: only the study counter is reset, then StudyActivity
                                // starts.
                                Intent intent = new Intent(BookDetailsActivity.this, StudyActivity.class);
                                intent.putExtra("bookId", String.valueOf(id));// 图书id
                                intent.putExtra("bookName", bookDetailsBean.getBottom().getRecommendBooksList().get(position).getName());// 图书名
                                intent.putExtra("daylearn", bookDetailsBean.getBottom().getLearnTime());// 预计每日学习时间（分钟）
                                intent.putExtra("LearnSentenceNum", bookDetailsBean.getBottom().getTodayLearnNum());// 今日学习数量
                                startActivity(intent);
                                finish();
                            } else {
                                //存在 回到上次学习
                                Intent intent = new Intent(BookDetailsActivity.this, RemindActivity.class);
                                // Same book with at least one saved list non-empty: RemindActivity
                                // opens with the same extras, so the earlier session can be picked
                                // up.
                                intent.putExtra("bookId", String.valueOf(id));// 图书id
                                intent.putExtra("bookName", bookDetailsBean.getBottom().getRecommendBooksList().get(position).getName());// 图书名
                                intent.putExtra("daylearn", bookDetailsBean.getBottom().getLearnTime());// 预计每日学习时间（分钟）
                                intent.putExtra("LearnSentenceNum", bookDetailsBean.getBottom().getTodayLearnNum());// 今日学习数量
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            //图书不同
                            edit.putString("studyNumber", "0").commit();
                            // Switching to a different book discards the saved progress of the
                            // previous one before starting.
                            edit.putString("Studylist", "").commit();//背单词list
                            edit.putString("Testonelist", "").commit();//单选list
                            edit.putString("TestTwolist", "").commit();//多选list
                            Intent intent = new Intent(BookDetailsActivity.this, StudyActivity.class);
                            intent.putExtra("bookId", String.valueOf(id));// 图书id
                            intent.putExtra("bookName", bookDetailsBean.getBottom().getRecommendBooksList().get(position).getName());// 图书名
                            intent.putExtra("daylearn", bookDetailsBean.getBottom().getLearnTime());// 预计每日学习时间（分钟）
                            intent.putExtra("LearnSentenceNum", bookDetailsBean.getBottom().getTodayLearnNum());// 今日学习数量
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        //没有正在学习的书籍，直接进入默认的书籍学习
                        edit.putString("studyNumber", "0").commit();
                        edit.putString("Studylist", "").commit();//背单词list
                        edit.putString("Testonelist", "").commit();//单选list
                        edit.putString("TestTwolist", "").commit();//多选list
                        // Every branch that starts StudyActivity or RemindActivity also finishes
                        // this screen.
                        Intent intent = new Intent(BookDetailsActivity.this, StudyActivity.class);
                        intent.putExtra("bookId", String.valueOf(id));// 图书id
                        intent.putExtra("bookName", bookDetailsBean.getBottom().getRecommendBooksList().get(position).getName());// 图书名
                        intent.putExtra("daylearn", bookDetailsBean.getBottom().getLearnTime());// 预计每日学习时间（分钟）
                        intent.putExtra("LearnSentenceNum", bookDetailsBean.getBottom().getTodayLearnNum());// 今日学习数量
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });
    }

    //监听软键盘弹出和收起
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // Runs on every layout pass of the decor view's tree, so it sees the keyboard opening and
        // closing as changes in the visible frame.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                final Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);

                // heightDiff is the display height minus the bottom of the visible frame, that is,
                // how much of the screen is covered. Example: 2340 − 1500 = 840, so the content
                // gets 920 pixels of bottom padding, 80 more than the covered height.
                int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (heightDiff != 0) {
                    if (contentView.getPaddingBottom() != heightDiff) {
                        // Left, top and right padding are set to zero along with the new bottom
                        // value.
                        contentView.setPadding(0, 0, 0, heightDiff + 80);
                    }
                } else {
                    // When nothing is covered, the padding is reset to zero only if it isn't
                    // already zero.
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 选中框弹出软键盘
     *
     * @param inputText
     * @param context
     */
    public void showSoftKeyboard(final View inputText, final Context context) {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT marks
        // the request as not explicitly made by the user.
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
    }

    //隐藏输入法键盘
    private void initcloseKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * 禁止Edittext输入空格,换行符
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int MAX_TEXT_LENGTH) {


        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


                String regex = "^[\u4E00-\u9FA5]+$";
                String emoji = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern.matches(regex, source.toString());
                Pattern.matches(emoji, source.toString());

                // Returning "" drops the insertion and returning null keeps it as typed. Only an
                // insertion that is exactly one space or one newline is dropped, so inserted text
                // containing spaces among other characters passes through.
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };

        // The filter runs before LengthFilter, which caps the box at MAX_TEXT_LENGTH characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(MAX_TEXT_LENGTH)});

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddTopicEvent event) {
        onBookDetailsData();
    }



    //话题更新后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTopicEvent event) {
        // Reloads only when the event carries update value 1; other values are ignored.
        if (event.getUpdate()==1){
            onBookDetailsData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this screen once it is destroyed, matching the register call in
        // initDatas.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        // The layout that the @BindView fields above refer to.
        return R.layout.activity_book_details;
    }
}
