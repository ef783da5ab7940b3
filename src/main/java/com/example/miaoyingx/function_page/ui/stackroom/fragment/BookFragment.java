/*
 * Shows the user's collected books in a three-column grid, loaded 20 at a time from the
 * book-detail endpoint, with pull-to-refresh, load-more, a retry view and a selection mode for
 * batch deletion. onBookDetail is the single loader. initDatas, refresh, load-more and retry each
 * set page and the shared lists, then call it. Its callback appends the results and closes
 * whichever indicator flag (isRefrensh or isLoad) started the request. bookBeanList and bookstate
 * are kept parallel index by index and are passed to the adapter, which is built on the first
 * non-empty page. Deletion posts the checked ids and, on success, drops those books locally.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoeDeskEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 藏书——书籍列表
 */
public class BookFragment extends BaseFragment {

    @BindView(R.id.recy_desk)
    RecyclerView recyDesk;
    @BindView(R.id.refresh_desk)
    SmartRefreshLayout refreshDesk;
    @BindView(R.id.lin_desk_nowork)
    LinearLayout linDeskNowork;
    @BindView(R.id.lin_desk_cancel)
    LinearLayout linDeskCancel;
    @BindView(R.id.lin_desk_del)
    LinearLayout linDeskDel;
    @BindView(R.id.lin_desk_select)
    LinearLayout linDeskSelect;
    @BindView(R.id.lin_desk_no)
    LinearLayout linDeskNo;

    /**
     * One-based page number sent as pageCount. Load-more raises it before requesting, and a failed
     * load-more lowers it back.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from a pull-to-refresh until a reply succeeds. While it is set, load-more closes its
     * footer without requesting.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is in flight. A refresh started meanwhile is closed without
     * reloading, and the reply uses the flag to finish the footer and reopen isEnd.
     */
    private boolean isLoad = false;
    /**
     * Gate against overlapping load-more requests: 0 allows a request, 1 blocks it. The load-more
     * reply, success or failure, resets it to 0.
     */
    private int isEnd = 0;
    /**
     * Set to false in initDatas before the first load, so the adapter is never built with null.
     * Changes reach the adapter through Cancle.
     */
    private Boolean isVisly;//编辑模式
    private List<BookBean> bookBeanList = new ArrayList<>();
    /**
     * Checked flag per book at the same index as bookBeanList. Each successful page appends one
     * false per new book.
     */
    private List<Boolean> bookstate = new ArrayList<>();
    private BookAdapter bookAdapter;
    /**
     * Checked category ids joined by commas, e.g. ids 9 and 15 give "9,15".
     */
    private String categoryIds;
    /**
     * The same checked ids as integers, used after a successful delete to find the books to drop.
     */
    private List<Integer> bookDellist = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // Registers so PoeDeskEvent reaches onEventMainThread. onDestroy unregisters.
        EventBus.getDefault().register(this);
        isVisly = false;
        onBookDetail();
    }

    @Override
    protected void processLogic() {
        //点击监听
        onClick();
    }

    /**
     * 监听事件
     */
    private void onClick() {
        refreshDesk.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新 1.5秒后结束刷新并将列表显示的图书恢复至第一页
                refreshDesk.finishLoadMore();
                refreshDesk.setDisableContentWhenRefresh(true);
                // Network counts as usable only when connected and the APN type is nonzero.
                // Otherwise load-more is disabled and the refresh indicator closes.
                boolean netWorkState = NetStateUtils.isNetworkConnected(getActivity());
                int type = NetStateUtils.getAPNType(getActivity());
                if (type != 0 && netWorkState) {
                    // A refresh while a load-more is in flight is dropped. Clearing the lists and
                    // resetting page would leave that pending reply appending a later page onto an
                    // empty list.
                    if (isLoad) {
                        refreshDesk.finishRefresh();
                    } else {
                        refreshDesk.setEnableLoadMore(true);
                        isRefrensh = true;
                        // All three lists are cleared together so bookstate stays aligned with
                        // bookBeanList. The adapter is notified at once so stale rows vanish
                        // before the reply arrives.
                        page = 1;
                        bookBeanList.clear();
                        bookstate.clear();
                        bookDellist.clear();
                        if (recyDesk.getAdapter() != null) {
                            recyDesk.getAdapter().notifyDataSetChanged();
                        }
                        onBookDetail();
                        // The indicator closes after 1500 ms whatever the reply. isRefrensh itself
                        // stays true until a successful reply, so load-more stays blocked after a
                        // failed refresh.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshDesk.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    refreshDesk.setEnableLoadMore(false);
                    refreshDesk.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshDesk.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean netWorkState = NetStateUtils.isNetworkConnected(getActivity());
                int type = NetStateUtils.getAPNType(getActivity());
                //上拉加载更多
                refreshDesk.setDisableContentWhenLoading(true);
                if (type != 0 && netWorkState) {
                    // Load-more only closes the footer while a refresh is pending or a previous
                    // load-more is unfinished.
                    if (isRefrensh == false) {
                        // Page is raised and the gate closed before the request. The reply,
                        // success or error, reopens the gate.
                        if (isEnd == 0) {
                            isLoad = true;
                            page = page + 1;
                            isEnd = 1;
                            onBookDetail();
                        } else {
                            refreshDesk.finishLoadMore();
                        }
                    } else {
                        refreshDesk.finishLoadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    refreshDesk.finishLoadMore();
                }
            }
        });
        //点击再次加载
        linDeskNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry view resets the lists and page like a refresh, without touching
                // isRefrensh or the refresh indicator.
                bookBeanList.clear();
                bookstate.clear();
                bookDellist.clear();
                if (recyDesk.getAdapter() != null) {
                    recyDesk.getAdapter().notifyDataSetChanged();
                }
                page = 1;
                onBookDetail();
            }
        });
        //点击取消 取消选中状态、取消编辑模式
        linDeskCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the selection bar and leaves edit mode. The flags in bookstate are kept as
                // they are.
                linDeskSelect.setVisibility(View.GONE);
                isVisly = false;
                bookAdapter.Cancle(isVisly);
                bookAdapter.notifyDataSetChanged();
            }
        });
        linDeskDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects ids from checked positions and relies on both lists sharing indices.
                // bookstate [false, true, true] over ids 7, 9, 15 gives "9,15" and bookDellist [9,
                // 15].
                categoryIds = "";
                bookDellist.clear();
                for (int i = 0; i < bookstate.size(); i++) {
                    if (bookstate.get(i)) {
                        if (categoryIds.equals("")) {
                            categoryIds = String.valueOf(bookBeanList.get(i).getCategoryId());
                        } else {
                            categoryIds = categoryIds + "," + bookBeanList.get(i).getCategoryId();
                        }
                        bookDellist.add(bookBeanList.get(i).getCategoryId());
                    }
                }
                // With nothing checked, the user is told to select books and the selection bar
                // stays open.
                if (categoryIds.equals("")) {
                    ToastUtil.show(getActivity(), "请选择删除书籍");
                } else {
                    linDeskSelect.setVisibility(View.GONE);
                    onDelBook();
                }
            }
        });
    }

    /**
     * 进入编辑状态
     */
    public void isVisily() {
        // Needs bookAdapter, which exists only after a non-empty page has loaded.
        isVisly = true;
        linDeskSelect.setVisibility(View.VISIBLE);
        bookAdapter.Cancle(isVisly);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode like the cancel button but leaves linDeskSelect visible. It also needs
     * bookAdapter to exist.
     */
    public void Cancle() {
        isVisly = false;
        bookAdapter.Cancle(isVisly);
        bookAdapter.notifyDataSetChanged();
    }

    public void AllSelect() {
        for (int i = 0; i < bookBeanList.size(); i++) {

        }
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the flag at position, which must be within bookstate. State(2, true) on [false,
     * false, false] gives [false, false, true].
     */
    public void State(int position, boolean ischanker) {
        bookstate.remove(position);
        bookstate.add(position, ischanker);
        bookAdapter.IsState(bookstate);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * 请求”藏书——书籍“列表详情
     */
    private void onBookDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        // The success handler's check for fewer than 20 books matches this page size.
        map.put("size", 20);
        HttpClient build = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookdetail)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<List<BookBean>>() {

            @Override
            public void error(String message, int code) {
                // A failed load-more undoes the page increment and reopens the gate, so the next
                // pull retries the same page.
                if (isLoad) {
                    isLoad = false;
                    isEnd = 0;
                    page--;
                    refreshDesk.finishLoadMore();
                }
                // Any error swaps the list for the retry view.
                linDeskNowork.setVisibility(View.VISIBLE);
                refreshDesk.setVisibility(View.GONE);
                linDeskNo.setVisibility(View.GONE);
                boolean netWorkState = NetStateUtils.isNetworkConnected(getActivity());
                int type = NetStateUtils.getAPNType(getActivity());
                if (type != 0 && netWorkState) {
                    // For codes 1118 or 2016, the stored token is cleared, LoginActivity is
                    // started and the host activity finishes. Any other code shows the server
                    // message.
                    if (code == 1118 || code == 2016) {
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(getActivity(), "账号异地登录");
                        //跳转登录界面
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        ToastUtil.show(getActivity(), message);
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public List<BookBean> convert(JsonElement result) {
                // Parses the JSON array in the result into BookBean objects.
                List<BookBean> bookbean = JsonUtils.jsonToClassList(result, BookBean.class);
                return bookbean;
            }

            @Override
            public void onSucess(List<BookBean> bookBeans) {
                linDeskNowork.setVisibility(View.GONE);
                refreshDesk.setVisibility(View.VISIBLE);
                // Closes the indicator of whichever request this reply answers.
                if (isLoad) {
                    isLoad = false;
                    refreshDesk.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshDesk.finishRefresh();
                }
                if (bookBeans.size() > 0) {
                    linDeskNo.setVisibility(View.GONE);
                    bookBeanList.addAll(bookBeans);
                    for (int i = 0; i < bookBeans.size(); i++) {
                        bookstate.add(false);
                    }
                    // The adapter is null only until the first non-empty page. Later pages append
                    // to the same lists and just notify.
                    if (recyDesk.getAdapter() == null) {
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                    recyDesk.setLayoutManager(manager);
                    recyDesk.setHasFixedSize(true);
                    recyDesk.setNestedScrollingEnabled(false);
                    // The adapter is built once over the accumulated list, using the current edit
                    // mode; later pages only notify it.
                    bookAdapter = new BookAdapter(getActivity(), bookBeanList, bookstate, isVisly);
                    recyDesk.setAdapter(bookAdapter);
                    } else {
                        bookAdapter.notifyDataSetChanged();
                    }

                    // A short page marks the end: 13 books stop load-more. A full page of 20 keeps
                    // it on, and an empty next page then ends it in the else branch.
                    if (bookBeans.size() < 20) {
                        refreshDesk.finishLoadMoreWithNoMoreData();
                        refreshDesk.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshDesk.setEnableLoadMoreWhenContentNotFull(true);
                        refreshDesk.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page shows the empty view when no books are loaded and stops
                    // further load-more.
                    linDeskNo.setVisibility(bookBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                    refreshDesk.finishLoadMoreWithNoMoreData();
                    refreshDesk.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }

    /**
     * 删除书籍
     */
    private void onDelBook() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the comma-joined ids from the delete button with delType 0.
        map.put("categoryIds", categoryIds);
        map.put("delType", 0);
        HttpClient build = new HttpClient.Buidler().
                setBaseUrl(ApiUrl.BaseURL).
                setApiUrl(ApiUrl.delDesk).
                setParamser(map).
                post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String message, int code) {
                boolean netWorkState = NetStateUtils.isNetworkConnected(getActivity());
                int type = NetStateUtils.getAPNType(getActivity());
                if (type != 0 && netWorkState) {
                    if (code == 1118 || code == 2016) {
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(getActivity(), "账号失效，请重新登录");
                        //跳转登录界面
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        ToastUtil.show(getActivity(), message);
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public PoetryListBean convert(JsonElement result) {
                // Parses the reply into a PoetryListBean. onSucess does not read its fields.
                Gson gson = new Gson();
                PoetryListBean poetryListBean = gson.fromJson(result, PoetryListBean.class);
                return poetryListBean;
            }

            @Override
            public void onSucess(PoetryListBean poetryListBean) {
                ToastUtil.show(getActivity(), "删除成功");
                // Removes every loaded book whose id is in bookDellist, then rebuilds bookstate as
                // all false at the new size, so the lists stay aligned and all selections clear.
                Iterator<BookBean> iterator = bookBeanList.iterator();
                while (iterator.hasNext()) {
                    int number = iterator.next().getCategoryId();
                    if (bookDellist.contains(number)) {
                        iterator.remove();
                    }
                }
                bookstate.clear();
                for (int i = 0; i < bookBeanList.size(); i++) {
                    bookstate.add(false);
                }
                isVisly = false;
                bookAdapter.Cancle(isVisly);
                bookAdapter.notifyDataSetChanged();
                // The empty view appears only when no book is left.
                if (bookBeanList.size() == 0) {
                    linDeskNo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_book;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoeDeskEvent event) {
        // Drops the book at the event's position and its flag, when flags exist. The adapter then
        // gets the updated list through delState.
        bookBeanList.remove(event.getDeskposition());
        if (bookstate.size() > 0) {
            bookstate.remove(event.getDeskposition());
        }
        bookAdapter.delState(bookBeanList);
        bookAdapter.notifyDataSetChanged();
    }
}
