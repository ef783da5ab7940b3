/*
 * Shows two paged lists of word books, fetched from one endpoint with type 0 and type 1, as two
 * tabs that each have their own SmartRefreshLayout and RecyclerView. initDatas requests page 1 of
 * both tabs, and onClick wires pull-to-refresh and load-more for each tab. onStudyThesaurus and
 * onStudyThesaurusTwo send a GET with pageCount, size 20 and type, append the rows to that tab's
 * list, build the adapter on the first non-empty page and toggle the empty placeholder. Each tab
 * keeps its own page counter and isRefrensh/isLoad/isEnd flags so that refresh and load-more don't
 * overlap. Tapping a row opens LearnedListActivity with the book's id and name.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.miaoyingx.function_page.ui.home.homeadapter.GamblingAdapter;
import com.example.miaoyingx.function_page.ui.home.homeadapter.GamblingTwoAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyThesaurusBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已有词库
 */
public class Have_a_thesaurusActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.tv_dujujuku)
    TextView tvDujujuku;
    @BindView(R.id.tv_fufeijuku)
    TextView tvFufeijuku;
    /**
     * refreshThesaurus drives paging for rcy1 (type 0 data) and refreshThesaurusTwo drives paging
     * for rcy2 (type 1 data).
     */
    @BindView(R.id.refresh_thesaurus)
    SmartRefreshLayout refreshThesaurus;
    @BindView(R.id.refresh_thesaurusTwo)
    SmartRefreshLayout refreshThesaurusTwo;
    @BindView(R.id.rcy1)
    RecyclerView rcy1;
    @BindView(R.id.rcy2)
    RecyclerView rcy2;
    /**
     * ivNull/tvNull are the first tab's empty placeholder and iv_null_two/tv_null_two are the
     * second's; they show when a tab has no rows or its request failed.
     */
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.iv_null_two)
    ImageView iv_null_two;
    @BindView(R.id.tv_null_two)
    TextView tv_null_two;
    /**
     * Only one of these two containers is visible at a time; onViewClicked swaps them.
     */
    @BindView(R.id.lin_thesaurus_data)
    LinearLayout lin_thesaurus_data;
    @BindView(R.id.lin_thesaurustwo_data)
    LinearLayout lin_thesaurustwo_data;


    @Override
    protected int setLayout() {
        return R.layout.activity_have_a_thesaurus;
    }

    /**
     * 1-based page number of the first tab; raised before a load-more request, reset to 1 on
     * refresh, and lowered by one again when a load-more request fails.
     */
    private int page = 1;
    /**
     * True while a refresh request is pending; load-more returns early while it is set, and the
     * response or error clears it.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh started meanwhile just closes its
     * header and does nothing else.
     */
    private boolean isLoad = false;
    /**
     * isEnd works as a load-more lock: it is 1 while a next-page request is pending and 0
     * otherwise. It goes back to 0 once a load-more response or error arrives.
     */
    private int isEnd = 0;
    /**
     * Second-tab twins of page, isRefrensh, isLoad and isEnd, used the same way by
     * refreshThesaurusTwo and onStudyThesaurusTwo.
     */
    private int pageTwo = 1;
    private boolean isRefrenshTwo = false;
    private boolean isLoadTwo = false;
    private int isEndTwo = 0;
    /**
     * Rows gathered so far for each tab: each non-empty page is appended, refresh clears them, and
     * the item click handlers index into them by adapter position.
     */
    private List<StudyThesaurusBean> gamblinglist = new ArrayList<>();
    private List<StudyThesaurusBean> gamblingTwolist = new ArrayList<>();

    /**
     * Set on an empty response: true when the tab still has no rows, false when earlier pages are
     * kept.
     */
    private boolean nullTwo = false;
    private boolean nullOne = false;

    @Override
    protected void initDatas() {
        // Both tabs request page 1 at once, so switching tabs later sends no request; the first
        // tab starts visible.
        onStudyThesaurus(0);
        onStudyThesaurusTwo(1);
        lin_thesaurus_data.setVisibility(View.VISIBLE);
        lin_thesaurustwo_data.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Installs refresh and load-more listeners for both tabs. Refresh checks isLoad and load-more
     * checks isRefrensh (and the Two twins), so neither changes the page counter while the other's
     * request is pending.
     */
    private void onClick() {
        //刷新
        refreshThesaurus.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes any open footer before refreshing, and setDisableContentWhenRefresh keeps
                // the list from taking touches while the header is open.
                refreshThesaurus.finishLoadMore();
                refreshThesaurus.setDisableContentWhenRefresh(true);
                // Offline means either NetStateUtils check reports no network; load-more is then
                // turned off and stays off until a later refresh runs while online and re-enables
                // it.
                if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                    refreshThesaurus.setEnableLoadMore(false);
                    refreshThesaurus.finishRefresh();
                    ToastUtil.show(Have_a_thesaurusActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A pending load-more owns the page counter, so the refresh is dropped instead
                    // of resetting page under it.
                    if (isLoad) {
                        refreshThesaurus.finishRefresh();
                        return;
                    }
                    refreshThesaurus.setEnableLoadMore(true);
                    isRefrensh = true;
                    // Back to page 1 and an empty list; clearing first also makes onStudyThesaurus
                    // call showloading, which it does only when the list is empty.
                    page = 1;
                    gamblinglist.clear();
                    if (rcy1.getAdapter() != null) {
                        rcy1.getAdapter().notifyDataSetChanged();
                    }
                    onStudyThesaurus(0);
                    // The header is closed after 1500 ms whether or not the response has arrived;
                    // onSucess also closes it if isRefrensh is still set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshThesaurus.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });
        //加载
        refreshThesaurus.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline: the footer is closed with a toast and page is left unchanged.
                refreshThesaurus.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                    ToastUtil.show(Have_a_thesaurusActivity.this, "网络异常，请稍后再试");
                    refreshThesaurus.finishLoadMore();
                } else {
                    // Skipped while a refresh is pending, because refresh resets page and clears
                    // the list.
                    if (isRefrensh) {
                        return;
                    }
                    // isEnd blocks a second load-more until the first one's response or error
                    // resets it.
                    if (isEnd != 0) {
                        return;
                    }
                    // page goes up before the request, e.g. from 2 to 3; if the request fails,
                    // error lowers it back to 2, so the next pull asks for page 3 again.
                    isLoad = true;
                    page++;
                    isEnd = 1;
                    onStudyThesaurus(0);
                }
            }
        });
        //刷新
        refreshThesaurusTwo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same refresh flow as the first tab, applied to refreshThesaurusTwo, pageTwo and
                // gamblingTwolist, requesting type 1.
                refreshThesaurusTwo.finishLoadMore();
                refreshThesaurusTwo.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                    refreshThesaurusTwo.setEnableLoadMore(false);
                    refreshThesaurusTwo.finishRefresh();
                    ToastUtil.show(Have_a_thesaurusActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    if (isLoadTwo) {
                        refreshThesaurusTwo.finishRefresh();
                        return;
                    }
                    refreshThesaurusTwo.setEnableLoadMore(true);
                    isRefrenshTwo = true;
                    pageTwo = 1;
                    gamblingTwolist.clear();
                    if (rcy2.getAdapter() != null) {
                        rcy2.getAdapter().notifyDataSetChanged();
                    }
                    onStudyThesaurusTwo(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshThesaurusTwo.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });
        //加载
        refreshThesaurusTwo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshThesaurusTwo.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                    // As in the first tab, going offline during load-more just closes the footer.
                    refreshThesaurusTwo.finishLoadMore();
                } else {
                    // Same exclusion as the first tab: skipped while a refresh is pending or while
                    // isEndTwo marks an unfinished load-more.
                    if (isRefrenshTwo) {
                        return;
                    }
                    if (isEndTwo != 0) {
                        return;
                    }
                    // pageTwo is raised before the request and lowered again by the error handler
                    // if the request fails.
                    isLoadTwo = true;
                    pageTwo++;
                    isEndTwo = 1;
                    onStudyThesaurusTwo(1);
                }
            }
        });
    }

    /**
     * Back closes the activity. Each tab label swaps both labels' background drawables and text
     * colours so the chosen one is filled, and shows only the matching list container. No request
     * is sent here, since initDatas already requested both lists.
     */
    @OnClick({R.id.iv_syudy_return, R.id.tv_dujujuku, R.id.tv_fufeijuku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.tv_dujujuku:
                tvDujujuku.setBackgroundResource(R.drawable.shuomingshape1);
                tvDujujuku.setTextColor(Color.parseColor("#FFFFFF"));
                tvFufeijuku.setBackgroundResource(R.drawable.xuanzeshape1);
                tvFufeijuku.setTextColor(Color.parseColor("#47B3FE"));
                lin_thesaurus_data.setVisibility(View.VISIBLE);
                lin_thesaurustwo_data.setVisibility(View.GONE);
                break;
            case R.id.tv_fufeijuku:
                tvDujujuku.setBackgroundResource(R.drawable.shuomingshape);
                tvDujujuku.setTextColor(Color.parseColor("#47B3FE"));
                tvFufeijuku.setBackgroundResource(R.drawable.xuanzeshape);
                tvFufeijuku.setTextColor(Color.parseColor("#FFFFFF"));
                lin_thesaurus_data.setVisibility(View.GONE);
                lin_thesaurustwo_data.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获取学习词库
    private void onStudyThesaurus(int types) {
        // The loading indicator appears only for an empty list, i.e. the first load or right after
        // a refresh cleared it; load-more pages use the footer instead.
        if (gamblinglist.size() == 0) {
            showloading();
        }
        // Query is pageCount (1-based page), size 20 and type; onSucess treats fewer than 20 rows
        // as the last page, so size and that threshold must stay in step.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        map.put("size", "20");
        map.put("type", types);
        // GET on ApiUrl.studyThesaurus with the shared headers; the callback below receives the
        // result, and its convert turns the JSON into a list of StudyThesaurusBean.
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studyThesaurus)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StudyThesaurusBean>>() {
                    // Any failure shows this tab's empty placeholder over a still pullable list and
                    // turns off this tab's load-more.
                    @Override
                    public void error(String msg, int code) {
                        // On a failed load-more the page bump is undone, e.g. page 3 back to 2,
                        // and the footer is closed; all three flags are then reset so both
                        // gestures work again.
                        loadDiss();
                        if (isLoad) {
                            page--;
                            refreshThesaurus.finishLoadMore();
                        }
                        isLoad = false;
                        isEnd = 0;
                        isRefrensh = false;
                        refreshThesaurus.setEnableLoadMore(false);
                        refreshThesaurus.setVisibility(View.VISIBLE);
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        // With no network only a toast is shown. Otherwise the two codes in the
                        // branch below clear the saved token through the base class's edit, open
                        // LoginActivity and close this screen, and any other code shows the server
                        // message.
                        if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                            ToastUtil.show(Have_a_thesaurusActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                //如果是token过期状态，直接跳转到登录界面
                                edit.putString("token", "").commit();
                                ToastUtil.show(Have_a_thesaurusActivity.this, "账号异地登录");
                                startActivity(new Intent(Have_a_thesaurusActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(Have_a_thesaurusActivity.this, msg);
                            }
                        }
                    }


                    @Override
                    public List<StudyThesaurusBean> convert(JsonElement element) {
                        // Maps the JSON element to a list of StudyThesaurusBean through JsonUtils.
                        return JsonUtils.jsonToClassList(element, StudyThesaurusBean.class);
                    }

                    @Override
                    public void onSucess(List<StudyThesaurusBean> data) {
                        loadDiss();

                        // Every call in this class passes 0, so this branch handles each first-tab
                        // response.
                        if (types == 0) {
                            // Response to a load-more: close the footer and release the isEnd lock
                            // so the next pull can fetch the following page.
                            if (isLoad) {
                                isLoad = false;
                                refreshThesaurus.finishLoadMore();
                                isEnd = 0;
                            }
                            // Response to a refresh: clear the flag so load-more is allowed again,
                            // and close the header if the 1500 ms timer has not already done so.
                            if (isRefrensh) {
                                isRefrensh = false;
                                refreshThesaurus.finishRefresh();
                            }

                            // A non-empty page is appended. The layout manager and adapter are set
                            // up on the first response, and later responses only notify the adapter.
                            if (data.size() > 0) {
                                ivNull.setVisibility(View.GONE);
                                tvNull.setVisibility(View.GONE);
                                refreshThesaurus.setVisibility(View.VISIBLE);
                                // New rows go after the existing ones, so right after a refresh
                                // the list holds just this page.
                                gamblinglist.addAll(data);
                                if (rcy1.getAdapter() != null) {
                                    rcy1.getAdapter().notifyDataSetChanged();
                                } else {
                                //垂直管理器
                                LinearLayoutManager manager = new LinearLayoutManager(Have_a_thesaurusActivity.this);
                                rcy1.setLayoutManager(manager);
                                rcy1.setHasFixedSize(true);
                                rcy1.setNestedScrollingEnabled(false);
                                // The adapter is built over gamblinglist; the click handler reads
                                // the book id and name at the clicked position from the same list
                                // and passes them to LearnedListActivity as bookId and bookname.
                                GamblingAdapter adapter = new GamblingAdapter(gamblinglist, Have_a_thesaurusActivity.this, R.layout.item_thesaurus_gambling);
                                rcy1.setAdapter(adapter);
                                adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        Intent intent = new Intent(Have_a_thesaurusActivity.this, LearnedListActivity.class);
                                        intent.putExtra("bookId", gamblinglist.get(position).getBookId());
                                        intent.putExtra("bookname", gamblinglist.get(position).getBookName());
                                        startActivity(intent);
                                    }
                                });
                                }
                                // Fewer than 20 rows marks the last page: e.g. 13 rows ends paging
                                // with no-more-data, while exactly 20 keeps load-more available,
                                // even when 20 rows don't fill the screen.
                                if (data.size() < 20) {
                                    refreshThesaurus.finishLoadMoreWithNoMoreData();
                                    refreshThesaurus.setEnableScrollContentWhenLoaded(true);
                                } else {
                                    refreshThesaurus.setEnableLoadMoreWhenContentNotFull(true);
                                    refreshThesaurus.setEnableScrollContentWhenLoaded(true);
                                }
                            } else {
                                // An empty page shows the placeholder only if nothing was loaded
                                // before; if earlier pages exist they stay and paging just ends.
                                if (gamblinglist.isEmpty()) {
                                    nullOne = true;
                                    ivNull.setVisibility(View.VISIBLE);
                                    tvNull.setVisibility(View.VISIBLE);
                                } else {
                                    nullOne = false;
                                    ivNull.setVisibility(View.GONE);
                                    tvNull.setVisibility(View.GONE);
                                }
                                refreshThesaurus.finishLoadMoreWithNoMoreData();
                                refreshThesaurus.setEnableScrollContentWhenLoaded(true);
                            }
                        }
                    }
                });
    }

    //获取收费词库
    private void onStudyThesaurusTwo(int typeTwo) {
        // Mirrors onStudyThesaurus for the second tab with pageTwo, gamblingTwolist, rcy2 and
        // GamblingTwoAdapter; the loading indicator shows only while gamblingTwolist is empty.
        if (gamblingTwolist.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", pageTwo);
        map.put("size", "20");
        // typeTwo is 1 in every call in this class, and onSucess handles a response only when it
        // is 1.
        map.put("type", typeTwo);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studyThesaurus)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StudyThesaurusBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        // A failed load-more lowers pageTwo again so the same page is asked for
                        // next time, then all second-tab flags are reset.
                        loadDiss();
                        if (isLoadTwo) {
                            pageTwo--;
                            refreshThesaurusTwo.finishLoadMore();
                        }
                        isLoadTwo = false;
                        isEndTwo = 0;
                        isRefrenshTwo = false;
                        // As in the first tab's error handler, only this tab's load-more is
                        // turned off and its placeholder shows over a still pullable list.
                        refreshThesaurusTwo.setEnableLoadMore(false);
                        refreshThesaurusTwo.setVisibility(View.VISIBLE);
                        iv_null_two.setVisibility(View.VISIBLE);
                        tv_null_two.setVisibility(View.VISIBLE);
                        if (NetStateUtils.getAPNType(Have_a_thesaurusActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Have_a_thesaurusActivity.this)) {
                            ToastUtil.show(Have_a_thesaurusActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Same split as the first tab: the two codes in this branch clear the
                            // token and go to login, and any other code shows the server message.
                            if (code == 1118 || code == 2016) {
                                //如果是token过期状态，直接跳转到登录界面
                                edit.putString("token", "").commit();
                                ToastUtil.show(Have_a_thesaurusActivity.this, "账号异地登录");
                                startActivity(new Intent(Have_a_thesaurusActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(Have_a_thesaurusActivity.this, msg);
                            }
                        }
                    }


                    @Override
                    public List<StudyThesaurusBean> convert(JsonElement element) {
                        return JsonUtils.jsonToClassList(element, StudyThesaurusBean.class);
                    }

                    @Override
                    public void onSucess(List<StudyThesaurusBean> data) {
                        loadDiss();

                        // The flags are released and the footer or header closed in the same order
                        // as in the first tab.
                        if (typeTwo == 1) {
                            if (isLoadTwo) {
                                isLoadTwo = false;
                                refreshThesaurusTwo.finishLoadMore();
                                isEndTwo = 0;
                            }
                            if (isRefrenshTwo) {
                                isRefrenshTwo = false;
                                refreshThesaurusTwo.finishRefresh();
                            }

                            if (data.size() > 0) {
                                iv_null_two.setVisibility(View.GONE);
                                tv_null_two.setVisibility(View.GONE);
                                refreshThesaurusTwo.setVisibility(View.VISIBLE);
                                // Appended and bound exactly as in the first tab; the adapter and
                                // its click handler are created only on the first non-empty page.
                                gamblingTwolist.addAll(data);
                                if (rcy2.getAdapter() != null) {
                                    rcy2.getAdapter().notifyDataSetChanged();
                                } else {
                                //垂直管理器
                                LinearLayoutManager manager = new LinearLayoutManager(Have_a_thesaurusActivity.this);
                                rcy2.setLayoutManager(manager);
                                rcy2.setHasFixedSize(true);
                                rcy2.setNestedScrollingEnabled(false);
                                GamblingTwoAdapter adapter = new GamblingTwoAdapter(gamblingTwolist, Have_a_thesaurusActivity.this, R.layout.item_thesaurus_gambling);
                                rcy2.setAdapter(adapter);
                                adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int position) {
                                        Intent intent = new Intent(Have_a_thesaurusActivity.this, LearnedListActivity.class);
                                        intent.putExtra("bookId", gamblingTwolist.get(position).getBookId());
                                        intent.putExtra("bookname", gamblingTwolist.get(position).getBookName());
                                        startActivity(intent);
                                    }
                                });
                                }
                                // Same 20-row last-page rule as the first tab.
                                if (data.size() < 20) {
                                    refreshThesaurusTwo.finishLoadMoreWithNoMoreData();
                                    refreshThesaurusTwo.setEnableScrollContentWhenLoaded(true);
                                } else {
                                    refreshThesaurusTwo.setEnableLoadMoreWhenContentNotFull(true);
                                    refreshThesaurusTwo.setEnableScrollContentWhenLoaded(true);
                                }
                            } else {
                                // nullTwo records whether the empty response left this tab with no
                                // rows at all.
                                if (gamblingTwolist.isEmpty()) {
                                    iv_null_two.setVisibility(View.VISIBLE);
                                    tv_null_two.setVisibility(View.VISIBLE);
                                    nullTwo = true;
                                } else {
                                    iv_null_two.setVisibility(View.GONE);
                                    tv_null_two.setVisibility(View.GONE);
                                    nullTwo = false;
                                }
                                refreshThesaurusTwo.finishLoadMoreWithNoMoreData();
                                refreshThesaurusTwo.setEnableScrollContentWhenLoaded(true);
                            }
                        }
                    }
                });

    }
}
