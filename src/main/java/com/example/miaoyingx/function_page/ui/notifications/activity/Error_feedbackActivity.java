/*
 * Loads the user's error feedback entries from ApiUrl.Errorfeedback, 20 per page, into a
 * RecyclerView inside a NestedScrollView wrapped by a SmartRefreshLayout. Pull-to-refresh resets
 * to page 1 and clears the list. Load-more raises page and appends. Both go through initAllDatas,
 * whose callback updates the shared flags and the accumulated data list. Each successful response
 * builds a new adapter over the whole list. Tapping an item opens Error_feedbackDetailsActivity
 * with that entry's fields as extras.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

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
import com.example.miaoyingx.function_page.ui.notifications.myadapter.ErrorfeedbackAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.ErrorfeedbackBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Error_feedbackActivity extends Baseacivity {


    @BindView(R.id.iv_feedback_return)
    ImageView ivFeedbackReturn;
    @BindView(R.id.rcy_Error_feedback)
    RecyclerView rcyErrorFeedback;
    @BindView(R.id.nestscroll_lError_feedback)
    NestedScrollView nestscrollLErrorFeedback;
    @BindView(R.id.refresh_Error_feedback)
    SmartRefreshLayout refreshErrorFeedback;
    /**
     * The next page to request, sent as pageCount. It starts at 1, is raised before each load-more
     * request and is reset to 1 on refresh.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * isRefrensh and isLoad record which kind of request is in flight. isEnd is 1 while a
     * load-more request is pending and blocks further load-more until its response resets it to 0.
     */
    private boolean isRefrensh = false;
    private boolean isLoad = false;
    private int isEnd = 0;
    /**
     * Holds every entry loaded so far across pages. It is cleared only by refresh, and item clicks
     * index into it.
     */
    private List<ErrorfeedbackBean> data = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_error_feedback;
    }

    @Override
    protected void initDatas() {
        initAllViews();
        initAllDatas();
    }

    private void initAllViews() {
        // Nested scrolling is turned off so the outer NestedScrollView handles scrolling, not the
        // RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyErrorFeedback.setLayoutManager(manager);
        rcyErrorFeedback.setHasFixedSize(true);
        rcyErrorFeedback.setNestedScrollingEnabled(false);
        onClick();
    }

    private void onClick() {
        refreshErrorFeedback.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any running load-more animation is ended before the refresh starts.
                refreshErrorFeedback.finishLoadMore();
                refreshErrorFeedback.setDisableContentWhenRefresh(true);
                // The connection counts as offline when getAPNType returns 0 or the connectivity
                // check fails. In that case load-more is disabled and the refresh ends at once.
                if (NetStateUtils.getAPNType(Error_feedbackActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Error_feedbackActivity.this)) {
                    refreshErrorFeedback.setEnableLoadMore(false);
                    refreshErrorFeedback.finishRefresh();
                    ToastUtil.show(Error_feedbackActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // While a load-more request is pending, a refresh is ended immediately. This
                    // keeps the page-1 reset from mixing with the later page still in flight.
                    if (isLoad) {
                        refreshErrorFeedback.finishRefresh();
                    } else {
                        refreshErrorFeedback.setEnableLoadMore(true);
                        isRefrensh = true;
                        // The page resets to 1 and the list is cleared. The adapter is detached so
                        // the list does not keep drawing entries that were just removed. The empty
                        // list also makes initAllDatas show loading again.
                        page = 1;
                        data.clear();
                        rcyErrorFeedback.setAdapter(null);
                        initAllDatas();
                        // The refresh indicator is closed after 1500 ms whether or not a response
                        // has come. onSucess also closes it when isRefrensh is set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshErrorFeedback.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }
        });
        refreshErrorFeedback.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshErrorFeedback.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Error_feedbackActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Error_feedbackActivity.this)) {
                    ToastUtil.show(Error_feedbackActivity.this, "网络异常，请稍后再试");
                    refreshErrorFeedback.finishLoadMore();
                } else {
                    // A load-more trigger starts a request only when no refresh is running and
                    // isEnd is 0. For example, with page at 1 it sets isEnd to 1 and requests page
                    // 2. Any further trigger before the response does nothing.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page = page + 1;
                        isEnd = 1;
                        initAllDatas();
                    }
                }
            }
        });
    }

    /**
     * Sends a GET with pageCount=page and size=20 plus the headers from HeaderUtils. The response
     * JSON is parsed into a list of ErrorfeedbackBean.
     */
    private void initAllDatas() {
        // showloading runs only when the list is empty, that is on the first load or after a
        // refresh, not for load-more.
        if (data.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        map.put("size", 20);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Errorfeedback)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<ErrorfeedbackBean>>() {
                    @Override
                    public void error(String s, int i) {
                        loadDiss();
                        isLoad = false;
                        isEnd = 0;
                        isRefrensh = false;
                        refreshErrorFeedback.setEnableLoadMore(false);
                        refreshErrorFeedback.finishLoadMoreWithNoMoreData();
                        if (NetStateUtils.getAPNType(Error_feedbackActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Error_feedbackActivity.this)) {
                            ToastUtil.show(Error_feedbackActivity.this, "网络异常，请稍后再试");
                        } else {
                            // For error codes 1118 or 2016 the stored token is overwritten with
                            // commit, the login screen opens and this activity finishes. Other
                            // errors show the server message.
                            if (i == 1118 || i == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(Error_feedbackActivity.this, "账号异地登录");
                                startActivity(new Intent(Error_feedbackActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(Error_feedbackActivity.this, s);
                            }
                        }
                    }

                    @Override
                    public List<ErrorfeedbackBean> convert(JsonElement jsonElement) {
                        return JsonUtils.jsonToClassList(jsonElement, ErrorfeedbackBean.class);
                    }

                    @Override
                    public void onSucess(final List<ErrorfeedbackBean> errorfeedbackBean) {
                        loadDiss();
                        nestscrollLErrorFeedback.setVisibility(View.VISIBLE);
                        if (isLoad) {
                            isLoad = false;
                            refreshErrorFeedback.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshErrorFeedback.finishRefresh();
                        }
                        // An empty page means no more data. The adapter is left as it is.
                        if (errorfeedbackBean.size() > 0) {
                            data.addAll(errorfeedbackBean);
                            final ErrorfeedbackAdapter adapter = new ErrorfeedbackAdapter(data, Error_feedbackActivity.this, R.layout.errorfeedback_item);
                            rcyErrorFeedback.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                @Override
                                public void OnItemClick(int position) {
                                    // position indexes the shared data list, which the adapter
                                    // also holds, so it points to the same entry across all loaded
                                    // pages.
                                    Intent intent = new Intent(Error_feedbackActivity.this, Error_feedbackDetailsActivity.class);
                                    // The keys below are the contract with the details screen,
                                    // which reads type, userId and status as Strings.
                                    // imgUrl is cast to Serializable, so getImgUrl must return a
                                    // Serializable object or the cast throws.
                                    intent.putExtra("feedBackContent",data.get(position).getFeedBackContent());
                                    intent.putExtra("type",data.get(position).getType());
                                    intent.putExtra("userId",String.valueOf(data.get(position).getUserId()));
                                    intent.putExtra("sentenceName",data.get(position).getSentenceName());
                                    intent.putExtra("content",data.get(position).getContent());
                                    intent.putExtra("status",String.valueOf(data.get(position).getStatus()));
                                    intent.putExtra("imgUrl", (Serializable) data.get(position).getImgUrl());
                                    Error_feedbackActivity.this.startActivity(intent);
                                }
                            });
                            // A page shorter than 20 is treated as the last one. For example, 45
                            // entries come back as pages of 20, 20 and 5, and the third page ends
                            // loading. A full page keeps load-more on even when the content does
                            // not fill the screen.
                            if (errorfeedbackBean.size() < 20) {
                                refreshErrorFeedback.finishLoadMoreWithNoMoreData();
                                refreshErrorFeedback.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshErrorFeedback.setEnableLoadMoreWhenContentNotFull(true);
                                refreshErrorFeedback.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            refreshErrorFeedback.finishLoadMoreWithNoMoreData();
                            refreshErrorFeedback.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.iv_feedback_return)
    public void onViewClicked() {
        finish();
    }


}
