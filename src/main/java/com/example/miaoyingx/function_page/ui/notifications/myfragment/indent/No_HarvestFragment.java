/*
 * Shows orders not yet received in a vertical RecyclerView inside a SmartRefreshLayout and fetches
 * them with a POST request when the view is created. onCreateView binds the views, sets up the
 * list and the refresh and load-more listeners, then sends the request; pulling to refresh resets
 * page to 1 and sends it again. The state fields page, sign, isRefrensh, isLoad and isEnd are
 * shared by the listeners and the response callback to keep a refresh and a load-more from running
 * together. Views are nulled in onDestroyView, so the callbacks check refreshNoHarvest for null.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.indent;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.No_HarvestBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 说明：未收货订单
 */
public class No_HarvestFragment extends Fragment {

    @BindView(R.id.rcy_No_Harvest)
    RecyclerView rcyNoHarvest;   //未收货订单
    private Unbinder bind;
    @BindView(R.id.refresh_No_Harvest)
    SmartRefreshLayout refreshNoHarvest;                //刷新布局
    @BindView(R.id.nestscroll_No_Harvest)
    NestedScrollView nestscrollNoHarvest;
    @BindView(R.id.iv_null)
    ImageView ivNull;                                //空布局背景
    @BindView(R.id.tv_null)
    TextView tvNull;                                //空布局文字
    /**
     * Page number; a refresh puts it back to 1 and every accepted load-more increases it by 1.
     */
    private int page = 1;
    /**
     * Bound for load-more: with sign 1 and page 1 the test 1 >= 2 is false, so the footer goes
     * straight to no more data.
     */
    private int sign = 1;
    /**
     * True while a refresh request is outstanding; load-more calls are ignored until a successful
     * response clears it.
     */
    private boolean isRefrensh = false;
    /**
     * True after load-more accepts a page; until the response succeeds, a refresh only closes its
     * own indicator.
     */
    private boolean isLoad = false;
    /**
     * 1 while an accepted load-more is pending and 0 otherwise; the nonzero value makes further
     * load-more calls return early.
     */
    private int isEnd = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_no__harvest, container, false);
        // Binding comes first because initAllViews and both listeners use the bound fields.
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    private void initData() {
        initAllViews();
        initAllDatas();
    }

    /**
     * @Explain 初始化未收货订单界面
     */
    private void initAllViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rcyNoHarvest.setLayoutManager(linearLayoutManager);
        rcyNoHarvest.setHasFixedSize(true);
        rcyNoHarvest.setNestedScrollingEnabled(false);
        onClick();
    }

    /**
     * @Explain 上下拉刷新
     */
    private void onClick() {
        refreshNoHarvest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends a running load-more animation so that the refresh is the only active
                // indicator.
                refreshNoHarvest.finishLoadMore();
                refreshNoHarvest.setDisableContentWhenRefresh(true);
                int apnType = NetStateUtils.getAPNType(getActivity());
                // Without a network the refresh closes at once, load-more is disabled until a
                // later refresh, and a toast reports the failed connection.
                if (apnType == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshNoHarvest.setEnableLoadMore(false);
                    refreshNoHarvest.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    // A pending load-more blocks the refresh: its indicator is closed and no
                    // request is made.
                    if (isLoad) {
                        refreshNoHarvest.finishRefresh();
                        return;
                    }
                    refreshNoHarvest.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    initAllDatas();
                    // Finishes the refresh animation after 1500 ms regardless of the response;
                    // skipped if the view has been destroyed by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshNoHarvest != null) {
                                refreshNoHarvest.finishRefresh();
                            }
                        }
                    }, 1500);
                }
            }
        });
        /****加载更多*****/
        refreshNoHarvest.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshNoHarvest.setDisableContentWhenLoading(true);
                int apnType = NetStateUtils.getAPNType(getActivity());
                if (apnType == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshNoHarvest.finishLoadMoreWithNoMoreData();
                } else {
                    // Takes the next page only when sign is at least page + 1; for instance sign 5
                    // and page 4 passes and page becomes 5.
                    if (sign >= page + 1) {
                        // A refresh or an earlier load-more is still running, so this call leaves
                        // the footer as it is.
                        if (isRefrensh || isEnd != 0) {
                            return;
                        }
                        isLoad = true;
                        page++;
                        isEnd = 1;
                    } else {
                        refreshNoHarvest.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * @Explain  未收货订单初始化数据
     */
    private void initAllDatas() {
        // The map stays empty, so the POST sends no page number.
        HashMap<String, Object> map = new HashMap<>();
        HttpClient build = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.Indent_No_Harvest).setParamser(map).post().build();
        build.enqueue(new BaseHttpCallBack<No_HarvestBean>() {
            @Override
            public void error(String errorMessage, int errorCode) {
                // A late error after onDestroyView finds the views null and is ignored.
                if (refreshNoHarvest == null) {
                    return;
                }
                // On failure load-more is disabled, the footer shows no more data, and the error
                // message is toasted.
                refreshNoHarvest.setEnableLoadMore(false);
                refreshNoHarvest.finishLoadMoreWithNoMoreData();
                ToastUtil.show(getActivity(), errorMessage);
            }

            @Override
            public No_HarvestBean convert(JsonElement response) {
                Gson gson = new Gson();
                No_HarvestBean no_harvestBean = gson.fromJson(response, No_HarvestBean.class);
                return no_harvestBean;
            }

            @Override
            public void onSucess(No_HarvestBean no_harvestBean) {
                // Unlike the error path, the flags are reset even after the view is gone; only the
                // indicator calls are guarded, one null check each.
                if (isLoad) {
                    isLoad = false;
                    if (refreshNoHarvest != null) {
                        refreshNoHarvest.finishLoadMore();
                    }
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    if (refreshNoHarvest != null) {
                        refreshNoHarvest.finishRefresh();
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the delayed runnable and the callbacks test before using
        // them.
        bind.unbind();
    }
}
