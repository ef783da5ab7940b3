/*
 * Shows a RecyclerView that initView fills from a fixed set of WinningBean rows, and posts a
 * request to ApiUrl.Winning whose callbacks switch between the list and a retry panel and close
 * the refresh header or footer. The fields page, sign, isRefrensh, isLoad and isEnd are shared by
 * the refresh and load-more listeners set up in onClick and by the request callback. The listeners
 * set these flags and onSucess clears them. A tap on the retry panel sends the same request again.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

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
import com.example.miaoyingx.function_page.ui.notifications.myadapter.WinningAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WinningBean;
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

public class WinningActivity extends Baseacivity {
    @BindView(R.id.iv_winning_return)
    ImageView ivWinningReturn;
    @BindView(R.id.tv_winning)
    TextView tvWinning;
    @BindView(R.id.recy_winning)
    RecyclerView recyWinning;
    @BindView(R.id.lin_winning)
    LinearLayout linWinning;
    @BindView(R.id.lin_winning_nowork)
    LinearLayout linWinningNowork;
    @BindView(R.id.re_winning)
    RelativeLayout reWinning;
    @BindView(R.id.refresh_winning)
    SmartRefreshLayout refreshWinning;


    /**
     * page starts at 1 and goes back to 1 on refresh. Load more may raise it only while sign is at
     * least page + 1.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set when a refresh or a load starts and cleared in onSucess, so each listener can see
     * whether the other is running.
     */
    private boolean isRefrensh = false;
    private boolean isLoad = false;

    /**
     * Load more sets this to 1 when it advances page, and onSucess puts it back to 0, so page
     * cannot step twice before one success.
     */
    private int isEnd = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_winning;
    }

    @Override
    protected void initDatas() {

        // Sends the first request before initView sets up the list.
        onWinningDetail();

        initView();
    }

    @Override
    protected void processLogic() {

        onClick();


    }

    private void onClick() {

        ivWinningReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //刷新

        refreshWinning.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any open load-more footer first, then blocks content touches while the
                // header shows.
                refreshWinning.finishLoadMore();
                refreshWinning.setDisableContentWhenRefresh(true);

                // The network counts as up only if getAPNType is not 0 and isNetworkConnected is
                // true; the load-more and error paths use the same test.
                int type = NetStateUtils.getAPNType(WinningActivity.this);
                if (type != 0 && NetStateUtils.isNetworkConnected(WinningActivity.this)) {
                    // A refresh that starts during a load is closed at once, so page and isLoad
                    // are left as they are.
                    if (isLoad) {
                        refreshWinning.finishRefresh();
                        return;
                    } else {
                        // Turns load more back on, since the offline branch or the error callback
                        // may have turned it off.
                        refreshWinning.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        onWinningDetail();


                        // Closes the header after 1500 ms even if no callback arrives; onSucess
                        // may close it sooner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshWinning.finishRefresh();
                            }
                        }, 1500);

                    }
                } else {
                    refreshWinning.setEnableLoadMore(false);
                    refreshWinning.finishRefresh();
                    ToastUtil.show(WinningActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });

        //加载

        refreshWinning.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshWinning.setDisableContentWhenLoading(true);

                int type = NetStateUtils.getAPNType(WinningActivity.this);
                if (type != 0 && NetStateUtils.isNetworkConnected(WinningActivity.this)) {
                    // Example: with sign 1 and page 1, 1 >= 2 is false, so the footer closes with
                    // no more data.
                    if (sign >= (page + 1)) {
                        // page is advanced only when no refresh is running and no earlier step is
                        // still waiting for a success.
                        if (!isRefrensh) {
                            if (isEnd == 0) {
                                isLoad = true;
                                page++;
                                isEnd = 1;

                            }
                        }
                    } else {
                        refreshWinning.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshWinning.finishLoadMoreWithNoMoreData();
                }
            }
        });

        //重试
        linWinningNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWinningDetail();
            }
        });

    }


    private void initView() {
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyWinning.setLayoutManager(mLayoutManager);
        recyWinning.setHasFixedSize(true);
        // Turns off nested scrolling, so an enclosing scrolling parent handles the scroll.
        recyWinning.setNestedScrollingEnabled(false);

        // The rows are built here in code, not taken from the response.
        ArrayList<WinningBean> list = new ArrayList<>();

        list.add(new WinningBean("一等奖", "MAC BOOK PRO熊大", "1", "20", "2020-5-23"));
        list.add(new WinningBean("二等奖", "MAC BOOK PRO熊二", "2", "10", "2020-6-23"));
        list.add(new WinningBean("三等奖", "MAC BOOK PRO熊三", "3", "5", "2020-7-23"));
        list.add(new WinningBean("三等奖", "MAC BOOK PRO熊四", "4", "5", "2020-8-23"));
        list.add(new WinningBean("三等奖", "MAC BOOK PRO熊五", "5", "5", "2020-9-23"));

        WinningAdapter adapter = new WinningAdapter(list, this, R.layout.winning_item);
        recyWinning.setAdapter(adapter);


    }


    private void onWinningDetail() {
        // Posted with an empty parameter map and the headers from HeaderUtils.
        HashMap<String, Object> map = new HashMap<>();

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Winning)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<WinningBean>() {

                    @Override
                    public void error(String message, int i) {
                        // Every error disables load more and shows the retry panel in place of the
                        // list before it picks a message.
                        refreshWinning.setEnableLoadMore(false);
                        refreshWinning.finishLoadMoreWithNoMoreData();
                        linWinningNowork.setVisibility(View.VISIBLE);
                        linWinning.setVisibility(View.GONE);

                        int type = NetStateUtils.getAPNType(WinningActivity.this);

                        if (type == 0 || !NetStateUtils.isNetworkConnected(WinningActivity.this)) {
                            ToastUtil.show(WinningActivity.this, "网络异常，请稍后再试");
                        } else if (i == 1118 || i == 2016) {

                            // For codes 1118 and 2016, the saved token is blanked and committed, a
                            // toast is shown, LoginActivity opens and this screen finishes.
                            edit.putString("token", "").commit();
                            ToastUtil.show(WinningActivity.this, "账号异地登录" );
                            startActivity(new Intent(WinningActivity.this,LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(WinningActivity.this, message);
                        }
                    }

                    @Override
                    public WinningBean convert(JsonElement jsonElement) {
                        // Parses the raw JSON element into a WinningBean with a new Gson instance.
                        return new Gson().fromJson(jsonElement, WinningBean.class);
                    }

                    @Override
                    public void onSucess(WinningBean data) {

                        linWinningNowork.setVisibility(View.GONE);
                        linWinning.setVisibility(View.VISIBLE);


                        // Each flag is cleared only if its own action started the request, and the
                        // matching footer or header is closed. After a load, isEnd returns to 0 so
                        // that page can step again.
                        if (isLoad) {
                            isLoad = false;
                            refreshWinning.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshWinning.finishRefresh();
                        }

                    }

                });
    }
}
