/*
 * Shows one paged list of withdrawal records, requested with auditStatus 2, inside a
 * pull-to-refresh layout. initDatas fetches page 1 and then installs the refresh and load-more
 * listeners. Every request goes through initAllDatas, whose callback reads the shared flags
 * isRefrensh, isLoad and isEnd to close whichever gesture started it. Pages are appended to
 * Withdrawallist, and a page shorter than 20 rows ends paging. Errors, and empty results when
 * nothing has loaded yet, swap the list for the iv_null and tv_null placeholders.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.Timer;

/**
 * 已同意
 */
public class ApprovedFragment extends BaseFragment {

    private Unbinder bind;
    @BindView(R.id.rcy_Approved)
    RecyclerView rcyApproved;

    @BindView(R.id.refresh_withdrawal_record_Approved)
    SmartRefreshLayout refreshWithdrawalRecordApproved;
    @BindView(R.id.nestscroll_withdrawal_record_Approved)
    NestedScrollView nestscrollWithdrawalRecordApproved;
    /**
     * Sent as pageCount. It is 1 for the first load and after each refresh, goes up by one per
     * load-more, and goes back down if that load-more fails.
     */
    private int page=1;
    private int sign=1;
    /**
     * True from a refresh gesture until its response or error arrives. While it is set, load-more
     * gestures are closed without a request.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is in flight. A refresh started during that time is closed at
     * once.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more starts and back to 0 when its response or error arrives, so only
     * one next-page request runs at a time.
     */
    private int isEnd = 0;
    /**
     * Holds every record received since the last refresh, in page order. The adapter is always
     * built over this list, so a refresh must clear it before asking for page 1 again.
     */
    private List<Withdrawal_Record_AllBean>Withdrawallist=new ArrayList<>();
    private Timer timer;

    @BindView(R.id.iv_null)
    ImageView ivNull;

    @BindView(R.id.tv_null)
    TextView tvNull;
    @Override
    protected int setLayout() {
        return R.layout.fragment_approved;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
    @Override
    protected void initDatas() {
        refreshWithdrawalRecordApproved.setEnableNestedScroll(true);
        // The first page is requested before any listener exists, so both flags are false and its
        // callback only fills the list and sets the paging state.
        initAllDatas();
        initAllViews();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initAllViews() {
        onClick();
    }
    private void onClick() {
        refreshWithdrawalRecordApproved.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshWithdrawalRecordApproved.finishLoadMore();
                refreshWithdrawalRecordApproved.setDisableContentWhenRefresh(true);
                // A request is made only when the APN type is nonzero and the network is
                // connected. Otherwise the refresh ends, load-more is switched off and a toast is
                // shown.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // A refresh at this point would clear the list that the pending page is about
                    // to be appended to, so the gesture is closed instead.
                    if(isLoad){
                        refreshWithdrawalRecordApproved.finishRefresh();
                    }else {
                        refreshWithdrawalRecordApproved.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        Withdrawallist.clear();
                        initAllDatas();
                        // finishRefresh is also posted 1500 ms later, so the spinner closes even
                        // if no callback ends it. The null check covers the binding's unbind,
                        // which nulls this field.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (refreshWithdrawalRecordApproved != null) {
                                    refreshWithdrawalRecordApproved.finishRefresh();
                                }
                            }
                        }, 1500);
                    }
                } else {
                    refreshWithdrawalRecordApproved.setEnableLoadMore(false);
                    refreshWithdrawalRecordApproved.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshWithdrawalRecordApproved.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshWithdrawalRecordApproved.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Example: while page 2 is still loading, isEnd is 1, so a second pull only
                    // calls finishLoadMore and page stays at 2.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        initAllDatas();
                    } else {
                        refreshWithdrawalRecordApproved.finishLoadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                    refreshWithdrawalRecordApproved.finishLoadMore();
                }
            }
        });
    }
    /**
     * Builds the query from the current page field, so callers must set page first. The size of
     * "20" matches the 20-row threshold in onSucess.
     */
    private void initAllDatas() {
        HashMap<String, Object> paramser = new HashMap<>();
        paramser.put("auditStatus","2");
        paramser.put("pageCount",page);
        paramser.put("size", "20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Wallet_WithdrawalRecordAll)
                .setParamser(paramser).get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<List<Withdrawal_Record_AllBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        // Any error hides the list, even when earlier pages are loaded, and
                        // switches load-more off until a refresh turns it back on.
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        nestscrollWithdrawalRecordApproved.setVisibility(View.GONE);
                        refreshWithdrawalRecordApproved.setEnableLoadMore(false);
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            // Undoes the increment made in onLoadMore. For example, a failure on
                            // page 3 leaves page at 2, so the next load-more asks for page 3
                            // again.
                            page--;
                            refreshWithdrawalRecordApproved.finishLoadMore();
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshWithdrawalRecordApproved.finishRefresh();
                        }
                        // With a network present, only codes 1118 and 2016 lead to action: the
                        // stored token is blanked, LoginActivity is started and the host activity
                        // finishes. Without a network, only a toast is shown.
                        if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token","").commit();
                                ToastUtil.show(getActivity(),"账号异地登录");
                                startActivity(new Intent(getActivity(),LoginActivity.class));
                                getActivity().finish();
                            }
                        }else {
                            ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                        }
                    }
                    @Override
                    public List<Withdrawal_Record_AllBean> convert(JsonElement jsonElement) {
                        return JsonUtils.jsonToClassList(jsonElement,Withdrawal_Record_AllBean.class);
                    }
                    @Override
                    public void onSucess(List<Withdrawal_Record_AllBean> datas) {
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollWithdrawalRecordApproved.setVisibility(View.VISIBLE);
                        if(isLoad){//加载更多
                            isLoad = false;
                            refreshWithdrawalRecordApproved.finishLoadMore();
                            isEnd = 0;
                        }
                        if(isRefrensh){//刷新
                            isRefrensh = false;
                            refreshWithdrawalRecordApproved.finishRefresh();
                        }
                        if (datas.size() > 0) {
                            Withdrawallist.addAll(datas);
                            // The layout manager and adapter are rebuilt for every non-empty page
                            // over the full Withdrawallist, so the RecyclerView shows all pages
                            // loaded so far.
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            rcyApproved.setLayoutManager(manager);
                            rcyApproved.setHasFixedSize(true);
                            rcyApproved.setNestedScrollingEnabled(false);
                            WithdrawalAdapter adapter = new WithdrawalAdapter(Withdrawallist, getActivity(), R.layout.item_withdrawal);
                            rcyApproved.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Fewer than 20 rows marks the last page. Example: 45 records arrive
                            // as 20, 20 and 5, and the third response ends load-more with no more
                            // data.
                            if (datas.size() < 20) {
                                refreshWithdrawalRecordApproved.finishLoadMoreWithNoMoreData();
                                refreshWithdrawalRecordApproved.setEnableScrollContentWhenLoaded(true);
                            }else {
                                refreshWithdrawalRecordApproved.setEnableLoadMoreWhenContentNotFull(true);
                                refreshWithdrawalRecordApproved.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page also ends paging. The placeholders appear only when
                            // the accumulated list is empty, so an empty page after full pages
                            // leaves the list visible.
                            refreshWithdrawalRecordApproved.finishLoadMoreWithNoMoreData();
                            refreshWithdrawalRecordApproved.setEnableScrollContentWhenLoaded(true);
                            if (Withdrawallist.isEmpty()) {
                                ivNull.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.VISIBLE);
                                nestscrollWithdrawalRecordApproved.setVisibility(View.GONE);
                            }
                        }
                    }
                });
           }
    @Override
    protected void processLogic() {
    }
}
