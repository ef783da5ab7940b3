/*
 * Shows one topic's posted entries for a book, lets the user page through them, like or unlike an
 * entry, and post a new entry to the topic. initDatas reads the book, topic, entry count, position
 * and name from the launching Intent, registers with EventBus and loads page 1, while processLogic
 * wires the click, refresh, load-more and text listeners. Each page that onHotTi fetches is
 * appended to hottiList, and isState and thumbnumberlist get one like flag and one like count per
 * entry at the same index; these three lists are passed to the adapter, so any insert or removal
 * must touch all three together. Posting an entry puts it at the top of the list and counts it in
 * addtopic, which onDestroy publishes as a sticky AddTopicEvent.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.HotTiDetailAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddTopicEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotTiDetailsBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HuaComentEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热题详情页面
 */
public class HotTiDetailsActivity extends Baseacivity {

    @BindView(R.id.iv_hotti_return)
    ImageView ivHottiReturn;
    @BindView(R.id.re_hotti_title)
    RelativeLayout reHottiTitle;
    @BindView(R.id.tx_hotti_name)
    TextView txHottiName;
    @BindView(R.id.tx_hotti_content)
    TextView txHottiContent;
    @BindView(R.id.tx_hotti_follow)
    TextView txHottiFollow;
    @BindView(R.id.lin_hotti_nowork)
    LinearLayout linHottiNowork;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.recy_hotti)
    RecyclerView recyHotti;
    @BindView(R.id.lin_addhotti)
    LinearLayout linAddhotti;
    @BindView(R.id.refresh_hotti)
    SmartRefreshLayout refreshHotti;
    @BindView(R.id.re_hotti)
    RelativeLayout reHotti;
    @BindView(R.id.edi_relese)
    EditText ediRelese;
    @BindView(R.id.re_release)
    RelativeLayout reRelease;
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.View_comment)
    View ViewComment;

    /**
     * Page number sent as pageCount, starting at 1; refresh and retry reset it to 1 and each
     * started load-more adds one.
     */
    private int page = 1;
    private int sign = 1;
    private HotTiDetailAdapter hotTiDetailAdapter;
    /**
     * True from the start of a pull-to-refresh until its page arrives; a load-more during that
     * time is ended at once, so the two never fetch together.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh started during that time ends without
     * clearing or reloading the list.
     */
    private boolean isLoad = false;
    /**
     * Guards against a second load-more: it is set to 1 when one starts and set back to 0 only in
     * onHotTi's success path, when isLoad was set.
     */
    private int isEnd = 0;
    /**
     * Entries shown in the list; isState holds the like flag and thumbnumberlist the like count
     * for the entry at the same index.
     */
    private List<HotTiDetailsBean> hottiList = new ArrayList<>();
    private List<Boolean> isState = new ArrayList<>();
    private List<Integer> thumbnumberlist = new ArrayList<>();
    private List<Integer> commentnumberlist = new ArrayList<>();
    private int bookId;
    private int topicId;
    /**
     * Entry count passed in by the caller; the header shows this plus addtopic.
     */
    private int topicnumber;
    private String topicname;
    private String relesetext;
    /**
     * Received from the Intent and only sent back, in the AddTopicEvent posted by onDestroy.
     */
    private int topicposition;
    /**
     * Number of entries posted from this screen since it opened; it is added to the shown count
     * and reported on destroy.
     */
    private int addtopic = 0;
    /**
     * Created on the first participate tap and kept, so the same listener is never added to the
     * decor view twice.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_hotti_details;
    }

    @Override
    protected void initDatas() {
        //接收话题参数
        Intent intent = getIntent();
        // Missing int extras fall back to 0, and the header count is built from topicnumber, so a
        // count of 12 shows as "12篇内容".
        bookId = intent.getIntExtra("bookId", 0);
        topicId = intent.getIntExtra("topicId", 0);
        topicnumber = intent.getIntExtra("topicnumber", 0);
        topicposition = intent.getIntExtra("topicposition", 0);
        // topicname has no default, so it is null when the extra is absent, and the title then
        // shows empty text.
        topicname = intent.getStringExtra("topicname");
        //设置话题名称
        txHottiName.setText(topicname);
        //设置话题的篇数
        txHottiContent.setText(topicnumber + "篇内容");
        // Limits the reply box to 300 characters and drops a space or line break typed on its own;
        // see setEditTextInhibitInputSpace.
        setEditTextInhibitInputSpace(ediRelese, 300);
        //注册EventBus事件
        EventBus.getDefault().register(this);
        //加载话题作品列表
        onHotTi();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * 绑定监听
     */
    private void onClick() {
        //返回
        ivHottiReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新监听
        refreshHotti.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //结束加载更多，刷新时禁止操作内容
                refreshHotti.finishLoadMore();
                refreshHotti.setDisableContentWhenRefresh(true);
                // APN type 0 or no connection counts as offline: load-more is switched off and the
                // refresh ends with the list untouched.
                if (NetStateUtils.getAPNType(HotTiDetailsActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(HotTiDetailsActivity.this)) {
                    refreshHotti.setEnableLoadMore(false);
                    refreshHotti.finishRefresh();
                    ToastUtil.show(HotTiDetailsActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A load-more is still pending, so the refresh just ends; clearing the lists
                    // now would mix that page with a fresh page 1.
                    if (isLoad) {
                        refreshHotti.finishRefresh();
                    } else {
                        refreshHotti.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        // The lists are emptied before the request, so a failed refresh leaves the
                        // list empty, with the retry view shown by onHotTi's error path.
                        hottiList.clear();
                        isState.clear();
                        thumbnumberlist.clear();
                        if (hotTiDetailAdapter != null) {
                            hotTiDetailAdapter.notifyDataSetChanged();
                        }
                        onHotTi();
                        // Ends the refresh animation after 1500 ms even if no response has arrived
                        // yet; onHotTi's success path also ends it when isRefrensh is set.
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
        //加载更多监听
        refreshHotti.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载时禁止操作内容
                refreshHotti.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(HotTiDetailsActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(HotTiDetailsActivity.this)) {
                    ToastUtil.show(HotTiDetailsActivity.this, "网络异常，请稍后再试");
                    refreshHotti.finishLoadMore();
                } else {
                    if (!isRefrensh) {
                        // isEnd == 0 means no load-more is pending; a second pull while one is
                        // pending does nothing here, and the first request's success ends the
                        // loading state.
                        if (isEnd == 0) {
                            isLoad = true;
                            page = page + 1;
                            isEnd = 1;
                            onHotTi();
                        }
                    } else {
                        // A refresh is already reloading from page 1, so this load-more is
                        // dropped.
                        refreshHotti.finishLoadMore();
                    }
                }
            }
        });
        //没有网络时重新加载
        linHottiNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the offline view: the lists are emptied and paging restarts at page
                // 1, so earlier entries are not appended a second time.
                hottiList.clear();
                isState.clear();
                thumbnumberlist.clear();
                page = 1;
                refreshHotti.setEnableLoadMore(true);
                onHotTi();
            }
        });
        //参与话题
        linAddhotti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.VISIBLE);
                // This listener is added to the decor view only on the first tap of the
                // participate bar.
                View decorView = getWindow().getDecorView();
                View contentView = findViewById(android.R.id.content);

                // 注册键盘事件监听器
                if (globalLayoutListener == null) {
                    globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }
                // The reply box is focused first, because the input method shows the keyboard for
                // the focused view.
                showSoftKeyboard(ediRelese, HotTiDetailsActivity.this);
            }
        });

        //评论弹窗关闭
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the reply panel also hides the keyboard; the typed text stays in the box
                // and in relesetext.
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        //评论内容
        ediRelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the box's text for the publish button and Participate; clearing the box
                // after a post sets it back to "".
                relesetext = s.toString();
            }
        });
        //发布
        reRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless IsClickUtils.ischeck() returns true, which keeps rapid
                // repeated taps from posting twice.
                if (IsClickUtils.ischeck()) {
                    // relesetext stays null until the box is first edited, so both null and empty
                    // text are rejected.
                    if (relesetext == null || relesetext.equals("")) {
                        ToastUtil.show(HotTiDetailsActivity.this, "请输入您的看法");
                    } else {
                        reComment.setVisibility(View.GONE);
                        //关闭键盘
                        initcloseKeyBoard();
                        //执行发布
                        Participate();
                    }
                }
            }
        });
    }

    //获取当前话题热评的列表
    private void onHotTi() {
        // Fetches the page given by page for this book and topic and appends it to the three
        // lists; the loading dialog opened here is dismissed in both the error and success paths.
        showloading();//等待弹窗
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bookId", bookId);
        hashMap.put("topicId", topicId);
        // pageCount starts at 1; size is sent as the text "20", and the success path treats fewer
        // than 20 results as the last page.
        hashMap.put("pageCount", page);
        hashMap.put("size", "20");
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotlistcurrent)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<HotTiDetailsBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();//关闭等待弹窗
                        // On failure the list and the participate bar are hidden and the retry
                        // view shown; load-more stays off until a refresh or retry turns it back
                        // on.
                        refreshHotti.setEnableLoadMore(false);
                        linHottiNowork.setVisibility(View.VISIBLE);
                        linAddhotti.setVisibility(View.GONE);
                        refreshHotti.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(HotTiDetailsActivity.this) == 0
                                || !NetStateUtils.isNetworkConnected(HotTiDetailsActivity.this)) {
                            ToastUtil.show(HotTiDetailsActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 are taken as the account being signed in
                            // elsewhere: the stored token is set to "" through the inherited edit,
                            // the login screen opens and this screen finishes.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(HotTiDetailsActivity.this, "账号异地登录");
                                Intent intent = new Intent(HotTiDetailsActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(HotTiDetailsActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public List<HotTiDetailsBean> convert(JsonElement result) {
                        // The response body is turned into a list of HotTiDetailsBean before
                        // onSucess runs.
                        return JsonUtils.jsonToClassList(result, HotTiDetailsBean.class);
                    }

                    @Override
                    public void onSucess(List<HotTiDetailsBean> result) {
                        loadDiss();
                        linHottiNowork.setVisibility(View.GONE);
                        linAddhotti.setVisibility(View.VISIBLE);
                        refreshHotti.setVisibility(View.VISIBLE);
                        //加载更多完成后结束加载状态
                        if (isLoad) {
                            // The load-more flags are cleared only once the page has arrived,
                            // which allows the next load-more to start.
                            isLoad = false;
                            refreshHotti.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshHotti.finishRefresh();
                        }
                        // A first page of 20 followed by a second of 20 gives 40 entries, with
                        // like flags and counts appended at indices 20 to 39, so the three lists
                        // stay aligned.
                        if (result.size() > 0) {
                            hottiList.addAll(result);
                            for (int i = 0; i < result.size(); i++) {
                                isState.add(result.get(i).isCurrentStatus());
                                thumbnumberlist.add(result.get(i).getCount());
                            }
                            // The layout manager and adapter are set up only when the first
                            // non-empty page arrives; later pages give the same lists back to the
                            // adapter and redraw.
                            if (hotTiDetailAdapter == null) {
                            //设置布局
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotTiDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
                            recyHotti.setLayoutManager(linearLayoutManager);
                            //固定布局
                            recyHotti.setHasFixedSize(true);
                            recyHotti.setNestedScrollingEnabled(false);
                            //设置适配器
                            hotTiDetailAdapter = new HotTiDetailAdapter(hottiList, HotTiDetailsActivity.this, isState,thumbnumberlist);
                            recyHotti.setAdapter(hotTiDetailAdapter);
                            hotTiDetailAdapter.setOnItemClickListener(new HotTiDetailAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int positon) {
                                    //进入热评界面
                                    Intent hotintent = new Intent(HotTiDetailsActivity.this, HotHuaCommentActivity.class);
                                    // The position comes from the adapter that was given
                                    // hottiList, so it indexes the same entry here.
                                    hotintent.putExtra("id", hottiList.get(positon).getId());
                                    hotintent.putExtra("headimg", hottiList.get(positon).getHeadImg());
                                    hotintent.putExtra("headname", hottiList.get(positon).getNickname());
                                    hotintent.putExtra("topic", hottiList.get(positon).getTopic());
                                    hotintent.putExtra("works", hottiList.get(positon).getWorks());
                                    hotintent.putExtra("times", hottiList.get(positon).getCreateTime());
                                    hotintent.putExtra("huaposition", positon);
                                    startActivity(hotintent);
                                }
                            });
                            } else {
                                hotTiDetailAdapter.Participate(hottiList, thumbnumberlist, isState);
                                hotTiDetailAdapter.notifyDataSetChanged();
                            }
                            // For example, 13 results mark the last page and stop further
                            // load-more; exactly 20 keep load-more on, even when the rows do not
                            // fill the screen.
                            if (result.size() < 20) {
                                refreshHotti.finishLoadMoreWithNoMoreData();
                                refreshHotti.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshHotti.setEnableLoadMoreWhenContentNotFull(true);
                                refreshHotti.setEnableScrollContentWhenLoaded(true);
                            }

                        } else {
                            // An empty page also ends paging, and the entries already shown stay
                            // as they are.
                            refreshHotti.finishLoadMoreWithNoMoreData();
                            refreshHotti.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    /**
     * 话题热评点赞
     */
    public void isHotThumb(int position, boolean isTgrue, int id) {
        // Sends a like (isTgrue true, status 0) or unlike (status 1) with type 2 for the entry
        // whose id is given. On success the flag and count at position are replaced in place, and
        // the list then redraws and scrolls to that row.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (isTgrue) {
            hashMap.put("status", 0);
        } else {
            hashMap.put("status", 1);
        }
        hashMap.put("type", 2);
        hashMap.put("workId", id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                        if (NetStateUtils.getAPNType(HotTiDetailsActivity.this) == 0
                                || !NetStateUtils.isNetworkConnected(HotTiDetailsActivity.this)) {
                            ToastUtil.show(HotTiDetailsActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(HotTiDetailsActivity.this, "账号异地登录");
                                Intent intent = new Intent(HotTiDetailsActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(HotTiDetailsActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement result) {
                        return new Gson().fromJson(result, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean result) {
                        // Removing and then re-adding at the same index replaces the value without
                        // shifting other entries; position must be a valid index into both lists.
                        isState.remove(position);
                        int thunumber= thumbnumberlist.get(position);
                        thumbnumberlist.remove(position);
                        isState.add(position, isTgrue);
                        // The count is changed locally rather than read from the response: a count
                        // of 5 becomes 6 after a like and 4 after an unlike.
                        if (isTgrue) {
                            ToastUtil.show(HotTiDetailsActivity.this, "点赞成功");
                            thumbnumberlist.add(position, thunumber+1);
                        } else {
                            ToastUtil.show(HotTiDetailsActivity.this, "取消点赞");
                            thumbnumberlist.add(position, thunumber-1);
                        }
                        // hotTiDetailAdapter must be non-null here; it is created when the first
                        // non-empty page arrives.
                        hotTiDetailAdapter.updte(thumbnumberlist,isState);
                        hotTiDetailAdapter.notifyDataSetChanged();
                        recyHotti.smoothScrollToPosition(position);
                    }
                });
    }

    /**
     * 软键盘弹出时为内容区域留出底部间距
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View decorView, View contentView) {
        // Returns a listener that measures the keyboard on every layout pass and sets the content
        // view's bottom padding so the reply panel stays above the keyboard.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

                // Screen height minus the bottom of the visible frame: a 2000 px screen with a
                // visible bottom at 1200 px gives 800, so the bottom padding becomes 880.
                int keyboardHeight = screenHeight - rect.bottom;
                if (keyboardHeight != 0) {
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight + 80);
                    }
                } else {
                    // With no keyboard the padding is reset to 0, and only when it is not 0
                    // already, which avoids a needless relayout.
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 显示软键盘
     *
     * @param editText 编辑内容
     * @param context
     */
    public void showSoftKeyboard(View editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks the input method to show the keyboard without forcing it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软件盘
     */
    private void initcloseKeyBoard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token, and the keyboard is left as it is.
        View view = getWindow().peekDecorView();
        if (view != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 禁止输入空格和换行，并限制输入长度
     *
     * @param editText
     * @param num      最大输入长度
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int num) {
        // Sets two filters: the first drops an insertion that is exactly one space or one line
        // break, and the length filter limits the whole text to num characters.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "^[\u4e00-\u9fa5]+$";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());

                String speChat1 = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
                Pattern pattern1 = Pattern.compile(speChat1);
                Matcher matcher1 = pattern1.matcher(source.toString());

                // Only input that is exactly " " or "\n" is dropped; pasted text that has spaces
                // or line breaks among other characters still goes in. Returning "" discards the
                // input, and null accepts it unchanged.
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // Replaces any filters the EditText already had.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(num)});
    }


    /**
     * 参与热评话题
     */
    private void Participate() {
        // Posts relesetext to this topic with type 2. On success the returned entry goes to the
        // top of the list, or the page is fetched again when the list is empty, and the shown
        // count goes up by one.
        showloading();//等待弹窗
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bookId", bookId);
        hashMap.put("content", relesetext);
        hashMap.put("topicId", topicId);
        hashMap.put("type", 2);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.participate)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<HotTiDetailsBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();//关闭等待弹窗
                        // The keyboard is hidden on failure too, since the reply panel was already
                        // closed before this request.
                        initcloseKeyBoard();
                        if (NetStateUtils.getAPNType(HotTiDetailsActivity.this) == 0
                                || !NetStateUtils.isNetworkConnected(HotTiDetailsActivity.this)) {
                            ToastUtil.show(HotTiDetailsActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(HotTiDetailsActivity.this, "账号异地登录");
                                Intent intent = new Intent(HotTiDetailsActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(HotTiDetailsActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public HotTiDetailsBean convert(JsonElement result) {
                        return new Gson().fromJson(result, HotTiDetailsBean.class);
                    }

                    @Override
                    public void onSucess(HotTiDetailsBean result) {
                        loadDiss();
                        ToastUtil.show(HotTiDetailsActivity.this, "参与话题成功");
                        // Clearing the box also sets relesetext to "" through the TextWatcher, so
                        // an immediate second publish is rejected.
                        ediRelese.setText("");
                        // With no entries shown, the adapter may not exist yet, so the list is
                        // fetched from the server instead of the new entry being inserted locally.
                        if (hottiList.size() == 0) {
                            onHotTi();

                        } else {
                            // Inserting at index 0 in all three lists keeps each entry's like flag
                            // and count aligned with it before the lists go back to the adapter.
                            hottiList.add(0, result);
                            isState.add(0,result.isCurrentStatus());
                            thumbnumberlist.add(0, result.getCount());
                            hotTiDetailAdapter.Participate(hottiList,thumbnumberlist,isState);
                            hotTiDetailAdapter.notifyDataSetChanged();
                        }
                        //话题热评动态更新，每次新增个话题直接前端更新，不调用接口
                        addtopic = addtopic + 1;
                        // The two ints are added before the text is joined: topicnumber 12 with
                        // addtopic 1 shows "13篇内容".
                        txHottiContent.setText(topicnumber + addtopic + "篇内容");
                        initcloseKeyBoard();
                    }
                });
    }

    /**
     * 接收热评自增数量变更
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuaComentEvent event) {
        // Adds the event's getHuanumber to the comment count of the entry at getHuaposition and
        // redraws; that position must be a valid index into hottiList, and the adapter must
        // already exist.
        int huanumber = hottiList.get(event.getHuaposition()).getCommentCount();
        hottiList.get(event.getHuaposition()).setCommentCount(huanumber + event.getHuanumber());
        hotTiDetailAdapter.commentChange(hottiList);
        hotTiDetailAdapter.notifyDataSetChanged();
    }


    /**
     * 关闭解绑
     **/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts only when at least one entry was posted here; a sticky event stays available after
        // this screen is gone, so a subscriber that registers later still gets topicposition and
        // the count.
        if (addtopic > 0) {
            EventBus.getDefault().postSticky(new AddTopicEvent(topicposition, addtopic));
        }
        // Stops EventBus from delivering further HuaComentEvent calls to this destroyed screen.
        EventBus.getDefault().unregister(this);

    }
}
