/*
 * Shows two paged lists of records fetched from the same endpoint: the type 1 list goes into rcy1
 * and the type 0 list into rcy2. Two text tabs switch which list and which refresh layout is
 * visible. Each list has its own page counter, refresh and load-more flags, end flag and
 * accumulated data, and neither set of state touches the other. Pull-to-refresh resets the page to
 * 1 and clears the data before requesting; load-more raises the page first, and the error handler
 * lowers it again. Each successful response appends its rows, rebuilds the adapter and stops
 * load-more when fewer than 20 rows arrive.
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

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.WrongTransaction_recordAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WrongTransaction_RecordBean;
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

public class WrongTransaction_RecordActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_zhichu)
    TextView tvZhichu;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.rcy1)
    RecyclerView rcy1;
    @BindView(R.id.nestscroll_Transaction_Record1)
    NestedScrollView nestscrollTransactionRecord1;
    @BindView(R.id.refresh_Transaction_Record1)
    SmartRefreshLayout refreshTransactionRecord1;
    @BindView(R.id.rcy2)
    RecyclerView rcy2;
    @BindView(R.id.nestscroll_Transaction_Record2)
    NestedScrollView nestscrollTransactionRecord2;
    @BindView(R.id.refresh_Transaction_Record2)
    SmartRefreshLayout refreshTransactionRecord2;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.cons)
    RelativeLayout cons;
    /**
     * Page number sent as pageCount for the type 1 list. It starts at 1 and rises by one per
     * accepted load-more.
     */
    private int page = 1;
    /**
     * True while a refresh of list 1 is pending. It blocks load-more until onSucess or error
     * clears it.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more of list 1 is pending. A refresh started in that time is dropped, so
     * data1 is not cleared under the pending page.
     */
    private boolean isLoad = false;
    /**
     * 0 lets load-more fire, 1 blocks it. It is set to 1 before a load-more request and set back
     * to 0 when that request completes.
     */
    private int isEnd = 0;
    /**
     * The four page1/isRefrensh1/isLoad1/isEnd1 fields play the same roles as the fields above,
     * but for the type 0 list shown in rcy2.
     */
    private int page1 = 1;
    private boolean isRefrensh1 = false;
    private boolean isLoad1 = false;
    private int isEnd1 = 0;
    /**
     * Holds every row loaded so far for each list. Each success appends to it and each refresh
     * clears it, so the adapter is always built over all pages from page 1 onward.
     */
    private List<WrongTransaction_RecordBean> data1 = new ArrayList<>();
    private List<WrongTransaction_RecordBean> data2 = new ArrayList<>();

    @Override
    protected int setLayout() {

        return R.layout.activity_wrong_transaction__record;
    }

    @Override
    protected void initDatas() {
        // Listeners are registered before the two first requests go out. Both lists are then
        // fetched at startup with page 1, whichever tab is visible.
        onclick();
        initData1();
        initData2();
    }

    private void onclick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Swaps the backgrounds and text colors of the two tabs, then shows list 2 (rcy2 and its
        // refresh layout, type 0) and hides list 1.
        tvShouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZhichu.setBackgroundResource(R.drawable.shuomingshape);
                tvShouru.setBackgroundResource(R.drawable.xuanzeshape);
                tvZhichu.setTextColor(Color.parseColor("#47B3FE"));
                tvShouru.setTextColor(Color.parseColor("#FFFFFF"));
                rcy1.setVisibility(View.GONE);
                rcy2.setVisibility(View.VISIBLE);
                refreshTransactionRecord1.setVisibility(View.GONE);
                refreshTransactionRecord2.setVisibility(View.VISIBLE);
            }
        });
        // Reverse of the handler above: uses the other pair of drawables, shows list 1 (type 1)
        // and hides list 2.
        tvZhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZhichu.setBackgroundResource(R.drawable.shuomingshape1);
                tvShouru.setBackgroundResource(R.drawable.xuanzeshape1);
                tvZhichu.setTextColor(Color.parseColor("#FFFFFF"));
                tvShouru.setTextColor(Color.parseColor("#47B3FE"));
                rcy1.setVisibility(View.VISIBLE);
                rcy2.setVisibility(View.GONE);
                refreshTransactionRecord1.setVisibility(View.VISIBLE);
                refreshTransactionRecord2.setVisibility(View.GONE);
            }
        });
        onRefreshLoadMore1();
        onRefreshLoadMore2();
    }

    private void onRefreshLoadMore1(){
        refreshTransactionRecord1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any running load-more animation is ended before the refresh starts.
                refreshTransactionRecord1.finishLoadMore();
                refreshTransactionRecord1.setDisableContentWhenRefresh(true);
                int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                // An APN type of 0 or no connection counts as offline. Load-more is then turned
                // off and the refresh ends at once, without a request and without touching data1.
                if (apnType == 0 || !networkConnected) {
                    refreshTransactionRecord1.setEnableLoadMore(false);
                    refreshTransactionRecord1.finishRefresh();
                    ToastUtil.show(WrongTransaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // If a load-more of this list is still pending, the refresh is dropped.
                    // Clearing data1 and resetting page now would leave the pending page appended
                    // to an emptied list.
                    if (isLoad) {
                        refreshTransactionRecord1.finishRefresh();
                        return;
                    }
                    refreshTransactionRecord1.setEnableLoadMore(true);
                    isRefrensh = true;
                    // Resetting page and clearing data1 before the request means the response
                    // rebuilds the list from page 1. isRefrensh stays true until the callback,
                    // which keeps load-more from firing meanwhile.
                    page = 1;
                    data1.clear();
                    initData1();
                    // The indicator is also closed after 1500 ms, whether or not the response has
                    // arrived. onSucess or error may then call finishRefresh a second time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshTransactionRecord1.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });
        refreshTransactionRecord1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshTransactionRecord1.setDisableContentWhenLoading(true);
                int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                // When offline, only the indicator is closed. page, isLoad and isEnd were not
                // changed yet, so nothing needs undoing.
                if (apnType == 0 || !networkConnected) {
                    ToastUtil.show(WrongTransaction_RecordActivity.this, "网络异常，请稍后再试");
                    refreshTransactionRecord1.finishLoadMore();
                } else {
                    // Load-more is ignored during a refresh or while an earlier load-more is
                    // pending (isEnd 1). Otherwise page is raised before the request, for example
                    // from 2 to 3, and the error handler lowers it back if the request fails.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        initData1();
                    }
                }
            }
        });
    }

    /**
     * Mirrors onRefreshLoadMore1 for the type 0 list, using page1, isRefrensh1, isLoad1, isEnd1
     * and data2, so the two lists page independently.
     */
    private void onRefreshLoadMore2() {
        refreshTransactionRecord2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshTransactionRecord2.finishLoadMore();
                refreshTransactionRecord2.setDisableContentWhenRefresh(true);
                int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                if (apnType == 0 || !networkConnected) {
                    refreshTransactionRecord2.setEnableLoadMore(false);
                    refreshTransactionRecord2.finishRefresh();
                    ToastUtil.show(WrongTransaction_RecordActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A pending load-more of list 2 drops this refresh, so data2 is not cleared
                    // under it.
                    if (isLoad1) {
                        refreshTransactionRecord2.finishRefresh();
                        return;
                    }
                    refreshTransactionRecord2.setEnableLoadMore(true);
                    isRefrensh1 = true;
                    page1 = 1;
                    data2.clear();
                    initData2();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshTransactionRecord2.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });
        refreshTransactionRecord2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshTransactionRecord2.setDisableContentWhenLoading(true);
                int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                if (apnType == 0 || !networkConnected) {
                    ToastUtil.show(WrongTransaction_RecordActivity.this, "网络异常，请稍后再试");
                    refreshTransactionRecord2.finishLoadMore();
                } else {
                    // Same guard as list 1: no load-more during a refresh of list 2 or while one
                    // is already pending.
                    if (!isRefrensh1 && isEnd1 == 0) {
                        isLoad1 = true;
                        page1++;
                        isEnd1 = 1;
                        initData2();
                    }
                }
            }
        });
    }

    /**
     * Requests the page held in page of the type 1 records, 20 per page, with headers from
     * HeaderUtils. Both callbacks reset whichever of isLoad and isRefrensh was set.
     */
    private void initData1() {
        // A new layout manager is set on every call, including each load-more and refresh.
        rcy1.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount",page);
        map.put("size",20);
        map.put("type",1);
      new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
              .setApiUrl(ApiUrl.WrongTransaction_Record)
              .setParamser(map)
              .get()
              .setHeadres(HeaderUtils.getInstance())
              .build()
              .enqueue(new BaseHttpCallBack<List<WrongTransaction_RecordBean>>() {
                  @Override
                  public void error(String msg, int code) {
                      // A failed load-more lowers page back, for example from 3 to 2, so the next
                      // request asks again for the page that failed.
                      if (isLoad) {
                          isLoad = false;
                          isEnd = 0;
                          page--;
                          refreshTransactionRecord1.finishLoadMore();
                      }
                      if (isRefrensh) {
                          isRefrensh = false;
                          refreshTransactionRecord1.finishRefresh();
                      }
                      // Any error turns load-more off and hides this list's scroll container. A
                      // later successful refresh turns load-more on again.
                      refreshTransactionRecord1.setEnableLoadMore(false);
                      nestscrollTransactionRecord1.setVisibility(View.GONE);
                      int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                      boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                      // The server's message is shown only when the device reports a connection;
                      // otherwise a fixed network message is shown instead.
                      if ((apnType != 0 && networkConnected)){
                          // Codes 1118 and 2016 clear the stored token through the shared editor,
                          // open LoginActivity and close this screen.
                          if (code == 1118 || code == 2016) {
                              Baseacivity.edit.putString("token", "").commit();
                              ToastUtil.show(WrongTransaction_RecordActivity.this,"账号异地登录");
                              startActivity(new Intent(WrongTransaction_RecordActivity.this, LoginActivity.class));
                              finish();
                          } else {
                              ToastUtil.show(WrongTransaction_RecordActivity.this, msg);
                          }
                      }else {
                          ToastUtil.show(WrongTransaction_RecordActivity.this, "网络异常，请稍后再试");
                      }

                  }

                  @Override
                  public List<WrongTransaction_RecordBean> convert(JsonElement response) {
                        // Parses the response element into a list of beans that is passed on to
                        // onSucess.
                        List<WrongTransaction_RecordBean> wrongTransaction_recordBeans = JsonUtils.jsonToClassList(response, WrongTransaction_RecordBean.class);
                        return wrongTransaction_recordBeans;
                  }

                  @Override
                  public void onSucess(List<WrongTransaction_RecordBean> wrongTransaction_recordBeans) {
                      ivNull.setVisibility(View.GONE);
                      tvNull.setVisibility(View.GONE);
                      nestscrollTransactionRecord1.setVisibility(View.VISIBLE);
                      // The flags are reset before the list is updated, so a new refresh or
                      // load-more may start as soon as this page is in.
                      if (isLoad) {
                          isLoad = false;
                          refreshTransactionRecord1.finishLoadMore();
                          isEnd = 0;
                      }
                      if (isRefrensh) {
                          isRefrensh = false;
                          refreshTransactionRecord1.finishRefresh();
                      }
                      // An empty page leaves data1 and the adapter unchanged and only marks that
                      // no more data follows.
                      if (wrongTransaction_recordBeans.size() > 0) {
                          data1.addAll(wrongTransaction_recordBeans);
                          // A new adapter over the whole of data1 is set on each success, so the
                          // RecyclerView rebinds from the first row rather than inserting only the
                          // new rows.
                          WrongTransaction_recordAdapter wrongTransaction_recordAdapter = new WrongTransaction_recordAdapter(data1, WrongTransaction_RecordActivity.this,R.layout.transaction_record_item);
                          rcy1.setAdapter(wrongTransaction_recordAdapter);
                          wrongTransaction_recordAdapter.notifyDataSetChanged();
                          // 20 matches the size sent in the request. A full page of 20 keeps
                          // load-more open; a short page, for example 7 rows, means the last page
                          // was reached.
                          if (wrongTransaction_recordBeans.size() < 20) {
                              refreshTransactionRecord1.finishLoadMoreWithNoMoreData();
                              refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                          } else {
                              refreshTransactionRecord1.setEnableLoadMoreWhenContentNotFull(true);
                              refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                          }
                      } else {
                          refreshTransactionRecord1.finishLoadMoreWithNoMoreData();
                          refreshTransactionRecord1.setEnableScrollContentWhenLoaded(true);
                      }
                  }
              });
    }

    /**
     * Same request and callback as initData1, but with type 0, page1 and the list 2 views, flags
     * and data.
     */
    private void initData2() {
        rcy2.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount",page1);
        map.put("size",20);
        map.put("type",0);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.WrongTransaction_Record)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<WrongTransaction_RecordBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        // Lowers page1 back after a failed load-more, as initData1 does for page.
                        if (isLoad1) {
                            isLoad1 = false;
                            isEnd1 = 0;
                            page1--;
                            refreshTransactionRecord2.finishLoadMore();
                        }
                        if (isRefrensh1) {
                            isRefrensh1 = false;
                            refreshTransactionRecord2.finishRefresh();
                        }
                        // As with list 1, any error disables load-more for list 2 until a later
                        // refresh enables it.
                        refreshTransactionRecord2.setEnableLoadMore(false);
                        nestscrollTransactionRecord2.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(WrongTransaction_RecordActivity.this);
                        boolean networkConnected = NetStateUtils.isNetworkConnected(WrongTransaction_RecordActivity.this);
                        if ((apnType != 0 && networkConnected)){
                            // The same two codes clear the token and send the user to
                            // LoginActivity.
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(WrongTransaction_RecordActivity.this,"账号异地登录");
                                startActivity(new Intent(WrongTransaction_RecordActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(WrongTransaction_RecordActivity.this, msg);
                            }
                        }else {
                            ToastUtil.show(WrongTransaction_RecordActivity.this, "网络异常，请稍后再试");
                        }

                    }

                    @Override
                    public List<WrongTransaction_RecordBean> convert(JsonElement response) {
                        List<WrongTransaction_RecordBean> wrongTransaction_recordBeans = JsonUtils.jsonToClassList(response, WrongTransaction_RecordBean.class);
                        return wrongTransaction_recordBeans;
                    }

                    @Override
                    public void onSucess(List<WrongTransaction_RecordBean> wrongTransaction_recordBeans) {
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollTransactionRecord2.setVisibility(View.VISIBLE);
                        if (isLoad1) {
                            isLoad1 = false;
                            refreshTransactionRecord2.finishLoadMore();
                            isEnd1 = 0;
                        }
                        if (isRefrensh1) {
                            isRefrensh1 = false;
                            refreshTransactionRecord2.finishRefresh();
                        }
                        // Non-empty pages are appended to data2; a page of fewer than 20 rows ends
                        // load-more for list 2.
                        if (wrongTransaction_recordBeans.size() > 0) {
                            data2.addAll(wrongTransaction_recordBeans);
                            WrongTransaction_recordAdapter wrongTransaction_recordAdapter = new WrongTransaction_recordAdapter(data2, WrongTransaction_RecordActivity.this,R.layout.transaction_record_item);
                            rcy2.setAdapter(wrongTransaction_recordAdapter);
                            wrongTransaction_recordAdapter.notifyDataSetChanged();
                            if (wrongTransaction_recordBeans.size() < 20) {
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
                });
    }
    /**
     * Nothing is done here; both lists start loading from initDatas.
     */
    @Override
    protected void processLogic() {

    }


}
