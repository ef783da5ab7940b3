/*
 * Shows one child book type as a three-column grid, loading twelve items per request from the
 * booktypedetail endpoint with the typeId passed in the Intent. initDatas reads the extras and
 * fires the first request, and processLogic wires the back button, pull-up load-more and the
 * tap-to-retry panel. Each successful page is appended to booktypeList and a new adapter is built
 * over the whole list; a page with fewer than twelve items marks the end. page, isLoad and isEnd
 * coordinate paging, and any error swaps the grid for the retry panel, with codes 1118 and 2016
 * sending the user to login.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookTypeAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookTypeBean;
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

public class BookTypeActivity extends Baseacivity {

    @BindView(R.id.iv_booktype_return)
    ImageView ivBooktypeReturn;
    @BindView(R.id.tv_booktype_title)
    TextView tvBooktypeTitle;
    @BindView(R.id.tx_booktype_details)
    TextView txBooktypeDetails;
    @BindView(R.id.recy_booktype)
    RecyclerView recyBooktype;
    @BindView(R.id.refresh_booktype)
    SmartRefreshLayout refreshBooktype;
    @BindView(R.id.lin_booktype_nowork)
    LinearLayout linBooktypeNowork;

    /**
     * One-based page number sent as pageCount; incremented just before each load-more request and
     * reset to 1 by the retry panel.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Sent as childTypeId; taken from the "typeId" extra, or 0 when the extra is absent.
     */
    private int type;
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending, so onSucess knows it must finish the footer
     * animation and reopen paging.
     */
    private boolean isLoad = false;
    /**
     * 0 lets a pull-up start a request, 1 blocks further pull-ups until the pending request
     * succeeds and onSucess sets it back to 0.
     */
    private int isEnd = 0;
    private String name;
    /**
     * "0" makes a tapped item open PoetryListActivity and "1" BookDetailsActivity; any other value
     * makes taps do nothing.
     */
    private String booktype;
    /**
     * Holds every item loaded so far across pages; adapter positions index straight into it.
     */
    private List<BookTypeBean.DatasBean> booktypeList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_booktype;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        booktype = intent.getStringExtra("booktype");
        type = intent.getIntExtra("typeId", 0);
        tvBooktypeTitle.setText(name);
        refreshBooktype.setEnableNestedScroll(true);
        // Pull-to-refresh is off, so paging is driven only by load-more and by the retry panel.
        refreshBooktype.setEnableRefresh(false);
        //进页面访问网络
        onBookTypeDetail();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        ivBooktypeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 加载更多
        refreshBooktype.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Blocks touches on the grid while the footer is loading.
                refreshBooktype.setDisableContentWhenLoading(true);
                // With APN type 0 or no connection the footer is closed at once and page stays
                // unchanged, so the same page is tried on the next pull-up.
                if (NetStateUtils.getAPNType(BookTypeActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookTypeActivity.this)) {
                    refreshBooktype.finishLoadMore();
                    ToastUtil.show(BookTypeActivity.this, "网络连接失败，请检查网络连接");
                } else if (!isRefrensh) {
                    // Example: after page 1 loads, a pull-up sets page to 2 and isEnd to 1, so a
                    // second pull-up before the response arrives sends nothing.
                    if (isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onBookTypeDetail();
                    }
                }
            }
        });
        linBooktypeNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts over from page 1 with an empty list, and re-enables load-more, which
                // error turned off.
                booktypeList.clear();
                page = 1;
                refreshBooktype.setEnableLoadMore(true);
                onBookTypeDetail();
            }
        });
    }

    private void onBookTypeDetail() {
        // The full-screen loader appears only when nothing is listed yet (first load or retry);
        // later pages show only the footer.
        if (booktypeList.size() == 0){
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("childTypeId", type);
        map.put("pageCount", page);
        // The page size of 12 must match the 12 that onSucess compares against to detect the last
        // page.
        map.put("size", 12);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booktypedetail)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookTypeBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        // Any failure disables load-more and hides the grid behind the retry
                        // panel, even when earlier pages were already shown.
                        refreshBooktype.setEnableLoadMore(false);
                        linBooktypeNowork.setVisibility(View.VISIBLE);
                        refreshBooktype.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(BookTypeActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookTypeActivity.this)) {
                            ToastUtil.show(BookTypeActivity.this, "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(BookTypeActivity.this, "账号异地登录");
                            startActivity(new Intent(BookTypeActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(BookTypeActivity.this, msg);
                        }
                    }

                    @Override
                    public BookTypeBean convert(JsonElement element) {
                        BookTypeBean bookTypeBean = new Gson().fromJson(element, BookTypeBean.class);
                        return bookTypeBean;
                    }

                    @Override
                    public void onSucess(BookTypeBean jsonElement) {
                        loadDiss();
                        linBooktypeNowork.setVisibility(View.GONE);
                        refreshBooktype.setVisibility(View.VISIBLE);
                        // Reopens paging before the data is examined, so the next pull-up can
                        // request the following page.
                        if (isLoad) {
                            isLoad = false;
                            refreshBooktype.finishLoadMore();
                            isEnd = 0;
                        }
                        if (jsonElement.getDatas().size() > 0) {
                            booktypeList.addAll(jsonElement.getDatas());
                            txBooktypeDetails.setText(jsonElement.getInfo());
                            // A fresh layout manager and adapter are set on every page, each built
                            // over the whole accumulated list.
                            GridLayoutManager manager = new GridLayoutManager(BookTypeActivity.this, 3);
                            recyBooktype.setLayoutManager(manager);
                            recyBooktype.setHasFixedSize(true);
                            recyBooktype.setNestedScrollingEnabled(false);
                            BookTypeAdapter bookTypeAdapter = new BookTypeAdapter(booktypeList, BookTypeActivity.this, R.layout.item_booktype);
                            recyBooktype.setAdapter(bookTypeAdapter);
                            bookTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                @Override
                                public void OnItemClick(int postion) {
                                    // booktype is compared with equals, so a missing "booktype"
                                    // extra makes a tap throw.
                                    if (booktype.equals("0")) {
                                        Intent intent = new Intent(BookTypeActivity.this, PoetryListActivity.class);
                                        intent.putExtra("bookId", booktypeList.get(postion).getId());
                                        intent.putExtra("name", name);
                                        startActivity(intent);
                                    } else if (booktype.equals("1")) {
                                        Intent intent = new Intent(BookTypeActivity.this, BookDetailsActivity.class);
                                        intent.putExtra("bookId", booktypeList.get(postion).getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Example: a page of 12 items may be followed by more, so load-more
                            // stays available; a page of 7 is the last, so the footer shows no
                            // more data.
                            if (jsonElement.getDatas().size() < 12) {
                                refreshBooktype.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
                                refreshBooktype.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshBooktype.setEnableLoadMoreWhenContentNotFull(true);
                                refreshBooktype.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page shows the retry panel only if nothing was loaded at
                            // all; otherwise the existing grid stays and the end is marked.
                            if (booktypeList.size() == 0){
                                linBooktypeNowork.setVisibility(View.VISIBLE);
                                refreshBooktype.setVisibility(View.GONE);
                            }
                            refreshBooktype.finishLoadMoreWithNoMoreData();
                            refreshBooktype.setEnableScrollContentWhenLoaded(true);
                        }
                    }

                });
    }
}
