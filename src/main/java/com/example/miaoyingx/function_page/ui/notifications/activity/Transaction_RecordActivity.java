/*
 * Shows two independently paged lists of transaction records, fetched from two API endpoints, with
 * two tabs that swap which list and refresh layout is visible. Both lists are requested at page 1
 * when data is initialized. Pull-to-refresh resets a list to page 1 and empties it, while
 * load-more advances the page and appends the next batch of 20. Each list owns its own page
 * counter, refresh and load flags, and in-flight guard; the 1-suffixed fields serve the second
 * list, and these flags stop a refresh and a load-more on the same list from overlapping. Success
 * handlers append rows and rebuild the adapter, while error handlers roll back the page, turn
 * paging off and, for two specific codes, empty the stored token and open LoginActivity.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.Transaction_Record2Adapter;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.Transaction_RecordAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Transaction_Record1Bean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Transaction_Record2Bean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on Baseacivity for the overridden setLayout, initDatas and processLogic hooks, and for
 * the edit field written in the error handlers.
 */
public class Transaction_RecordActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.rcy1)
    RecyclerView rcy1;
    @BindView(R.id.rcy2)
    RecyclerView rcy2;
    @BindView(R.id.refresh_Transaction_Record1)
    SmartRefreshLayout refreshTransactionRecord1;
    @BindView(R.id.refresh_Transaction_Record2)
    SmartRefreshLayout refreshTransactionRecord2;
    @BindView(R.id.nestscroll_Transaction_Record1)
    NestedScrollView nestscrollTransactionRecord1;
    @BindView(R.id.nestscroll_Transaction_Record2)
    NestedScrollView nestscrollTransactionRecord2;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    /**
     * Page sent for the first list. It starts at 1 and is reset to 1 by refresh. Load-more raises
     * it before the request, and a failed request lowers it again, so 2 becomes 3 and falls back
     * to 2 on error.
     */
    private int page = 1;
    /**
     * Same page counter for the second list, driven by onClick2 and initData2.
     */
    private int page1 = 1;
    /**
     * isRefrensh stays true from the start of a refresh until a successful response clears it, and
     * load-more is refused meanwhile; isLoad is true while a load-more request is out, and refresh
     * is refused meanwhile.
     */
    private boolean isRefrensh = false;
    private boolean isLoad = false;
    /**
     * Refresh and load flags for the second list, with the same meaning as isRefrensh and isLoad.
     */
    private boolean isRefrensh1 = false;
    private boolean isLoad1 = false;
    /**
     * In-flight guard for load-more. At 0 a new page may be requested; it is set to 1 when the
     * request goes out and back to 0 when it returns either way, so repeated load-more triggers
     * during one request advance page only once.
     */
    private int isEnd = 0;
    /**
     * Same guard for the second list.
     */
    private int isEnd1 = 0;
    /**
     * Rows accumulated across pages. Refresh clears them, each successful page is appended, and
     * each new adapter is built from the whole list.
     */
    private ArrayList<Transaction_Record1Bean> data1 = new ArrayList<>();
    private ArrayList<Transaction_Record2Bean> data2 = new ArrayList<>();

    @Override
    protected int setLayout() {
        // Layout that holds both refresh layouts, their scroll views and RecyclerViews, the two
        // tab labels and the empty-state views.
        return R.layout.activity_transaction__record;
    }

    @Override
    protected void initDatas() {
        //设置嵌套滑动支持
        refreshTransactionRecord1.setEnableNestedScroll(true);
        refreshTransactionRecord2.setEnableNestedScroll(true);
        // Both lists are fetched right away, so the hidden tab already has data when the user
        // switches to it.
        initData1();
        initData2();
    }

    @Override
    protected void processLogic() {
        // Listeners are attached here, separately from the initial fetch in initDatas.
        initViews();
    }

    /**
     * Gives each RecyclerView its own vertical LinearLayoutManager. Turning off the RecyclerView's
     * nested scrolling leaves scrolling to the enclosing NestedScrollView, which the refresh
     * layout's nested-scroll support works with.
     */
    private void initViews() {
        //交易1
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcy1.setLayoutManager(linearLayoutManager);
        rcy1.setHasFixedSize(true);
        rcy1.setNestedScrollingEnabled(false);
        //交易2
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rcy2.setLayoutManager(linearLayoutManager1);
        rcy2.setHasFixedSize(true);
        rcy2.setNestedScrollingEnabled(false);

        onClick1();
        onClick2();

    }

    /**
     * Attaches refresh and load-more listeners for the second list; onClick1 does the same for the
     * first list with the unsuffixed state.
     */
    private void onClick2() {
        refreshTransactionRecord2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes any open load-more footer before the refresh begins.
                refreshTransactionRecord2.finishLoadMore();
                refreshTransactionRecord2.setDisableContentWhenRefresh(true);
                // A refresh goes ahead only when getAPNType is nonzero and isNetworkConnected is
                // true; otherwise load-more is switched off, the header is closed and a toast is
                // shown.
                if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                    if (NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                        // A load-more is still out, so the refresh is dropped rather than mixing a
                        // fresh page 1 with an appended page.
                        if (isLoad1) {
                            refreshTransactionRecord2.finishRefresh();
                            return;
                        }
                        // Turns load-more back on, since an earlier error or an offline refresh
                        // may have switched it off.
                        refreshTransactionRecord2.setEnableLoadMore(true);
                        isRefrensh1 = true;
                        page1 = 1;
                        // Empties the rows and tells the current adapter before the new page 1
                        // arrives, so old rows are not shown alongside it.
                        data2.clear();
                        if (rcy2.getAdapter() != null) {
                            rcy2.getAdapter().notifyDataSetChanged();
                        }
                        initData2();
                        // Closes the header after 1500 ms even if the request has not returned; a
                        // successful response also calls finishRefresh, and whichever comes first
                        // closes it.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                refreshTransactionRecord2.finishRefresh();
                            }
                        }, 1500L);
                    } else {
                        // Paging stays off until a refresh made with a working connection turns it
                        // back on.
                        refreshTransactionRecord2.setEnableLoadMore(false);
                        refreshTransactionRecord2.finishRefresh();
                        ToastUtil.show(Transaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                    }
                } else {
                    refreshTransactionRecord2.setEnableLoadMore(false);
                    refreshTransactionRecord2.finishRefresh();
                    ToastUtil.show(Transaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshTransactionRecord2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more has the same network checks as refresh, but it only shows a toast and
                // closes the footer, leaving load-more enabled.
                refreshTransactionRecord2.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                    if (!NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                        ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                        refreshTransactionRecord2.finishLoadMore();
                        return;
                    }
                    // Ignored while a refresh is running. The footer is closed at once.
                    if (isRefrensh1) {
                        refreshTransactionRecord2.finishLoadMore();
                    } else {
                        // While isEnd1 is 1 a page is already in flight, so this trigger does
                        // nothing and the footer stays open until that request's callback closes
                        // it.
                        if (isEnd1 == 0) {
                            isLoad1 = true;
                            // The page is advanced before the request is sent; the error handler
                            // in initData2 undoes this so a retry asks for the same page.
                            page1++;
                            isEnd1 = 1;
                            initData2();
                        }
                    }
                } else {
                    ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                    refreshTransactionRecord2.finishLoadMore();
                }
            }
        });
    }

    /**
     * Mirror of onClick2 for the first list, using page, isRefrensh, isLoad, isEnd and data1.
     */
    private void onClick1() {
        refreshTransactionRecord1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshTransactionRecord1.finishLoadMore();
                refreshTransactionRecord1.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                    if (NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                        // A pending load-more blocks the refresh, as in the second list.
                        if (isLoad) {
                            refreshTransactionRecord1.finishRefresh();
                            return;
                        }
                        refreshTransactionRecord1.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        // Clearing the rows and notifying the adapter come before initData1 so the
                        // refreshed page 1 starts from an empty list.
                        data1.clear();
                        if (rcy1.getAdapter() != null) {
                            rcy1.getAdapter().notifyDataSetChanged();
                        }
                        initData1();
                        // Same 1500 ms fallback that closes the header.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                refreshTransactionRecord1.finishRefresh();
                            }
                        }, 1500L);
                    } else {
                        refreshTransactionRecord1.setEnableLoadMore(false);
                        refreshTransactionRecord1.finishRefresh();
                        ToastUtil.show(Transaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                    }
                } else {
                    refreshTransactionRecord1.setEnableLoadMore(false);
                    refreshTransactionRecord1.finishRefresh();
                    ToastUtil.show(Transaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshTransactionRecord1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshTransactionRecord1.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                    if (!NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                        ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                        refreshTransactionRecord1.finishLoadMore();
                        return;
                    }
                    if (isRefrensh) {
                        refreshTransactionRecord1.finishLoadMore();
                    } else {
                        // Guard against a second page request while one is in flight; example:
                        // with page 2 loaded, the first trigger sets isEnd to 1 and requests page
                        // 3, and further triggers do nothing until it returns.
                        if (isEnd == 0) {
                            isLoad = true;
                            page++;
                            isEnd = 1;
                            initData1();
                        }
                    }
                } else {
                    ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                    refreshTransactionRecord1.finishLoadMore();
                }
            }
        });
    }

    //交易1
    private void initData1() {
        // Sends page and a size of 20 as parameters of a GET to the first endpoint, with headers
        // from HeaderUtils. convert turns the JSON into Transaction_Record1Bean items before
        // onSucess handles them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        // The size of 20 must match the result.size() < 20 check in onSucess, which decides
        // whether more pages exist.
        map.put("size", 20);

        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Transaction_Record1)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<Transaction_Record1Bean>>() {
                    @Override
                    public void error(String message, int code) {
                        // A failed load-more gives back its page and clears the guard; example:
                        // page 3 fails, page returns to 2, and the next load-more asks for 3
                        // again.
                        if (isLoad) {
                            isLoad = false;
                            page--;
                            isEnd = 0;
                            refreshTransactionRecord1.finishLoadMore();
                        }
                        // Any error turns paging off and hides the list; only a later refresh
                        // turns load-more back on, and only a success shows the list again.
                        refreshTransactionRecord1.setEnableLoadMore(false);
                        nestscrollTransactionRecord1.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                            if (NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                                // For codes 1118 or 2016 the token entry is overwritten with an
                                // empty string and committed, LoginActivity is started and this
                                // activity finishes; other codes show the server message.
                                if (code == 1118 || code == 2016) {
                                    edit.putString("token", "").commit();
                                    ToastUtil.show(Transaction_RecordActivity.this, "账号异地登录");
                                    startActivity(new Intent(Transaction_RecordActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    ToastUtil.show(Transaction_RecordActivity.this, message);
                                }
                            } else {
                                ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                            }
                        } else {
                            ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onSucess(List<Transaction_Record1Bean> result) {
                        // Any successful response, even an empty one, hides the empty-state views
                        // and shows the list.
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollTransactionRecord1.setVisibility(View.VISIBLE);
                        //加载
                        if (isLoad) {
                            // Resets the load-more state and allows the next page.
                            isLoad = false;
                            refreshTransactionRecord1.finishLoadMore();
                            isEnd = 0;
                        }
                        //刷新
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshTransactionRecord1.finishRefresh();
                        }
                        // A non-empty page is appended to data1, and a new adapter over the whole
                        // accumulated list replaces the old one on rcy1.
                        if (result.size() > 0) {
                            data1.addAll(result);
                            Transaction_RecordAdapter collAdapter = new Transaction_RecordAdapter(data1, Transaction_RecordActivity.this, R.layout.transaction_record_item);
                            rcy1.setAdapter(collAdapter);
                            collAdapter.notifyDataSetChanged();
                            // A short page means nothing follows; example: 20 rows keep load-more
                            // available, while 7 rows show the no-more-data footer.
                            if (result.size() < 20) {
                                refreshTransactionRecord1.finishLoadMoreWithNoMoreData();
                                refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                            } else {
                                // Lets load-more fire even when a full page does not fill the
                                // screen, so paging can continue.
                                refreshTransactionRecord1.setEnableLoadMoreWhenContentNotFull(true);
                                refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page leaves data1 as it is and also marks the end of the
                            // data.
                            refreshTransactionRecord1.finishLoadMoreWithNoMoreData();
                            refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                        }
                    }

                    @Override
                    public List<Transaction_Record1Bean> convert(JsonElement json) {
                        // Maps the response element to a list of Transaction_Record1Bean through
                        // JsonUtils; onSucess receives this list.
                        return JsonUtils.jsonToClassList(json, Transaction_Record1Bean.class);
                    }

                });
    }

    //交易2
    private void initData2() {
        // Same request and state handling as initData1, for the second endpoint, page1, the
        // 1-suffixed flags and Transaction_Record2Bean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page1);
        map.put("size", 20);

        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Transaction_Record2)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<Transaction_Record2Bean>>() {
                    @Override
                    public void error(String message, int code) {
                        // Rolls back page1 and clears isEnd1 after a failed load-more, as in the
                        // first list.
                        if (isLoad1) {
                            isLoad1 = false;
                            page1--;
                            isEnd1 = 0;
                            refreshTransactionRecord2.finishLoadMore();
                        }
                        // Paging stays off and the second list stays hidden until a refresh and a
                        // successful response bring them back.
                        refreshTransactionRecord2.setEnableLoadMore(false);
                        nestscrollTransactionRecord2.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(Transaction_RecordActivity.this) != 0) {
                            if (NetStateUtils.isNetworkConnected(Transaction_RecordActivity.this)) {
                                // Same two codes lead to emptying the token and opening
                                // LoginActivity.
                                if (code == 1118 || code == 2016) {
                                    edit.putString("token", "").commit();
                                    ToastUtil.show(Transaction_RecordActivity.this, "账号异地登录");
                                    startActivity(new Intent(Transaction_RecordActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    ToastUtil.show(Transaction_RecordActivity.this, message);
                                }
                            } else {
                                ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                            }
                        } else {
                            ToastUtil.show(Transaction_RecordActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onSucess(List<Transaction_Record2Bean> result) {
                        // Both lists hide the same ivNull and tvNull views on success.
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollTransactionRecord2.setVisibility(View.VISIBLE);
                        //加载
                        if (isLoad1) {
                            isLoad1 = false;
                            refreshTransactionRecord2.finishLoadMore();
                            isEnd1 = 0;
                        }
                        //刷新
                        if (isRefrensh1) {
                            isRefrensh1 = false;
                            refreshTransactionRecord2.finishRefresh();
                        }
                        if (result.size() > 0) {
                            data2.addAll(result);
                            // The second adapter uses the same transaction_record_item row layout
                            // as the first.
                            Transaction_Record2Adapter collAdapter = new Transaction_Record2Adapter(data2, Transaction_RecordActivity.this, R.layout.transaction_record_item);

                            rcy2.setAdapter(collAdapter);
                            collAdapter.notifyDataSetChanged();
                            // Same 20-row threshold decides whether the second list can load more.
                            if (result.size() < 20) {
                                refreshTransactionRecord2.finishLoadMoreWithNoMoreData();
                                refreshTransactionRecord2.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshTransactionRecord2.setEnableLoadMoreWhenContentNotFull(true);
                                refreshTransactionRecord2.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            refreshTransactionRecord2.finishLoadMoreWithNoMoreData();
                            refreshTransactionRecord2.setEnableScrollContentWhenLoaded(true);
                        }
                    }

                    @Override
                    public List<Transaction_Record2Bean> convert(JsonElement json) {
                        // Maps the response element to a list of Transaction_Record2Bean before
                        // onSucess.
                        return JsonUtils.jsonToClassList(json, Transaction_Record2Bean.class);
                    }

                });
    }

    /**
     * Back finishes the activity. tv_shouru selects the first list and tv_zhichu the second: the
     * labels swap drawables and text colors, and the other list's RecyclerView and refresh layout
     * are hidden, while both lists keep their rows and page state.
     */
    @OnClick({R.id.iv_syudy_return, R.id.tv_shouru, R.id.tv_zhichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.tv_shouru:
                tvZhichu.setBackgroundResource(R.drawable.shuomingshape);
                tvShouru.setBackgroundResource(R.drawable.xuanzeshape);
                // The unselected label gets the #47B3FE text color and the selected one white;
                // tv_zhichu reverses both colors.
                tvZhichu.setTextColor(Color.parseColor("#47B3FE"));
                tvShouru.setTextColor(Color.parseColor("#FFFFFF"));

                rcy1.setVisibility(View.VISIBLE);
                rcy2.setVisibility(View.GONE);

                refreshTransactionRecord1.setVisibility(View.VISIBLE);
                refreshTransactionRecord2.setVisibility(View.GONE);

                break;
            case R.id.tv_zhichu:
                tvZhichu.setBackgroundResource(R.drawable.shuomingshape1);
                tvShouru.setBackgroundResource(R.drawable.xuanzeshape1);
                tvZhichu.setTextColor(Color.parseColor("#FFFFFF"));
                tvShouru.setTextColor(Color.parseColor("#47B3FE"));

                // Both the RecyclerView and its refresh layout are toggled, so the hidden list's
                // pull and load gestures are out of reach too.
                rcy1.setVisibility(View.GONE);
                rcy2.setVisibility(View.VISIBLE);

                refreshTransactionRecord1.setVisibility(View.GONE);
                refreshTransactionRecord2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
