/*
 * Lists withdrawal records in pages of 20, with pull-to-refresh and load-more, on top of
 * BaseFragment. initDatas turns on nested scrolling, sends the GET for the current page and
 * attaches both listeners. Each listener sets page and the flags isRefrensh, isLoad and isEnd
 * before calling initAllDatas. The request callback clears those flags and closes the animations.
 * On success it appends the rows to Withdrawallist and rebuilds the adapter. On an error or an
 * empty first result it swaps the list for the empty image and text.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.WithdrawalAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Withdrawal_Record_AllBean;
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

public class AllFragment extends BaseFragment {

    @BindView(R.id.rcy_All)
    RecyclerView rcy_All;
    @BindView(R.id.refresh_withdrawal_record_all)
    SmartRefreshLayout refreshWithdrawalRecordAll;
    @BindView(R.id.nestscroll_withdrawal_record_all)
    NestedScrollView nestscrollWithdrawalRecordAll;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private Unbinder bind;
    /**
     * Collects every page received. Only a refresh empties it, and each non-empty response builds
     * a new adapter over the whole list.
     */
    private List<Withdrawal_Record_AllBean> Withdrawallist = new ArrayList<>();
    /**
     * Sent as pageCount. A refresh sets it to 1, and each load-more adds 1.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from a refresh until onSucess runs. While it is set, a load-more only closes its
     * footer.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending. A refresh started in that time is closed without
     * a request.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more request goes out. Success and error both set it back to 0 so the
     * next swipe can load.
     */
    private int isEnd = 0;

    @Override
    protected void initDatas() {
        refreshWithdrawalRecordAll.setEnableNestedScroll(true);
        // This request uses page 1, since page starts at 1.
        initAllDatas();
        initAllViews();
    }

    private void initAllViews() {
        onClick();
    }

    private void onClick() {
        refreshWithdrawalRecordAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshWithdrawalRecordAll.finishLoadMore();
                refreshWithdrawalRecordAll.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    if (isLoad) {
                        refreshWithdrawalRecordAll.finishRefresh();
                        return;
                    }
                    refreshWithdrawalRecordAll.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    // The old rows are cleared and the adapter notified before page 1 is fetched.
                    // This keeps page 1 from being appended after the old pages and keeps stale
                    // rows from showing.
                    Withdrawallist.clear();
                    if (rcy_All.getAdapter() != null) {
                        rcy_All.getAdapter().notifyDataSetChanged();
                    }
                    initAllDatas();
                    // The header is closed after 1500 ms whether or not the response has arrived.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshWithdrawalRecordAll != null) {
                                refreshWithdrawalRecordAll.finishRefresh();
                            }
                        }
                    }, 1500);
                } else {
                    refreshWithdrawalRecordAll.setEnableLoadMore(false);
                    refreshWithdrawalRecordAll.finishRefresh();
                    ToastUtil.show(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }
        });
        refreshWithdrawalRecordAll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshWithdrawalRecordAll.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Load-more only closes the footer while a refresh is pending or while another
                    // load-more still waits (isEnd 1).
                    if (!isRefrensh) {
                        if (isEnd == 0) {
                            // Example: page 1 becomes 2 and isEnd becomes 1. A second swipe before
                            // the response lands on the else branch and only closes the footer.
                            isLoad = true;
                            page += 1;
                            isEnd = 1;
                            initAllDatas();
                        } else {
                            refreshWithdrawalRecordAll.finishLoadMore();
                        }
                    } else {
                        refreshWithdrawalRecordAll.finishLoadMore();
                    }
                } else {
                    // With no connection the footer is closed with a toast, and page and the flags
                    // are left unchanged.
                    ToastUtil.show(getActivity(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    refreshWithdrawalRecordAll.finishLoadMore();
                }
            }
        });
    }

    private void initAllDatas() {
        HashMap<String, Object> paramser = new HashMap<>();
        // The size sent here must match the 20 checked in onSucess. Otherwise a full page would be
        // taken as the last page.
        paramser.put("auditStatus", "0");
        paramser.put("pageCount", page);
        paramser.put("size", "20");
        new HttpClient.Buidler().
                setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Wallet_WithdrawalRecordAll)
                .setParamser(paramser).get()
                .setHeadres(HeaderUtils.getInstance()).build()
                .enqueue(new BaseHttpCallBack<List<Withdrawal_Record_AllBean>>() {
                    @Override
                    public void error(String mes, int code) {
                        // Clearing the load-more flags here means a failed page does not block
                        // later refreshes.
                        if (isLoad) {
                            isLoad = false;
                            refreshWithdrawalRecordAll.finishLoadMore();
                            isEnd = 0;
                        }
                        refreshWithdrawalRecordAll.setEnableLoadMore(false);
                        // Any error hides the list and shows the empty image and text, even when
                        // earlier pages are already loaded.
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        nestscrollWithdrawalRecordAll.setVisibility(View.GONE);
                        // With a connection, only codes 1118 or 2016 lead to action: the token is
                        // cleared, the login screen opens and this activity finishes. Other codes
                        // give no message. With no connection a toast is shown instead.
                        if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                            // these codes mean the session is no longer valid
                            if (code == 1118 || code == 2016) {
                                // The stored token is emptied before LoginActivity starts.
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(getActivity(), "\u8d26\u53f7\u5f02\u5730\u767b\u5f55");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.show(getActivity(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    }

                    @Override
                    public List<Withdrawal_Record_AllBean> convert(JsonElement data) {
                        // Turns the response's data element into a list of records.
                        return JsonUtils.jsonToClassList(data, Withdrawal_Record_AllBean.class);
                    }

                    @Override
                    public void onSucess(List<Withdrawal_Record_AllBean> bean) {
                        // A success always shows the list again, even if an earlier error had
                        // hidden it.
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollWithdrawalRecordAll.setVisibility(View.VISIBLE);
                        if (isLoad) {
                            isLoad = false;
                            refreshWithdrawalRecordAll.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshWithdrawalRecordAll.finishRefresh();
                        }
                        // A non-empty page is appended. A new layout manager and a new adapter are
                        // then set over the full list, so the list is rebound from its start.
                        if (bean.size() > 0) {
                            Withdrawallist.addAll(bean);
                            LinearLayoutManager management = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            rcy_All.setLayoutManager(management);
                            rcy_All.setHasFixedSize(true);
                            rcy_All.setNestedScrollingEnabled(false);
                            WithdrawalAdapter withdrawal_record_homeAdapter = new WithdrawalAdapter(Withdrawallist, getActivity(), R.layout.item_withdrawal);
                            rcy_All.setAdapter(withdrawal_record_homeAdapter);
                            withdrawal_record_homeAdapter.notifyDataSetChanged();
                            // fewer items than the page size means the last page was reached
                            if (bean.size() < 20) {
                                // Example: 7 rows ends the footer with no more data, while a full
                                // page of 20 keeps load-more available.
                                refreshWithdrawalRecordAll.finishLoadMoreWithNoMoreData();
                                refreshWithdrawalRecordAll.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshWithdrawalRecordAll.setEnableLoadMoreWhenContentNotFull(true);
                                refreshWithdrawalRecordAll.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page also ends loading. The empty image appears only when
                            // nothing has been loaded at all, for example page 1 being empty. An
                            // empty page 3 keeps the earlier rows.
                            refreshWithdrawalRecordAll.finishLoadMoreWithNoMoreData();
                            refreshWithdrawalRecordAll.setEnableScrollContentWhenLoaded(true);
                            if (Withdrawallist.isEmpty()) {
                                ivNull.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.VISIBLE);
                                nestscrollWithdrawalRecordAll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected int setLayout() {
        // The layout returned here is the one whose view ids the binding looks up.
        return R.layout.fragment_all;
    }

}
