/*
 * Shows one category's saved poems as a paged list, lets the user mark rows and delete them on the
 * server, and opens PoetryReaderActivity on a tapped row. initDatas reads the category from the
 * Intent and requests page one through onPortryList. That reply appends rows to poetryListBeanList
 * and appends one false flag per row to the parallel selectPoetry list. The manage button,
 * refresh, load-more and retry handlers change those two lists and the page, isLoad and isRefrensh
 * fields, which the network callbacks read to decide how to settle the refresh layout. onDelPoetry
 * sends the marked ids and, on success, drops those rows locally; onDestroy posts a sticky event
 * when no rows are left.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryDeskListAdapter;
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

/**
 * The fields edit and the methods showloading and loadDiss are not declared here and are inherited
 * from Baseacivity, as are the lifecycle hooks overridden below.
 */
public class PoetryDeskListActivity extends Baseacivity {

    @BindView(R.id.tx_poetrylist_add)
    TextView txPoetrylistAdd;
    @BindView(R.id.lin_poetrylist_cancel)
    LinearLayout linPoetrylistCancel;
    @BindView(R.id.lin_poetrylist_del)
    LinearLayout linPoetrylistDel;
    @BindView(R.id.lin_poetrylist_select)
    LinearLayout linPoetrylistSelect;
    @BindView(R.id.iv_poetrylist_return)
    ImageView ivPoetrylistReturn;
    @BindView(R.id.recy_poetrylist)
    RecyclerView recyPoetrylist;
    @BindView(R.id.refresh_poetrylist)
    SmartRefreshLayout refreshPoetrylist;
    @BindView(R.id.tv_poetrylist_title)
    TextView tvPoetrylistTitle;

    /**
     * Stays null until the first reply that carries at least one row; the refresh and retry
     * handlers check for null before notifying it.
     */
    private PoetryDeskListAdapter poetryListAdapter;

    /**
     * Rows gathered across every page loaded so far. The same list object is passed to the adapter
     * constructor and is only cleared or edited in place, never reassigned.
     */
    private List<PoetryListBean.DataBean> poetryListBeanList = new ArrayList<>();
    /**
     * One flag per row of poetryListBeanList at the same index. Each appended page adds an equal
     * count of false values, and the manage handlers rebuild it to the current row count; it is
     * also passed to the adapter.
     */
    private List<Boolean> selectPoetry = new ArrayList<>();

    /**
     * Ids marked for the current delete; the delete success callback removes rows whose id is in
     * this list.
     */
    private List<Integer> bookDellist = new ArrayList<>();

    /**
     * Comma-joined ids sent to the server, e.g. marked rows with ids 7 and 9 give "7,9".
     */
    private String bookIds;
    /**
     * Read from the Intent with default 0; sent as bookId when listing and as categoryIds when
     * deleting.
     */
    private int categoryId;

    /**
     * Page requested next by onPortryList: starts at 1, goes up by one per load-more, back down by
     * one when that load-more fails, and is reset to 1 by refresh and retry.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Read from the Intent and only used as the payload of the PoeDeskEvent posted in onDestroy.
     */
    private int poePosition;
    private String name;

    /**
     * True is normal mode and false is selection mode; handed to the adapter through its
     * constructor and addShu.
     */
    private Boolean seletVis = true;

    /**
     * Set when a pull-to-refresh request starts and cleared by its successful reply; while true,
     * load-more gestures are ignored.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is outstanding; it makes a refresh end at once and makes a
     * failed reply keep the list instead of showing the empty view.
     */
    private boolean isLoad = false;

    /**
     * Set to 1 while a load-more page is outstanding, so repeated load-more gestures send no extra
     * request. The reply, success or failure, sets it back to 0.
     */
    private int isEnd = 0;

    /**
     * Shown when a non-load-more request fails or when no rows exist; tapping it retries from page
     * one.
     */
    @BindView(R.id.lin_poetrylist_nowork)
    LinearLayout linPoetrylistNowork;
    @BindView(R.id.re_poetrylist)
    RelativeLayout rePoetrylist;

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ints and null for the title.
        categoryId = intent.getIntExtra("categoryId", 0);
        poePosition = intent.getIntExtra("poePosition", 0);
        name = intent.getStringExtra("name");
        tvPoetrylistTitle.setText(name);
        // The first page request is sent as soon as the screen has its data, before the click
        // handlers are wired in processLogic.
        onPortryList();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Wires every listener; called once from processLogic.
     */
    private void onClick() {
        ivPoetrylistReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txPoetrylistAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text itself holds the mode: 管理 enters selection mode and shows 全选, 全选
                // marks every row and shows 取消全选, and 取消全选 unmarks every row. Matching is on the
                // exact strings, so changing a label means changing its comparison too.
                if (txPoetrylistAdd.getText().toString().equals("管理")) {
                    txPoetrylistAdd.setText("全选");
                    seletVis = false;
                    poetryListAdapter.addShu(seletVis);
                    poetryListAdapter.notifyDataSetChanged();
                    linPoetrylistSelect.setVisibility(View.VISIBLE);
                    // Rebuilt to the current row count so each flag index matches a row index, all
                    // unmarked.
                    selectPoetry.clear();
                    for (int i = 0; i < poetryListBeanList.size(); i++){
                        selectPoetry.add(false);
                    }
                } else if (txPoetrylistAdd.getText().toString().equals("全选")) {
                    txPoetrylistAdd.setText("取消全选");
                    selectPoetry.clear();
                    for (int i = 0; i < poetryListBeanList.size(); i++){
                        selectPoetry.add(true);
                    }
                    poetryListAdapter.notifyDataSetChanged();
                } else if (txPoetrylistAdd.getText().toString().equals("取消全选")) {
                    txPoetrylistAdd.setText("全选");
                    selectPoetry.clear();
                    for (int i = 0; i < poetryListBeanList.size(); i++){
                        selectPoetry.add(false);
                    }
                    poetryListAdapter.notifyDataSetChanged();
                }
            }
        });
        linPoetrylistCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves selection mode: label back to 管理, every flag false, adapter told to hide
                // the selection controls.
                txPoetrylistAdd.setText("管理");
                selectPoetry.clear();
                for (int i = 0 ;i < poetryListBeanList.size() ; i++){
                    selectPoetry.add(false);
                }
                seletVis = true;
                poetryListAdapter.addShu(seletVis);
                poetryListAdapter.notifyDataSetChanged();
                linPoetrylistSelect.setVisibility(View.GONE);
            }
        });
        linPoetrylistDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks the flags and collects each marked row's id into both the string and the
                // list, e.g. flags [true,false,true] over ids 7,8,9 give "7,9" and [7,9].
                bookIds = "";
                bookDellist.clear();
                for (int i = 0; i < selectPoetry.size(); i++) {
                    if (selectPoetry.get(i)){
                        if (bookIds.equals("")){
                            bookIds = String.valueOf(poetryListBeanList.get(i).getBookId());
                        }else {
                            bookIds = bookIds + "," + poetryListBeanList.get(i).getBookId();
                        }
                        bookDellist.add(poetryListBeanList.get(i).getBookId());
                    }
                }
                // Nothing marked: only a toast is shown and the screen stays in selection mode.
                if (bookIds.equals("")){
                    ToastUtil.show(PoetryDeskListActivity.this,"请选择诗句删除");
                }else {
                    // The screen returns to normal mode before the request is sent, so a failed
                    // delete leaves the rows on screen in normal mode.
                    txPoetrylistAdd.setText("管理");
                    seletVis = true;
                    poetryListAdapter.addShu(seletVis);
                    poetryListAdapter.notifyDataSetChanged();
                    linPoetrylistSelect.setVisibility(View.GONE);

                    onDelPoetry();
                }
            }
        });
        refreshPoetrylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any load-more indicator before handling the refresh.
                refreshPoetrylist.finishLoadMore();
                refreshPoetrylist.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(PoetryDeskListActivity.this) != 0 && NetStateUtils.isNetworkConnected(PoetryDeskListActivity.this)) {
                    // While a load-more is outstanding the refresh is ended immediately and
                    // nothing is reloaded.
                    if (isLoad) {
                        refreshPoetrylist.finishRefresh();
                    } else {
                        refreshPoetrylist.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resets to page one and empties rows and flags so the reply fills the
                        // list from scratch.
                        page = 1;
                        poetryListBeanList.clear();
                        selectPoetry.clear();
                        if (poetryListAdapter != null) {
                            poetryListAdapter.notifyDataSetChanged();
                        }
                        onPortryList();
                        // Closes the refresh indicator after 1500 ms whether or not the reply has
                        // arrived; a successful reply also closes it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshPoetrylist.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    // Offline: load-more stays disabled until a later refresh or retry turns it
                    // back on.
                    refreshPoetrylist.setEnableLoadMore(false);
                    refreshPoetrylist.finishRefresh();
                    ToastUtil.show(PoetryDeskListActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshPoetrylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshPoetrylist.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(PoetryDeskListActivity.this) != 0 && NetStateUtils.isNetworkConnected(PoetryDeskListActivity.this)) {
                    // Runs only with no refresh pending and no load-more outstanding; otherwise
                    // the gesture does nothing here.
                    if (!isRefrensh) {
                        if (isEnd == 0) {
                            isLoad = true;
                            // The page is advanced before the request so onPortryList asks for the
                            // next one; the error path steps it back.
                            page = page + 1;
                            isEnd = 1;
                            onPortryList();
                        }
                    }
                } else {
                    refreshPoetrylist.finishLoadMore();
                    ToastUtil.show(PoetryDeskListActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        linPoetrylistNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry clears everything and reloads from page one with load-more re-enabled.
                poetryListBeanList.clear();
                selectPoetry.clear();
                if (poetryListAdapter != null) {
                    poetryListAdapter.notifyDataSetChanged();
                }
                page = 1;
                refreshPoetrylist.setEnableLoadMore(true);
                onPortryList();
            }
        });
    }

    /**
     * Posts the marked ids with categoryId and delType 1; reads bookIds and bookDellist as left by
     * the delete click handler.
     */
    private void onDelPoetry() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookIds);
        map.put("categoryIds", categoryId);
        map.put("delType", 1);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.delDesk)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // Network state is checked inside the callback, so with no connection the
                        // generic message is shown instead of the server's msg.
                        if (NetStateUtils.getAPNType(PoetryDeskListActivity.this) != 0 && NetStateUtils.isNetworkConnected(PoetryDeskListActivity.this)) {
                            // Either of these two codes clears the stored token, opens
                            // LoginActivity and closes this screen.
                            if (code == 1118 || code == 2016){
                                edit.putString("token","").commit();
                                ToastUtil.show(PoetryDeskListActivity.this,"账号失效，请重新登录");
                                startActivity(new Intent(PoetryDeskListActivity.this, LoginActivity.class));
                                finish();
                            }else {
                                ToastUtil.show(PoetryDeskListActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(PoetryDeskListActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement result) {
                        return new Gson().fromJson(result, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean jsonBeans) {
                        ToastUtil.show(PoetryDeskListActivity.this, "删除成功");
                        // Removal goes through the iterator, since removing from the list directly
                        // during the loop throws ConcurrentModificationException; every row whose
                        // id is in bookDellist is dropped, including repeats.
                        Iterator<PoetryListBean.DataBean> it = poetryListBeanList.iterator();
                        while (it.hasNext()) {
                            int integer = it.next().getBookId();
                            if (bookDellist.contains(integer)) {
                                //移除已删除的诗句
                                it.remove();
                            }
                        }
                        poetryListAdapter.notifyDataSetChanged();
                        // When the last row has been deleted the screen closes, and onDestroy then
                        // posts the empty-list event.
                        if (poetryListBeanList.size() == 0){
                            finish();
                        }
                    }
                });
    }

    /**
     * Requests one page of 50 rows for categoryId; page must be set by the caller before this
     * runs.
     */
    private void onPortryList() {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", categoryId);
        map.put("bookType", 0);
        map.put("pageCount", page);
        map.put("size", 50);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrydesk)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // A failed load-more keeps the list and steps page back. Any other failure
                        // hides the list and manage button, shows the empty/error view and
                        // disables load-more.
                        loadDiss();
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page = page - 1;
                            refreshPoetrylist.finishLoadMore(false);
                        } else {
                            refreshPoetrylist.setEnableLoadMore(false);
                            linPoetrylistNowork.setVisibility(View.VISIBLE);
                            refreshPoetrylist.setVisibility(View.GONE);
                            txPoetrylistAdd.setVisibility(View.GONE);
                        }

                        // Same token handling as the delete callback, with a different toast text.
                        if (NetStateUtils.getAPNType(PoetryDeskListActivity.this) != 0 && NetStateUtils.isNetworkConnected(PoetryDeskListActivity.this)) {
                            if (code == 1118 || code == 2016){
                                edit.putString("token","").commit();
                                ToastUtil.show(PoetryDeskListActivity.this,"账号异地登录");
                                startActivity(new Intent(PoetryDeskListActivity.this, LoginActivity.class));
                                finish();
                            }else {
                                ToastUtil.show(PoetryDeskListActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(PoetryDeskListActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement result) {
                        return new Gson().fromJson(result, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean poetryListBeans) {
                        loadDiss();
                        // Any successful reply shows the list and the manage button again, undoing
                        // the empty view left by an earlier failure.
                        linPoetrylistNowork.setVisibility(View.GONE);
                        refreshPoetrylist.setVisibility(View.VISIBLE);
                        txPoetrylistAdd.setVisibility(View.VISIBLE);

                        // Clears the load-more and refresh flags so the next gesture of either
                        // kind is accepted.
                        if (isLoad) {
                            isLoad = false;
                            refreshPoetrylist.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshPoetrylist.finishRefresh();
                        }

                        if (poetryListBeans.getData().size() > 0) {
                            poetryListBeanList.addAll(poetryListBeans.getData());
                            // Keeps selectPoetry the same length as the row list, e.g. 40 rows
                            // plus a 50-row page gives 90 rows and 90 flags.
                            for (int i = 0; i < poetryListBeans.getData().size(); i++) {
                                selectPoetry.add(false);
                            }
                            if (poetryListAdapter == null) {
                                LinearLayoutManager manager = new LinearLayoutManager(PoetryDeskListActivity.this);
                                recyPoetrylist.setLayoutManager(manager);
                                recyPoetrylist.setHasFixedSize(true);
                                recyPoetrylist.setNestedScrollingEnabled(false);
                                // The first non-empty page builds the adapter over the whole
                                // accumulated list, passing the current mode and selection list.
                                poetryListAdapter = new PoetryDeskListAdapter(poetryListBeanList, PoetryDeskListActivity.this, seletVis, selectPoetry);
                                recyPoetrylist.setAdapter(poetryListAdapter);
                            } else {
                                poetryListAdapter.notifyDataSetChanged();
                            }
                            // Set again after every non-empty reply, so the listener captures the
                            // latest reply's total.
                            poetryListAdapter.setOnItemClickListener(new PoetryDeskListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Serializes the whole accumulated list and passes it with the
                                    // current page, category, tapped id and position to the
                                    // reader.
                                    String poetrys = new Gson().toJson(poetryListBeanList);
                                    Intent intent = new Intent(PoetryDeskListActivity.this, PoetryReaderActivity.class);
                                    intent.putExtra("total", poetryListBeans.getTotal());
                                    intent.putExtra("poetry", poetrys);
                                    intent.putExtra("bookId", poetryListBeanList.get(position).getBookId());
                                    intent.putExtra("categoryId", categoryId);
                                    intent.putExtra("page", page);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            });
                            // A page shorter than the request size of 50 means no more data, e.g.
                            // 37 rows stops load-more. Exactly 50 keeps it on, and an empty next
                            // page is handled by the else branch below.
                            if (poetryListBeans.getData().size() < 50) {
                                refreshPoetrylist.finishLoadMoreWithNoMoreData();
                                refreshPoetrylist.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshPoetrylist.setEnableLoadMoreWhenContentNotFull(true);
                                refreshPoetrylist.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty reply shows the empty view only when nothing was loaded
                            // before; otherwise the existing rows stay and load-more is marked
                            // finished.
                            if (poetryListBeanList.size() == 0) {
                                linPoetrylistNowork.setVisibility(View.VISIBLE);
                                refreshPoetrylist.setVisibility(View.GONE);
                            }
                            refreshPoetrylist.finishLoadMoreWithNoMoreData();
                            refreshPoetrylist.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_poetrydesklist;
    }


    /**
     * Replaces the flag at position; remove followed by add keeps the list size unchanged. A
     * position outside the list throws IndexOutOfBoundsException.
     */
    public void setSelect(int position , boolean select){
        selectPoetry.remove(position);
        selectPoetry.add(position,select);
        poetryListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted as a sticky EventBus event only when no rows remain, carrying poePosition; being
        // sticky, it is also delivered to subscribers that register later.
        if (poetryListBeanList.size() == 0){
            EventBus.getDefault().postSticky(new PoeDeskEvent(poePosition));
        }
    }
}
