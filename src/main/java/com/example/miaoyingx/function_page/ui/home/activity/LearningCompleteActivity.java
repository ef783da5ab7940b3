/*
 * Shows the result screen for one finished study group: it fetches the group's summary by groupId,
 * then uses the response and the stored isPay flag to set the two bottom button labels and the
 * next-step mode. The response also fills a sentence list and may show a full-screen popup image.
 * Tapping a row opens sentence detail with the IDs from that row to the end. initMediaPlayer plays
 * one sentence's audio, marking that row 2 in playlist and the other rows 1, and a
 * CountDownHandler tick every 200 ms puts the row back to 1 once the clip's length has elapsed.
 * mediaPlayer, playposition and playlist are shared by these paths, and initMediaPlayer needs the
 * adapter, which exists only after a successful response.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.LearningCompleteAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.LearningCompleteBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学习完成界面
 */
public class LearningCompleteActivity extends Baseacivity {

    /**
     * These view fields are filled by LearningCompleteActivity_ViewBinding through
     * findRequiredViewAsType.
     */
    @BindView(R.id.iv_learning_return)
    ImageView ivLearningReturn;
    @BindView(R.id.tv_learnning)
    TextView tvLearnning;
    @BindView(R.id.re_learning_title)
    RelativeLayout reLearningTitle;
    @BindView(R.id.recy_learning)
    RecyclerView recyLearning;
    @BindView(R.id.lin_learning_return)
    LinearLayout linLearningReturn;
    @BindView(R.id.lin_learning_next)
    LinearLayout linLearningNext;
    @BindView(R.id.tx_complete)
    TextView txComplete;
    @BindView(R.id.tx_complete_next)
    TextView txCompleteNext;
    @BindView(R.id.lin_learning_title)
    LinearLayout linLearningTitle;
    /**
     * Assigned only in onSucess, so initMediaPlayer and resetPlayingRow dereference it only after
     * the summary has loaded.
     */
    private LearningCompleteAdapter learningCompleteAdapter;
    private String groupId;
    private String bookname;
    /**
     * Starts at 1 and becomes 0 only in the non-"0" isPay branch when the response asks to show
     * the zero-buy offer.
     */
    private int activi = 1;//0表示显示零元购，此时返回按钮不关闭页面
    private String bookid;
    /**
     * Copy of isIsComplete from the response; read by the next button.
     */
    private boolean isFlag;
    private String zeroBuyUrlTitle;
    private String zeroBuyUrl;

    private MediaPlayer mediaPlayer;
    private CountDownHandler mCountDownHandler;
    private int musicTime;
    /**
     * Index of the row last passed to initMediaPlayer; stays -1 until the first play.
     */
    private int playposition = -1;
    /**
     * One marker per sentence row, 1 for idle and 2 for playing, handed to the adapter's
     * constructor; every change is followed by notifyDataSetChanged.
     */
    private List<Integer> playlist = new ArrayList<>();
    /**
     * Same order as playlist, so a row index picks both its marker and its audio URL.
     */
    private List<LearningCompleteBean.SentenceListBean> audiolist = new ArrayList<>();
    private int learnTime;
    private int learnSentenceNum;
    /**
     * Stays 0 when isPay is "0" and the group is complete, becomes 1 when isPay is "0" and it is
     * incomplete, and becomes 2 for any other isPay value.
     */
    private int complete;
    @Override
    protected int setLayout() {
        return R.layout.activity_learnning;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();

        groupId = intent.getStringExtra("groupId");

        bookname = intent.getStringExtra("bookName");
        bookid = intent.getStringExtra("bookId");
        // Created before the request so that playback, error reset and onDestroy all find a
        // handler.
        mCountDownHandler = new CountDownHandler(LearningCompleteActivity.this);
        onLearningComplete();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {

        // The top back icon always closes the page; the bottom return button checks activi first.
        ivLearningReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linLearningReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only acts when IsClickUtils.ischeck() returns true; the same gate is
                // used on the next button and the rows.
                if (IsClickUtils.ischeck()){
                    // With the zero-buy offer showing (activi 0), this tap does nothing.
                    if (activi == 0) {

                    } else {
                        finish();
                    }
                }

            }
        });
        linLearningNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()){
                    // finish() does not end the method, so the second block still runs. For
                    // example, complete 1 with isFlag false finishes and then opens StudyActivity;
                    // complete 2 finishes and then opens BuyActivity; complete 0 with isFlag true
                    // opens StudyEndActivity.
                    if (isFlag && complete != 2) {
                        Intent intent = new Intent(LearningCompleteActivity.this, StudyEndActivity.class);
                        intent.putExtra("bookId", bookid);
                        intent.putExtra("bookName", bookname);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                    if (complete==1){
                        Intent intent = new Intent(LearningCompleteActivity.this, StudyActivity.class);
                        intent.putExtra("bookId", bookid);
                        intent.putExtra("bookName", bookname);
                        intent.putExtra("daylearn",learnTime);
                        intent.putExtra("LearnSentenceNum",learnSentenceNum);
                        startActivity(intent);
                        finish();
                    } else if (complete==2){
                        Intent intent = new Intent(LearningCompleteActivity.this,BuyActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });
    }

    //初始化请求接口方法
    private void onLearningComplete() {
        // Both the error and the success callbacks call loadDiss to close this loading view.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        // A GET request with groupId as its only parameter and the headers from HeaderUtils.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.learningcomplete)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<LearningCompleteBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        int type = NetStateUtils.getAPNType(LearningCompleteActivity.this);
                        // The network check runs first, so an offline device gets the network
                        // toast whatever code the server returned.
                        if (type == 0 || !NetStateUtils.isNetworkConnected(LearningCompleteActivity.this)) {
                            ToastUtil.show(LearningCompleteActivity.this, "网络异常，请稍后再试");
                        } else {
                            // These two codes blank the saved token with a synchronous commit and
                            // send the user to LoginActivity.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(LearningCompleteActivity.this, "账号异地登录");
                                startActivity(new Intent(LearningCompleteActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(LearningCompleteActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public LearningCompleteBean convert(JsonElement data) {
                        // Parses the response's data element into the bean with Gson.
                        return new Gson().fromJson(data, LearningCompleteBean.class);
                    }

                    @Override
                    public void onSucess(final LearningCompleteBean learningCompleteBeans) {
                        loadDiss();
                        isFlag = learningCompleteBeans.isIsComplete();
                        // A missing isPay key reads as "", which is not "0", so it falls into the
                        // else branch and complete becomes 2.
                        if(mygxsp.getString("isPay","").equals("0")){
                            if (learningCompleteBeans.isIsComplete()) {
                                txCompleteNext.setText("下一组");
                                txComplete.setText("返回");
                            } else {
                                // Only this case keeps learnTime and learnSentenceNum, which the
                                // next button passes to StudyActivity.
                                complete=1;
                                learnTime = learningCompleteBeans.getLearnTime();
                                learnSentenceNum = learningCompleteBeans.getLearnSentenceNum();
                                txCompleteNext.setText("下一组");
                                txComplete.setText("返回");
                            }
                        }else {
                            complete=2;
                            if (learningCompleteBeans.isIsShowZeroBuy()) {
                                activi = 0;
                                zeroBuyUrlTitle = learningCompleteBeans.getZeroBuyUrlTitle();
                                zeroBuyUrl = learningCompleteBeans.getZeroBuyUrl();
                                txComplete.setText(learningCompleteBeans.getZeroBuyName());
                                txCompleteNext.setText("购买笃局");
                            } else {
                                txComplete.setText("返回");
                                txCompleteNext.setText("购买笃局");
                            }
                        }


                        if (learningCompleteBeans.isPop()) {
                            // Stored in fields before initpop because initpop reads them from
                            // there.
                            popImg = learningCompleteBeans.getPopImg();
                            popImgUrl = learningCompleteBeans.getPopImgUrl();
                            initpop();
                        }
                        // Adds one idle marker per sentence so that playlist index i lines up with
                        // row i and audiolist index i.
                        for (int i = 0; i < learningCompleteBeans.getSentenceList().size(); i++) {
                            playlist.add(1);
                        }
                        audiolist.addAll(learningCompleteBeans.getSentenceList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(LearningCompleteActivity.this);
                        recyLearning.setLayoutManager(layoutManager);
                        recyLearning.setHasFixedSize(true);
                        recyLearning.setNestedScrollingEnabled(false);
                        // The adapter gets the response's sentence list together with the shared
                        // playlist.
                        learningCompleteAdapter = new LearningCompleteAdapter(learningCompleteBeans.getSentenceList(), LearningCompleteActivity.this,playlist);
                        recyLearning.setAdapter(learningCompleteAdapter);
                        learningCompleteAdapter.setOnItemClickListener(new LearningCompleteAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if (IsClickUtils.ischeck()){
                                    // Collects the IDs from the tapped row to the end; tapping row
                                    // 2 of 5 gives the IDs of rows 2, 3 and 4.
                                    List<Integer> ids = new ArrayList<>();
                                    for (int i = 0; i < learningCompleteBeans.getSentenceList().size(); i++) {
                                        if (pos <= i) {
                                            ids.add(learningCompleteBeans.getSentenceList().get(i).getSentenceId());
                                        }
                                    }


                                    // Only acts at i == playposition, returning the playing row to
                                    // idle; with playposition -1 nothing changes.
                                    for (int i = 0; i < playlist.size(); i++) {
                                        if (i == playposition) {
                                            playlist.remove(playposition);
                                            playlist.add(playposition, 1);
                                        }
                                    }

                                    // The player is only stopped here, not released; the next
                                    // initMediaPlayer call releases it.
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                    }
                                    Intent intent = new Intent(LearningCompleteActivity.this, StudyDetailsTestTwoActivity.class);
                                    intent.putExtra("sentenceId", learningCompleteBeans.getSentenceList().get(pos).getSentenceId());
                                    intent.putExtra("bookName", bookname);
                                    // The cast holds because ids was built as an ArrayList.
                                    intent.putIntegerArrayListExtra("Detalist", (ArrayList<Integer>) ids);
                                    intent.putExtra("audio", learningCompleteBeans.getSentenceList().get(pos).getAudio());
                                    startActivity(intent);
                                }

                            }
                        });
                    }


                });
    }

    //播放音频
    public void initMediaPlayer(final int position) {

        // Set first because the marker loop below and resetPlayingRow both index by it.
        playposition = position;
        // Any previous player is released together with its pending ticks before a new one is
        // built.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Drops ticks left from an earlier clip so they can't reset the new row early.
        mCountDownHandler.removeMessages(333333);

        // Remove-then-add at the same index keeps the size fixed; with 3 rows and position 1 the
        // list becomes [1, 2, 1].
        for (int i = 0; i < playlist.size(); i++) {
            if (i == playposition) {
                playlist.remove(playposition);
                playlist.add(playposition, 2);
            } else {
                playlist.remove(i);
                playlist.add(i, 1);
            }
        }
        learningCompleteAdapter.notifyDataSetChanged();

        try {
            int type = NetStateUtils.getAPNType(this);
            // A player is built only when the network type is non-zero and the device is
            // connected; otherwise control falls through to resetPlayingRow.
            if (type != 0 && NetStateUtils.isNetworkConnected(this)){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audiolist.get(position).getAudio());
                // prepareAsync() returns at once; getDuration in the prepared callback returns the
                // clip length in milliseconds.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        musicTime = mp.getDuration();
                        // Starts the countdown with the clip length in milliseconds as the
                        // remaining time; a delay of 0 queues it at once.
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 333333;
                        message.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled by this listener after the row
                        // is reset.
                        resetPlayingRow();
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
                // Returning here skips the reset at the end, which only runs on a caught exception
                // or with no network.
                return;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        resetPlayingRow();
    }

    /**
     * Releases any player, cancels pending ticks and sets the current row back to idle.
     */
    private void resetPlayingRow() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(333333);
        playlist.set(playposition, 1);
        learningCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Holds a direct reference to the activity and reads its playlist, playposition and adapter
     * fields.
     */
    public static class CountDownHandler extends Handler {
        private LearningCompleteActivity context;

        public CountDownHandler(LearningCompleteActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 333333) {
                //接收消息
                int sumCount = (Integer) msg.obj;
                //每隔200ms刷新化一次
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 333333;
                message.obj = sumCount - 200;
                if (sumCount > 0) {
                    //延时200毫秒
                    sendMessageDelayed(message, 200);
                } else {
                    // Same row reset as resetPlayingRow, but the player is left in place.
                    for (int i = 0; i < context.playlist.size(); i++) {
                        if (i == context.playposition) {
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition, 1);
                        }
                    }
                    context.learningCompleteAdapter.notifyDataSetChanged();

                }
            }
        }
    }


    private String popImg;
    private String popImgUrl;

    private void initpop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popu_title, null, false);
        ImageView imaClose = popView.findViewById(R.id.ima_close);
        ImageView imaTitle = popView.findViewById(R.id.ima_title);
        ImageView imaHelp = popView.findViewById(R.id.ima_help);

        // -1 is MATCH_PARENT, so the popup fills the screen.
        final PopupWindow popupWindow = new PopupWindow(popView, -1, -1);
        //设置popupWindow是否获取焦点，
        popupWindow.setFocusable(false);
        //设置popupWindow外部是否可触摸
        popupWindow.setOutsideTouchable(false);
        Glide.with(this).load(popImg).into(imaTitle);

        imaHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens TitleRuleActivity with the popup's link URL and then closes the popup.
                Intent intent = new Intent(LearningCompleteActivity.this, TitleRuleActivity.class);
                intent.putExtra("titleurl", popImgUrl);
                startActivity(intent);
                popupWindow.dismiss();

            }
        });
        imaClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // The player is stopped but not released, and pending ticks stay queued, so the row
            // still returns to idle on schedule.
            mediaPlayer.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(333333);
        // Clears every message and callback still queued on the handler, not just the countdown
        // ticks.
        mCountDownHandler.removeCallbacksAndMessages(null);
        // Posts 10 on the LiveDataBus "isState" channel when the page is destroyed.
        LiveDataBus.get().with("isState").postValue(10);
    }

}
