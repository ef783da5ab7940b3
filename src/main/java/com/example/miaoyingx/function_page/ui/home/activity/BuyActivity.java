/*
 * Shows a paged list of BuyDuBean rows fetched from ApiUrl.studylist, with pull-to-refresh,
 * load-more and a retry panel. initDatas starts the first request, and processLogic wires the
 * refresh, load-more and retry listeners; all three paths call onStudys. onStudys sends the
 * current page, and its callback appends results to buylist, swaps between the list and the
 * no-network panel, and clears the flags the listeners set. The flags isRefrensh, isLoad and isEnd
 * keep a refresh and a load-more from running together.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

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
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.BuyAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.BuyDuBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyActivity extends Baseacivity {
    /**
     * Page number sent as pageCount; it starts at 1, is reset to 1 by refresh and retry, and is
     * raised by one for each load-more.
     */
    private int page=1;
    private int sign=1;
    /**
     * Set when a refresh sends its request and cleared on success; while set, load-more does
     * nothing.
     */
    private boolean isRefrensh=false;
    /**
     * Set while a load-more request is pending and cleared on success; while set, a
     * pull-to-refresh only stops the spinner.
     */
    private boolean isLoad=false;
    // 1 while a load-more request is in flight
    private int isEnd=0;
    /**
     * All rows fetched so far; refresh and retry empty it before asking for page 1 again.
     */
    private List<BuyDuBean> buylist=new ArrayList<>();
    @BindView(R.id.recy_buy)
    RecyclerView recyBuy;
    @BindView(R.id.refresh_buy)
    SmartRefreshLayout refreshBuy;
    @BindView(R.id.lin_buy)
    LinearLayout linBuy;
    @BindView(R.id.lin_buy_nowork)
    LinearLayout linBuyNowork;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @Override
    protected int setLayout() {
        return R.layout.activity_buy;
    }
    @Override
    protected void processLogic() {

        onClick();
    }
    private void onClick() {
        refreshBuy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops any load-more animation so the two indicators are never shown at once.
                refreshBuy.finishLoadMore();
                refreshBuy.setDisableContentWhenRefresh(true);

                // No network when the APN type is 0 or the device reports no connection; load-more
                // is then turned off until a later refresh turns it back on.
                if (NetStateUtils.getAPNType(BuyActivity.this) == 0 || NetStateUtils.isNetworkConnected(BuyActivity.this) == false) {
                    refreshBuy.setEnableLoadMore(false);
                    refreshBuy.finishRefresh();
                    ToastUtil.show(BuyActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    if (isLoad) {
                        refreshBuy.finishRefresh();
                    } else {
                        refreshBuy.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        // Clearing the list and notifying the adapter removes the old rows before
                        // page 1 arrives; the empty list also makes onStudys show its loading
                        // dialog.
                        buylist.clear();
                        if (recyBuy.getAdapter() != null) {
                            recyBuy.getAdapter().notifyDataSetChanged();
                        }
                        onStudys();

                        // Ends the refresh spinner after 1500 ms whether or not the response has
                        // come back; on success the callback may already have ended it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshBuy.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }
        });
        refreshBuy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshBuy.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(BuyActivity.this) == 0 || NetStateUtils.isNetworkConnected(BuyActivity.this) == false) {
                    ToastUtil.show(BuyActivity.this, "网络异常，请稍后再试");
                    refreshBuy.finishLoadMore();
                } else {
                    // Runs only when no refresh is pending and no other load-more is in flight;
                    // for example, after page 1 it sets page to 2 and marks isEnd as 1 until the
                    // success callback resets it.
                    if (isRefrensh == false && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onStudys();
                    }
                }
            }
        });

        // Retry from the no-network panel starts again from page 1 with an empty list, so the
        // loading dialog is shown.
        linBuyNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buylist.clear();
                page=1;
                onStudys();
            }
        });
    }

    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked(View view) {
        // Only the back icon is bound here, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_syudy_return:
                finish();
                break;
        }
    }
    @Override
    protected void initDatas() {
        onStudys();
    }
    private void onStudys() {
        // The loading dialog appears only when nothing is listed yet, that is on first load,
        // refresh or retry, not on load-more.
        if (buylist.size()==0){
            showloading();
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageCount",page);
        // Page size 20 goes out as a string; onSucess compares each page's length with the same 20
        // to decide whether more pages exist.
        map.put("size","20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studylist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<BuyDuBean>>() {
                    @Override
                    public void error(String message, int code) {
                        loadDiss();
                        // Any failure disables load-more and replaces the list with the retry
                        // panel, whatever the cause.
                        refreshBuy.setEnableLoadMore(false);
                        linBuyNowork.setVisibility(View.VISIBLE);
                        linBuy.setVisibility(View.GONE);

                        if (NetStateUtils.getAPNType(BuyActivity.this) == 0 || NetStateUtils.isNetworkConnected(BuyActivity.this) == false

                        ) {
                            ToastUtil.show(BuyActivity.this,"网络异常，请稍后再试");
                        } else if (code==1118||code==2016){
                            edit.putString("token","").commit();
                            ToastUtil.show(BuyActivity.this,"账号异地登录");
                            startActivity(new Intent(BuyActivity.this, LoginActivity.class));
                            finish();
                        }else {
                            // Other failures show the server's own message.
                            ToastUtil.show(BuyActivity.this,message);
                        }
                    }

                    @Override
                    public List<BuyDuBean> convert(JsonElement element) {


                        return JsonUtils.jsonToClassList(element,BuyDuBean.class);
                    }

                    @Override
                    public void onSucess(List<BuyDuBean> list) {

                        loadDiss();
                        linBuyNowork.setVisibility(View.GONE);
                        linBuy.setVisibility(View.VISIBLE);
                        // Resetting isLoad and isEnd lets the next load-more go through; resetting
                        // isRefrensh lets load-more run again after a refresh.
                        if (isLoad) {
                            isLoad = false;
                            refreshBuy.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshBuy.finishRefresh();

                        }
                        // An empty page adds nothing and just marks the end of the data.
                        if (list.size() > 0) {
                            buylist.addAll(list);
                            if (recyBuy.getAdapter() == null) {
                                LinearLayoutManager manager=new LinearLayoutManager(BuyActivity.this,LinearLayoutManager.VERTICAL,false);
                                recyBuy.setLayoutManager(manager);
                                recyBuy.setHasFixedSize(true);
                                recyBuy.setNestedScrollingEnabled(false);
                                // An adapter over the whole accumulated buylist is set on the first
                                // successful page, and later pages notify it.
                                BuyAdapter adapter=new BuyAdapter(buylist,BuyActivity.this,R.layout.buy_item);
                                recyBuy.setAdapter(adapter);
                            }
                            recyBuy.getAdapter().notifyDataSetChanged();
                            // A short page ends paging; for example, a page of 7 rows calls
                            // finishLoadMoreWithNoMoreData, while a full page of 20 keeps
                            // load-more enabled even when the content does not fill the screen.
                            if (list.size() < 20) {
                                refreshBuy.finishLoadMoreWithNoMoreData();
                                refreshBuy.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshBuy.setEnableLoadMoreWhenContentNotFull(true);
                                refreshBuy.setEnableScrollContentWhenLoaded(true);
                            }
                        }else {
                            refreshBuy.finishLoadMoreWithNoMoreData();
                            refreshBuy.setEnableScrollContentWhenLoaded(true);
                        }

                    }

                });
    }
}
