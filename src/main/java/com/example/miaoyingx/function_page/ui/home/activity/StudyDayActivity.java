/*
 * Shows a paged list of study sentences fetched from the StudyDay endpoint and plays each
 * sentence's audio in place. onStudyDay requests one page of 20, and its callback appends the
 * results to studyDayList. In step, it appends one entry per item to playlist, which the adapter
 * reads along with the list. Pull-to-refresh restarts at page 1 and load-more advances the page,
 * with isRefrensh, isLoad and isEnd keeping the two from overlapping. initMediaPlayer marks one
 * row with 2, prepares its audio asynchronously, and CountDownHandler ticks every 200 ms until the
 * clip's duration runs out, then marks the row 1 again.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.StudyDayAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyDayBean;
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

public class StudyDayActivity extends Baseacivity {
    @BindView(R.id.iv_studyDay_return)
    ImageView ivStudyDayReturn;
    @BindView(R.id.tv_studyDay)
    TextView tvStudyDay;
    @BindView(R.id.re_studyDay_title)
    RelativeLayout reStudyDayTitle;
    @BindView(R.id.recy_studyDay)
    RecyclerView recyStudyDay;
    @BindView(R.id.refresh_studyDay)
    SmartRefreshLayout refreshStudyDay;
    @BindView(R.id.lin_studyDay_nowork)
    LinearLayout linStudyDayNowork;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.lin_nodata)
    LinearLayout linNodata;
    @BindView(R.id.lin_studyDay_nullcontent)
    LinearLayout linStudyDayNullcontent;
    /**
     * 1-based page number sent as pageCount; refresh and the retry view set it back to 1, and
     * load-more adds 1.
     */
    private int page = 1;
    /**
     * Never reassigned, so always 1; it is the playlist value for every row except the one whose
     * audio was started, which gets 2.
     */
    private int sign = 1;
    /**
     * True from a refresh until its response succeeds; load-more gestures are ignored while it is
     * set.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is outstanding; a refresh during that time only closes its
     * indicator.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 once a load-more request is sent and back to 0 when it succeeds, so repeated
     * load-more gestures send one request at a time.
     */
    private int isEnd = 0;
    private List<StudyDayBean> studyDayList = new ArrayList();
    private StudyDayAdapter studyDayAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Set true in onPrepared; onPause uses it to choose between stopping and releasing the player.
     */
    private boolean mediaPrepared = false;
    private int musicTime;
    private CountDownHandler mCountDownHandler;
    /**
     * Parallel to studyDayList index for index: 2 at the row being played, sign elsewhere.
     */
    private List<Integer> playlist = new ArrayList<>();
    /**
     * Index of the row last started by initMediaPlayer; -1 until then, so the loops that compare
     * against it match nothing.
     */
    private int playposition =-1;
    private String bookName;
    @Override
    protected void initDatas() {
        // Read once here and passed on unchanged to the detail screen.
        bookName =getIntent().getStringExtra("bookName");
        // The handler needs this activity to reach playlist, playposition and the adapter when a
        // countdown ends.
        mCountDownHandler = new CountDownHandler(StudyDayActivity.this);
        onStudyDay();
    }

    @Override
    protected void processLogic() {
        onClick();
    }
    private void onClick() {
        ivStudyDayReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshStudyDay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes any running load-more indicator first so both indicators are not spinning
                // at once.
                refreshStudyDay.finishLoadMore();
                refreshStudyDay.setDisableContentWhenRefresh(true);
                // Offline: the refresh closes at once and load-more is disabled until a later
                // refresh finds a connection.
                if (NetStateUtils.getAPNType(StudyDayActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyDayActivity.this)) {
                    refreshStudyDay.setEnableLoadMore(false);
                    refreshStudyDay.finishRefresh();
                    ToastUtil.show(StudyDayActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A load-more is in flight and its page would be appended to the list this
                    // refresh is about to clear, so the refresh is dropped instead.
                    if (isLoad) {
                        refreshStudyDay.finishRefresh();
                    } else {
                        refreshStudyDay.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        // Clearing before onStudyDay makes it show the loading overlay and makes
                        // onSucess reset playlist, since both check for an empty list.
                        studyDayList.clear();
                        if (studyDayAdapter != null) {
                            studyDayAdapter.notifyDataSetChanged();
                        }
                        onStudyDay();
                        // The indicator closes after 1.5 s whether or not the response has
                        // arrived; onSucess also closes it when isRefrensh is still set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshStudyDay.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }
        });

        refreshStudyDay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshStudyDay.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(StudyDayActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyDayActivity.this)) {
                    ToastUtil.show(StudyDayActivity.this, "网络异常，请稍后再试");
                    refreshStudyDay.finishLoadMore();
                } else {
                    // A refresh is rebuilding from page 1, so advancing page now would skip or
                    // repeat a page.
                    if (isRefrensh) {

                    } else {
                        // isEnd is set before the request so further gestures do nothing until
                        // onSucess clears it.
                        if (isEnd == 0) {
                            isLoad = true;
                            page = page + 1;
                            isEnd = 1;
                            onStudyDay();
                        }
                    }
                }
            }
        });

        linStudyDayNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the network-error view starts over at page 1 with an empty list, so
                // onStudyDay shows the loading overlay.
                studyDayList.clear();
                page = 1;
                onStudyDay();
            }
        });
    }

    private void onStudyDay() {
        // Only a request into an empty list shows the blocking loader; load-more uses the refresh
        // layout's footer instead.
        if (studyDayList.size() == 0) {
            showloading();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageCount", page);
        // Page size of 20; onSucess treats any shorter page as the last one.
        paramsMap.put("size", "20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.StudyDay)
                .setParamser(paramsMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<List<StudyDayBean>>() {
            @Override
            public void error(String msg, int code) {
                // On error the list is hidden and the network-error view shown, even when earlier
                // pages had loaded.
                loadDiss();
                refreshStudyDay.setEnableLoadMore(false);
                linStudyDayNowork.setVisibility(View.VISIBLE);
                refreshStudyDay.setVisibility(View.GONE);
                linNodata.setVisibility(View.GONE);
                if(NetStateUtils.getAPNType(StudyDayActivity.this)==0|| !NetStateUtils.isNetworkConnected(StudyDayActivity.this)){
                    ToastUtil.show(StudyDayActivity.this,"网络异常，请稍后再试");
                }else{
                    // These two codes clear the saved token and open LoginActivity, finishing this
                    // screen; any other code only shows the server's message.
                    if(code==1118||code==2016){
                        Baseacivity.edit.putString("token","").commit();
                        ToastUtil.show(StudyDayActivity.this,"账号异地登录");
                        startActivity(new Intent(StudyDayActivity.this, LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(StudyDayActivity.this,msg);
                    }
                }
            }

            @Override
            public List<StudyDayBean> convert(JsonElement response) {
                // Parses the response element as a list of StudyDayBean.
                return JsonUtils.jsonToClassList(response, StudyDayBean.class);
            }

            @Override
            public void onSucess(List<StudyDayBean> studyDayListbeans) {
                loadDiss();
                linStudyDayNowork.setVisibility(View.GONE);
                linNodata.setVisibility(View.GONE);
                refreshStudyDay.setVisibility(View.VISIBLE);
                // Clearing the flags lets the next refresh or load-more through; isEnd returning
                // to 0 re-arms load-more.
                if (isLoad) {
                    isLoad = false;
                    refreshStudyDay.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshStudyDay.finishRefresh();
                }
                if (studyDayListbeans.size() > 0) {
                    // An empty list means this is the first page, so old play states are dropped
                    // before one sign entry per new item is added, keeping both lists the same
                    // length. Example: page 1 with 20 items gives 20 entries; a page 2 with 5
                    // items makes both lists 25 long.
                    if (studyDayList.isEmpty()) {
                        playlist.clear();
                    }
                    studyDayList.addAll(studyDayListbeans);
                    for (int i = 0; i <studyDayListbeans.size() ; i++) {
                        playlist.add(sign);
                    }
                    if (studyDayAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudyDayActivity.this, RecyclerView.VERTICAL, false);
                        recyStudyDay.setLayoutManager(linearLayoutManager);
                        recyStudyDay.setHasFixedSize(true);
                        recyStudyDay.setNestedScrollingEnabled(false);
                        // The adapter is built once over the same list objects. It reads
                        // studyDayList and playlist directly, not copies.
                        studyDayAdapter = new StudyDayAdapter(studyDayList, StudyDayActivity.this,playlist);
                        recyStudyDay.setAdapter(studyDayAdapter);
                    }
                    studyDayAdapter.notifyDataSetChanged();
                    // Set again after every successful page; the click reads the current
                    // studyDayList, so it covers items added later.
                    studyDayAdapter.setOnItemClickListener(new StudyDayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if(IsClickUtils.ischeck()) {
                                // Collects the sentence IDs from the tapped row to the end of the
                                // list; tapping row 3 of 10 sends the IDs of rows 3 through 9.
                                ArrayList<Integer> lists = new ArrayList<>();
                                for (int i = 0; i < studyDayList.size(); i++) {
                                    if (position <= i) {
                                        Integer list = studyDayList.get(i).getSentenceId();
                                        lists.add(list);
                                    }
                                }

                                // Only acts when playposition is a valid index, setting that row's
                                // entry back to sign before playback is stopped.
                                for (int i = 0; i < playlist.size(); i++) {
                                    if (i == playposition) {
                                        playlist.remove(playposition);
                                        playlist.add(playposition, sign);
                                    }
                                }
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                Intent intent = new Intent(StudyDayActivity.this, StudyDetailsTestTwoActivity.class);
                                intent.putExtra("sentenceId", studyDayList.get(position).getSentenceId());
                                intent.putExtra("bookName",bookName);
                                intent.putExtra("audio", studyDayList.get(position).getAudio());
                                intent.putIntegerArrayListExtra("Detalist", lists);
                                startActivity(intent);
                            }
                        }

                    });
                    // A page shorter than 20 means no further pages, so load-more ends with
                    // no-more-data; a full page keeps load-more enabled even when the list does
                    // not fill the screen.
                    if (studyDayListbeans.size() < 20) {
                        refreshStudyDay.finishLoadMoreWithNoMoreData();
                        refreshStudyDay.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshStudyDay.setEnableLoadMoreWhenContentNotFull(true);
                        refreshStudyDay.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page with no earlier items shows the no-data view; after earlier
                    // pages it only ends load-more.
                    if(studyDayList.isEmpty()) {
                        linStudyDayNowork.setVisibility(View.GONE);
                        linNodata.setVisibility(View.VISIBLE);
                        refreshStudyDay.setVisibility(View.GONE);
                    }
                    refreshStudyDay.finishLoadMoreWithNoMoreData();
                    refreshStudyDay.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }


    //播放音频
    public void initMediaPlayer(int position) {
        // Starts the audio of row position. Any earlier player is stopped and released and its
        // pending countdown messages dropped, so only one clip plays at a time.
        playposition=position;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            mCountDownHandler.removeMessages(444444);
        }
        // Rewrites every playlist entry: 2 at position, sign elsewhere. Example: with three rows
        // and position 1 the list becomes [1, 2, 1].
        for (int i = 0; i <playlist.size() ; i++) {
            if(i==playposition) {
                playlist.remove(playposition);
                playlist.add(playposition, 2);
            }else {
                playlist.remove(i);
                playlist.add(i, sign);
            }
        }
        studyDayAdapter.notifyDataSetChanged();
        try {
            // Without a connection nothing is prepared or played.
            if(NetStateUtils.getAPNType(StudyDayActivity.this)!=0 && NetStateUtils.isNetworkConnected(StudyDayActivity.this)) {
                mediaPlayer = new MediaPlayer();//重新设置要播放的音频
                mediaPrepared = false;
                mediaPlayer.setDataSource(studyDayList.get(position).getAudio());
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener; onPlayFailed resets the row.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        onPlayFailed();
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPrepared = true;
                        // getDuration is in milliseconds; the first countdown message carries it
                        // in obj and is sent with no delay.
                        musicTime = mp.getDuration();
                        Message message = mCountDownHandler.obtainMessage();//得到一个消息
                        message.arg1 = 0;
                        message.arg2 = sign;
                        message.what = 444444;
                        message.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();
                    }
                });
                // prepareAsync() returns at once; playback starts in onPrepared when the audio
                // source is ready.
                mediaPlayer.prepareAsync();//预加载音频
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onPlayFailed();
        } catch (SecurityException e) {
            e.printStackTrace();
            onPlayFailed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlayFailed();
        } catch (IOException e) {
            e.printStackTrace();
            onPlayFailed();
        }
    }
    /**
     * Releases the player, cancels the countdown and sets the played row back to sign; the bounds
     * check covers the initial -1 and a playlist shortened by a refresh.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(444444);
        if (playposition >= 0 && playposition < playlist.size()) {
            playlist.set(playposition, sign);
        }
        studyDayAdapter.notifyDataSetChanged();
    }

    private void onPlayFailed() {
        releasePlayer();
        ToastUtil.show(StudyDayActivity.this, "音频加载失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A prepared player is stopped but not released here; onDestroy still holds the reference
        // and releases it. One still preparing is released.
        if (mediaPlayer != null) {
            if (mediaPrepared) {
                mediaPlayer.stop();
            } else {
                releasePlayer();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed after release so the handler does not reach the
        // adapter once the activity is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(444444);
        // Passing null removes every message and runnable queued on this handler, not only the
        // countdown ones.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 当前时间改变handler
     */
    public static class CountDownHandler extends Handler {
        /**
         * Reference to the activity, used only when a countdown reaches zero.
         */
        private StudyDayActivity context;

        public CountDownHandler(StudyDayActivity activity) {
            this.context = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick subtracts 200 ms and reposts itself 200 ms later while time remains.
            // Example: a 1000 ms clip gives ticks carrying 1000, 800, 600, 400, 200 and 0; the 0
            // tick, about 1000 ms after start, sets the played row back to 1. A duration of 0 or
            // less resets the row at once.
            if (msg.what == 444444) {
                int musicTime = (int) msg.obj;
                Message newMsg = Message.obtain();
                newMsg.arg1 = 0;
                newMsg.arg2 = 1;
                newMsg.what = 444444;
                newMsg.obj = musicTime - 200;

                if (musicTime > 0) {
                    sendMessageDelayed(newMsg, 200);
                } else {
                    // Same row reset that releasePlayer does, but the player itself is left as it
                    // is.
                    for (int i = 0; i <context.playlist.size() ; i++) {
                        if(i==context.playposition){
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition, 1);
                        }
                    }
                    context.studyDayAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_studyday;
    }

}
