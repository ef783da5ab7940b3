/*
 * Shows the poems of one category in a paged list and lets the user select several rows and add
 * them to a desk. initDatas reads bookId and name from the intent, registers with EventBus and
 * asks for page 1. onPortryList appends each returned page to poetryListBeanList and appends
 * matching entries to selectPoetry, isEnablelist and bookIdlist, so index i means the same row in
 * all four lists. Pull-to-refresh, the retry view and an AddBookEvent with add 1 reset page to 1,
 * clear all four lists and request again. Load-more advances page, and the isLoad, isRefrensh and
 * isEnd flags keep these requests from overlapping. In select mode the add button joins the
 * bookIds of the flagged rows, and onAddBook posts them; on success it marks those rows enabled.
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
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddBookEvent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//诗句列表
public class PoetryListActivity extends Baseacivity {


    /**
     * Category id from the "bookId" extra, or 0 if it is absent. It is sent as categoryId in each
     * list request and passed on to the reader as categoryId.
     */
    private int bookId;
    private String name;
    /**
     * Rows from every page loaded so far, in load order. Each reload clears it in place before
     * asking for page 1 again.
     */
    private List<PoetryListBean.DataBean> poetryListBeanList = new ArrayList<>();
    /**
     * One selection flag per row, at the same index as poetryListBeanList. The adapter gets it in
     * its constructor, setSelect replaces single entries, and cancel or a successful add resets
     * every entry to false.
     */
    private List<Boolean> selectPoetry = new ArrayList<>();
    private PoetryListAdapter poetryListAdapter;
    /**
     * Each row's isEnable value from the server, at the row's index. onAddBook sets the entries of
     * rows it has just added to true, and the adapter receives the list through changeIsEnable.
     */
    private List<Boolean> isEnablelist=new ArrayList<>();
    /**
     * Each loaded row's bookId, appended together with the other lists and cleared with them.
     */
    private ArrayList<Integer> bookIdlist=new ArrayList<>();

    //多选
    private Boolean seletVis = true;
    @BindView(R.id.iv_poetrylist_return)
    ImageView ivPoetrylistReturn;
    @BindView(R.id.tv_poetrylist_title)
    TextView tvPoetrylistTitle;
    @BindView(R.id.tx_poetrylist_add)
    TextView txPoetrylistAdd;
    @BindView(R.id.re_poetrylist)
    RelativeLayout rePoetrylist;
    @BindView(R.id.recy_poetrylist)
    RecyclerView recyPoetrylist;
    @BindView(R.id.refresh_poetrylist)
    SmartRefreshLayout refreshPoetrylist;
    @BindView(R.id.lin_poetrylist_cancel)
    LinearLayout linPoetrylistCancel;
    @BindView(R.id.lin_poetrylist_add)
    LinearLayout linPoetrylistAdd;
    @BindView(R.id.lin_poetrylist_select)
    LinearLayout linPoetrylistSelect;
    @BindView(R.id.lin_poetrylist_nowork)
    LinearLayout linPoetrylistNowork;
    /**
     * 1-based page number, sent as pageCount. Each request asks for 50 rows.
     */
    private int page = 1;
    private int sign = 1;

    /**
     * Set when a pull-to-refresh starts its request and cleared when that request ends. While it
     * is true, load-more does nothing and a further refresh only closes its indicator.
     */
    private boolean isRefrensh = false;
    private boolean isLoad = false;
    /**
     * isEnd is 1 while a load-more request is in flight, which blocks further load-more calls; it
     * returns to 0 when that page's request ends.
     */
    private int isEnd = 0;
    /**
     * Comma-separated bookIds of the selected rows. It is built by the add button and posted by
     * onAddBook.
     */
    private String bookIds;

    @Override
    protected int setLayout() {
        return R.layout.activity_poetrylist;
    }

    @Override
    protected void initDatas() {
        // Registration is needed for onEventMainThread to receive AddBookEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", 0);
        name = intent.getStringExtra("name");
        tvPoetrylistTitle.setText(name);
        // The list is still empty here, so this first request shows the loading dialog.
        onPortryList();


    }

    @Override
    protected void processLogic() {

        onClick();
    }

    private void onClick() {
        ivPoetrylistReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txPoetrylistAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only acts while the label reads "加入书桌". It enters select mode: the label
                // changes to "多选", seletVis turns false so the adapter shows selection, and the
                // select bar appears. Further taps do nothing because the label no longer matches.
                if (txPoetrylistAdd.getText().toString().equals("加入书桌")) {
                    txPoetrylistAdd.setText("多选");
                    seletVis = false;
                    poetryListAdapter.addShu(seletVis);
                    poetryListAdapter.notifyDataSetChanged();
                    linPoetrylistSelect.setVisibility(View.VISIBLE);
                }
            }
        });
        // Cancel leaves select mode. It rebuilds selectPoetry with one false per loaded row, so
        // its size matches poetryListBeanList again.
        linPoetrylistCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txPoetrylistAdd.setText("加入书桌");
                selectPoetry.clear();
                for (int i = 0; i < poetryListBeanList.size(); i++) {
                    selectPoetry.add(false);
                }
                seletVis = true;
                poetryListAdapter.addShu(seletVis);
                poetryListAdapter.notifyDataSetChanged();
                linPoetrylistSelect.setVisibility(View.GONE);
            }
        });
        linPoetrylistAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the bookIds of flagged rows in row order. For example, if rows 0 and 2 are
                // selected with bookIds 11 and 15, bookIds becomes "11,15".
                bookIds="";
                for (int i = 0; i < selectPoetry.size(); i++) {
                    if (selectPoetry.get(i)) {
                        if (bookIds.equals("")){
                            bookIds=String.valueOf(poetryListBeanList.get(i).getBookId());
                        }else {
                            bookIds=bookIds + "," +poetryListBeanList.get(i).getBookId();
                        }
                    }
                }
                // With nothing selected, a toast is shown and select mode stays on.
                if(bookIds.equals("")){
                    ToastUtil.show(PoetryListActivity.this,"请选择诗句加入书桌");
                }else {
                    // Select mode is left before the request, but selectPoetry is kept as it is.
                    // onAddBook's success handler needs it to know which rows to mark as enabled.
                    txPoetrylistAdd.setText("加入书桌");
                    seletVis = true;
                    poetryListAdapter.addShu(seletVis);
                    poetryListAdapter.notifyDataSetChanged();
                    linPoetrylistSelect.setVisibility(View.GONE);

                    onAddBook();
                }
            }
        });

        refreshPoetrylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any open load-more indicator is closed before the refresh is handled.
                refreshPoetrylist.finishLoadMore();
                refreshPoetrylist.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
                // No network means an APN type of 0 or no connection. Load-more stays disabled
                // until a later successful refresh or a tap on the retry view turns it back on.
                if (NetStateUtils.getAPNType(PoetryListActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryListActivity.this)) {
                    refreshPoetrylist.setEnableLoadMore(false);
                    refreshPoetrylist.finishRefresh();
                    ToastUtil.show(PoetryListActivity.this, "网络连接失败，请检查网络连接");
                } else {//成功
                    // A load-more or refresh is in flight, so the refresh only closes its indicator
                    // and leaves the list as it is.
                    if (isLoad || isRefrensh) {
                        refreshPoetrylist.finishRefresh();
                    } else {
                        refreshPoetrylist.setEnableLoadMore(true);
                        isRefrensh = true;
                        // page and all four row lists are reset together, so the rows from page 1
                        // start again at index 0 in every list.
                        page = 1;
                        poetryListBeanList.clear();
                        selectPoetry.clear();
                        isEnablelist.clear();
                        bookIdlist.clear();
                        onPortryList();
                        // The refresh indicator is closed after 1500 ms even if the request has
                        // not finished yet; onSucess closes it too when the response arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshPoetrylist.finishRefresh();
                            }
                        }, 1500);
                    }
                }


            }
        });

        refreshPoetrylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshPoetrylist.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(PoetryListActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryListActivity.this)) {
                    refreshPoetrylist.finishLoadMore();
                    ToastUtil.show(PoetryListActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A load-more only starts if no refresh is running and isEnd is 0. page is
                    // raised before the request and lowered again if it fails.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page = page + 1;
                        isEnd = 1;
                        onPortryList();
                    }
                }
            }
        });

        //没有网络
        linPoetrylistNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry view does the same reset as a refresh and turns load-more back on,
                // since an earlier failure may have disabled it.
                poetryListBeanList.clear();
                selectPoetry.clear();
                isEnablelist.clear();
                bookIdlist.clear();
                page = 1;
                refreshPoetrylist.setEnableLoadMore(true);
                onPortryList();
            }
        });


    }

    /**
     * Posts the comma-joined bookIds with bookType 0 to addDesk, showing the loading dialog until
     * a callback arrives.
     */
    private void onAddBook() {
        showloading();
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("bookIds",bookIds);
        hashMap.put("bookType",0);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addDesk)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void onSucess(PoetryListBean poetryListBean) {
                        loadDiss();
                        // Each selected row's isEnablelist entry is replaced with true. Removing
                        // and then adding at the same index keeps the list's size and order.
                        for (int i = 0; i < selectPoetry.size(); i++) {
                            if (selectPoetry.get(i)) {
                                isEnablelist.remove(i);
                                isEnablelist.add(i,true);
                            }
                        }
                        poetryListAdapter.changeIsEnable(isEnablelist);
                        poetryListAdapter.notifyDataSetChanged();

                        ToastUtil.show(PoetryListActivity.this,"添加成功");
                        // After the adapter is updated, every selection flag goes back to false
                        // for the next round.
                        selectPoetry.clear();
                        for (int i = 0; i < poetryListBeanList.size(); i++) {
                            selectPoetry.add(false);
                        }



                    }

                    @Override
                    public void error(String error, int code) {
                            loadDiss();
                        //请求异常
                        if (NetStateUtils.getAPNType(PoetryListActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryListActivity.this)) {
                            ToastUtil.show(PoetryListActivity.this, "网络异常，请稍后再试");

                        } else {
                            if (code == 1118 || code == 2016) {
                                //退出登录
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryListActivity.this, "账号失效，请重新登录");
                                startActivity(new Intent(PoetryListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryListActivity.this, error);
                            }
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        return new Gson().fromJson(element, PoetryListBean.class);
                    }
                });
    }

    private void onPortryList() {
        // The loading dialog appears only when no rows are loaded yet, that is, for page 1 after a
        // reset. A load-more shows only the list's footer indicator.
        if (poetryListBeanList.size() == 0) {

            showloading();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryId", bookId);
        hashMap.put("pageCount", page);
        // Page size is 50, which the check below compares against to find the last page.
        hashMap.put("size", 50);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrylist)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void onSucess(PoetryListBean poetryListBeans) {
                        loadDiss();
                        linPoetrylistNowork.setVisibility(View.GONE);
                        refreshPoetrylist.setVisibility(View.VISIBLE);
                        txPoetrylistAdd.setVisibility(View.VISIBLE);
                        //加载更多
                        if (isLoad) {
                            isLoad = false;
                            refreshPoetrylist.finishLoadMore();
                            isEnd = 0;
                        }
                        //刷新
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshPoetrylist.finishRefresh();
                        }


                        // Each new row gets matching entries in the three other lists: false in
                        // selectPoetry, the row's isEnable in isEnablelist and its bookId in
                        // bookIdlist.
                        if (poetryListBeans.getData().size() > 0) {
                            poetryListBeanList.addAll(poetryListBeans.getData());
                            for (int i = 0; i < poetryListBeans.getData().size(); i++) {
                                selectPoetry.add(false);
                            }
                            for(int i=0;i<poetryListBeans.getData().size();i++){
                                isEnablelist.add(poetryListBeans.getData().get(i).isEnable());
                            }
                            for(int i=0;i<poetryListBeans.getData().size();i++){
                                bookIdlist.add(poetryListBeans.getData().get(i).getBookId());
                            }

                            // The first page that has data sets up the layout manager and adapter.
                            if (poetryListAdapter == null) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(PoetryListActivity.this);
                            recyPoetrylist.setLayoutManager(layoutManager);
                            recyPoetrylist.setHasFixedSize(true);
                            recyPoetrylist.setNestedScrollingEnabled(false);
                            // The adapter over the whole accumulated list is set once, built with
                            // the current seletVis; later pages only notify it.
                            poetryListAdapter = new PoetryListAdapter(poetryListBeanList, PoetryListActivity.this, seletVis, selectPoetry,isEnablelist);
                            recyPoetrylist.setAdapter(poetryListAdapter);
                            } else {
                                poetryListAdapter.notifyDataSetChanged();
                            }
                            // The listener is set again on every successful page, so getTotal
                            // comes from the latest response.
                            poetryListAdapter.setOnItemClickListener(new PoetryListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // The reader gets every row loaded so far as JSON, the tapped
                                    // index, and the current page. For example, after pages 1 and
                                    // 2 with 50 rows each, tapping row 60 sends 100 rows, position
                                    // 60 and page 2.
                                    String json = new Gson().toJson(poetryListBeanList);


                                    Intent intent = new Intent(PoetryListActivity.this, PoetryReaderActivity.class);
                                    intent.putExtra("total", poetryListBeans.getTotal());
                                    intent.putExtra("poetry", "" + json);
                                    intent.putExtra("bookId", poetryListBeanList.get(position).getBookId());
                                    intent.putExtra("categoryId", bookId);
                                    intent.putExtra("page", page);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            });
                            // A page with fewer than 50 rows is the last one; for example, 37 rows
                            // shows the no-more-data footer. Exactly 50 rows keeps load-more open,
                            // and if the next page is empty the else branch ends loading.
                            if (poetryListBeans.getData().size() < 50) {
                                refreshPoetrylist.finishLoadMoreWithNoMoreData();
                                refreshPoetrylist.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshPoetrylist.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
                                refreshPoetrylist.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                            }


                        } else {
                            // An empty page while no rows are loaded shows the empty/retry view in
                            // place of the list.
                            if (poetryListBeanList.size() == 0) {

                                linPoetrylistNowork.setVisibility(View.VISIBLE);
                                refreshPoetrylist.setVisibility(View.GONE);

                            }
                            refreshPoetrylist.finishLoadMoreWithNoMoreData();
                            refreshPoetrylist.setEnableScrollContentWhenLoaded(true);

                        }
                    }

                    @Override
                    public void error(String error, int code) {
                        loadDiss();
                        // A failed load-more keeps the list and steps page back. Any other failure
                        // hides the list and shows the retry view; load-more is disabled.
                        isRefrensh = false;
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            // For example, if page 3 fails, page goes back to 2, so the next
                            // load-more asks for page 3 again.
                            page = page - 1;
                            refreshPoetrylist.finishLoadMore(false);
                        } else {
                            refreshPoetrylist.setEnableLoadMore(false);
                            linPoetrylistNowork.setVisibility(View.VISIBLE);
                            refreshPoetrylist.setVisibility(View.GONE);
                            txPoetrylistAdd.setVisibility(View.GONE);
                        }
                        //请求异常
                        if (NetStateUtils.getAPNType(PoetryListActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryListActivity.this)) {
                            ToastUtil.show(PoetryListActivity.this, "网络异常，请稍后再试");

                        } else {
                            if (code == 1118 || code == 2016) {
                                //退出登录
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryListActivity.this, "账号异地登录");
                                startActivity(new Intent(PoetryListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryListActivity.this, error);
                            }

                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        return new Gson().fromJson(element, PoetryListBean.class);
                    }
                });
    }

    /**
     * Replaces the flag at position in place; position must be below selectPoetry's size. The
     * adapter is then told to redraw.
     */
    public void setSelect(int position, boolean selectpos) {
        selectPoetry.remove(position);
        selectPoetry.add(position, selectpos);
        poetryListAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. Only an event with add equal to 1 reloads the list, with the
     * same page-1 reset as a refresh; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddBookEvent addBookEvent) {
        if(addBookEvent.getAdd()==1){
            page = 1;
            poetryListBeanList.clear();
            selectPoetry.clear();
            isEnablelist.clear();
            bookIdlist.clear();
            onPortryList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initDatas, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
