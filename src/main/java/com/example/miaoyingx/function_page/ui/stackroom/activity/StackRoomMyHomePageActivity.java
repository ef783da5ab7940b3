/*
 * Shows a user home page: a header, a tab bar that switches between two fragments stacked in one
 * container, and a pull-to-refresh list filled from one GET request. processLogic builds the tabs
 * and fragments and sends the first request, and initDatas wires the click and refresh listeners.
 * The refresh and load-more gestures share the flags isRefrensh, isLoad and isEnd and the page
 * counter with the request callback. The callback clears those flags on success or failure, so the
 * next gesture can start. Each successful response appends one bean to data and rebuilds the
 * adapter over the whole list.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.StackRoomMyHomePageAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomMyHomePageBean;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.AboutthebookFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.NotesFragment;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StackRoomMyHomePageActivity extends Baseacivity {
    @BindView(R.id.iv_desk_return)
    ImageView ivDeskReturn;
    @BindView(R.id.ima_desk_seach)
    ImageView imaDeskSeach;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_sixin)
    TextView tvSixin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duanwei)
    TextView tvDuanwei;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.refresh_collection)
    SmartRefreshLayout refreshCollection;
    @BindView(R.id.nestscroll_lError_feedback)
    NestedScrollView nestscrollLErrorFeedback;

    /**
     * Holds one bean per successful response and is cleared only on refresh, so load-more
     * responses pile up here and each rebuilt adapter shows all of them.
     */
    private List<StackRoomMyHomePageBean> data = new ArrayList<>();

    private AboutthebookFragment aboutthebookFragment;
    private NotesFragment notesFragment;
    private StackRoomMyHomePageAdapter stackRoomMyHomePageAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_stack_room_my_home_page;
    }

    @Override
    protected void initDatas() {
        click();
    }

    /**
     * Only the back button and the refresh layout are given behaviour here; both refresh gestures
     * check the network first and then coordinate through the shared flags with the callback in
     * initData.
     */
    private void click() {
        ivDeskReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imaDeskSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        refreshCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Closes any open load-more footer first, so the header and the footer never show
                // progress at the same time.
                refreshCollection.finishLoadMore();
                refreshCollection.setDisableContentWhenRefresh(true);
                // The device counts as offline when the APN type is 0 or no network reports
                // connected; refresh then ends at once, load-more is turned off and a toast is
                // shown instead of a request.
                int i = NetStateUtils.getAPNType(StackRoomMyHomePageActivity.this);
                boolean b = NetStateUtils.isNetworkConnected(StackRoomMyHomePageActivity.this);
                if (i == 0 || !b) {
                    refreshCollection.setEnableLoadMore(false);
                    refreshCollection.finishRefresh();
                    ToastUtil.show(StackRoomMyHomePageActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // While a load-more request is still pending, a refresh only closes its
                    // header, so the pending request keeps its page and its rows.
                    if (isLoad) {
                        refreshCollection.finishRefresh();
                    } else {
                        refreshCollection.setEnableLoadMore(true);
                        // isRefrensh makes load-more finish without requesting until the callback
                        // clears it, and resetting page to 1 and emptying data makes the reply
                        // replace the list instead of adding to it.
                        isRefrensh = true;
                        page = 1;
                        data.clear();
                        initData();
                        // Closes the header after 1500 ms whether or not the request has answered
                        // yet.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (refreshLayout != null) {
                                    refreshCollection.finishRefresh();
                                }
                            }
                        }, 1500);
                    }
                }
            }

        });
        refreshCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshCollection.setDisableContentWhenLoading(true);
                int i = NetStateUtils.getAPNType(StackRoomMyHomePageActivity.this);
                boolean b = NetStateUtils.isNetworkConnected(StackRoomMyHomePageActivity.this);
                if (i == 0 || !b) {
                    // Offline load-more just closes the footer instead of requesting.
                    refreshCollection.finishLoadMore();
                } else {
                    // Load-more only requests when no refresh is pending and isEnd is 0; setting
                    // isEnd to 1 turns further pulls into no-ops until the callback puts it back
                    // to 0.
                    if (!isRefrensh) {
                        if (isEnd == 0) {
                            isLoad = true;
                            // page is raised before the request and the error callback lowers it
                            // again, so a failed load of page 2 leaves page at 1.
                            page++;
                            isEnd = 1;
                            initData();
                        }
                    } else {
                        refreshCollection.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        initView();
        initData();
    }

    /**
     * Paging state shared by the gesture listeners and the request callback.
     */
    private int page = 1;
    private int sign = 1;
    private boolean isRefrensh = false;   //是否刷新
    private boolean isLoad = false;    //是否加载
    private int isEnd = 0;  //判段是否上拉过程中

    /**
     * Shows the loader and sends a GET to StackRoomMyHomePage with an empty parameter map and the
     * headers from HeaderUtils; only the callback below resets the gesture flags, so every path
     * through it must do so.
     */
    private void initData() {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.StackRoomMyHomePage)
                .setParamser(map).get().setHeadres(HeaderUtils.getInstance()).build()
                .enqueue(new BaseHttpCallBack<StackRoomMyHomePageBean>() {
                    @Override
                    public void error(String s, int i) {
                        // Hides the loader and rolls back whichever gesture started the request,
                        // then always resets isEnd and turns load-more off until a later refresh
                        // turns it back on.
                        loadDiss();
                        if (isLoad) {
                            isLoad = false;
                            page--;
                            refreshCollection.finishLoadMore();
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshCollection.finishRefresh();
                        }
                        isEnd = 0;
                        refreshCollection.setEnableLoadMore(false);
                        nestscrollLErrorFeedback.setVisibility(View.GONE);
                        // Network trouble is reported with a fixed message, separately from errors
                        // the server returns.
                        int t = NetStateUtils.getAPNType(StackRoomMyHomePageActivity.this);
                        boolean b = NetStateUtils.isNetworkConnected(StackRoomMyHomePageActivity.this);
                        if (t == 0 || !b) {
                            ToastUtil.show(StackRoomMyHomePageActivity.this, "网络异常，请稍后再试");
                        } else {
                            // For codes 1118 or 2016, the stored token is blanked through edit,
                            // LoginActivity is opened and this screen closes; any other code shows
                            // the server's message s as a toast.
                            if (i == 1118 || i == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StackRoomMyHomePageActivity.this, "账号异地登录");
                                startActivity(new Intent(StackRoomMyHomePageActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StackRoomMyHomePageActivity.this, s);
                            }
                        }
                    }

                    @Override
                    public StackRoomMyHomePageBean convert(JsonElement jsonElement) {
                        // Maps the response JSON onto one StackRoomMyHomePageBean using JsonUtils.
                        StackRoomMyHomePageBean s = JsonUtils.jsonToClass(jsonElement, StackRoomMyHomePageBean.class);
                        return s;
                    }

                    @Override
                    public void onSucess(StackRoomMyHomePageBean s) {
                        // Makes visible again the refresh layout and the scroll view that the
                        // error path hides.
                        refreshCollection.setVisibility(View.VISIBLE);
                        nestscrollLErrorFeedback.setVisibility(View.VISIBLE);
                        loadDiss();
                        data.add(s);
                        if (isLoad) {
                            isLoad = false;
                            refreshCollection.finishLoadMore();  //结束加载
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshCollection.finishRefresh();
                        }

                        // A new layout manager and adapter are set on each success, so the list is
                        // redrawn from the full data list rather than updated item by item.
                        if (data.size() > 0){
                            rcy.setLayoutManager(new LinearLayoutManager(StackRoomMyHomePageActivity.this));
                            stackRoomMyHomePageAdapter = new StackRoomMyHomePageAdapter(StackRoomMyHomePageActivity.this, data);
                            rcy.setAdapter(stackRoomMyHomePageAdapter);
                            // Compares the number of responses collected in data, not rows; right
                            // after a refresh data.size() is 1, so the footer shows no more data.
                            if (data.size() < 10) {
                                refreshCollection.finishLoadMoreWithNoMoreData();
                                refreshCollection.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshCollection.setEnableLoadMoreWhenContentNotFull(true);
                                refreshCollection.setEnableScrollContentWhenLoaded(true);
                            }
                        }else {
                            refreshCollection.finishLoadMoreWithNoMoreData();
                            refreshCollection.setEnableScrollContentWhenLoaded(true);
                        }

                    }

                });

    }

    /**
     * Adds the two tabs and puts both fragments into fl once, with the notes fragment hidden; a
     * tab selection then only flips which fragment is visible, so neither fragment is recreated.
     */
    private void initView() {
        tab.addTab(tab.newTab().setText("讲书"));
        tab.addTab(tab.newTab().setText("笔记"));
        aboutthebookFragment = new AboutthebookFragment();
        notesFragment = new NotesFragment();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl, aboutthebookFragment).add(R.id.fl, notesFragment).show(aboutthebookFragment).hide(notesFragment).commit();
        // Sets the tab ripple colour to the white colour resource.
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh transaction is needed for each switch, because a FragmentTransaction can
                // be committed only once.
                FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                if (tab.getPosition() == 0) {
                    f.show(aboutthebookFragment).hide(notesFragment);
                } else if (tab.getPosition() == 1) {
                    f.hide(aboutthebookFragment).show(notesFragment);
                }
                f.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Keeps the transaction that initView commits; tab switches do not reuse it.
     */
    private FragmentTransaction fragmentTransaction;


}
