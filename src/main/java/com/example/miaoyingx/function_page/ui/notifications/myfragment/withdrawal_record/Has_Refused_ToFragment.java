/*
 * Lists withdrawal records requested with auditStatus 3, page by page, in a SmartRefreshLayout. A
 * pull-down resets to page 1 and clears the list before refetching, and a pull-up requests the
 * next page. Both gestures call initAllDatas, and its callback uses the shared flags to end the
 * gesture that started the request. Each non-empty page is added to Withdrawallist and shown
 * through a new WithdrawalAdapter. A page under 20 rows, an empty page or an error stops further
 * paging.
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

public class Has_Refused_ToFragment extends BaseFragment {
    @BindView(R.id.rcy_Has_Refused_To)
    RecyclerView rcyHasRefusedTo;
    private Unbinder bind;
    @BindView(R.id.refresh_withdrawal_record_Has_Refused_To)
    SmartRefreshLayout refreshWithdrawalRecordHasRefusedTo;
    @BindView(R.id.nestscroll_withdrawal_record_Has_Refused_To)
    NestedScrollView nestscrollWithdrawalRecordHasRefusedTo;
    /**
     * This value is sent as pageCount on every request. A refresh sets it back to 1, and each
     * accepted load-more adds one.
     */
    private int page=1;
    private int sign=1;
    /**
     * Set by a refresh and cleared only by a successful response. While it is true, load-more
     * gestures are closed without a request.
     */
    private boolean isRefrensh = false;
    /**
     * Marks a load-more in flight. A refresh arriving meanwhile is ended without touching the
     * list.
     */
    private boolean isLoad = false;
    /**
     * 1 while a load-more is in flight, which stops a second request for the next page. Reset to 0
     * when that load-more's response or error arrives.
     */
    private int isEnd = 0;
    /**
     * Collects every page received since the last refresh. The adapter always wraps this whole
     * list.
     */
    private List<Withdrawal_Record_AllBean>Withdrawallist=new ArrayList<>();
    @BindView(R.id.iv_null)
    ImageView ivNull;

    @BindView(R.id.tv_null)
    TextView tvNull;
    @Override
    protected int setLayout() {
        return R.layout.fragment_has__refused__to;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
    @Override
    protected void initDatas() {
        refreshWithdrawalRecordHasRefusedTo.setEnableNestedScroll(true);
        // Page 1 is fetched before the listeners are set, with both flags still false, so the
        // callback only fills the list.
        initAllDatas();
        initAllViews();
    }

    private void initAllViews() {
        onClick();
    }
    private void onClick() {
        refreshWithdrawalRecordHasRefusedTo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshWithdrawalRecordHasRefusedTo.finishLoadMore();
                refreshWithdrawalRecordHasRefusedTo.setDisableContentWhenRefresh(true);
                // Both a nonzero APN type and a connected network are required. Otherwise the
                // refresh ends, load-more is disabled and a toast asks the user to check the
                // network.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    if(isLoad){
                        refreshWithdrawalRecordHasRefusedTo.finishRefresh();
                    }else {
                        refreshWithdrawalRecordHasRefusedTo.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Page 1 and an empty list must both be in place before initAllDatas runs,
                        // because the query reads page and the callback appends to the list.
                        page = 1;
                        Withdrawallist.clear();
                        initAllDatas();
                        // Closes the spinner after 1500 ms whatever happens to the request. This
                        // matters because the error callback does not call finishRefresh here. The
                        // null check guards against the binding having been cleared.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (refreshWithdrawalRecordHasRefusedTo != null) {
                                    refreshWithdrawalRecordHasRefusedTo.finishRefresh();
                                }
                            }
                        }, 1500);
                    }
                } else {
                    refreshWithdrawalRecordHasRefusedTo.setEnableLoadMore(false);
                    refreshWithdrawalRecordHasRefusedTo.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshWithdrawalRecordHasRefusedTo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshWithdrawalRecordHasRefusedTo.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Example: if the user pulls up twice while page 2 is loading, the second pull
                    // sees isEnd 1 and only closes the footer.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        initAllDatas();
                    } else {
                        refreshWithdrawalRecordHasRefusedTo.finishLoadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                    refreshWithdrawalRecordHasRefusedTo.finishLoadMore();
                }
            }
        });
    }
    private void initAllDatas() {
        HashMap<String, Object> paramser = new HashMap<>();
        // The request asks for 20 rows per page, which is the same count onSucess uses to decide
        // that the last page has arrived.
        paramser.put("auditStatus","3");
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
                        // Any error shows the placeholders and hides the list, even if records
                        // were already shown, and stops load-more until a refresh enables it
                        // again.
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        nestscrollWithdrawalRecordHasRefusedTo.setVisibility(View.GONE);
                        refreshWithdrawalRecordHasRefusedTo.setEnableLoadMore(false);
                        // A failed load-more releases the in-flight guard, so a later pull-up can
                        // send a request again.
                        if (isLoad) {
                            isLoad = false;
                            refreshWithdrawalRecordHasRefusedTo.finishLoadMore();
                            isEnd = 0;
                        }
                        // The token is cleared and LoginActivity replaces the host activity only
                        // for codes 1118 or 2016 while a network is available. With no network, a
                        // toast is shown.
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
                        nestscrollWithdrawalRecordHasRefusedTo.setVisibility(View.VISIBLE);
                        // Both flags are cleared before the data is checked, so the next gesture
                        // is accepted whichever branch follows.
                        if(isLoad){//加载更多
                            isLoad = false;
                            refreshWithdrawalRecordHasRefusedTo.finishLoadMore();
                            isEnd = 0;
                        }
                        if(isRefrensh){//刷新
                            isRefrensh = false;
                            refreshWithdrawalRecordHasRefusedTo.finishRefresh();
                        }
                        if (datas.size() > 0) {
                            Withdrawallist.addAll(datas);
                            // A fresh layout manager and adapter are set on every non-empty page,
                            // and each one covers all records loaded so far.
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            rcyHasRefusedTo.setLayoutManager(manager);
                            rcyHasRefusedTo.setHasFixedSize(true);
                            rcyHasRefusedTo.setNestedScrollingEnabled(false);
                            WithdrawalAdapter adapter = new WithdrawalAdapter(Withdrawallist, getActivity(), R.layout.item_withdrawal);
                            rcyHasRefusedTo.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // A short page is the last one. Example: with 33 records, page 1
                            // returns 20 and page 2 returns 13, so the footer switches to no more
                            // data.
                            if (datas.size() < 20) {
                                refreshWithdrawalRecordHasRefusedTo.finishLoadMoreWithNoMoreData();
                                refreshWithdrawalRecordHasRefusedTo.setEnableScrollContentWhenLoaded(true);
                            }else {
                                refreshWithdrawalRecordHasRefusedTo.setEnableLoadMoreWhenContentNotFull(true);
                                refreshWithdrawalRecordHasRefusedTo.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page ends paging too. The placeholders replace the list
                            // only when nothing at all has been collected.
                            refreshWithdrawalRecordHasRefusedTo.finishLoadMoreWithNoMoreData();
                            refreshWithdrawalRecordHasRefusedTo.setEnableScrollContentWhenLoaded(true);
                            if (Withdrawallist.isEmpty()) {
                                ivNull.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.VISIBLE);
                                nestscrollWithdrawalRecordHasRefusedTo.setVisibility(View.GONE);
                            }
                        }
                    }
                });
           }

    @Override
    protected void processLogic() {
    }
}
