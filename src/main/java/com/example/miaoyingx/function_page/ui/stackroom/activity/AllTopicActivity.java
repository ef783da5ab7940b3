/*
 * Shows the topics of one book, taken from the "bookId" intent extra, as a paged list that is
 * fetched with GET in pages of 20 and kept in hualist. Pull-to-refresh resets to page 1, and
 * load-more asks for the next page. The flags isRefrensh, isLoad and isEnd stop the two gestures
 * from overlapping and are cleared when a list response succeeds. A slide-in panel collects a
 * title and body; posting them sends a POST and puts the returned topic at the top of the list.
 * The activity registers with EventBus in initDatas and unregisters in onDestroy, and it posts a
 * sticky UpdateTopicEvent there if at least one topic was published.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.AllTopicAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddTopicEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.UpdateTopicEvent;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTopicActivity extends Baseacivity {

    @BindView(R.id.iv_alltopic_return)
    ImageView ivAlltopicReturn;
    @BindView(R.id.re_alltopic)
    RelativeLayout reAlltopic;
    @BindView(R.id.lin_hotti_nowork)
    LinearLayout linHottiNowork;
    @BindView(R.id.recy_hotti)
    RecyclerView recyHotti;
    @BindView(R.id.refresh_hotti)
    SmartRefreshLayout refreshHotti;

    /**
     * Sent as "pageCount". It starts at 1, is reset to 1 by refresh, retry and AddTopicEvent, and
     * grows by one per load-more.
     */
    private int page = 1;
    /**
     * Falls back to 0 when the intent carries no "bookId" extra.
     */
    private int bookId;
    /**
     * Created lazily, by the first non-empty page or the first successful post, whichever comes
     * first, and reused afterwards.
     */
    private AllTopicAdapter allTopicAdapter;
    private int sign = 1;
    /**
     * True from the start of a refresh until the next successful list response; while it is set,
     * load-more is refused.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is outstanding; a refresh started in that time ends at once
     * without a request.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more starts and reset to 0 only by a successful list response; any
     * nonzero value blocks another load-more.
     */
    private int isEnd = 0;
    /**
     * Accumulates every loaded page plus newly posted topics, and the adapter is built over this
     * same list.
     */
    private List<DaskBean> hualist = new ArrayList<>();
    @BindView(R.id.lin_addhotti)
    LinearLayout linAddhotti;
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.edi_comment_title)
    EditText ediCommentTitle;
    @BindView(R.id.edi_relese)
    EditText ediRelese;
    @BindView(R.id.re_release)
    RelativeLayout reRelease;
    @BindView(R.id.View_comment)
    View ViewComment;
    /**
     * Counts successful posts in this activity; onDestroy checks it for being above zero.
     */
    private int addtopic = 0;
    /**
     * Latest body and title text from the watchers. Both are null until first edited and become ""
     * after a successful post clears the fields.
     */
    private String relesetext;
    private String titletext;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_alltopic;
    }

    @Override
    protected void initDatas() {
        bookId = getIntent().getIntExtra("bookId",0);
        // Registered before the first fetch, so AddTopicEvent can reload the list for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        onAllTopic();
    }


    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        //返回
        ivAlltopicReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        refreshHotti.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends any running load-more so the refresh starts from a settled state.
                refreshHotti.finishLoadMore();
                refreshHotti.setDisableContentWhenRefresh(true);
                //判断当前是否有网络链接
                if ((NetStateUtils.getAPNType(AllTopicActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AllTopicActivity.this))) {
                    refreshHotti.setEnableLoadMore(false);
                    refreshHotti.finishRefresh();
                    ToastUtil.show(AllTopicActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A load-more still in flight wins: the refresh ends without a request so
                    // pages from both gestures do not mix in hualist.
                    if (isLoad) {
                        refreshHotti.finishRefresh();
                    } else {
                        refreshHotti.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resetting the page and clearing hualist before the fetch makes the
                        // response replace the list rather than append to it.
                        page = 1;
                        hualist.clear();
                        onAllTopic();
                        // Ends the refresh indicator after 1500 ms whatever the response; a
                        // successful response may end it sooner through isRefrensh.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshHotti.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }
        });
        refreshHotti.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshHotti.setDisableContentWhenLoading(true);
                //判断当前是否有网络链接
                if ((NetStateUtils.getAPNType(AllTopicActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AllTopicActivity.this))) {
                    refreshHotti.finishLoadMore();
                } else {
                    // No new page is requested while a refresh is running or a previous load-more
                    // has not succeeded.
                    if (isRefrensh || isEnd != 0) {
                        refreshHotti.finishLoadMore();
                    } else {
                        isLoad = true;
                        // For example, after the first page (page 1) a load-more asks for page 2
                        // and keeps isEnd at 1 until that response succeeds.
                        page += 1;
                        isEnd = 1;
                        onAllTopic();
                    }
                }
            }
        });
        //网络异常
        linHottiNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed fetch starts again from page 1 with an empty list, like a
                // refresh but without touching the flags.
                page = 1;
                refreshHotti.setEnableLoadMore(true);
                hualist.clear();
                onAllTopic();
            }
        });
        //点击遮罩层，关闭评论内容
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        //添加评论内容
        linAddhotti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.VISIBLE);
                final View decorView = getWindow().getDecorView();
                final View contentView = AllTopicActivity.this.findViewById(android.R.id.content);
                // The keyboard layout listener is attached only the first time the panel opens;
                // later opens reuse it.
                if (globalLayoutListener == null) {
                    globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }
                showSoftKeyboard(ediRelese, AllTopicActivity.this);
            }
        });
        //获取输入文字监听
        ediRelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                relesetext = s.toString();
            }
        });
        //获取标题文字监听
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
        //发表
        reRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting goes ahead only when IsClickUtils.ischeck() returns true. The title is
                // checked first, then the body, and each must be non-null and non-empty, so
                // whitespace-only text still passes.
                if (IsClickUtils.ischeck()) {
                    if (titletext != null && !titletext.equals("")) {
                        if (relesetext != null && !relesetext.equals("")) {
                            reComment.setVisibility(View.GONE);
                            initcloseKeyBoard();
                            onCreathua();
                        }else {
                            ToastUtil.show(AllTopicActivity.this,"请输入您的话题");
                        }
                    } else {
                        ToastUtil.show(AllTopicActivity.this,"请输入您的标题");
                    }
                }
            }
        });
    }
    //发表话题
    private void onCreathua() {
        // Sends the book id, body, title and categoryType 1 as POST parameters; the created topic
        // comes back as a single DaskBean.
        showloading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("bookId",bookId);
        map.put("topicContent",relesetext);
        map.put("topic",titletext);
        map.put("categoryType",1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.releasetopic)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<DaskBean>() {
                    @Override
                    public void error(String message, int ErrorCode) {
                        loadDiss();
                        initcloseKeyBoard();
                        if (NetStateUtils.getAPNType(AllTopicActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AllTopicActivity.this)) {
                            ToastUtil.show(AllTopicActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Only after the offline check: for error code 1118 or 2016 the stored
                            // token is set to "", the login screen is opened and this activity
                            // finishes. Any other code shows the server's message.
                            if (ErrorCode == 1118 || ErrorCode == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(AllTopicActivity.this, "账号异地登录");
                                startActivity(new Intent(AllTopicActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(AllTopicActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public DaskBean convert(JsonElement data) {
                        return new Gson().fromJson(data,DaskBean.class);
                    }

                    @Override
                    public void onSucess(DaskBean daskBean) {
                        loadDiss();
                        ToastUtil.show(AllTopicActivity.this,"发布话题成功");
                        // Clearing both fields fires the watchers, which set titletext and
                        // relesetext to "", so the next post needs new input.
                        ediCommentTitle.setText("");
                        ediRelese.setText("");
                        // The new topic goes to index 0, so it appears above every loaded page.
                        hualist.add(0,daskBean);
                        // 列表为空时尚未创建适配器
                        if (allTopicAdapter == null) {
                            recyHotti.setLayoutManager(new LinearLayoutManager(AllTopicActivity.this));
                            allTopicAdapter = new AllTopicAdapter(AllTopicActivity.this, hualist);
                            recyHotti.setAdapter(allTopicAdapter);
                        }
                        // The adapter gets the same hualist object it was built over, then
                        // redraws.
                        allTopicAdapter.commentChange(hualist);
                        allTopicAdapter.notifyDataSetChanged();
                        // Counted so that onDestroy can tell that the topic list changed.
                        addtopic++;
                        initcloseKeyBoard();
                    }
                });
    }

    //查看话题列表
    private void onAllTopic() {
        // Requests page page of 20 topics for bookId with workType 2 and type 1; each successful
        // response is appended to hualist.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("workType", 2);
        map.put("type", 1);
        map.put("pageCount", page);
        map.put("size", 20);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryReader)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<DaskBean>>() {

                    @Override
                    public void error(String message, int ErrorCode) {
                        loadDiss();
                        // On failure, load-more is disabled and the list is replaced by the
                        // no-network view, whose click retries from page 1.
                        refreshHotti.setEnableLoadMore(false);
                        refreshHotti.finishLoadMore();
                        linHottiNowork.setVisibility(View.VISIBLE);
                        linAddhotti.setVisibility(View.GONE);
                        refreshHotti.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(AllTopicActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AllTopicActivity.this)) {
                            ToastUtil.show(AllTopicActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (ErrorCode == 1118 || ErrorCode == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(AllTopicActivity.this, "账号异地登录");
                                startActivity(new Intent(AllTopicActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(AllTopicActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public List<DaskBean> convert(JsonElement data) {
                        return JsonUtils.jsonToClassList(data,DaskBean.class);
                    }

                    @Override
                    public void onSucess(List<DaskBean> listBean) {
                        loadDiss();
                        linHottiNowork.setVisibility(View.GONE);
                        linAddhotti.setVisibility(View.VISIBLE);
                        refreshHotti.setVisibility(View.VISIBLE);
                        // A successful response ends whichever gesture started it and clears its
                        // flag, which lets the other gesture run again.
                        if (isLoad) {
                            isLoad = false;
                            refreshHotti.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshHotti.finishRefresh();
                        }
                        // A non-empty page is appended; fixed size and disabled nested scrolling
                        // are set each time before the adapter is created or notified.
                        if (listBean.size() > 0) {
                            hualist.addAll(listBean);
                            recyHotti.setHasFixedSize(true);
                            recyHotti.setNestedScrollingEnabled(false);
                            // The adapter is created once over hualist; later pages only notify
                            // it of the accumulated items.
                            if (allTopicAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(AllTopicActivity.this);
                                recyHotti.setLayoutManager(layoutManager);
                                allTopicAdapter = new AllTopicAdapter(AllTopicActivity.this, hualist);
                                recyHotti.setAdapter(allTopicAdapter);
                            } else {
                                allTopicAdapter.commentChange(hualist);
                                allTopicAdapter.notifyDataSetChanged();
                            }
                            // A page shorter than 20 is taken as the last one. For example, pages
                            // of 20 and then 7 show no-more-data after the 7. A full page of 20
                            // leaves load-more on, and an empty next page is handled below.
                            if (listBean.size() < 20) {
                                refreshHotti.finishLoadMoreWithNoMoreData();
                                refreshHotti.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshHotti.setEnableLoadMoreWhenContentNotFull(true);
                                refreshHotti.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page still redraws an existing adapter. After a refresh has
                            // cleared hualist and the server returns nothing, this empties the
                            // shown list.
                            if (allTopicAdapter != null) {
                                allTopicAdapter.commentChange(hualist);
                                allTopicAdapter.notifyDataSetChanged();
                            }
                            refreshHotti.finishLoadMoreWithNoMoreData();
                            refreshHotti.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    /**
     * Padding the content by the hidden bottom height keeps the comment panel above the keyboard.
     * The hidden height is the screen height minus the bottom of the visible window frame. For
     * example, with a 2000 px screen and a frame bottom of 1200, the difference is 800 and the
     * bottom padding becomes 880. A difference of 0 removes the padding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                final Rect rect = new Rect();

                decorView.getWindowVisibleDisplayFrame(rect);

                final int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                final int heightDifference = screenHeight - (rect.bottom);

                if (heightDifference != 0) {
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference + 80);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }

        };
    }

    /**
     * Focus is requested first because the input method is shown for the focused view;
     * SHOW_IMPLICIT marks the request as implicit rather than forced.
     */
    public void showSoftKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initcloseKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到窗口decorView的windowtoken
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Inserts that are exactly one space or one newline are rejected by returning "", and null
     * keeps any other input unchanged. Longer inserts such as a pasted "a b" pass, and the length
     * filter then caps the text at maxNum characters.
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxNum) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Pattern.matches("^[\u4E00-\u9FA5]+$", source.toString());
                Pattern.matches("^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", source.toString());
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                } else {
                    return null;
                }
            }
        };

        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxNum)});
    }

    /**
     * EventBus接收添加话题.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddTopicEvent event) {
        // On the main thread, reloads the list from page 1 with an emptied hualist.
        page = 1;
        hualist.clear();
        onAllTopic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted as sticky so that a subscriber registering after this activity closes still gets
        // the event.
        if(addtopic>0){
            EventBus.getDefault().postSticky(new UpdateTopicEvent(1));
        }
        // Unregistered last, after the sticky post, so no AddTopicEvent reaches the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
