/*
 * Shows paged works for the book chosen in the hosting MorePoetryDetailActivity as a
 * pull-to-refresh list, with likes and comment counts kept current. onZiMore fetches one page of
 * 20. Its success callback appends rows to zilist, a like state to isState and a like count to
 * thumbnumberlist, so the three lists stay aligned by index for the adapter. Refresh resets to
 * page 1 and clears them, load-more advances page, and the flags isRefrensh, isLoad and isEnd keep
 * the two gestures from overlapping. isThumb patches one row's like state and count, ZiComentEvent
 * posts adjust one row's comment count, and the bus registration made in initDatas is dropped in
 * onDestroy.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ZiCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ZiMoreAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.ZiComentEvent;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentZi extends BaseFragment {
    /**
     * One-based page number sent as pageCount. Load-more raises it before the request, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set by a refresh gesture and cleared by the next successful response; while it is set,
     * load-more is refused.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is outstanding; while it is set, a refresh gesture only
     * closes its spinner and sends no request.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 while a load-more request is in flight and back to 0 when it succeeds or fails.
     * This blocks further load-more calls until then.
     */
    private int isEnd = 0;
    @BindView(R.id.recy_fragment_zi)
    RecyclerView recyFragmentZi;
    @BindView(R.id.refresh_fragment_zi)
    SmartRefreshLayout refreshFragmentZi;
    private List<DaskBean> zilist = new ArrayList<>();
    private ZiMoreAdapter ziMoreAdapter;
    /**
     * Like state for each row, aligned by index with zilist and passed to the adapter.
     */
    private List<Boolean> isState = new ArrayList<>();
    /**
     * Like count for each row, aligned by index with zilist; isThumb rewrites single entries.
     */
    private List<Integer> thumbnumberlist = new ArrayList<>();
    @BindView(R.id.lin_zi_nowork)
    LinearLayout linZiNowork;

    @Override
    protected void initDatas() {
        // Registering before the first fetch lets ZiComentEvent posts reach onEventMainThread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        onZiMore();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Attaches the refresh, load-more and retry listeners; each one ends by calling onZiMore.
     */
    private void onClick() {
        refreshFragmentZi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any open load-more footer is closed before the refresh starts.
                refreshFragmentZi.finishLoadMore();
                refreshFragmentZi.setDisableContentWhenRefresh(true);
                // Refresh goes ahead only when a network type is reported and the device is
                // connected; otherwise load-more is switched off and a toast is shown.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // A pending load-more wins: the refresh closes at once and sends nothing, so
                    // page-1 rows are not mixed with the page being appended.
                    if (isLoad) {
                        refreshFragmentZi.finishRefresh();
                        return;
                    }
                    // An earlier error or short page may have turned load-more off, so it is
                    // turned back on for the fresh list.
                    refreshFragmentZi.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    // All three parallel lists are emptied together, and the adapter is notified
                    // so it does not read indices past the cleared data.
                    zilist.clear();
                    isState.clear();
                    thumbnumberlist.clear();
                    if (recyFragmentZi.getAdapter() != null) {
                        recyFragmentZi.getAdapter().notifyDataSetChanged();
                    }
                    onZiMore();
                    // The spinner closes after 1.5 seconds whatever the response; onSucess also
                    // closes it while isRefrensh is still set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshFragmentZi.finishRefresh();
                        }
                    }, 1500);
                } else {
                    refreshFragmentZi.setEnableLoadMore(false);
                    refreshFragmentZi.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshFragmentZi.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshFragmentZi.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Example: with page at 2 and nothing pending, page becomes 3 and isEnd
                    // becomes 1 until the callback, so further pulls only close the footer.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onZiMore();
                    } else {
                        refreshFragmentZi.finishLoadMore();
                    }
                } else {
                    refreshFragmentZi.finishLoadMore();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        // Retry from the no-network panel empties the three lists and reloads page 1 without
        // changing the refresh flags.
        linZiNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zilist.clear();
                isState.clear();
                thumbnumberlist.clear();
                page=1;
                onZiMore();
            }
        });
    }

    private void onZiMore() {
        HashMap<String, Object> map = new HashMap<>();
        // The host is cast to MorePoetryDetailActivity, so this fragment works only inside that
        // activity; bookId is sent only when it is non-null.
        if(((MorePoetryDetailActivity)getActivity()).getBookId()!=null){
            map.put("bookId", ((MorePoetryDetailActivity)getActivity()).getBookId());
        }
        // Page size 20 is the same value onSucess compares against to decide whether more pages
        // exist.
        map.put("pageCount", page);
        map.put("size", 20);
        map.put("workType", 1);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.poetryReader).setParamser(map).get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<List<DaskBean>>() {
            @Override
            public void error(String msg, int code) {
                // Undoes a failed load-more: page steps back so the next pull retries the same
                // page, and isEnd opens the gate again.
                if (isLoad) {
                    isLoad = false;
                    isEnd = 0;
                    page--;
                }
                // Any error turns off load-more until a refresh turns it back on.
                refreshFragmentZi.setEnableLoadMore(false);
                refreshFragmentZi.finishLoadMoreWithNoMoreData();
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // For codes 1118 or 2016 the stored token is blanked, the login screen is
                    // opened and the host activity finishes; other codes show the server message.
                    if (code == 1118 || code == 2016) {
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(getActivity(), "账号异地登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        ToastUtil.show(getActivity(), msg);
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public List<DaskBean> convert(JsonElement jsonElement) {
                return JsonUtils.jsonToClassList(jsonElement, DaskBean.class);
            }

            @Override
            public void onSucess(List<DaskBean> data) {
                // Both in-flight flags are cleared first, so the gates reopen whatever the page
                // contains.
                if (isLoad) {
                    isLoad = false;
                    refreshFragmentZi.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshFragmentZi.finishRefresh();
                }
                if (data.size() > 0) {
                    zilist.addAll(data);
                    // Adding state and count in the same loop keeps isState and thumbnumberlist
                    // aligned with zilist by index.
                    for (int i = 0; i < data.size(); i++) {
                        isState.add(data.get(i).isCurrentStatus());
                        thumbnumberlist.add(data.get(i).getCount());
                    }
                    // The layout manager and adapter are built once over all accumulated rows;
                    // later pages only notify it.
                    if (recyFragmentZi.getAdapter() == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyFragmentZi.setLayoutManager(manager);
                    recyFragmentZi.setHasFixedSize(true);
                    recyFragmentZi.setNestedScrollingEnabled(false);
                    ziMoreAdapter = new ZiMoreAdapter(zilist, getActivity(), isState, thumbnumberlist);
                    recyFragmentZi.setAdapter(ziMoreAdapter);

                    ziMoreAdapter.setOnItemClickListener(new ZiMoreAdapter.onItemClickListener() {
                        @Override
                        public void onItemClickListener(View v, int position) {
                            Intent intent = new Intent(getActivity(), ZiCommentActivity.class);
                            // Position indexes zilist directly; ziposition passes the same row
                            // index on to the comment screen.
                            intent.putExtra("id", zilist.get(position).getId());
                            intent.putExtra("headimg", zilist.get(position).getHeadImg());
                            intent.putExtra("headname", zilist.get(position).getNickname());
                            // The cast requires getUrl to return an ArrayList at runtime, or a
                            // ClassCastException is thrown.
                            intent.putStringArrayListExtra("imaurl", (ArrayList<String>) zilist.get(position).getUrl());
                            intent.putExtra("works", zilist.get(position).getWorks());
                            intent.putExtra("times", zilist.get(position).getCreateTime());
                            intent.putExtra("ziposition", position);
                            startActivity(intent);
                        }
                    });
                    } else {
                        recyFragmentZi.getAdapter().notifyDataSetChanged();
                    }
                    // A short page ends paging: for example, 13 rows (fewer than 20) marks no more
                    // data, while exactly 20 keeps load-more open for the next page.
                    if (data.size() < 20) {
                        refreshFragmentZi.finishLoadMoreWithNoMoreData();
                        refreshFragmentZi.setEnableScrollContentWhenLoaded(true);
                    } else {
                        // After a full page, load-more is allowed even when the rows do not fill
                        // the screen.
                        refreshFragmentZi.setEnableLoadMoreWhenContentNotFull(true);
                        refreshFragmentZi.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page adds nothing and marks no more data.
                    refreshFragmentZi.finishLoadMoreWithNoMoreData();
                    refreshFragmentZi.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }

    /**
     * No view setup here; listeners are attached in processLogic.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_zi;
    }

    /**
     * Posts a like (isselect true) or an unlike for workId, and on success updates the row at
     * position in both side lists.
     */
    public void isThumb(int position, boolean isselect, int workId) {
        Log.e("sdsdsds", "张");
        HashMap<String, Object> map = new HashMap<>();
        // isselect true maps to status 0 and false maps to status 1; type is fixed at 2.
        if (isselect) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 2);
        map.put("workId", workId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.poetrythumb).setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String msg, int code) {
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    if (code == 1118 || code == 2016) {
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(getActivity(), "账号异地登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        ToastUtil.show(getActivity(), msg);
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public PoetryListBean convert(JsonElement jsonElement) {
                return new Gson().fromJson(jsonElement, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean data) {
                // Removing and then inserting at the same index replaces one entry without
                // shifting the others. Example: a count of 5 with isselect true becomes 6, and
                // with false becomes 4.
                isState.remove(position);
                int number = thumbnumberlist.get(position);
                thumbnumberlist.remove(position);
                isState.add(position, isselect);
                if (isselect) {
                    ToastUtil.show(getActivity(), "点赞成功");
                    thumbnumberlist.add(position, number + 1);
                } else {
                    ToastUtil.show(getActivity(), "取消点赞");
                    thumbnumberlist.add(position, number - 1);
                }
                // The adapter receives the patched lists, then redraws and scrolls to the changed
                // row.
                ziMoreAdapter.updte(thumbnumberlist, isState);
                ziMoreAdapter.notifyDataSetChanged();
                recyFragmentZi.smoothScrollToPosition(position);
            }
        });

    }

    /**
     * Runs on the main thread because it changes list data and redraws the adapter. It adds
     * getZinumber to the comment count of the row at getZiposition; for example, 4 plus 1 gives 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZiComentEvent event) {
        int comentnumber = zilist.get(event.getZiposition()).getCommentCount();
        zilist.get(event.getZiposition()).setCommentCount(comentnumber + event.getZinumber());
        ziMoreAdapter.commentChange(zilist);
        ziMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDatas so the bus stops delivering to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
