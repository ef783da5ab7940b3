/*
 * Shows the user's card records as a paged list fetched from the server 20 at a time, with
 * pull-to-refresh and pull-up load-more. initDatas sends the first page request and then sets up
 * the list and both pull listeners. A refresh resets page to 1 and empties the list, and a
 * load-more raises page by one; both then call initAllDatas, which sends a GET with pageCount and
 * size. The flags isRefrensh, isLoad and isEnd are shared by the listeners and the response
 * callback, so the two pull kinds don't overlap and the callback knows which indicator to close.
 * Each successful page is appended to cardlist and shown through a fresh adapter, and a page
 * shorter than 20 marks the end of the data.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.miaoyingx.function_page.ui.notifications.myadapter.CardRecordAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.CardRecordsBean;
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
import java.util.Map;

public class Card_RecordsActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.rcy_Card_Records)
    RecyclerView rcyCardRecords;
    @BindView(R.id.refresh_Card_Records)
    SmartRefreshLayout refreshCardRecords;
    @BindView(R.id.nestscroll_Card_Records)
    NestedScrollView nestscrollCardRecords;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;


    /**
     * One-based page sent as pageCount: raised on load-more, reset to 1 on refresh, and lowered
     * again when a load-more request fails.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from a refresh pull until a successful response clears it; while true, load-more pulls
     * are ignored.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh pull during that time only closes its
     * own indicator, and the callback uses the flag to finish the load-more footer.
     */
    private boolean isLoad = false;
    /**
     * 1 while a load-more request is pending, blocking further load-more pulls; set back to 0 when
     * the request succeeds or fails.
     */
    private int isEnd = 0;
    /**
     * Holds every page loaded since the last refresh; the adapter is built over this same list,
     * and its size being zero decides whether the loading dialog is shown.
     */
    private List<CardRecordsBean> cardlist = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_card__records;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {
        // The list sits inside a NestedScrollView with its own nested scrolling turned off, so the
        // refresh layout has to take nested scroll events.
        refreshCardRecords.setEnableNestedScroll(true);
        initAllDatas();
        initAllViews();
    }


    private void initAllViews() {

        // The response callback sets its own layout manager and adapter, so the first request
        // being sent before this runs still fills the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(Card_RecordsActivity.this, RecyclerView.VERTICAL, false);//垂直布局
        rcyCardRecords.setLayoutManager(layoutManager);
        rcyCardRecords.setHasFixedSize(true);
        rcyCardRecords.setNestedScrollingEnabled(false);
        onClick();
    }

    private void onClick() {
        refreshCardRecords.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any running load-more footer before refreshing.
                refreshCardRecords.finishLoadMore();
                refreshCardRecords.setDisableContentWhenRefresh(true);
                // Counts as online only if the APN type is non-zero and the device reports a
                // connection.
                if ((NetStateUtils.getAPNType(Card_RecordsActivity.this) != 0) && NetStateUtils.isNetworkConnected(Card_RecordsActivity.this)) {
                    //   有网络
                    if (isLoad) {
                        // A load-more is still pending, so the refresh is dropped rather than
                        // mixing page 1 with the next page's response.
                        refreshCardRecords.finishRefresh();
                    } else {
                        refreshCardRecords.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resetting page and clearing the list makes the next success start from
                        // page 1; notifying the adapter removes the old rows at once.
                        page = 1;
                        cardlist.clear();
                        if (rcyCardRecords.getAdapter() != null) {
                            rcyCardRecords.getAdapter().notifyDataSetChanged();
                        }
                        initAllDatas();
                        // Closes the refresh indicator after 1500 ms whether or not the response
                        // has arrived; a success closes it too.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCardRecords.finishRefresh();
                            }
                        }, 1500);
                    }


                } else {
                    //   无网络
                    refreshCardRecords.setEnableLoadMore(false);
                    refreshCardRecords.finishRefresh();
                    ToastUtil.show(Card_RecordsActivity.this, "网络连接失败，请检查网络连接");
                }

            }
        });
//    上拉去更多数据
        refreshCardRecords.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshCardRecords.setDisableContentWhenLoading(true);
                if ((NetStateUtils.getAPNType(Card_RecordsActivity.this) != 0) && NetStateUtils.isNetworkConnected(Card_RecordsActivity.this)) {
                    // 有网络
                    if (isRefrensh || isEnd == 1) {
                    } else {
                        // Runs only when no refresh and no other load-more is pending (isEnd 0);
                        // e.g. page 2 becomes 3 and isEnd blocks further pulls until the response.
                        isLoad = true;
                        page = page + 1;
                        isEnd = 1;
                        initAllDatas();
                    }
                } else {
//                    网络异常就停止刷新
                    ToastUtil.show(Card_RecordsActivity.this, "网络异常，请稍后再试");
                    // Offline, so the footer is closed without a request and page is left
                    // unchanged.
                    refreshCardRecords.finishLoadMore();
                }
            }
        });
    }

    private void initAllDatas() {
        // The dialog appears only on the first load or after a refresh has cleared the list;
        // load-more pulls show just the footer.
        if (cardlist.size() == 0) {
            showloading();
        }
        Map<String, Object> stringMap = new HashMap<>();
        // size is sent as the string "20", which matches the page-length check in onSucess.
        stringMap.put("pageCount", page);
        stringMap.put("size", "20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.CardRecords)
                .setParamser(stringMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<CardRecordsBean>>() {
                    @Override
                    public void error(String message, int code) {
                        // Any error hides the list, shows the empty image and text, and turns off
                        // load-more.
                        loadDiss();
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        nestscrollCardRecords.setVisibility(View.GONE);
                        refreshCardRecords.setEnableLoadMore(false);
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            // Puts page back so the next pull asks for the same page again; e.g. a
                            // failed request for page 3 leaves page at 2.
                            page = page - 1;
                            refreshCardRecords.finishLoadMore();
                        }
                        if ((NetStateUtils.getAPNType(Card_RecordsActivity.this) != 0) && NetStateUtils.isNetworkConnected(Card_RecordsActivity.this)) {
                            // 有网络
                            if (code == 1118 || code == 2016) {
                                // For codes 1118 or 2016 the stored token is blanked and committed
                                // before the login screen opens, and this screen is closed.
                                edit.putString("token", "").commit();
                                ToastUtil.show(Card_RecordsActivity.this, "账号异地登录");
                                startActivity(new Intent(Card_RecordsActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(Card_RecordsActivity.this, message);
                            }
                        } else {
                            ToastUtil.show(Card_RecordsActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public List<CardRecordsBean> convert(JsonElement element) {
                        // Parses the response element into a list of CardRecordsBean.
                        return JsonUtils.jsonToClassList(element, CardRecordsBean.class);
                    }

                    @Override
                    public void onSucess(List<CardRecordsBean> data) {
                        loadDiss();
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollCardRecords.setVisibility(View.VISIBLE);
                        // Closes whichever indicator belongs to the pending request and clears its
                        // flags so the next pull is accepted.
                        if (isLoad) {
                            isLoad = false;
                            refreshCardRecords.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshCardRecords.finishRefresh();
                        }
                        if (data.size() > 0) {
                            // New rows are appended, and a new adapter is built over the whole
                            // accumulated list.
                            cardlist.addAll(data);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Card_RecordsActivity.this, RecyclerView.VERTICAL, false);//垂直布局
                            rcyCardRecords.setLayoutManager(layoutManager);
                            rcyCardRecords.setHasFixedSize(true);
                            rcyCardRecords.setNestedScrollingEnabled(false);
                            CardRecordAdapter allStuCardAdapter = new CardRecordAdapter(cardlist, Card_RecordsActivity.this, R.layout.item_wallet);
                            rcyCardRecords.setAdapter(allStuCardAdapter);
                            allStuCardAdapter.notifyDataSetChanged();
                            // A short page is the last one, e.g. 13 items ends loading; a full
                            // page of 20 keeps load-more on even when the content doesn't fill the
                            // screen.
                            if (data.size() < 20) {
                                refreshCardRecords.finishLoadMoreWithNoMoreData();
                                refreshCardRecords.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshCardRecords.setEnableLoadMoreWhenContentNotFull(true);
                                refreshCardRecords.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page also ends loading, e.g. when the previous page held
                            // exactly 20 items.
                            refreshCardRecords.finishLoadMoreWithNoMoreData();
                            refreshCardRecords.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });

    }

    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
        // The return icon closes this screen.
        finish();
    }
}
