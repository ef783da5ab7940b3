/*
 * Shows the signed-in user's own ranking card above a paged list of ranked users, where each row
 * can be liked or unliked. initDatas starts two requests at once: onMineData fills the card and
 * sets userId, and initView fetches the first page. Each page is appended to rankingBeanList, and
 * its like flags and counts are appended to isXin and likenumList, so the three lists stay
 * index-aligned. addLike then rewrites isXin and likenumList by row position. The isLoad and isEnd
 * flags keep one load-more request in flight and undo the page increment when that request fails.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.RankingAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.AddLikeBean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.MineRankBean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.RankingBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingActivity extends Baseacivity {


    @BindView(R.id.iv_ranking_return)
    ImageView ivRankingReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_ranking)
    RelativeLayout reRanking;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_touxian)
    TextView tvTouxian;
    @BindView(R.id.view_ranking)
    View viewRanking;
    @BindView(R.id.tv_paiming)
    TextView tvPaiming;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_xuexibang)
    TextView tvXuexibang;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.recy_ranking)
    RecyclerView recyRanking;
    @BindView(R.id.refresh_ranking)
    SmartRefreshLayout refreshRanking;


    private String headIma;//头像
    private String name;//名字
    /**
     * Set from the own-ranking response and sent as the liking user in addLike; it is 0 until that
     * response arrives.
     */
    private int userId;
    private String titlename;//头衔
    /**
     * Sent as pageCount; starts at 1, goes up before each load-more, and goes back down if that
     * load fails.
     */
    private int page = 1;//页码
    private int sign = 1;

    private List<RankingBean> rankingBeanList = new ArrayList<>();
    private boolean isRefrensh = false;
    /**
     * True only while a load-more request is pending, so the list callbacks know to close the
     * footer and, on error, roll back page.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a pull-up starts a request and back to 0 when it succeeds or fails, so extra
     * pull-ups in between are ignored.
     */
    private int isEnd = 0;//0表示没有，1表示正在访问
    private RankingAdapter rankingAdapter;
    /**
     * Index-aligned with rankingBeanList; filled per page in initView and replaced in place by
     * addLike.
     */
    private List<Boolean> isXin = new ArrayList<>();//是否存在点赞状态
    /**
     * Same index rule as isXin; the adapter receives this list and is re-notified after each like
     * or unlike changes a count.
     */
    private List<Integer> likenumList = new ArrayList<>();//点赞数
    @Override
    protected void initDatas() {
        // Only pull-up loading is used here; pull-to-refresh is turned off on the next line.
        refreshRanking.setNestedScrollingEnabled(true);
        refreshRanking.setEnableRefresh(false);
        // Both requests are enqueued without waiting, so either response may arrive first.
        onMineData();
        initView();
    }






    @Override
    protected void processLogic() {
        //点击事件
        onClick();
    }

    private void onClick() {
        ivRankingReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //列表的上拉加载处理
        refreshRanking.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Blocks touches on the list while the footer shows its loading state.
                refreshRanking.setDisableContentWhenLoading(true);
                // With no network (APN type 0 or not connected), the footer is closed at once and
                // page and the flags stay unchanged.
                if (NetStateUtils.getAPNType(RankingActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(RankingActivity.this)){
                    ToastUtil.show(RankingActivity.this,"网络异常，请稍后再试");
                    refreshRanking.finishLoadMore();
                    return;
                }
                //刷新中不能做上拉加载，上拉加载一定要加载结束才能刷新
                if (!isRefrensh&&isEnd==0){
                    isLoad=true;
                    page+=1;
                    isEnd = 1;
                    initView();
                }

            }
        });
    }

    /**
     * 点赞或取消点赞
     * @param types 0点赞，1取消点赞
     */
    public void addLike(int userEdid, int types, int position) {
        showloading();
        // The body carries the action type, the current user's id taken from onMineData, and the
        // id of the user being liked.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",types);
        map.put("userId",userId);
        map.put("useredId",userEdid);

        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addlike)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<AddLikeBean>() {
            @Override
            public void error(String errmg, int errcode) {
                loadDiss();
                if (NetStateUtils.getAPNType(RankingActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(RankingActivity.this)){
                    ToastUtil.show(RankingActivity.this,"网络异常，请稍后再试");
                    return;
                }
                // Codes 1118 and 2016 clear the stored token, open the login screen and close this
                // one; any other error shows the server message.
                if (errcode == 1118 || errcode == 2016) {
                    edit.putString("token", "")
                            .commit();
                    ToastUtil.show(RankingActivity.this, "账号异地登录");
                    startActivity(new Intent(RankingActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(RankingActivity.this, errmg);
                }
            }

            @Override
            public AddLikeBean convert(JsonElement json) {
                return new Gson().fromJson(json, AddLikeBean.class);
            }

            @Override
            public void onSucess(AddLikeBean addLikeBean) {
                loadDiss();
                // Local state is patched instead of reloading the page: a row at position 3 with
                // 12 likes becomes liked with 13.
                if (types == 0){
                    ToastUtil.show(RankingActivity.this, "点赞成功");
                    // Removing and then inserting at the same index replaces the entry, so the
                    // list size and its alignment with rankingBeanList are kept.
                    isXin.remove(position);
                    isXin.add(position,true);
                    int like = likenumList.get(position) + 1;
                    likenumList.remove(position);
                    likenumList.add(position,like);
                    rankingAdapter.notifyDataSetChanged();

                }else if (types == 1){
                    ToastUtil.show(RankingActivity.this, "取消点赞");
                    isXin.remove(position);
                    isXin.add(position,false);
                    // Unliking subtracts one from the stored count, so 13 goes back to 12.
                    int like = likenumList.get(position) - 1;
                    likenumList.remove(position);
                    likenumList.add(position,like);
                    rankingAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * 我的排行信息
     */
    private void onMineData() {
        showloading();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.mineRanking)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<MineRankBean>() {
            @Override
            public void error(String errmg, int errcode) {
                loadDiss();
                // Any failure here also turns off load-more, even when the list itself has loaded.
                refreshRanking.setEnableLoadMore(false);
                if (NetStateUtils.getAPNType(RankingActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(RankingActivity.this)){
                    ToastUtil.show(RankingActivity.this,"网络异常，请稍后再试");
                    return;
                }
                if (errcode == 1118 || errcode == 2016) {
                    edit.putString("token", "")
                            .commit();
                    ToastUtil.show(RankingActivity.this, "账号异地登录");
                    startActivity(new Intent(RankingActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(RankingActivity.this, errmg);
                }
            }

            @Override
            public MineRankBean convert(JsonElement json) {
                return new Gson().fromJson(json, MineRankBean.class);
            }

            @Override
            public void onSucess(MineRankBean mineRankBean) {
                loadDiss();
                Glide.with(RankingActivity.this).load(mineRankBean.getHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.bg)
                        .into(ivTouxiang);
                tvName.setText(mineRankBean.getNickname());
                tvTouxian.setVisibility(View.VISIBLE);
                tvTouxian.setText(mineRankBean.getTitleName());


                // This id is what addLike sends as userId.
                userId = mineRankBean.getId();
                // A null rank or learn time leaves the text from the layout in place.
                if (mineRankBean.getStudyRank() != null){
                    tvPaiming.setText("第" + mineRankBean.getStudyRank()+"名");
                }
                if (mineRankBean.getLearnTime() !=null){
                    // Integer division truncates: a learn time of 150 is shown as 2 minutes.
                    int learnTime = mineRankBean.getLearnTime().intValue() / 60;
                    tvShijian.setText(learnTime + "分钟");
                }

            }
        });
    }

    /**
     * 排行
     */
    private void initView() {
        // The loading dialog appears only while the list is empty, that is, for the first page and
        // not for load-more.
        if (rankingBeanList.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Page size is 20, sent as a string; the check further down compares result counts against
        // the same 20.
        map.put("pageCount", page);
        map.put("size", "20");
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Ranking)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<List<RankingBean>>() {
            @Override
            public void error(String errmg, int errcode) {
                loadDiss();
                // A failed load-more rolls page back, for example from 3 to 2, so the next pull-up
                // asks for the same page again; a failed first page disables load-more instead.
                if (isLoad) {
                    isLoad = false;
                    page -= 1;
                    isEnd = 0;
                    refreshRanking.finishLoadMore(false);
                } else {
                    refreshRanking.setEnableLoadMore(false);
                }
                if (NetStateUtils.getAPNType(RankingActivity.this) == 0
                        || !NetStateUtils.isNetworkConnected(RankingActivity.this)){
                    ToastUtil.show(RankingActivity.this,"网络异常，请稍后再试");
                    return;
                }
                if (errcode == 1118 || errcode == 2016) {
                    edit.putString("token", "")
                            .commit();
                    ToastUtil.show(RankingActivity.this, "账号异地登录");
                    startActivity(new Intent(RankingActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(RankingActivity.this, errmg);
                }
            }

            @Override
            public List<RankingBean> convert(JsonElement json) {
                return JsonUtils.jsonToClassList(json, RankingBean.class);
            }

            @Override
            public void onSucess(List<RankingBean> rankingBeans) {
                loadDiss();
                // Closes the footer animation and frees the load-more guard before the new rows
                // are processed.
                if (isLoad){
                    isLoad = false;
                    refreshRanking.finishLoadMore();
                    isEnd = 0;
                }
                if (rankingBeans.size() >0){
                    rankingBeanList.addAll(rankingBeans);
                    //判断并存取新加载条目的点赞状态
                    for (int size = 0; size < rankingBeans.size(); size++) {
                        if(rankingBeans.get(size).isLikeStatus()){
                            isXin.add(true);
                        }else {
                            isXin.add(false);
                        }
                    }
                    for (int size = 0; size < rankingBeans.size(); size++) {
                        likenumList.add(rankingBeans.get(size).getLikeNum());
                    }

                    // Every non-empty page builds a new layout manager and a new adapter over the
                    // whole accumulated lists.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(RankingActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyRanking.setLayoutManager(layoutManager1);
                    recyRanking.setHasFixedSize(true);
                    recyRanking.setNestedScrollingEnabled(false);
                    rankingAdapter = new RankingAdapter(rankingBeanList,RankingActivity.this,isXin,likenumList);
                    recyRanking.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();


                    // A page shorter than 20 rows is treated as the last one: after 20 rows and
                    // then 7 rows, the footer switches to no-more-data.
                    if (rankingBeans.size() < 20){//不足20条表示没有更多数据
                        refreshRanking.finishLoadMoreWithNoMoreData();
                        refreshRanking.setEnableScrollContentWhenLoaded(true);

                    }else {
                        refreshRanking.setEnableLoadMoreWhenContentNotFull(true);
                        refreshRanking.setEnableScrollContentWhenLoaded(true);

                    }
                }else {
                    // An empty page likewise ends paging and leaves the earlier rows as they are.
                    refreshRanking.finishLoadMoreWithNoMoreData();
                    refreshRanking.setEnableScrollContentWhenLoaded(true);

                }




            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ranking;
    }
}
