/*
 * Shows a pull-to-refresh list for one order state, using a plain Fragment. onCreateView inflates
 * and binds the layout, gives the list a vertical layout, attaches the refresh and load-more
 * listeners, and sends one POST to the Indent_Unshipped endpoint. The listeners and the request
 * callback share the paging state held in page, sign, isRefrensh, isLoad and isEnd. The listeners
 * set flags before a request, and the callback clears them and closes the matching header or
 * footer animation. onDestroyView unbinds the views, so the delayed and network callbacks check
 * the layout for null first.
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
import com.example.miaoyingx.function_page.ui.notifications.mybean.UnshippedBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class UnshippedFragment extends Fragment {


    @BindView(R.id.rcy_Unshipped)
    RecyclerView rcyUnshipped;
    @BindView(R.id.refresh_Unshipped)
    SmartRefreshLayout refreshUnshipped;
    @BindView(R.id.nestscroll_Unshipped)
    NestedScrollView nestscrollUnshipped;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private Unbinder bind;
    /**
     * One-based page number. A refresh resets it to 1, and a load-more raises it by one.
     */
    private int page = 1;
    /**
     * A load-more goes ahead only while sign >= page + 1. With sign 1 and page 1, the test is 1 >=
     * 2, which fails, so the footer ends with no more data.
     */
    private int sign = 1;
    /**
     * Set by a refresh until onSucess clears it. While it is true, a load-more does not advance
     * page.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more is pending. A refresh that starts during that time is closed at once.
     */
    private boolean isLoad = false;
    /**
     * A value of 0 lets a load-more advance page. A value of 1 blocks further advances until
     * onSucess sets it back to 0.
     */
    private int isEnd = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_unshipped, container, false);
        // initData must run after this line because it uses rcyUnshipped and refreshUnshipped,
        // which are null until bound. The Unbinder is kept so onDestroyView can release the views.
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }
    private void initData() {
        initAllViews();
        initAllDatas();
    }

    private void initAllViews() {
        LinearLayoutManager management = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcyUnshipped.setLayoutManager(management);
        rcyUnshipped.setHasFixedSize(true);
        // With nested scrolling off, the enclosing NestedScrollView handles the scroll instead of
        // the list.
        rcyUnshipped.setNestedScrollingEnabled(false);
        onClick();
    }

    private void onClick() {
        refreshUnshipped.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any running load-more is ended first, so the header and footer do not animate
                // together.
                refreshUnshipped.finishLoadMore();
                refreshUnshipped.setDisableContentWhenRefresh(true);
                // Both checks must pass: the APN type must not be 0 and the network must be
                // connected. Otherwise load-more is disabled, the header is closed and a toast is
                // shown.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // A pending load-more takes priority. The refresh ends without a request, so
                    // page is not reset while that load is in flight.
                    if (isLoad) {
                        refreshUnshipped.finishRefresh();
                        return;
                    }
                    refreshUnshipped.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    initAllDatas();
                    // The header is closed after 1500 ms even if no response has come. onSucess
                    // may close it sooner.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // the view may have been unbound in the meantime
                            if (refreshUnshipped != null) {
                                refreshUnshipped.finishRefresh();
                            }
                        }
                    }, 1500);
                } else {
                    refreshUnshipped.setEnableLoadMore(false);
                    refreshUnshipped.finishRefresh();

                    ToastUtil.show(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                }
            }
        });
        refreshUnshipped.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshUnshipped.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Example: page 1 and sign 3 gives 3 >= 2, so page becomes 2 and isEnd becomes
                    // 1, unless a refresh is pending or isEnd is already 1.
                    if (sign >= page + 1) {
                        if (!isRefrensh) {
                            if (isEnd == 0) {
                                isLoad = true;
                                page += 1;
                                isEnd = 1;
                            }
                        }
                    } else {
                        refreshUnshipped.finishLoadMoreWithNoMoreData();
                        return;
                    }
                } else {
                    // With no connection the footer goes straight to no more data, and no toast is
                    // shown.
                    refreshUnshipped.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }




    private void initAllDatas() {
        // The map is empty, so the POST carries no page number or size.
        HashMap<String, Object> paramser = new HashMap<>();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Indent_Unshipped)
                .setParamser(paramser).post().build()
                .enqueue(new BaseHttpCallBack<UnshippedBean>() {
                    @Override
                    public void error(String mes, int code) {
                        // the view may have been unbound in the meantime
                        if (refreshUnshipped == null) {
                            return;
                        }
                        // After an error, load-more stays disabled until a refresh turns it back
                        // on.
                        refreshUnshipped.setEnableLoadMore(false);
                        refreshUnshipped.finishLoadMoreWithNoMoreData();
                        ToastUtil.show(getActivity(), mes);
                    }
                    @Override
                    public UnshippedBean convert(JsonElement data) {
                        // Gson maps the response's data element straight onto UnshippedBean.
                        return new Gson().fromJson(data, UnshippedBean.class);
                    }
                    @Override
                    public void onSucess(UnshippedBean bean) {
                        if (refreshUnshipped == null) {
                            return;
                        }
                        // Only the flags and animations are updated from a success. The bean's
                        // contents are not read.
                        if (isLoad) {
                            isLoad = false;
                            refreshUnshipped.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshUnshipped.finishRefresh();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the callbacks above check for null.
        bind.unbind();
    }
}
