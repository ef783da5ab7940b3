/*
 * Shows one day's study records as a paged list and plays each record's audio in place. The day
 * comes from the "daytime" intent extra, and each page is requested through HttpClient. Refresh
 * and load-more gestures on the SmartRefreshLayout reset or advance the page. Results are appended
 * to data, and playlist gets a matching 1 for each row; the adapter shares both lists.
 * initMediaPlayer marks one playlist entry 2. A CountDownHandler, ticking every 200 ms over the
 * clip's duration, sets it back to 1 when the time runs out. A row click opens
 * StudyDetailsTestTwoActivity with that row and the ids after it.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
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
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.Study_RecordDetailsAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Study_RecordDetailsBean;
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

/**
 * @Desc: 学习记录的详情
 **/
public class Study_RecordDetailsActivity extends Baseacivity {
    @BindView(R.id.iv_learning_return)
    ImageView ivLearningReturn;
    @BindView(R.id.tv_learnning)
    TextView tvLearnning;
    @BindView(R.id.re_learning_title)
    RelativeLayout reLearningTitle;
    @BindView(R.id.lin_learning_title)
    LinearLayout linLearningTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_datatime)
    TextView tvDatatime;
    /**
     * Page number sent as pageCount. It starts at 1, is set back to 1 on refresh, grows by one per
     * load-more, and is rolled back when a load-more request fails.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set while a refresh request is in flight. onLoadMore returns at once while it is true, and
     * onSucess clears it.
     */
    private boolean isRefrensh = false;
    /**
     * Set while a load-more request is in flight. onRefresh only finishes the refresh animation
     * while it is true; onSucess and error clear it.
     */
    private boolean isLoad = false;
    /**
     * Holds 1 from the moment a load-more starts until its response arrives, so a second load-more
     * gesture sends no second request.
     */
    private int isEnd = 0;
    private Study_RecordDetailsAdapter study_recordDetailsAdapter;
    /**
     * data and playlist stay index-aligned: each row added to data adds one entry to playlist, and
     * refresh clears both together.
     */
    private List<Study_RecordDetailsBean> data = new ArrayList<>();
    private List<Integer> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private CountDownHandler mCountDownHandler;
    private int musicTime;
    /**
     * Index of the row last passed to initMediaPlayer, or -1 before any playback; the playlist
     * loops below do nothing while it is -1.
     */
    private int playposition = -1;
    private String daytime;

    @Override
    protected int setLayout() {
        return R.layout.activity_study__record_details;
    }

    @Override
    protected void initDatas() {
        // The same daytime string is shown in the header and sent as the dateTime query parameter.
        daytime = getIntent().getStringExtra("daytime");
        tvDatatime.setText(daytime);
        // The handler is created before the first request, because playback callbacks post to it.
        mCountDownHandler = new CountDownHandler(Study_RecordDetailsActivity.this);
        initData();
    }

    @Override
    protected void processLogic() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy.setLayoutManager(manager);
        rcy.setHasFixedSize(true);
        rcy.setNestedScrollingEnabled(false);
        onClick();
    }

    /**
     * Wires the two gestures that drive paging; both check the network first and only finish the
     * animation when it is down.
     */
    private void onClick() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any load-more animation so refresh and load-more are not shown at once.
                refresh.finishLoadMore();
                refresh.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(Study_RecordDetailsActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Study_RecordDetailsActivity.this)) {
                    refresh.setEnableLoadMore(false);
                    refresh.finishRefresh();
                    ToastUtil.show(Study_RecordDetailsActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    if (!isLoad) {
                        refresh.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Page 1 is requested again. The two lists are cleared together, so
                        // playlist indices keep matching data.
                        page = 1;
                        data.clear();
                        playlist.clear();
                        if (study_recordDetailsAdapter != null) {
                            study_recordDetailsAdapter.notifyDataSetChanged();
                        }
                        initData();
                        // Ends the refresh animation after 1.5 s even if the response is slow;
                        // onSucess may finish it earlier.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh.finishRefresh();
                            }
                        }, 1500);
                    } else {
                        refresh.finishRefresh();
                    }
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Study_RecordDetailsActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Study_RecordDetailsActivity.this)) {
                    ToastUtil.show(Study_RecordDetailsActivity.this, "网络异常，请稍后再试");
                    refresh.finishLoadMore();
                } else {
                    if (isRefrensh) {
                        return;
                    }
                    // If isEnd is 1, the load-more animation keeps running until the pending
                    // response finishes it.
                    if (isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        initData();
                    }
                }
            }
        });
    }

    /**
     * 加载学习记录列表
     */
    private void initData() {
        // The loading indicator appears only when the list is empty, that is, on the first page or
        // after a refresh.
        if (data.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Pages hold 20 rows. The same 20 is the threshold in onSucess that decides whether more
        // pages exist.
        map.put("pageCount", page);
        map.put("size", 20);
        map.put("dateTime", daytime);
        HttpClient build = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.study_RecordDetails)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<List<Study_RecordDetailsBean>>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                // A failed load-more gives back its page number. Example: page 2 fails, page
                // returns to 1, and the next load-more asks for page 2 again.
                if (isLoad) {
                    isLoad = false;
                    isEnd = 0;
                    page--;
                }
                // On any error load-more is switched off; a later refresh switches it back on.
                refresh.setEnableLoadMore(false);
                refresh.finishLoadMoreWithNoMoreData();
                if (NetStateUtils.getAPNType(Study_RecordDetailsActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Study_RecordDetailsActivity.this)) {
                    ToastUtil.show(Study_RecordDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    // Codes 1118 and 2016 empty the stored token through the inherited edit, open
                    // LoginActivity and close this screen; other codes just show the server
                    // message.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(Study_RecordDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(Study_RecordDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(Study_RecordDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public List<Study_RecordDetailsBean> convert(JsonElement element) {
                // Parses the response element into a list of Study_RecordDetailsBean.
                return JsonUtils.jsonToClassList(element, Study_RecordDetailsBean.class);
            }

            @Override
            public void onSucess(List<Study_RecordDetailsBean> list) {
                loadDiss();
                if (isLoad) {
                    isLoad = false;
                    refresh.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refresh.finishRefresh();
                }
                // An empty page adds nothing and only marks that no more data exists.
                if (list.size() > 0) {
                    data.addAll(list);
                    // Each new row starts with the value 1 in playlist.
                    for (int i = 0; i < list.size(); i++) {
                        playlist.add(1);
                    }
                    // The adapter is created once and shows the whole accumulated list, not
                    // only the new rows.
                    if (study_recordDetailsAdapter == null) {
                        study_recordDetailsAdapter = new Study_RecordDetailsAdapter(data, Study_RecordDetailsActivity.this, playlist);
                        rcy.setAdapter(study_recordDetailsAdapter);
                    }
                    // The listener is set again after every non-empty page. It reads data and
                    // playlist when clicked, so it always sees the current rows.
                    study_recordDetailsAdapter.setOnItemClickListener(new Study_RecordDetailsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // IsClickUtils.ischeck() must pass before anything happens, so a click
                            // it rejects opens nothing.
                            if (IsClickUtils.ischeck()) {
                                // Collects the ids from the clicked row to the end of the list.
                                // Example: with 5 rows and a click on position 2, it holds the ids
                                // of rows 2, 3 and 4.
                                ArrayList<Integer> DetaList = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    if (position <= i) {
                                        DetaList.add(data.get(i).getId());
                                    }
                                }
                                // Sets the entry at playposition back to 1. When playposition is
                                // -1 or beyond the list, no entry matches.
                                for (int i = 0; i < playlist.size(); i++) {
                                    if (i == playposition) {
                                        playlist.remove(playposition);
                                        playlist.add(playposition, 1);
                                    }
                                }
                                // Playback is stopped before the next screen opens; the player is
                                // released later in onPause.
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                    }
                                }
                                Intent intent = new Intent(Study_RecordDetailsActivity.this, StudyDetailsTestTwoActivity.class);
                                intent.putExtra("audio", data.get(position).getAudio());
                                intent.putExtra("sentenceId", data.get(position).getId());
                                intent.putIntegerArrayListExtra("Detalist", DetaList);
                                startActivity(intent);
                            }
                        }
                    });
                    study_recordDetailsAdapter.notifyDataSetChanged();
                    // A page shorter than 20 rows is treated as the last. Example: 13 rows ends
                    // load-more, while exactly 20 keeps it available.
                    if (list.size() < 20) {
                        refresh.finishLoadMoreWithNoMoreData();
                        refresh.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refresh.setEnableLoadMoreWhenContentNotFull(true);
                        refresh.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    refresh.finishLoadMoreWithNoMoreData();
                    refresh.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }

    @OnClick(R.id.iv_learning_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * 点击播放音乐
     *
     * @param position
     */
    public void initMediaPlayer(int position) {
        // Plays the audio of the given row: it releases any previous player, marks the row in
        // playlist, then prepares the new clip asynchronously.
        playposition = position;
        if (mediaPlayer != null) {
            // The old player is always released; it is stopped first if still playing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Pending countdown messages of the old clip are dropped, so they cannot reset the new
            // row early.
            mCountDownHandler.removeMessages(777777);
        }
        // Replaces each entry in place: 2 at the chosen row and 1 everywhere else. Only one entry
        // is 2 after this loop.
        for (int i = 0; i < playlist.size(); i++) {
            if (i == playposition) {
                playlist.remove(playposition);
                playlist.add(playposition, 2);
            } else {
                playlist.remove(i);
                playlist.add(i, 1);
            }
        }
        // The marks are updated before the network check, so the row shows as chosen even when no
        // player is created.
        study_recordDetailsAdapter.notifyDataSetChanged();
        try {
            if (NetStateUtils.getAPNType(this) != 0) {
                if (NetStateUtils.isNetworkConnected(this)) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(data.get(position).getAudio());
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The countdown starts from the clip's duration in milliseconds, and
                            // its first tick runs at once.
                            musicTime = mp.getDuration();
                            Message message = mCountDownHandler.obtainMessage();
                            message.arg1 = 0;
                            message.arg2 = 1;
                            message.what = 777777;
                            message.obj = musicTime;
                            mCountDownHandler.sendMessageDelayed(message, 0L);
                            mp.start();
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // The error is reported through onPlayFailed; returning true marks it
                            // as handled by this listener.
                            onPlayFailed(new IOException("MediaPlayer error " + what + ", " + extra));
                            return true;
                        }
                    });
                    // prepareAsync() returns at once; playback starts in onPrepared.
                    mediaPlayer.prepareAsync();
                }
            }
        } catch (IllegalArgumentException e) {
            onPlayFailed(e);
        } catch (SecurityException e) {
            onPlayFailed(e);
        } catch (IllegalStateException e) {
            onPlayFailed(e);
        } catch (IOException e) {
            onPlayFailed(e);
        }
    }

    /**
     * Shared failure path for setup exceptions and player errors. It releases the player, resets
     * the chosen row to 1, refreshes the list and shows a message.
     */
    private void onPlayFailed(Exception e) {
        e.printStackTrace();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        for (int i = 0; i < playlist.size(); i++) {
            if (i == playposition) {
                playlist.set(playposition, 1);
            }
        }
        study_recordDetailsAdapter.notifyDataSetChanged();
        ToastUtil.show(this, "音频加载失败");
    }

    /**
     * Counts a clip's remaining time down in steps of 200 ms, carried in msg.obj. Example: 1000
     * gives ticks 1000, 800, 600, 400, 200, 0, and the tick at 0 resets the row about 1 s after
     * the start. 1100 ends at -100 after six steps.
     */
    public static class CountDownHandler extends Handler {
        /**
         * Holds the activity and reads its playlist, playposition and adapter directly.
         */
        private Study_RecordDetailsActivity context;

        public CountDownHandler(Study_RecordDetailsActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 777777) {
                int mTime = (int) msg.obj;
                Message messageTime = Message.obtain();
                messageTime.arg1 = 0;
                messageTime.arg2 = 1;
                messageTime.what = 777777;
                // The next value is always built, but it is only sent while the current time is
                // still above zero.
                messageTime.obj = mTime - 200;
                if (mTime > 0) {
                    sendMessageDelayed(messageTime, 200);
                } else {
                    // Time is up: the entry for the played row goes back to 1 and the list is
                    // redrawn.
                    for (int i = 0; i < context.playlist.size(); i++) {
                        if (i == context.playposition) {
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition, 1);
                        }
                    }
                    context.study_recordDetailsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped and released here, so a clip still preparing cannot start later.
        if (mediaPlayer != null) {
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
        // Here the player is stopped without an isPlaying() check.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(777777);
        // Clears every pending message and callback of the handler, so no countdown tick reaches
        // this activity after destruction.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
