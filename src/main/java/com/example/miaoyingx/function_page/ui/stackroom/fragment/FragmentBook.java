/*
 * Shows paged book search results for a keyword passed in from outside through Seach, in a
 * RecyclerView wrapped by a SmartRefreshLayout on which only pull-up load-more is used. Seach, the
 * load-more gesture and a tap on the placeholder view all end in PoetrySeach, which sends a GET
 * for the current keyword and page. Its reply handlers share the fields page, isLoad, isEnd, equal
 * and booklist with those callers. Results are appended to booklist, which an adapter created on
 * the first non-empty reply renders in place. Errors and empty results hide the list and show the
 * placeholder view instead.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomSearchActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookSeachAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookSeachBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 藏经库搜索（书籍）
 */
public class FragmentBook extends BaseFragment {
    private BookSeachAdapter bookSeachAdapter;
    private String Bookname = "";
    /**
     * One-based page number sent as pageCount; load-more raises it before sending and the error
     * handler lowers it again if that load-more fails.
     */
    private int page = 1;
    /**
     * Set to 1 before a load-more request and cleared when that request succeeds or fails, so at
     * most one load-more is in flight.
     */
    private int sign = 1;
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; it tells either reply handler to end the footer
     * animation and reopen isEnd.
     */
    private boolean isLoad = false;
    /**
     * True after a Seach call changed the keyword, until the next load-more; an empty page then
     * clears the old results instead of keeping them.
     */
    private boolean equal = false;//是否相同
    /**
     * Counts Seach calls that change the keyword; replies to requests sent before the latest one
     * are ignored.
     */
    private int requestNo = 0;
    @BindView(R.id.recy_stackseach)
    RecyclerView recyStackseach;
    @BindView(R.id.ima_seach)
    ImageView imaSeach;
    @BindView(R.id.tx_seach)
    TextView txSeach;
    @BindView(R.id.lin_stackseach_nowork)
    LinearLayout linStackseachNowork;
    @BindView(R.id.refresh_poetry)
    SmartRefreshLayout refreshPoetry;
    /**
     * Load-more gate: 0 lets a new load-more start, 1 blocks it while one is pending, and either
     * reply handler sets it back to 0.
     */
    private int isEnd = 0;
    /**
     * The adapter is given this same list, so it is only cleared or appended to in place and the
     * adapter is then notified, never replaced by a new list.
     */
    private List<BookSeachBean.DataBean> booklist = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_poetry;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // With pull-down off, the footer's load-more is the only gesture here that requests data.
        refreshPoetry.setEnableRefresh(false);//不开启下拉
    }

    @Override
    protected void processLogic() {
        refreshPoetry.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshPoetry.setDisableContentWhenLoading(true);//刷新或者加载的时候无法滑动
                // The connection check runs before any field changes, so a gesture made offline
                // leaves page and the gate untouched.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshPoetry.finishLoadMore();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    //开启加载更多
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        // For example, with pages 1 and 2 shown, page becomes 3; if that request
                        // fails, the error handler returns it to 2 so the next pull asks for 3
                        // again.
                        page = page + 1;
                        isEnd = 1;
                        equal = false;
                        PoetrySeach();
                    }
                }
            }
        });
        // The placeholder doubles as a retry button: it resends page 1 for the same keyword
        // without bumping requestNo or setting equal, so an empty reply leaves the now-cleared
        // list hidden.
        linStackseachNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booklist.clear();
                if (recyStackseach.getAdapter() != null) {
                    recyStackseach.getAdapter().notifyDataSetChanged();
                }
                page = 1;
                PoetrySeach();
            }
        });
    }

    /**
     * 对外提供搜索方法，关键词相同时不再请求
     *
     * @param name
     */
    public void Seach(String name) {
        // Repeating the current keyword sends nothing; only equal is reset below.
        if (!Bookname.equals(name)) {
            Bookname = name;
            equal = true;
            // A new name starts its own list from page 1.
            page = 1;
            requestNo++;
            booklist.clear();
            if (bookSeachAdapter != null) {
                bookSeachAdapter.notifyDataSetChanged();
            }
            PoetrySeach();
        } else {
            equal = false;
        }
    }

    private void PoetrySeach() {
        HashMap<String, Object> map = new HashMap<>();
        // The size "20" must match the 20 used in onSucess to decide whether more pages exist.
        map.put("pageCount", page);
        map.put("bookName", Bookname);
        map.put("size", "20");
        map.put("typeId", "2");
        // Snapshot of the search counter taken when the request is built, compared by both
        // handlers when the reply arrives.
        final int sentNo = requestNo;
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booksSeach).setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookSeachBean>() {
                             @Override
                             public void error(String msg, int code) {
                                 // A stale error is dropped entirely, so it cannot hide results
                                 // already shown for a newer keyword.
                                 if (sentNo != requestNo) {
                                     return;
                                 }
                                 // Only a failed load-more undoes its page increment; a failed
                                 // first page leaves page at 1.
                                 if (isLoad) {
                                     isLoad = false;
                                     isEnd = 0;
                                     page--;
                                     refreshPoetry.finishLoadMore();
                                 }
                                 // After an error, load-more stays off until a later search or
                                 // retry succeeds.
                                 refreshPoetry.setEnableLoadMore(false);//刷新失败禁用上拉加载
                                 recyStackseach.setVisibility(View.GONE);
                                 linStackseachNowork.setVisibility(View.VISIBLE);
                                 txSeach.setText("网络已断开，请点击重试~");
                                 // The connection is rechecked only to pick the toast text; the
                                 // error view is shown either way.
                                 if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                                     ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                                 } else {
                                     // For code 1118 or 2016 the saved token is emptied,
                                     // LoginActivity is opened and the host activity is closed;
                                     // any other code just shows the server's message.
                                     if (code == 1118 || code == 2016) {
                                         Baseacivity.edit.putString("token", "").commit();
                                         ToastUtil.show(getActivity(), "账号异地登录");
                                         Intent intent = new Intent(getActivity(), LoginActivity.class);
                                         startActivity(intent);
                                         getActivity().finish();
                                     } else {
                                         ToastUtil.show(getActivity(), msg);
                                     }
                                 }
                             }

                             @Override
                             public BookSeachBean convert(JsonElement jsonElement) {
                                 // Turns the raw JSON reply into a BookSeachBean before onSucess
                                 // receives it.
                                 Gson gson = new Gson();
                                 return gson.fromJson(jsonElement, BookSeachBean.class);
                             }

                             @Override
                             public void onSucess(BookSeachBean bean) {
                                 if (sentNo != requestNo) {
                                     return;
                                 }
                                 // Turns load-more back on after an earlier error disabled it.
                                 refreshPoetry.setEnableLoadMore(true);
                                 recyStackseach.setVisibility(View.VISIBLE);
                                 linStackseachNowork.setVisibility(View.GONE);
                                 if (isLoad) {
                                     isLoad = false;
                                     refreshPoetry.finishLoadMore();
                                     isEnd = 0;
                                 }
                                 if (bean != null) {
                                     if (bean.getData().size() > 0) {
                                         // The adapter is built once over the whole list and later
                                         // pages only notify it, so the list shows everything
                                         // appended so far.
                                         booklist.addAll(bean.getData());
                                         if (recyStackseach.getAdapter() == null) {
                                         LinearLayoutManager strlinearLayoutManage = new LinearLayoutManager(getActivity());
                                         recyStackseach.setLayoutManager(strlinearLayoutManage);
                                         recyStackseach.setHasFixedSize(true); //添加用于优化RecyclerView的方法，目的效率更高
                                         recyStackseach.setNestedScrollingEnabled(false);
                                         // The adapter keeps the booklist reference, so later
                                         // appends show up after a notify alone.
                                         bookSeachAdapter = new BookSeachAdapter(booklist, getActivity(), R.layout.item_bookslist);
                                         recyStackseach.setAdapter(bookSeachAdapter);
                                         bookSeachAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                             @Override
                                             public void OnItemClick(int position) {
                                                 ((StackRoomSearchActivity) getActivity()).addHistory(Bookname);
                                                 Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
                                                 // The position indexes booklist directly, the same
                                                 // list the adapter renders.
                                                 intent.putExtra("bookId", booklist.get(position).getWorkId());
                                                 startActivity(intent);
                                                 getActivity().finish();
                                             }
                                         });
                                         } else {
                                             bookSeachAdapter.notifyDataSetChanged();
                                         }
                                         // A short page means the end: with 45 matches, pages 1
                                         // and 2 bring 20 each, page 3 brings 5 and the footer
                                         // then reports no more data.
                                         if (bean.getData().size() < 20) {
                                             refreshPoetry.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                                             //当设置refreshLayout.finishLoadMoreWithNoMoreData之后，达到未满屏仍然可以继续滑动的效果
                                             refreshPoetry.setEnableScrollContentWhenLoaded(true);
                                         } else {
                                             // Clears a no-more-data mark left by an earlier short
                                             // page, so a full page for a new keyword can load
                                             // further.
                                             refreshPoetry.setNoMoreData(false);
                                             refreshPoetry.setEnableLoadMoreWhenContentNotFull(true);//上拉加载未铺满屏幕
                                             refreshPoetry.setEnableScrollContentWhenLoaded(true);//加载更多完成后，自动滚动内容长度
                                         }
                                     } else {
                                         // For the first page of a new keyword, an empty reply
                                         // clears any old results and shows the placeholder.
                                         if (equal) {
                                             booklist.clear();
                                             recyStackseach.setVisibility(View.GONE);
                                             linStackseachNowork.setVisibility(View.VISIBLE);
                                         } else {
                                             // After a load-more or retry, the rows already shown
                                             // stay, and the placeholder appears only if nothing
                                             // is listed.
                                             if (booklist.size() == 0) {
                                                 recyStackseach.setVisibility(View.GONE);
                                                 linStackseachNowork.setVisibility(View.VISIBLE);
                                             }
                                         }
                                         refreshPoetry.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                                         refreshPoetry.setEnableScrollContentWhenLoaded(true);//加载更多完成后，自动滚动内容长度
                                     }
                                 } else {
                                     // A null reply clears the list and shows the placeholder in
                                     // place of the results.
                                     booklist.clear();
                                     recyStackseach.setVisibility(View.GONE);
                                     linStackseachNowork.setVisibility(View.VISIBLE);
                                 }
                             }
                         }

                );

    }

}
