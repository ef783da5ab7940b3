/*
 * Shows a paged list of book digests with pull-to-refresh and load-more, plus a no-network panel
 * and an empty panel. onBookDigest is the single loader: it asks for page number page with 20
 * items per page. Its callback appends results to bookDigestList and settles the refresh and load
 * flags that the listeners in onClick set. onDeleteBookDigest and the EventBus subscriber edit
 * that same list and then notify the adapter. Registration in initDatas is paired with
 * unregistration in onDestroy.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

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
import com.example.miaoyingx.function_page.ui.stackroom.activity.DigestListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.DigestListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDigestBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DiglistEvent;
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

/**
 * 书摘
 */
public class DigestFragment extends BaseFragment {
    @BindView(R.id.recy_digest)
    RecyclerView recyDigest;
    @BindView(R.id.refresh_digest)
    SmartRefreshLayout refreshDigest;
    /**
     * Sent as pageCount and starts at 1. Refresh and retry reset it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;//当前页数
    private int sign = 1;
    /**
     * Set by pull-to-refresh and cleared only by a successful reply. While it is true, load-more
     * triggers are refused.
     */
    private boolean isRefrensh = false;//是否刷新
    /**
     * While this is true, a pull-to-refresh is ended at once. The reply uses it to decide whether
     * to close the footer and, on failure, to undo the page increment.
     */
    private boolean isLoad = false;//是否加载更多
    /**
     * This is 1 while a load-more request is in flight, which blocks further load-more triggers.
     * The reply, success or failure, resets it to 0.
     */
    private int isEnd = 0;
    /**
     * Shown by every failed load; tapping it reloads from page 1.
     */
    @BindView(R.id.lin_digest_nowork)
    LinearLayout linDigestNowork;
    @BindView(R.id.lin_desk_no)
   LinearLayout linDeskNo;
    /**
     * Holds every page loaded since the last reset. Item clicks, deletions and events all index
     * into it by position.
     */
    private List<BookDigestBean>bookDigestList= new ArrayList<>();
    /**
     * Created on the first non-empty reply and null until then. onDeleteBookDigest and
     * onEventMainThread use it directly.
     */
    private DigestListAdapter bookDigestAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_digest;
    }

    @Override
    protected void processLogic() {
     // Listeners are attached here, apart from the first load, which initDatas starts.
     onClick();
    }

    @Override
    protected void initDatas() {
        // This registration is undone in onDestroy. Until then onEventMainThread receives
        // DiglistEvent on the main thread.
        EventBus.getDefault().register(this);
       onBookDigest();
    }

    private void onClick() {
         refreshDigest.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(RefreshLayout refreshLayout) {
                 // Any open load-more footer is closed before the refresh goes on.
                 refreshDigest.finishLoadMore();
                 refreshDigest.setDisableContentWhenRefresh(true);
                 if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                     //            若正在上拉加载则直接结束刷新
                     if (isLoad) {
                         refreshDigest.finishRefresh();
                         return;
                     }
                     // Re-enables load-more, which a failed load or an earlier offline refresh may
                     // have turned off.
                     refreshDigest.setEnableLoadMore(true);
                     isRefrensh = true;
                     // Page 1 and an empty list are set before the request, so the reply starts a
                     // new list rather than appending to the old one.
                     page = 1;
                     bookDigestList.clear();
                     if (recyDigest.getAdapter() != null) {
                         recyDigest.getAdapter().notifyDataSetChanged();
                     }
                     // A posted task also closes the header after 1500 ms, whether or not the
                     // reply has come back. A reply that arrives earlier closes it through
                     // isRefrensh.
                     onBookDigest();
                     //加载完后手动结束刷新
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             refreshDigest.finishRefresh();
                         }
                     }, 1500);
                 } else {
                     // Offline: load-more is switched off and the header closes with a toast, and
                     // no request is sent.
                     refreshDigest.setEnableLoadMore(false);
                     refreshDigest.finishRefresh();
                     ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                 }
             }
         });
        //        加载更多
        refreshDigest.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Content cannot be interacted with while the footer is loading.
                refreshDigest.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // A load-more proceeds only when no refresh is pending and no other load is in
                    // flight. Otherwise the footer is closed.
                    if ((!isRefrensh) && isEnd == 0) {
//                        正在加载
                        isLoad = true;
                        // Example: after page 2 has loaded, page becomes 3 here. If that request
                        // fails, the error callback sets it back to 2.
                        page = page + 1;
                        isEnd = 1;
                        onBookDigest();
                    } else {
                        // A refused trigger closes the footer immediately so it does not keep
                        // spinning.
                        refreshDigest.finishLoadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    refreshDigest.finishLoadMore();
                }
            }
        });
        linDigestNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Retrying from the no-network view reloads page 1 from scratch and turns
                    // load-more back on. The refresh and load flags are left unchanged.
                    bookDigestList.clear();
                    if (recyDigest.getAdapter() != null) {
                        recyDigest.getAdapter().notifyDataSetChanged();
                    }
                    refreshDigest.setEnableLoadMore(true);
                    page=1;
                    onBookDigest();
            }
        });

    }
    //获取书摘列表
    private void onBookDigest() {
        // Query for the current page. page is sent as an integer and size as the string "20". The
        // same 20 is the threshold in onSucess below which a reply counts as the last page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        map.put("size", "20");
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookdigestlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<BookDigestBean>>() {
                    @Override
                    public void error(String errorMsg, int code) {
                        // Only a failed load-more undoes its own state: isLoad and isEnd are
                        // cleared and page drops by one, so the next load-more asks for the same
                        // page again.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page--;
                            refreshDigest.finishLoadMore();
                        }
                        // Every failure, including a first load or a refresh, disables load-more,
                        // hides the list and the empty panel, and shows the no-network panel.
                        refreshDigest.setEnableLoadMore(false);
                        linDigestNowork.setVisibility(View.VISIBLE);
                        refreshDigest.setVisibility(View.GONE);
                        linDeskNo.setVisibility(View.GONE);
                        // When the device reports no network, the callback only shows a toast and
                        // returns. The code checks below run only while a connection is reported.
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                            return;
                        }
                        // For code 1118 or 2016, the saved token is blanked, a toast is shown,
                        // LoginActivity is started and the hosting activity finishes. Any other
                        // code shows errorMsg as a toast.
                        if (code == 1118 || code == 2016) {
                            Baseacivity.edit.putString("token", "").commit();
                            ToastUtil.show(getActivity(), "账号异地登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        } else {
                            ToastUtil.show(getActivity(), errorMsg);
                        }
                    }

                    @Override
                    public List<BookDigestBean> convert(JsonElement jsonElement) {
                        // The JSON reply becomes a list of BookDigestBean through
                        // JsonUtils.jsonToClassList.
                        List<BookDigestBean> booklist1 = JsonUtils.jsonToClassList(jsonElement, BookDigestBean.class);
                        return booklist1;
                    }

                    @Override
                    public void onSucess(List<BookDigestBean> booklist1) {
                        // Any successful reply, even an empty one, hides the no-network panel and
                        // shows the list again.
                        linDigestNowork.setVisibility(View.GONE);
                        refreshDigest.setVisibility(View.VISIBLE);
//                      加载完成
                        if (isLoad) {
                            isLoad = false;
                            refreshDigest.finishLoadMore();
                            isEnd = 0;
                        }
//                      刷新完成
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshDigest.finishRefresh();
                        }
                        if (booklist1.size()>0){
                            linDeskNo.setVisibility(View.GONE);
                            // A non-empty page is appended. The layout manager and adapter are
                            // built once over the accumulated list; later pages only notify it.
                            bookDigestList.addAll(booklist1);
                            if (recyDigest.getAdapter() == null) {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyDigest.setLayoutManager(manager);
                            recyDigest.setHasFixedSize(true);
                            recyDigest.setNestedScrollingEnabled(false);
                            bookDigestAdapter=new DigestListAdapter(getActivity(),bookDigestList);
                            recyDigest.setAdapter(bookDigestAdapter);
                            //        条目的点击事件
                            bookDigestAdapter.setOnItemClickListener(new DigestListAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    Intent intent = new Intent(getActivity(), DigestListActivity.class);
                                    intent.putExtra("bookname", bookDigestList.get(position).getBookName());
                                    intent.putExtra("bookcount", bookDigestList.get(position).getCount());
                                    intent.putExtra("digestId", bookDigestList.get(position).getDigestId());
                                    intent.putExtra("imaUrl", bookDigestList.get(position).getImgUrl());
                                    intent.putExtra("poePosition",position);
                                    startActivity(intent);
                                }
                            });
                            } else {
                                bookDigestAdapter.notifyDataSetChanged();
                            }

                            // Example: a reply of 7 items is below 20 and marks the end of the
                            // data. A full reply of 20 keeps load-more available, even when the
                            // list does not fill the screen.
                            if (booklist1.size() <20){
                                refreshDigest.finishLoadMoreWithNoMoreData();
                                refreshDigest.setEnableScrollContentWhenLoaded(true);
                            }else {
                                refreshDigest.setEnableLoadMoreWhenContentNotFull(true);
                                refreshDigest.setEnableScrollContentWhenLoaded(true);
                            }
                        }else {
                            // An empty response ends paging. The empty view is shown only when
                            // no earlier pages are still in the list.
                            linDeskNo.setVisibility(bookDigestList.isEmpty() ? View.VISIBLE : View.GONE);
                            refreshDigest.finishLoadMoreWithNoMoreData();
                            refreshDigest.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }
    //    删除单本书摘
    public void onDeleteBookDigest(int digestId,int position) {
        // Deletes one digest on the server by id. On success it removes the entry at position from
        // bookDigestList. The position must still point at the same entry when the reply arrives,
        // and the adapter must already exist.
        HashMap<String, Object> map = new HashMap<>();
        map.put("digestIds", digestId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.delbookdigest)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookBean>() {
                    @Override
                    public void error(String errorMsg, int code) {
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                            return;
                        }
                        if (code == 1118 || code == 2016) {
                            Baseacivity.edit.putString("token", "").commit();
                            ToastUtil.show(getActivity(), "账号异地登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        } else {
                            ToastUtil.show(getActivity(), errorMsg);
                        }
                    }

                    @Override
                    public BookBean convert(JsonElement jsonElement) {
                        // The reply is parsed into a BookBean with Gson; the success handler does
                        // not read any of its fields.
                        BookBean bookBean = new Gson().fromJson(jsonElement, BookBean.class);
                        return bookBean;
                    }

                    @Override
                    public void onSucess(BookBean bookBean) {
                        ToastUtil.show(getActivity(), "移除书签成功");
                        bookDigestList.remove(position);
                        bookDigestAdapter.notifyDataSetChanged();
                        // When the last entry is removed, the empty panel is shown.
                        if (bookDigestList.size()==0){
                            linDeskNo.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
//    订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DiglistEvent event) {
        // Brings counts up to date after digests are deleted elsewhere; the event carries a list
        // position and the number removed. Example: an entry with count 5 and delnumber 2 becomes
        // count 3, while delnumber 5 removes the entry. In both cases the list is passed to the
        // adapter through delState before notifying.
        if (event.getDelnumber()==bookDigestList.get(event.getDigposition()).getCount()){
            bookDigestList.remove(event.getDigposition());
            bookDigestAdapter.delState(bookDigestList);
            bookDigestAdapter.notifyDataSetChanged();
        }else {
            int bookDigestcount = bookDigestList.get(event.getDigposition()).getCount()-event.getDelnumber();
            bookDigestList.get(event.getDigposition()).setCount(bookDigestcount);
            bookDigestAdapter.delState(bookDigestList);
            bookDigestAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initDatas, so EventBus stops delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
