/*
 * Shows a paged list of withdrawal records requested with auditStatus "1", with pull-to-refresh
 * and load-more on a SmartRefreshLayout. initDatas requests page 1 and then installs both
 * listeners; a refresh resets the page number and the accumulated list, and a load-more increments
 * the page, and both then call initAllDatas. That method's callback appends the results, rebuilds
 * the adapter and switches between the list and the empty-state views. The flags isRefrensh,
 * isLoad and isEnd are shared by the listeners and the callback so that a refresh and a load-more
 * do not overlap, and the callback clears them when a response or an error arrives. Error codes
 * 1118 and 2016 clear the stored token and open LoginActivity.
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

/**
 * 提现记录
 * 待审核
 */
public class ToauditFragment extends BaseFragment {


    /**
     * These fields stay non-private because ToauditFragment_ViewBinding assigns them directly and
     * nulls them again on unbind.
     */
    @BindView(R.id.rcy_Toaudit)
    RecyclerView rcyToaudit;
    @BindView(R.id.refresh_withdrawal_record_Toaudit)
    SmartRefreshLayout refreshWithdrawalRecordToaudit;
    @BindView(R.id.nestscroll_withdrawal_record_Toaudit)
    NestedScrollView nestscrollWithdrawalRecordToaudit;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * One-based page number sent as pageCount: reset to 1 by a refresh, and incremented before
     * each load-more request.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * 判断是刷新还是加载
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is outstanding; a refresh started during that time is
     * dropped.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more starts and back to 0 in the callback; while it is non-zero,
     * further load-more gestures end at once, so load-more has at most one request in flight.
     */
    private int isEnd = 0;
    /**
     * Holds every record received since the last refresh; each non-empty response appends to it,
     * and the adapter is built over the whole list.
     */
    private List<Withdrawal_Record_AllBean> Withdrawallist = new ArrayList<>();

    @Override
    protected void initDatas() {
        refreshWithdrawalRecordToaudit.setEnableNestedScroll(true);//NestedScroll使用场景
        // Page 1 is requested before the listeners exist, so the first screen does not depend on a
        // gesture.
        initAllDatas();
        initAllViews();
    }

    private void initAllViews() {
        onClick();
    }

    private void onClick() {

        refreshWithdrawalRecordToaudit.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends any load-more animation still showing before the refresh begins.
                refreshWithdrawalRecordToaudit.finishLoadMore();
                refreshWithdrawalRecordToaudit.setDisableContentWhenRefresh(true);//在刷新的时候禁止列表的操作
                /**网络异常**/
                if (NetStateUtils.getAPNType(getActivity()) == 0) {
                    /**网络异常的情况下下拉无效，无回弹**/
                    refreshWithdrawalRecordToaudit.setEnableLoadMore(false);
                    // In both no-network branches load-more stays disabled until a later refresh
                    // finds a connection and enables it again.
                    refreshWithdrawalRecordToaudit.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else if (NetStateUtils.isNetworkConnected(getActivity())) {

                    // Dropping the refresh here keeps page and the list from being reset while a
                    // page request is still in flight.
                    if (isLoad) {
                        refreshWithdrawalRecordToaudit.finishRefresh();
                        return;
                    }
                    refreshWithdrawalRecordToaudit.setEnableLoadMore(true);
                    isRefrensh = true;
                    // Example: after pages 1 to 3 are loaded, a refresh sets page to 1 and empties
                    // the list, so the page 1 response becomes the whole list again.
                    page = 1;
                    Withdrawallist.clear();
                    initAllDatas();
                    // Closes the refresh animation after 1500 ms even if no response has come; the
                    // null check covers the field having been cleared by unbind in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshWithdrawalRecordToaudit != null) {
                                refreshWithdrawalRecordToaudit.finishRefresh();
                            }
                        }
                    }, 1500);//1.5秒后取消加载
                } else {
                    /**网络不可用的情况下下拉无效，无回弹**/
                    refreshWithdrawalRecordToaudit.setEnableLoadMore(false);
                    refreshWithdrawalRecordToaudit.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });

        /**加载更多*/
        refreshWithdrawalRecordToaudit.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshWithdrawalRecordToaudit.setDisableContentWhenLoading(true);//在加载的时候禁止列表的操作

                /**网络异常**/
                if (NetStateUtils.getAPNType(getActivity()) == 0) {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    refreshWithdrawalRecordToaudit.finishLoadMore();
                } else if (NetStateUtils.isNetworkConnected(getActivity())) {
                    // Load-more is refused during a refresh, or while an earlier load-more has not
                    // been answered.
                    if (isRefrensh || isEnd != 0) {
                        refreshWithdrawalRecordToaudit.finishLoadMore();
                        return;
                    }
                    isLoad = true;
                    // Example: with page 1 shown, this load-more requests pageCount 2.
                    page++;
                    isEnd = 1;
                    initAllDatas();
                } else {
                    /**网络不可用的情况下上拉无效，无回弹**/
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    refreshWithdrawalRecordToaudit.finishLoadMore();
                }
            }
        });
    }

    private void initAllDatas() {
        // size "20" must match the 20 that onSucess uses to detect the last page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("auditStatus", "1");
        map.put("pageCount", page);
        map.put("size", "20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Wallet_WithdrawalRecordAll)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<Withdrawal_Record_AllBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        // Any error shows the empty-state views, hides the list and disables
                        // load-more, even when earlier pages were already displayed.
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        nestscrollWithdrawalRecordToaudit.setVisibility(View.GONE);
                        refreshWithdrawalRecordToaudit.setEnableLoadMore(false);
                        // Ends whichever animation this request belonged to and clears its flag,
                        // so the next gesture is accepted.
                        if (isLoad) {
                            isLoad = false;
                            refreshWithdrawalRecordToaudit.finishLoadMore();
                        }
                        isEnd = 0;
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshWithdrawalRecordToaudit.finishRefresh();
                        }
                        // Without a connection only a toast is shown, and the error-code handling
                        // below is skipped.
                        if (NetStateUtils.getAPNType(getActivity()) == 0
                                || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                            return;
                        }
                        // For these two codes the saved token is replaced with an empty string,
                        // LoginActivity is started and the hosting activity is finished.
                        if (code == 1118 || code == 2016) {
                            Baseacivity.edit.putString("token", "").commit();
                            /**
                             * 重新登录
                             */
                            ToastUtil.show(getActivity(), "账号异地登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public List<Withdrawal_Record_AllBean> convert(JsonElement data) {
                        // Turns the response's data element into the list type declared for this
                        // callback.
                        return JsonUtils.jsonToClassList(data, Withdrawal_Record_AllBean.class);
                    }

                    @Override
                    public void onSucess(List<Withdrawal_Record_AllBean> data) {
                        // Success restores the list views first; the empty branch below hides them
                        // again only when nothing has been received since the last refresh.
                        ivNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        nestscrollWithdrawalRecordToaudit.setVisibility(View.VISIBLE);
                        if (isLoad) {
                            isLoad = false;
                            refreshWithdrawalRecordToaudit.finishLoadMore();
                            // Cleared only in this branch, because only a load-more sets it.
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshWithdrawalRecordToaudit.finishRefresh();
                        }
                        // The adapter is rebuilt over the whole accumulated list on every
                        // response. An empty response ends load-more, and shows the empty state
                        // if the list is empty.
                        if (data.size() > 0) {
                            Withdrawallist.addAll(data);
                            // The layout manager and adapter are recreated on each non-empty page
                            // and given the same shared list, so none of the earlier pages are
                            // lost.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            rcyToaudit.setLayoutManager(linearLayoutManager);
                            rcyToaudit.setHasFixedSize(true);
                            rcyToaudit.setNestedScrollingEnabled(false);
                            WithdrawalAdapter withdrawalAdapter = new WithdrawalAdapter(Withdrawallist, getActivity(), R.layout.item_withdrawal);
                            rcyToaudit.setAdapter(withdrawalAdapter);
                            withdrawalAdapter.notifyDataSetChanged();
                            // A page shorter than the requested size of 20 is treated as the last
                            // one. For example, 13 records end load-more with the no-more-data
                            // state, while exactly 20 keep load-more open for the next page.
                            if (data.size() < 20) {
                                refreshWithdrawalRecordToaudit.finishLoadMoreWithNoMoreData();
                                /**
                                 * 在加载完成的情况下内容可以向上滑动
                                 * 按需使用
                                 */
                                refreshWithdrawalRecordToaudit.setEnableScrollContentWhenLoaded(true);
                            } else {
                                /**
                                 * 在内容不满一页的时候，是否可以上拉加载更多
                                 * 按需使用
                                 */
                                refreshWithdrawalRecordToaudit.setEnableLoadMoreWhenContentNotFull(true);
                                /**
                                 * 在加载完成的情况下内容可以向上滑动
                                 * 按需使用
                                 */
                                refreshWithdrawalRecordToaudit.setEnableScrollContentWhenLoaded(true);
                            }

                        } else {
                            /**本次没有返回任何数据*/
                            if (Withdrawallist.isEmpty()) {
                                // An empty page that follows earlier pages leaves those records
                                // visible; the empty state appears only when the list holds
                                // nothing.
                                if (rcyToaudit.getAdapter() != null) {
                                    rcyToaudit.getAdapter().notifyDataSetChanged();
                                }
                                ivNull.setVisibility(View.VISIBLE);
                                tvNull.setVisibility(View.VISIBLE);
                                nestscrollWithdrawalRecordToaudit.setVisibility(View.GONE);
                            }
                            refreshWithdrawalRecordToaudit.finishLoadMoreWithNoMoreData();
                            /**
                             * 在加载完成的情况下内容可以向上滑动
                             * 按需使用
                             */
                            refreshWithdrawalRecordToaudit.setEnableScrollContentWhenLoaded(true);
                        }
                    }

                });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Empty; the views and listeners are set up in initDatas instead.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected int setLayout() {
        // The layout must contain all five ids that ToauditFragment_ViewBinding looks up.
        return R.layout.fragment_toaudit;
    }
}
