/*
 * Loads the wrong-answer sentences of one group from the server, lists them in a RecyclerView, and
 * lets each row stream its sentence audio or open a detail screen. The playlist field holds one
 * state per row, 1 for idle and 2 for playing, at the same index as audiolist and the adapter's
 * rows. initMediaPlayer, resetPlayback, the row click and the CountDownHandler each rewrite that
 * state and then refresh the adapter. Playback start, errors and the handler's timed messages all
 * act on the shared mediaPlayer and playposition fields. initMediaPlayer refreshes the adapter
 * that a successful load creates, so the load must have succeeded before it is called.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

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
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.Wrong_SentenceAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.Wrong_SentenceBean;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Wrong_SentenceActivity extends Baseacivity {


    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    /**
     * Per-row play state, filled with one 1 for each loaded sentence; after loading, writers only
     * replace the value at an index, so its size stays equal to the row count.
     */
    private List<Integer> playlist=new ArrayList<>();
    private int playposition=-1;//-1：没有正在播放的项
    private MediaPlayer mediaPlayer;
    /**
     * Duration in milliseconds of the current clip, read in onPrepared and sent as the countdown's
     * starting value.
     */
    private int musicTime;
    private Wrong_SentenceAdapter wrong_sentenceAdapter;
    /**
     * Loaded sentences; initMediaPlayer reads the audio source from this list by row position.
     */
    private List<Wrong_SentenceBean> audiolist=new ArrayList<>();
    /**
     * Read from the launching Intent and sent as the only query parameter of the list request.
     */
    private String groupId;
    private CountDownHandler mCountDownHandler;

    @Override
    protected int setLayout() {
        return R.layout.activity_wrong__sentence;
    }

    @Override
    protected void initDatas() {
        groupId = getIntent().getStringExtra("groupId");
        // Created before loading so playback and teardown can post to it or clear it; Handler's
        // no-argument constructor ties it to the looper of the thread running initDatas.
        mCountDownHandler = new CountDownHandler(Wrong_SentenceActivity.this);
        // initView runs first so the list has its layout manager before the request's callback
        // sets the adapter.
        initView();
        initData();
    }

    private void initData() {
        // The loading indicator is dismissed in both the error and the success callback.
        showloading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("groupId",groupId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Wrong_Sentence)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance()).build()
                .enqueue(new BaseHttpCallBack<List<Wrong_SentenceBean>>() {
                    @Override
                    public void error(String message, int code) {
                        loadDiss();
                        // A missing network is reported first, whatever the error code; server
                        // codes are only examined when a connection exists.
                        if (NetStateUtils.getAPNType(Wrong_SentenceActivity.this)==0||!NetStateUtils.isNetworkConnected(Wrong_SentenceActivity.this)){
                            ToastUtil.show(Wrong_SentenceActivity.this,"网络异常，请稍后再试");
                        }else {
                            // Codes 1118 and 2016 clear the stored token, open the login screen
                            // and close this one; any other code shows the server's message.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(Wrong_SentenceActivity.this, "账号异地登录");
                                startActivity(new Intent(Wrong_SentenceActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(Wrong_SentenceActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public List<Wrong_SentenceBean> convert(JsonElement element) {
                        return JsonUtils.jsonToClassList(element,Wrong_SentenceBean.class);
                    }

                    @Override
                    public void onSucess(List<Wrong_SentenceBean> wrong_sentenceBeans) {
                        loadDiss();
                        // One idle entry per sentence, so playlist index i matches row i.
                        for (int i=0;i<wrong_sentenceBeans.size();i++){
                                playlist.add(1);
                        }
                        audiolist.addAll(wrong_sentenceBeans);
                        wrong_sentenceAdapter = new Wrong_SentenceAdapter(wrong_sentenceBeans, Wrong_SentenceActivity.this,playlist);
                        rcy.setAdapter(wrong_sentenceAdapter);
                        wrong_sentenceAdapter.setOnItemClickListener(new Wrong_SentenceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Proceeds only when IsClickUtils.ischeck() returns true.
                                if (IsClickUtils.ischeck()){
                                    ArrayList<Integer> list = new ArrayList<>();
                                    // Collects the ids of the clicked sentence and every one after
                                    // it: with five sentences and position 2, list holds the ids
                                    // at indexes 2, 3 and 4.
                                    for (int i=0;i<wrong_sentenceBeans.size();i++){
                                        if (position<=i){
                                            list.add(wrong_sentenceBeans.get(i).getId());
                                        }
                                    }
                                    // Returns the row that was playing to idle; while playposition
                                    // is still -1 nothing matches and the loop changes nothing.
                                    for (int i=0;i<playlist.size();i++){
                                        if (i==playposition){
                                            playlist.remove(playposition);
                                            playlist.add(playposition,1);
                                        }
                                    }
                                    // Stops the audio before leaving, so it does not keep playing
                                    // behind the detail screen.
                                    if (null!=mediaPlayer){
                                        if (mediaPlayer.isPlaying()){
                                            mediaPlayer.stop();
                                        }
                                    }
                                    wrong_sentenceAdapter.notifyDataSetChanged();
                                    // The detail screen receives the clicked sentence's id, the id
                                    // list from it onward under Detalist, and its audio.
                                    Intent intent = new Intent(Wrong_SentenceActivity.this, StudyDetailsTestTwoActivity.class);
                                    intent.putExtra("sentenceId",wrong_sentenceBeans.get(position).getId());
                                    intent.putIntegerArrayListExtra("Detalist",list);
                                    intent.putExtra("audio",wrong_sentenceBeans.get(position).getAudio());
                                    startActivity(intent);

                                }
                            }
                        });
                    }
                });
    }

    private void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        rcy.setLayoutManager(manager);
        rcy.setHasFixedSize(true);
        rcy.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Marks position as playing and every other item as idle, refreshes the list, then streams
     * that sentence's audio if the network is up. An earlier player is always released.
     */
    public void initMediaPlayer(int position){

        // playposition is set first, so the state loop below marks this row and resetPlayback or
        // the countdown later resets this same row.
        playposition=position;
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Drops any pending countdown of the previous clip, so it cannot reset rows after the
            // new clip starts.
            mCountDownHandler.removeMessages(999999);
        }
        // Rewrites every entry by removing and re-adding at the same index, which leaves the size
        // unchanged; with three rows and position 1 the list becomes [1, 2, 1].
        for (int i=0;i<playlist.size();i++){
            if (i==playposition){
                playlist.remove(playposition);
                playlist.add(playposition,2);
            }else{
                playlist.remove(i);
                playlist.add(i,1);
            }
        }
        wrong_sentenceAdapter.notifyDataSetChanged();
        try{
            // The player is built only when a network type is reported and a connection exists.
            if (NetStateUtils.getAPNType(Wrong_SentenceActivity.this)!=0&&NetStateUtils.isNetworkConnected(Wrong_SentenceActivity.this)){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audiolist.get(position).getAudio());
                // prepareAsync() returns at once; the duration is read and playback starts once
                // the source is ready.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        musicTime = mp.getDuration();
                        // 按剩余播放时长倒计时，结束时恢复列表状态
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 999999;
                        message.obj = musicTime;
                        // A delay of 0 lets the handler take the first message at once, with the
                        // full duration in obj.
                        mCountDownHandler.sendMessageDelayed(message, 0);

                        mp.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call an OnCompletionListener.
                        resetPlayback();
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
            }
            }catch(IllegalArgumentException e){
                e.printStackTrace();
                resetPlayback();
            }catch(SecurityException e){
                e.printStackTrace();
                resetPlayback();
            }catch(IllegalStateException e){
                e.printStackTrace();
                resetPlayback();
            }catch(IOException e){
                e.printStackTrace();
                resetPlayback();
            }

    }

    /**
     * Releases the player, cancels the countdown and sets the entry at playposition back to 1,
     * then refreshes the rows; playposition itself keeps its value.
     */
    private void resetPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(999999);
        for (int i=0;i<playlist.size();i++){
            if (i==playposition){
                playlist.set(i,1);
            }
        }
        wrong_sentenceAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // A playing item only stops; a queued countdown keeps running and still resets the item
        // when it ends. A player that is not playing is released.
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                resetPlayback();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then clears every queued message and callback on the
        // handler, so no countdown reaches the destroyed activity.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mCountDownHandler.removeMessages(999999);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Counts down a clip's remaining time in 200 ms steps and, once the value reaches zero or
     * below, puts the playing row back to idle; it reaches the activity's fields through the
     * reference passed to its constructor.
     */
    public static class CountDownHandler extends Handler{
        private Wrong_SentenceActivity context;
        public CountDownHandler(Wrong_SentenceActivity activity) {
            this.context = activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 999999) {
                // Each message reposts itself 200 ms later with obj lowered by 200 while the value
                // is above zero; for a 450 ms clip the values run 450, 250, 50, -150, so the reset
                // happens about 600 ms after the start.
                int musicTime = (int) msg.obj;
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 999999;
                message.obj = musicTime-200;
                if (musicTime > 0) {
                    sendMessageDelayed(message,200);
                }else {
                    // Resets only the entry at playposition and then refreshes the rows.
                    for (int i=0;i<context.playlist.size();i++){
                        if (i==context.playposition){
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition,1);
                        }
                    }
                    context.wrong_sentenceAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
