/*
 * Shows the saved quotes of one digest as a paged, pull-to-refresh list, with an edit mode and
 * deletion of single entries. initDatas reads the book's name, cover, count and digest id from the
 * launching Intent and fetches the first page through onDigestList. Each page is appended to
 * digestList, and selectDigest gets one false flag per appended item so the two lists stay
 * index-aligned. The adapter calls back into setSelect and del. A successful delete removes the
 * entry from both lists and lowers the shown count. onDestroy posts the number of deletions as a
 * sticky event.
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

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookDigestListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DigestListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DiglistEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 语录展示页面
 */

public class DigestListActivity extends Baseacivity {
    @BindView(R.id.iv_digestlist_return)
    ImageView ivDigestlistReturn;//返回按钮
    @BindView(R.id.tv_digestlist_title)
    TextView tvDigestlistTitle;
    @BindView(R.id.tx_digestlist_change)
    TextView txDigestlistChange;
    @BindView(R.id.re_digestlist)
    RelativeLayout reDigestlist;
    @BindView(R.id.ima_digest)
    ImageView imaDigest;
    @BindView(R.id.tx_digest_name)
    TextView txDigestName;
    @BindView(R.id.tx_digest_number)
    TextView txDigestNumber;
    @BindView(R.id.re_bookdigest)
    RelativeLayout reBookdigest;
    @BindView(R.id.recy_digestlist)
    RecyclerView recyDigestlist;
    @BindView(R.id.refresh_digestlist)
    SmartRefreshLayout refreshDigestlist;
    @BindView(R.id.lin_digestlist_share)
    LinearLayout linDigestlistShare;
    @BindView(R.id.lin_poetrylist_add)
    LinearLayout linPoetrylistAdd;
    @BindView(R.id.lin_digestlist_select)
    LinearLayout linDigestlistSelect;
    @BindView(R.id.lin_digestlist_nowork)
    LinearLayout linDigestlistNowork;
    /**
     * One-based page number sent as pageCount. Load-more raises it; refresh and the retry panel
     * reset it to 1 before fetching.
     */
    private int page = 1;
    private int sign = 1;
    private String bookname,imaUrl;
    /**
     * isRefrensh marks a refresh request and isLoad a load-more request that have not yet been
     * answered; onSucess clears each one and finishes its animation.
     */
    private boolean isRefrensh = false, isLoad = false;
    /**
     * Load-more guard: 1 while a load-more request is pending, so further load-more gestures are
     * finished at once instead of requesting another page; reset to 0 in onSucess.
     */
    private int isEnd = 0;
    /**
     * Passed to the adapter through addShu. It is true outside edit mode and false while the
     * header button reads "取消".
     */
    private Boolean seletVis=true;
    /**
     * bookcount drives the "N条" header and drops by one per successful delete. delnumber counts
     * those deletes for the event posted in onDestroy.
     */
    private int digestId, poePosition, bookcount,delnumber;
    /**
     * Detail id of the entry being deleted, set by del just before onDelDigest reads it.
     */
    private Integer bookIds;
    private List<DigestListBean> digestList = new ArrayList<>();
    /**
     * Selection flag per loaded entry, same index as digestList. Every path that adds or removes
     * entries in digestList does the same here.
     */
    private List<Boolean> selectDigest = new ArrayList<>();
    private BookDigestListAdapter bookDigestListAdapter;

    /**
     * Intent extras that are missing default to 0, so digestId 0 is sent to the server in that
     * case. Views are already bound here, since this method fills them.
     */
    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookname = intent.getStringExtra("bookname");
        imaUrl=intent.getStringExtra("imaUrl");
        bookcount = intent.getIntExtra("bookcount", 0);
        digestId = intent.getIntExtra("digestId", 0);
        poePosition = intent.getIntExtra("poePosition", 0);
        // Shows the placeholder image if loading the cover URL fails.
        Glide.with(this).load(imaUrl).error(R.mipmap.zhanweitu).into(imaDigest);
        txDigestName.setText(bookname);
        txDigestNumber.setText(bookcount + "条");
        LinearLayoutManager layoutManager = new LinearLayoutManager(DigestListActivity.this);
        recyDigestlist.setLayoutManager(layoutManager);
        recyDigestlist.setHasFixedSize(true);
        recyDigestlist.setNestedScrollingEnabled(false);
        // One adapter over the whole accumulated list, notified as pages arrive.
        bookDigestListAdapter = new BookDigestListAdapter(digestList, DigestListActivity.this, seletVis,selectDigest);
        recyDigestlist.setAdapter(bookDigestListAdapter);
        onDigestList();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_digestlist;
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        ivDigestlistReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Toggles edit mode by the button's current text. Both branches rebuild selectDigest as
        // one false per loaded entry, so entering or leaving edit mode always clears any previous
        // selection.
        txDigestlistChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txDigestlistChange.getText().toString().equals("编辑")){
                    txDigestlistChange.setText("取消");
                    seletVis = false;
                    bookDigestListAdapter.addShu(seletVis);
                    bookDigestListAdapter.notifyDataSetChanged();
                    selectDigest.clear();
                    for (int i = 0; i < digestList.size(); i++) {
                        selectDigest.add(false);
                    }
                }else if (txDigestlistChange.getText().toString().equals("取消")){
                    txDigestlistChange.setText("编辑");
                    selectDigest.clear();
                    for (int i = 0; i < digestList.size(); i++) {
                        selectDigest.add(false);
                    }
                    seletVis = true;
                    bookDigestListAdapter.addShu(seletVis);
                    bookDigestListAdapter.notifyDataSetChanged();
                }
            }
        });
        refreshDigestlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends any running load-more animation before refresh starts.
                refreshDigestlist.finishLoadMore();
                refreshDigestlist.setDisableContentWhenRefresh(true);
                // Refresh runs only when both network checks pass; otherwise load-more is disabled
                // until a retry or refresh re-enables it.
                if (NetStateUtils.getAPNType(DigestListActivity.this) != 0 && NetStateUtils.isNetworkConnected(DigestListActivity.this)) {
                    // A pending load-more wins: refreshing now would clear the list and then
                    // receive that later page's result appended to an empty list.
                    if (isLoad) {
                        refreshDigestlist.finishRefresh();
                        return;
                    }
                    refreshDigestlist.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    // Both lists are cleared together and the adapter notified before the request,
                    // so it never binds stale positions while page 1 is loading.
                    digestList.clear();
                    selectDigest.clear();
                    bookDigestListAdapter.notifyDataSetChanged();
                    onDigestList();
                    // Ends the refresh animation after 1500 ms even if the response has not
                    // arrived; onSucess may also finish it earlier.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshDigestlist.finishRefresh();
                        }
                    }, 1500);
                } else {
                    refreshDigestlist.setEnableLoadMore(false);
                    refreshDigestlist.finishRefresh();
                    ToastUtil.show(DigestListActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });

        refreshDigestlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshDigestlist.setDisableContentWhenLoading(true);

                if (NetStateUtils.getAPNType(DigestListActivity.this) != 0 && NetStateUtils.isNetworkConnected(DigestListActivity.this)) {
                    // Requests the next page only when no refresh is pending and no earlier
                    // load-more is outstanding. Example: page 2 is pending with isEnd 1, so a
                    // second gesture just finishes the animation and page stays 2.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onDigestList();
                    } else {
                        refreshDigestlist.finishLoadMore();
                    }
                } else {
                    refreshDigestlist.finishLoadMore();
                    ToastUtil.show(DigestListActivity.this, "网络连接失败，请检查网络连接");
                }

            }
        });
        // Retry from the error panel: restarts from page 1 with empty lists and re-enables
        // load-more, which error() turned off.
        linDigestlistNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                digestList.clear();
                selectDigest.clear();
                page = 1;
                refreshDigestlist.setEnableLoadMore(true);
                onDigestList();
            }
        });
    }

    /**
     * Sends bookIds and digestId to the server. On success the local lists and counter are updated
     * without refetching the page.
     */
    private void onDelDigest() {
        Map<String, Object> params = new HashMap<>();
        params.put("detailIds", bookIds);
        params.put("digestId", digestId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.adddigestlist)
                .setParamser(params)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String error, int code) {
                        if (NetStateUtils.getAPNType(DigestListActivity.this) != 0 && NetStateUtils.isNetworkConnected(DigestListActivity.this)) {
                            // Codes 1118 and 2016 clear the stored token, open LoginActivity and
                            // close this screen; other codes show the server's message.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(DigestListActivity.this, "账号失效，请重新登录");
                                startActivity(new Intent(DigestListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(DigestListActivity.this, error);
                            }
                        } else {
                            ToastUtil.show(DigestListActivity.this, "网络异常，请稍后再试");
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement response) {
                        return new Gson().fromJson(response, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean data) {
                        ToastUtil.show(DigestListActivity.this,"删除成功");
                        // Example: header "5条" becomes "4条", and delnumber goes from 0 to 1.
                        delnumber++;
                        bookcount--;
                        txDigestNumber.setText(bookcount+"条");
                        // Removes every loaded item with the deleted detail id, and its selection
                        // flag. It uses the iterator so the loop stays valid while removing.
                        int index = 0;
                        for (Iterator iterator = digestList.iterator(); iterator.hasNext(); ) {
                            if (bookIds.intValue() == ((DigestListBean) iterator.next()).getDetailId()) {
                                iterator.remove();
                                // index follows the position in selectDigest and only advances on
                                // kept items. Example: for [A, B, C] with B deleted, A keeps index
                                // 0, B is removed at index 1, and C then sits at index 1 in both
                                // lists.
                                selectDigest.remove(index);
                            } else {
                                index++;
                            }
                        }
                        bookDigestListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches page number page with 20 items for digestId. Callers set page and the isLoad and
     * isRefrensh flags first, and onSucess reads them to finish the matching animation.
     */
    private void onDigestList() {
        showloading();
        Map<String, Object> params = new HashMap<>();
        params.put("digestId", digestId);
        params.put("pageCount", page);
        params.put("size", 20);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.digestlist)
                .setParamser(params)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<DigestListBean>>() {
                    // Any failure hides the list and the edit button and shows the retry panel,
                    // with load-more turned off.
                    @Override
                    public void error(String error, int code) {
                        loadDiss();
                        refreshDigestlist.setEnableLoadMore(false);
                        linDigestlistNowork.setVisibility(View.VISIBLE);
                        refreshDigestlist.setVisibility(View.GONE);
                        txDigestlistChange.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(DigestListActivity.this) != 0 && NetStateUtils.isNetworkConnected(DigestListActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(DigestListActivity.this, "账号异地登录");
                                startActivity(new Intent(DigestListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(DigestListActivity.this, error);
                            }

                        } else {
                            ToastUtil.show(DigestListActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public List<DigestListBean> convert(JsonElement response) {
                        return JsonUtils.jsonToClassList(response, DigestListBean.class);
                    }

                    @Override
                    public void onSucess(List<DigestListBean> data) {
                        loadDiss();
                        linDigestlistNowork.setVisibility(View.GONE);
                        refreshDigestlist.setVisibility(View.VISIBLE);
                        txDigestlistChange.setVisibility(View.VISIBLE);
                        // Finishes only the gesture that started this request, then reopens
                        // load-more by resetting isEnd.
                        if (isLoad) {
                            isLoad = false;
                            refreshDigestlist.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshDigestlist.finishRefresh();
                        }
                        // New items are appended, never replacing the list, so paging relies on
                        // refresh and retry clearing it beforehand.
                        if (data.size() > 0) {
                            digestList.addAll(data);
                            for (int i = 0; i < data.size(); i++) {
                                selectDigest.add(false);
                            }
                            // The adapter over the whole accumulated list is notified for every
                            // non-empty page.
                            bookDigestListAdapter.notifyDataSetChanged();
                            // A short page means the server has no more. Example: 13 items is
                            // under 20, so load-more is marked as having no more data. Exactly 20
                            // keeps load-more available, even if the next page turns out empty.
                            if (data.size() < 20) {
                                refreshDigestlist.finishLoadMoreWithNoMoreData();
                                refreshDigestlist.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshDigestlist.setEnableLoadMoreWhenContentNotFull(true);
                                refreshDigestlist.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page, including an empty first page, also marks no more
                            // data.
                            refreshDigestlist.finishLoadMoreWithNoMoreData();
                            refreshDigestlist.setEnableScrollContentWhenLoaded(true);
                        }

                    }
                });

    }

    /**
     * Called by the adapter. It replaces the flag at position in place, so the list keeps its size
     * and stays aligned with digestList.
     */
    public void setSelect(int position, boolean isSele) {
        selectDigest.remove(position);
        selectDigest.add(position, isSele);
        bookDigestListAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter. It records the entry's detail id and starts the delete request; the
     * entry stays in the list until the server answers success.
     */
    public void del(int position) {
        bookIds = digestList.get(position).getDetailId();
        onDelDigest();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky so a screen that subscribes later still receives this list's position and the
        // number of deleted entries.
        EventBus.getDefault().postSticky(new DiglistEvent(poePosition, delnumber));
    }
}
