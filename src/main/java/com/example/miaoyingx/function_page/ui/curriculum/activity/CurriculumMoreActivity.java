/*
 * Shows two course lists that come from a single GET request. Items in the "more" list open a
 * purchase screen; items in the "mine" list open a course or web screen depending on their jump
 * type. initDatas subscribes to the LiveDataBus "isState" channel and fires the first request, and
 * processLogic wires the back button, pull-to-refresh and the retry panel. The refresh and the
 * retry panel both call onCurriculumData again. Each response switches between the retry panel
 * linCurriculumNowork and the refresh layout, and each success rebuilds both adapters from the new
 * bean.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.MinCurrAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.MoreCurrAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.CurriculumBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CurriculumMoreActivity extends Baseacivity {

    @BindView(R.id.iv_curriculum_return)
    ImageView ivCurriculumReturn;
    @BindView(R.id.tv_curriculum)
    TextView tvCurriculum;
    @BindView(R.id.tx_curri_mine)
    TextView txCurriMine;
    @BindView(R.id.recy_mine_curriculum)
    RecyclerView recyMineCurriculum;
    @BindView(R.id.lin_mine_curriculum)
    LinearLayout linMineCurriculum;
    @BindView(R.id.tx_curri_more)
    TextView txCurriMore;
    @BindView(R.id.recy_more_curriculum)
    RecyclerView recyMoreCurriculum;
    @BindView(R.id.lin_more_curriculum)
    LinearLayout linMoreCurriculum;
    @BindView(R.id.refresh_curriculum)
    SmartRefreshLayout refreshCurriculum;
    @BindView(R.id.lin_curriculum_nowork)
    LinearLayout linCurriculumNowork;
    private int page = 1;
    private int sign = 1;
    /**
     * Replaced by a new adapter on every successful response rather than updated in place.
     */
    private MoreCurrAdapter moreCurrAdapter;
    /**
     * Set by a pull-to-refresh before the request so the success callback knows to end the refresh
     * animation, and cleared there.
     */
    private boolean isRefrensh = false;
    /**
     * While true, a pull-to-refresh is ended at once and no request is made.
     */
    private boolean isLoad = false;
    private int isEnd = 0;
    @Override
    protected int setLayout() {
        return R.layout.activity_curriculum_more;
    }

    @Override
    protected void initDatas() {

        // Observing with this activity as lifecycle owner ties the subscription to its lifecycle;
        // a posted value of 10 fetches the lists again and any other value is ignored.
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 10){
                    onCurriculumData();
                }
            }
        });
        // Load-more is switched off before the first request, and no path in this class switches
        // it back on.
        refreshCurriculum.setEnableLoadMore(false);
        onCurriculumData();
    }

    @Override
    protected void processLogic() {
        ivCurriculumReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        refreshCurriculum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Blocks touches on the list content while the refresh runs.
                refreshCurriculum.setDisableContentWhenRefresh(true);
                // A refresh goes ahead only when the APN type is nonzero and the device reports a
                // connection; otherwise the spinner stops at once and a toast is shown.
                if (NetStateUtils.getAPNType(CurriculumMoreActivity.this) != 0&&NetStateUtils.isNetworkConnected(CurriculumMoreActivity.this)){
                    if (isLoad){
                        refreshCurriculum.finishRefresh();
                    }else {
                        isRefrensh = true;
                        page = 1;
                        onCurriculumData();
                        // This 1500 ms delayed finishRefresh stops the spinner even when the
                        // request ends in error, where onSucess never runs; if success arrives
                        // first it has already stopped it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCurriculum.finishRefresh();
                            }
                        },1500);
                    }
                }else {
                    refreshCurriculum.setEnableLoadMore(false);
                    refreshCurriculum.finishRefresh();
                    ToastUtil.show(CurriculumMoreActivity.this,"网络连接失败，请检查网络连接");
                }
            }
        });

        // Tapping the no-network panel repeats the same request, and a successful response hides
        // the panel again.
        linCurriculumNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCurriculumData();
            }
        });
    }

    /**
     * Shows the loading dialog and then GETs ApiUrl.curriculum with the shared headers; both the
     * error and the success callbacks start by calling loadDiss to dismiss it.
     */
    private void onCurriculumData() {
        showloading();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.curriculum).get().setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<CurriculumBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                refreshCurriculum.setEnableLoadMore(false);
                // On any error the list area is hidden and the retry panel shown, so the user can
                // always request again.
                linCurriculumNowork.setVisibility(View.VISIBLE);
                refreshCurriculum.setVisibility(View.GONE);
                // Network state picks the message: when offline a generic toast is shown,
                // otherwise the server's code and message decide what happens.
                if (NetStateUtils.getAPNType(CurriculumMoreActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(CurriculumMoreActivity.this)) {
                    ToastUtil.show(CurriculumMoreActivity.this, "网络异常，请稍后再试");
                } else {
                    // these codes mean the account was logged in elsewhere: clear the token and log in again
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(CurriculumMoreActivity.this, "账号异地登录");
                        startActivity(new Intent(CurriculumMoreActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(CurriculumMoreActivity.this, message);
                    }
                }
                }

            @Override
            public CurriculumBean convert(JsonElement response) {
                // Parses the raw JSON into CurriculumBean, which is what onSucess then receives.
                return JsonUtils.jsonToClass(response,CurriculumBean.class);
            }
            @Override
            public void onSucess(CurriculumBean curriculumBean) {
                loadDiss();
                // A null bean changes no view, so whichever panel was visible stays visible.
                if (curriculumBean != null){
                    linCurriculumNowork.setVisibility(View.GONE);
                    refreshCurriculum.setVisibility(View.VISIBLE);
                    // Stops the spinner as soon as a response to a pull-to-refresh arrives,
                    // earlier than the 1500 ms fallback.
                    if (isRefrensh){
                        isRefrensh = false;
                        refreshCurriculum.finishRefresh();
                    }

                    // Each success builds a fresh LayoutManager and adapter; an empty list hides
                    // its whole section instead.
                    if (curriculumBean.getManyList().size()>0){
                        linMoreCurriculum.setVisibility(View.VISIBLE);
                        LinearLayoutManager moreLayout = new LinearLayoutManager(CurriculumMoreActivity.this);
                        recyMoreCurriculum.setLayoutManager(moreLayout);
                        recyMoreCurriculum.setHasFixedSize(true);
                        // With nested scrolling off, the list does not drive a nested scroll of
                        // its own, so scrolling is handled by the enclosing layout.
                        recyMoreCurriculum.setNestedScrollingEnabled(false);

                        moreCurrAdapter = new MoreCurrAdapter(curriculumBean.getManyList(),
                                CurriculumMoreActivity.this,R.layout.item_curriculum);
                        recyMoreCurriculum.setAdapter(moreCurrAdapter);

                        moreCurrAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {

                                // A tap is acted on only when IsClickUtils.ischeck() returns true.
                                // Only items whose getIsEnable() is 0 open CurrBuyActivity, with
                                // their title and id; other values do nothing.
                                if (IsClickUtils.ischeck()) {
                                    if (curriculumBean.getManyList().get(position).getIsEnable() == 0) {
                                        Intent intent = new Intent(CurriculumMoreActivity.this,CurrBuyActivity.class);
                                        intent.putExtra("title",curriculumBean.getManyList().get(position).getTitle());
                                        intent.putExtra("id",curriculumBean.getManyList().get(position).getId());
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else {
                        linMoreCurriculum.setVisibility(View.GONE);
                    }

                    if (curriculumBean.getMyMapList().size() > 0){
                        linMineCurriculum.setVisibility(View.VISIBLE);
                        // txCurriMore is shown or hidden according to the size of the mine list.
                        txCurriMore.setVisibility(View.VISIBLE);
                        LinearLayoutManager myLayout = new LinearLayoutManager(CurriculumMoreActivity.this);
                        recyMineCurriculum.setLayoutManager(myLayout);
                        recyMineCurriculum.setHasFixedSize(true);
                        recyMineCurriculum.setNestedScrollingEnabled(false);

                        MinCurrAdapter minCurrAdapter = new MinCurrAdapter(curriculumBean.getMyMapList(),
                                CurriculumMoreActivity.this,R.layout.item_curriculum);
                        recyMineCurriculum.setAdapter(minCurrAdapter);

                        minCurrAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {

                                if (IsClickUtils.ischeck()) {
                                    // Jump type 1 opens CurriculumActivity with title, url and
                                    // courseNum, and type 2 opens SquareWebActivity with title and
                                    // url only. Any other type does nothing.
                                    if (curriculumBean.getMyMapList().get(position).getJumpType() == 1) {
                                        Intent intent = new Intent(CurriculumMoreActivity.this,CurriculumActivity.class);
                                        intent.putExtra("title",curriculumBean.getMyMapList().get(position).getTitle());
                                        intent.putExtra("url",curriculumBean.getMyMapList().get(position).getCourseUrl());
                                        intent.putExtra("courseNum",curriculumBean.getMyMapList().get(position).getCourseNum());
                                        startActivity(intent);
                                    }else if (curriculumBean.getMyMapList().get(position).getJumpType() == 2) {
                                        Intent intent = new Intent(CurriculumMoreActivity.this, SquareWebActivity.class);
                                        intent.putExtra("title",curriculumBean.getMyMapList().get(position).getTitle());
                                        intent.putExtra("url",curriculumBean.getMyMapList().get(position).getCourseUrl());
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else {
                        txCurriMore.setVisibility(View.GONE);
                        linMineCurriculum.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
