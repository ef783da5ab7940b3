/*
 * Shows a paged list of learning records with pull-to-refresh and pull-up load-more. Both gestures
 * first check the network, adjust page, the flags and the accumulated data list, then call
 * initAllDatas. initAllDatas sends a GET request for the current page with a page size of 20. Its
 * callback merges the rows, rebinds the list, and resets the flags the gestures set. Refresh
 * restarts at page 1 with an empty list. Load-more increments page and uses isLoad and isEnd to
 * block overlapping requests until a response or error arrives.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.LearningecordAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.LearningecordBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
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

//‘学习记录’所对应的activity
public class learning_recordActivity extends Baseacivity{
    @BindView(R.id.iv_learned_return)//返回箭头
    ImageView ivLearnedReturn;
    @BindView(R.id.tv_learned)//学习记录文字
    TextView tvLearned;
    @BindView(R.id.re_learning_record)
    RelativeLayout reLearningRecord;
    @BindView(R.id.rcy_learning_record)
    RecyclerView rcyLearningRecord;
    @BindView(R.id.refresh_learning_record)
    SmartRefreshLayout refreshLearningRecord;
    @BindView(R.id.nestscroll_learning_record)
    NestedScrollView nestscrollLearningRecord;
    @BindView(R.id.lin_learned_nowork)
    LinearLayout linLearnedNowork;


    //设置当前页是1
    private int page = 1;
    private  int sign = 1;
    //用于判断是不是刷新
    private boolean isRefrensh = false;
    /*用于判断是否是上拉加载*/
    private boolean isLoad = false;
    //标识
    private int isEnd = 0;
    /**
     * Rows from every page loaded so far. Refresh clears it. Each successful page is appended, and
     * item clicks index straight into it.
     */
    private List<LearningecordBean> data = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_learning_record;
    }
    @Override
    protected void initDatas() {
        // The layout manager and listeners are set up before the first request, so the list can
        // show the first page's rows and the gestures work from the start.
        initAllViews();
        initAllDatas();
    }
    private void initAllViews() {
        // A vertical, non-reversed layout shows one record per row from top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false);
        rcyLearningRecord.setLayoutManager(manager);
        /*如果添加的数据是相同类型item，可以减少onMeasure次数，提高性能*/
        rcyLearningRecord.setHasFixedSize(true);
        /*解决滑动卡顿*/
        rcyLearningRecord.setNestedScrollingEnabled(false);

        // Registers the back arrow, refresh and load-more handlers once, during setup.
        onClick();
    }
//点击事件
    private void onClick() {
        //点击箭头，退出
        ivLearnedReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        refreshLearningRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends any running load-more animation first, so the two indicators are not active
                // at the same time.
                refreshLearningRecord.finishLoadMore();
                /*刷新时禁用内容的操作*/
                refreshLearningRecord.setDisableContentWhenRefresh(true);
                //先判断网络
                if (NetStateUtils.getAPNType(learning_recordActivity.this)==0||!NetStateUtils.isNetworkConnected(learning_recordActivity.this)){
                    // With no network, load-more is switched off and the refresh spinner is
                    // stopped at once. No request is sent.
                    refreshLearningRecord.setEnableLoadMore(false);
                    refreshLearningRecord.finishRefresh();
                    ToastUtil.show(learning_recordActivity.this,"网络连接失败，请检查网络连接");
                }else {
                    // A pending load-more request still holds page and data. Resetting them here
                    // would mix its result into the refreshed list, so the refresh is ended
                    // without doing anything.
                    if (isLoad){//判断是否已经在加载了
                        refreshLearningRecord.finishRefresh();//结束刷新
                        return;
                    }else {
                        /*恢复上拉控件的状态*/
                        refreshLearningRecord.setEnableLoadMore(true);
                        /*设置为刷新*/
                        isRefrensh = true;
                        /*页数变回一，不然会一直增加*/
                        page = 1;
                        /*清空数据*/
                        data.clear();
                        /*加载数据*/
                        initAllDatas();
                        /*刷新完成*/
                        new Handler().postDelayed(new Runnable() {
                            // Ends the spinner 1500 ms after the request starts even if no reply
                            // has come yet. onSucess and error also end it when the reply arrives.
                            @Override
                            public void run() {
                                refreshLearningRecord.finishRefresh();
                            }
                        },1500);
                    }
                }
            }
        });
        //上拉加载
        refreshLearningRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Runs only when neither a refresh (isRefrensh) nor an earlier load-more (isEnd == 1)
            // is pending. Otherwise the gesture does nothing and no request is sent.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /*加载时禁用内容的操作*/
                refreshLearningRecord.setDisableContentWhenLoading(true);
                //先判断网络
                if (NetStateUtils.getAPNType(learning_recordActivity.this)==0||!NetStateUtils.isNetworkConnected(learning_recordActivity.this)){
                    ToastUtil.show(learning_recordActivity.this,"网络异常，请稍后再试");
                    // Without a network the load-more indicator is ended and page stays as it was.
                    refreshLearningRecord.finishLoadMore();
                }else {
                    /*判断*/
                    if (isRefrensh||isEnd==1){//正在刷新或正在加载，不处理

                    }else {//默认的数据加载
                        /*标识*/
                        isLoad = true;
                        /*页数递增*/
                        page++;
                        /*标识*/
                        isEnd = 1;

                        /*加载方法*/
                        initAllDatas();

                    }
                }
            }
        });
    }
    //获取数据
    private void initAllDatas() {
        /*显示加载提示框*/
        if (data.size()==0){
            // The loading dialog appears only when the list is empty, on the first load or right
            // after a refresh clears it. Load-more pages rely on the footer indicator instead.
            showloading();
        }

        // pageCount carries the current page, and size fixes the page length at 20. This matches
        // the under-20 check in onSucess that detects the last page.
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageCount",page);
        map.put("size",20);

        //每天学习记录
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Learningecord)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<List<LearningecordBean>>() {
            @Override
            public void error(String error, int code) {
                // An error resets the request flags. Load-more is turned off and the empty view
                // shown only when no rows are loaded.
                loadDiss();
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again. For example, if page 2 fails, page drops back to 1 and the retry requests
                // 2. Clearing isEnd lets load-more run again.
                if (isLoad){
                    isLoad = false;
                    isEnd = 0;
                    page--;
                }
                if (isRefrensh){
                    isRefrensh = false;
                    refreshLearningRecord.finishRefresh();
                }
                if (data.size()==0){
                /*数据全部加载完毕*/
                refreshLearningRecord.setEnableLoadMore(false);
                refreshLearningRecord.finishLoadMoreWithNoMoreData();
                /*恢复全为空页面*/
                linLearnedNowork.setVisibility(View.VISIBLE);
                nestscrollLearningRecord.setVisibility(View.GONE);
                }else {
                    refreshLearningRecord.finishLoadMore(false);
                }
                //添加判断网络是否正常
                if (NetStateUtils.getAPNType(learning_recordActivity.this)==0||!NetStateUtils.isNetworkConnected(learning_recordActivity.this)){
                    ToastUtil.show(learning_recordActivity.this,"网络异常，请稍后再试");
                }else {
                    // These two codes overwrite the stored token, open the login screen and close
                    // this one. Any other code just shows the server's error text.
                    if (code==1118||code==2016){
                        edit.putString("token","").commit();
                        ToastUtil.show(learning_recordActivity.this,"账号异地登录");
                        //跳转到登录页
                        startActivity(new Intent(learning_recordActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(learning_recordActivity.this,error);
                    }
                }
            }
            @Override
            public List<LearningecordBean> convert(JsonElement element) {
                // Parses the response element into a list of beans before onSucess receives it.
                return JsonUtils.jsonToClassList(element,LearningecordBean.class);
            }
            @Override
            public void onSucess(List<LearningecordBean> learningecordBean)
            {
                loadDiss();
                //服务完返回结果，如果数据为空，则结束刷新、时间改为“无更多内容”，
                linLearnedNowork.setVisibility(View.GONE);
                nestscrollLearningRecord.setVisibility(View.VISIBLE);

                // Clears whichever request flag was set so the next gesture is accepted, and ends
                // that gesture's indicator.
                if (isLoad){//判断是否是上拉加载更多
                    isLoad = false;//恢复状态
                    refreshLearningRecord.finishLoadMore();//结束加载
                    isEnd = 0;//恢复状态
                }
                if (isRefrensh){//如果是刷新，则结束刷新
                    isRefrensh = false;//恢复状态
                    refreshLearningRecord.finishRefresh();//结束刷新
                }
                if (learningecordBean.size()>0){ //有内容返回，则开始适配
                    //先合并list结果
                    data.addAll(learningecordBean);
                    // A new adapter is built over the whole accumulated list, so it shows every
                    // page loaded so far, not just this reply.
                    LearningecordAdapter myadapter = new LearningecordAdapter(data, learning_recordActivity.this,R.layout.learningecord_item);
                    rcyLearningRecord.setAdapter(myadapter);
                    myadapter.notifyDataSetChanged();
                    myadapter.setOnItemClickListener(new LearningecordAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The detail screen opens only when IsClickUtils.ischeck() returns
                            // true. The position indexes data, which is the same list the adapter
                            // shows, and that row's date is passed as the daytime extra.
                            if (IsClickUtils.ischeck()){
                            Intent intent = new Intent(learning_recordActivity.this,Study_RecordDetailsActivity.class);
                                intent.putExtra("daytime",data.get(position).getDate());
                            startActivity(intent);}
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    //如果数据小于20无法充满整屏不起效果 但可以强制使它执行
                    if (learningecordBean.size()<20){
                        refreshLearningRecord.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        refreshLearningRecord.setEnableScrollContentWhenLoaded(true);
                    }else {
                        /*加载更多是否可以被上拉，默认false 当设置成true之后 列表高度不足一屏幕的时候 也可以继续加载下一页*/
                        refreshLearningRecord.setEnableLoadMoreWhenContentNotFull(true);
                        refreshLearningRecord.setEnableScrollContentWhenLoaded(true);
                    }

                }else { //无内容返回，则
                    // An empty page marks no more data, and the adapter is told of the current rows.
                    if (rcyLearningRecord.getAdapter()!=null){
                        rcyLearningRecord.getAdapter().notifyDataSetChanged();
                    }
                    refreshLearningRecord.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                    refreshLearningRecord.setEnableScrollContentWhenLoaded(true);

                }

            }
        });
    }

    /**
     * Left empty. All loading starts from initDatas.
     */
    @Override
    protected void processLogic() {

    }

}
