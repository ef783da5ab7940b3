/*
 * Shows the user's collected items as a paged list, loaded 20 at a time from the Collecting
 * endpoint, and can play each item's audio. Every request is sent by initView. The refresh,
 * load-more and no-network retry handlers set page and the busy flags before they call it, and the
 * callbacks clear those flags and append the page to collectlist. playlist holds one state per
 * item, 2 for the item chosen to play and 1 for the rest, and is handed to the adapter;
 * initMediaPlayer, onAudioError and CountDownHandler update it around a single MediaPlayer.
 * Tapping an item stops playback and opens the details screen with the ids from that item onward.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.CollectAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.CollectingBean;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Baseacivity supplies the initDatas, processLogic and setLayout hooks, plus showloading, loadDiss
 * and the edit object used when the token is cleared.
 */
public class CollectingActivity extends Baseacivity {

    @BindView(R.id.iv_collection_return)
    ImageView ivCollectionReturn;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.re_collecting)
    RelativeLayout reCollecting;
    @BindView(R.id.recy_collection)
    RecyclerView recyCollection;
    @BindView(R.id.refresh_collection)
    SmartRefreshLayout refreshCollection;
    @BindView(R.id.lin_collection)
    LinearLayout linCollection;
    @BindView(R.id.lin_collection_nowork)
    LinearLayout linCollectionNowork;
    @BindView(R.id.lin_studyDay_nullcontent)
    LinearLayout linStudyDayNullcontent;
    /**
     * Receives the countdown messages posted while a clip plays; created in initDatas before the
     * first request is sent.
     */
    private CountDownHandler mCountDownHandler;


    /**
     * One-based page number sent as pageCount; refresh and retry set it to 1 and each load-more
     * adds one.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Created on the first non-empty page and reused after that; until then it is null, so the
     * playback methods, which call it without a check, need at least one loaded page.
     */
    private CollectAdapter collectAdapter;
    /**
     * isRefrensh and isLoad are set before a request and cleared in onSucess or error. Each listener checks
     * the other flag, so a refresh and a load-more do not run together.
     */
    private boolean isRefrensh = false;
    private boolean isLoad = false;
    /**
     * 0 allows a load-more, 1 blocks it. It is set to 1 when a page is requested and back to 0
     * in onSucess or error, so repeated load-more events during a request are ignored.
     */
    private int isEnd = 0;
    /**
     * All items loaded so far, in page order; also handed to the adapter, and item clicks index it
     * by position.
     */
    private List<CollectingBean> collectlist = new ArrayList<>();
    /**
     * Play state per item, kept the same length as collectlist: 2 marks the item chosen in
     * initMediaPlayer, 1 every other.
     */
    private List<Integer> playlist = new ArrayList<>();

    //音频播放
    private MediaPlayer mediaPlayer;
    /**
     * Clip length in milliseconds from getDuration; it is the starting value of the countdown.
     */
    private int musicTime;
    /**
     * Index of the item last chosen for playback, or -1 before any; the reset loops and
     * onAudioError use it to put that slot back to 1.
     */
    private int playposition = -1;

    @Override
    protected void initDatas() {
        mCountDownHandler = new CountDownHandler(this);

        initView();
    }

    @Override
    protected void processLogic() {
        // A layout manager is set here, and initView sets a new vertical one when it first creates
        // the adapter.
        recyCollection.setLayoutManager(new LinearLayoutManager(this));
        onClick();
    }

    private void onClick() {

        //返回
        ivCollectionReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新
        refreshCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any load-more animation before the refresh starts.
                refreshCollection.finishLoadMore();
                refreshCollection.setDisableContentWhenRefresh(true);

                // Online means a nonzero APN type and a connected network; load-more, the error
                // callback and playback use the same test.
                if (NetStateUtils.getAPNType(CollectingActivity.this) != 0 && NetStateUtils.isNetworkConnected(CollectingActivity.this)) {
                    // A load-more that is still running takes precedence: the refresh ends at once
                    // and the list is left as it is.
                    if (isLoad) {
                        refreshCollection.finishRefresh();
                    } else {
                        refreshCollection.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Page 1 with an emptied list makes onSucess rebuild the list instead of
                        // appending to old items, and initView shows its loading view because the
                        // list is empty.
                        page = 1;
                        collectlist.clear();
                        initView();
                        // Ends the refresh animation after 1.5 s even if no success arrives; the
                        // error callback also calls finishRefresh.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCollection.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    // Load-more stays off until an online refresh turns it on again.
                    refreshCollection.setEnableLoadMore(false);
                    refreshCollection.finishRefresh();
                    ToastUtil.show(CollectingActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });

        //加载
        refreshCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshCollection.setDisableContentWhenLoading(true);

                if (NetStateUtils.getAPNType(CollectingActivity.this) != 0 && NetStateUtils.isNetworkConnected(CollectingActivity.this)) {
                    // While a refresh runs, or while a page is still loading (isEnd 1), the event
                    // is ignored and no new request starts.
                    if (isRefrensh == false) {
                        if (isEnd == 0) {
                            isLoad = true;
                            // Example: with pages 1 and 2 loaded, page becomes 3 and the request
                            // sends pageCount 3.
                            page = page + 1;
                            isEnd = 1;
                            initView();
                        }
                    }
                } else {
                    ToastUtil.show(CollectingActivity.this, "网络异常，请稍后再试");
                    refreshCollection.finishLoadMore();
                }
            }
        });

        //无网点击
        linCollectionNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-network view. page is reset, so the list is rebuilt from
                // page 1.
                page = 1;
                collectlist.clear();
                initView();
            }
        });
    }

    /**
     * Requests one page of collected items and appends it to collectlist. The adapter is created
     * once; each non-empty page sets a new item listener.
     */
    private void initView() {
        // The loading view appears only when the list is empty, that is on the first request, a
        // refresh or a retry; during a load-more the list stays on screen.
        if (collectlist.size() == 0) {
            showloading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        // The page size of 20 matches the data.size() < 20 test in onSucess, which decides whether
        // more pages exist.
        map.put("size", "20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Collecting)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<CollectingBean>>() {
                    @Override
                    public void error(String errorMsg, int code) {
                        // Every busy flag is cleared and load-more is turned off, so the next
                        // refresh or retry can start a fresh request.
                        loadDiss();
                        isLoad = false;
                        isRefrensh = false;
                        isEnd = 0;
                        refreshCollection.finishLoadMore();
                        refreshCollection.finishRefresh();
                        refreshCollection.setEnableLoadMore(false);
                        // The no-network view replaces the list for server errors as well; tapping
                        // it reloads from page 1.
                        linCollectionNowork.setVisibility(View.VISIBLE);
                        linCollection.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(CollectingActivity.this) != 0 && NetStateUtils.isNetworkConnected(CollectingActivity.this)) {
                            // Codes 1118 and 2016 clear the stored token, open LoginActivity and
                            // close this screen; any other code shows the server's message.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(CollectingActivity.this, "账号异地登录");
                                startActivity(new Intent(CollectingActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(CollectingActivity.this, errorMsg);
                            }
                        } else {
                            ToastUtil.show(CollectingActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public List<CollectingBean> convert(JsonElement serverModel) {
                        // Parses the response element into the CollectingBean list passed to
                        // onSucess.
                        List<CollectingBean> d = JsonUtils.jsonToClassList(serverModel, CollectingBean.class);
                        return d;
                    }

                    @Override
                    public void onSucess(List<CollectingBean> data) {
                        loadDiss();
                        linCollectionNowork.setVisibility(View.GONE);
                        linCollection.setVisibility(View.VISIBLE);
                        linStudyDayNullcontent.setVisibility(View.GONE);

                        // Only the kind of request that was pending is finished; isEnd goes back
                        // to 0 so the next load-more can run.
                        if (isLoad == true) {
                            isLoad = false;
                            refreshCollection.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh == true) {
                            isRefrensh = false;
                            refreshCollection.finishRefresh();
                        }

                        // An empty page appends nothing and only marks the end of the data.
                        if (data.size() > 0) {
                            collectlist.addAll(data);
                            // playlist is rebuilt on page 1 and otherwise grows by one entry of 1
                            // per new item. Example: 20 items and then a page of 5 give
                            // collectlist a size of 25, and the loop adds entries 20 to 24.
                            if (page == 1) {
                                playlist.clear();
                            }
                            for (int i = playlist.size(); i < collectlist.size(); i++) {
                                playlist.add(1);
                            }

                            if (collectAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(CollectingActivity.this,
                                        LinearLayoutManager.VERTICAL, false);
                                recyCollection.setLayoutManager(layoutManager);
                                recyCollection.setHasFixedSize(true);
                                recyCollection.setNestedScrollingEnabled(false);
                                // The adapter is created once over collectlist; the click listener
                                // below is attached again per page.
                                collectAdapter = new CollectAdapter(collectlist, CollectingActivity.this,playlist);
                                recyCollection.setAdapter(collectAdapter);
                            }
                            // Redraws the list after the append; on later pages the adapter is the
                            // one built for the first page.
                            collectAdapter.notifyDataSetChanged();


                            //子项点击
                            collectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The item is opened only when IsClickUtils.ischeck() returns
                                    // true.
                                    if (IsClickUtils.ischeck()) {
                                        //储存测试ID集合
                                        List<Integer> ls = new ArrayList<>();

                                        // Collects the ids from the tapped item to the end of the
                                        // loaded list. Example: tapping position 3 of 10 items
                                        // gives the ids of items 3 to 9.
                                        for (int i = 0; i < collectlist.size(); i++) {
                                            if (position <= i) {
                                                ls.add(collectlist.get(i).getId());
                                            }
                                        }

                                        //重置当前播放项的状态
                                        for (int i=0;i<playlist.size();i++){
                                            if (i==playposition){
                                                playlist.remove(playposition);
                                                playlist.add(playposition,1);
                                            }
                                        }

                                        // Playback is stopped before the details screen opens;
                                        // onPause then releases the player.
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                        }
                                        Intent intent = new Intent(CollectingActivity.this, StudyDetailsTestTwoActivity.class);
                                        intent.putExtra("sentenceId", collectlist.get(position).getId());
                                        intent.putExtra("audio", collectlist.get(position).getAudio());
                                        intent.putIntegerArrayListExtra("Detalist", (ArrayList<Integer>) ls);
                                        startActivity(intent);
                                    }
                                }
                            });

                            // A short page means there is no more data: a page of 20 keeps
                            // load-more on, while a page of 7 shows the no-more-data footer.
                            if (data.size() < 20) {
                                refreshCollection.finishLoadMoreWithNoMoreData();
                                refreshCollection.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshCollection.setEnableLoadMoreWhenContentNotFull(true);
                                refreshCollection.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            if (collectAdapter != null) {
                                collectAdapter.notifyDataSetChanged();
                            }
                            refreshCollection.finishLoadMoreWithNoMoreData();
                            refreshCollection.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_collecting;
    }

    //播放方法
    public void initMediaPlayer(int position) {
        playposition=position;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Dropping the pending countdown keeps the old clip's timer from resetting the state
            // of the new item.
            mCountDownHandler.removeMessages(666666);
        }
        //控制文字动画
        for (int i=0;i<playlist.size();i++){
            if (i==playposition){
                playlist.remove(playposition);
                playlist.add(playposition,2);
            }else{
                playlist.remove(i);
                playlist.add(i,1);
            }
        }
        collectAdapter.notifyDataSetChanged();


        try {
            // Without a network no player is created and nothing plays.
            if (NetStateUtils.getAPNType(CollectingActivity.this) != 0 && NetStateUtils.isNetworkConnected(CollectingActivity.this)) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(collectlist.get(position).getAudio());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //获得音频的总长对应的毫秒值
                        musicTime = mp.getDuration();
                        // 经过handler 传到主页面
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 666666;
                        message.obj = musicTime;
                        // A delay of 0 starts the countdown at once, with the full duration in
                        // obj.
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        //立即播放，其实是进行状态切换
                        mp.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        onAudioError();
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        return true;
                    }
                });
                // prepareAsync() returns at once; playback starts in onPrepared.
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onAudioError();
        } catch (SecurityException e) {
            e.printStackTrace();
            onAudioError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onAudioError();
        } catch (IOException e) {
            e.printStackTrace();
            onAudioError();
        }
    }

    /**
     * Releases the player, puts the chosen slot back to 1 when it is in range, redraws the list
     * and tells the user the clip failed to load.
     */
    private void onAudioError() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playposition >= 0 && playposition < playlist.size()) {
            playlist.set(playposition, 1);
        }
        collectAdapter.notifyDataSetChanged();
        ToastUtil.show(CollectingActivity.this, "音频加载失败");
    }

    //播放倒计时Handler
    public static class CountDownHandler extends Handler {
        private CollectingActivity context;

        public CountDownHandler(CollectingActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666666) {
                // obj holds a boxed Integer, which the cast unboxes.
                int Timer = (int) msg.obj;
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 666666;
                message.obj = (Timer - 200);
                if (Timer > 0) {
                    sendMessageDelayed(message, 200);
                } else {
                    for (int i=0;i<context.playlist.size();i++){
                        if (i==context.playposition){
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition,1);
                        }
                    }
                    context.collectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped and released here, so a clip still preparing cannot start later.
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当前页面销毁的时候  也把音频停止
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        //移除消息队列的回调方法
        mCountDownHandler.removeMessages(666666);
        // Clears every pending message and callback of this handler, so no countdown step touches
        // the activity after it is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }


}
