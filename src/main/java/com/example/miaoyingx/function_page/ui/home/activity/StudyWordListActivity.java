/*
 * Shows a paged list of study items for one book and plays each item's audio on demand. initDatas
 * reads a book id, a book name and a type filter from the launching intent, then onStudyWordList
 * fetches pages of 20 items into studylist. playlist holds one play-state value per item and is
 * handed to the adapter together with studylist. Pull-to-refresh and load-more share the page
 * counter and the isRefrensh, isLoad and isEnd flags, so the two do not run together.
 * initMediaPlayer plays one item's audio, and CountDownHandler counts its duration down to put the
 * item back to 1.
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
import com.example.miaoyingx.function_page.ui.home.homeadapter.StudyWordListAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyListBean;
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
 * 课文列表
 */
public class StudyWordListActivity extends Baseacivity {

    /**
     * Each of these views is filled in by StudyWordListActivity_ViewBinding from its layout id and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.iv_studyword_return)
    ImageView ivStudywordReturn;
    @BindView(R.id.tv_studyword)
    TextView tvStudyword;
    @BindView(R.id.re_learning_title)
    RelativeLayout reLearningTitle;
    @BindView(R.id.tx_studyword_learned)
    TextView txStudywordLearned;
    @BindView(R.id.tx_studyword_name)
    TextView txStudywordName;
    @BindView(R.id.lin_studyword_title)
    RelativeLayout linStudywordTitle;
    @BindView(R.id.recy_studyword)
    RecyclerView recyStudyword;
    @BindView(R.id.refresh_studyword)
    SmartRefreshLayout refreshStudyword;
    @BindView(R.id.lin_studyword_nowork)
    LinearLayout linStudywordNowork;

    /**
     * Built on the first non-empty page and reused for later pages, because it is built over
     * studylist and playlist, which later pages extend in place.
     */
    private StudyWordListAdapter studyWordListAdapter;

    /**
     * One-based page number sent as pageCount. Refresh and the retry view reset it to 1; only
     * load-more increments it.
     */
    private int page=1;
    private int sign = 1;
    /**
     * True from a pull-to-refresh request until its success callback; while it is set, load-more
     * does nothing.
     */
    private boolean isRefrensh = false;
    /**
     * True from a load-more request until its success callback; while it is set, a pull-to-refresh
     * is closed at once without reloading.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 while a load-more page is in flight and reset to 0 only in onSucess, so repeated
     * load-more events cannot advance page twice for one response.
     */
    private int isEnd = 0;

    /**
     * types is the filter sent with every request and also picks the header label.
     */
    private String types,bookname;
    private int bookId;

    private MediaPlayer mediaPlayer;
    /**
     * Duration in milliseconds of the clip being played, read in onPrepared as the countdown's
     * start value.
     */
    private int musicTime;
    private CountDownHandler mCountDownHandler;

    /**
     * All items loaded so far across pages, in page order; the pos given to the item click
     * listener and to initMediaPlayer indexes into it.
     */
    private List<StudyListBean>studylist=new ArrayList<>();
    /**
     * Runs parallel to studylist with one entry per item: 1 for idle, and 2 for the item whose
     * audio was started. Entries are rewritten with remove and add at the same index, so the size
     * never changes.
     */
    private List<Integer>playlist=new ArrayList<>();
    /**
     * Index of the last item passed to initMediaPlayer, or -1 before any play; -1 matches no index
     * in the reset loops.
     */
    private int playposition=-1;
    @Override
    protected int setLayout() {
        return R.layout.activity_study_wordlist;
    }

    @Override
    protected void initDatas() {
        // The intent supplies learned (the type filter), bookId (0 if absent) and bookname.
        Intent intent = getIntent();
        types = intent.getStringExtra("learned");
        bookId = intent.getIntExtra("bookId", 0);
        bookname=intent.getStringExtra("bookname");
        txStudywordName.setText(bookname);
        mCountDownHandler = new CountDownHandler(this);
        // The type value picks one of three header labels: "0" gives the first, "1" the second,
        // and any other value falls through to the third.
        if(types.equals("0")){
            txStudywordLearned.setText("掌握");
        }else if(types.equals("1")){
            txStudywordLearned.setText("未掌握");
        }else{
            txStudywordLearned.setText("收藏");
        }
        onStudyWordList();

    }

    @Override
    protected void processLogic() {
        onClick();

    }

    private void onClick() {
        ivStudywordReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshStudyword.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any load-more spinner is stopped first, so the two indicators are not shown at
                // the same time.
                refreshStudyword.finishLoadMore();
                refreshStudyword.setDisableContentWhenRefresh(true);
                // If either check fails, the device counts as offline: load-more is disabled and
                // the refresh ends with a message, keeping the current list.
                if(NetStateUtils.getAPNType(StudyWordListActivity.this) == 0||!NetStateUtils.isNetworkConnected(StudyWordListActivity.this)){
                    refreshStudyword.setEnableLoadMore(false);
                    refreshStudyword.finishRefresh();
                    ToastUtil.show(StudyWordListActivity.this, "网络连接失败，请检查网络连接");
                }else{
                    // While a load-more page is pending, the refresh is just closed and page and
                    // the list stay as they are.
                    if(isLoad){
                        refreshStudyword.finishRefresh();
                    }else{
                        refreshStudyword.setEnableLoadMore(true);
                        isRefrensh=true;
                        // The list is emptied and the adapter notified before page 1 is fetched
                        // again. The fetch therefore shows the loading indicator, and onSucess
                        // starts playlist over.
                        page=1;
                        studylist.clear();
                        if(studyWordListAdapter!=null){
                            studyWordListAdapter.notifyDataSetChanged();
                        }
                        onStudyWordList();
                        // The spinner is closed after 1.5 s whatever the response; onSucess also
                        // closes it if the page arrives first.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                refreshStudyword.finishRefresh();
                            }
                        },1500);
                    }
                }
            }
        });
        refreshStudyword.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshStudyword.setDisableContentWhenLoading(true);
                if(NetStateUtils.getAPNType(StudyWordListActivity.this)== 0||!NetStateUtils.isNetworkConnected(StudyWordListActivity.this)){
                    ToastUtil.show(StudyWordListActivity.this,"网络异常，请稍后再试");
                    refreshStudyword.finishLoadMore();
                }else{
                    // Ignored while a refresh is running or while an earlier load-more has not yet
                    // succeeded. Otherwise page advances by one and the next page is requested.
                    if(!isRefrensh){
                        if(isEnd==0){
                            isLoad = true;
                            page = page + 1;
                            isEnd=1;
                            onStudyWordList();
                        }
                    }
                }
            }
        });

        linStudywordNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the failure view: paging restarts at page 1 with an empty list, which
                // brings the loading indicator back.
                studylist.clear();
                page=1;
                onStudyWordList();
            }
        });


    }

    private void onStudyWordList() {
        // The loading indicator is shown only for a first page, not for pages that are appended.
        if(studylist.size()==0){
            showloading();
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("pageCount",page);
        // The size is fixed at 20, the same page size onSucess compares against to detect the last
        // page.
        map.put("size","20");
        map.put("bookId",bookId);
        map.put("type",types);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studywordlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StudyListBean>>() {
                    @Override
                    public void error(String message,int code) {
                        // Any failure hides the list and shows the retry view. Load-more stays
                        // disabled until a refresh enables it again.
                        loadDiss();
                        refreshStudyword.setEnableLoadMore(false);
                        linStudywordNowork.setVisibility(View.VISIBLE);
                        refreshStudyword.setVisibility(View.GONE);
                        if(NetStateUtils.getAPNType(StudyWordListActivity.this)== 0||!NetStateUtils.isNetworkConnected(StudyWordListActivity.this)){
                            ToastUtil.show(StudyWordListActivity.this,"网络异常，请稍后再试");
                        }else{
                            // These two codes are treated as a login elsewhere. The stored token
                            // is overwritten with an empty string and committed, and the user is
                            // sent to LoginActivity while this screen closes.
                            if(code==1118||code==2016){
                                edit.putString("token","").commit();
                                ToastUtil.show(StudyWordListActivity.this,"账号异地登录");
                                startActivity(new Intent(StudyWordListActivity.this, LoginActivity.class));
                                finish();
                            }else{
                                ToastUtil.show(StudyWordListActivity.this,message);
                            }
                        }

                    }

                    @Override
                    public List<StudyListBean> convert(JsonElement data) {
                        return JsonUtils.jsonToClassList(data,StudyListBean.class);
                    }

                    @Override
                    public void onSucess(List<StudyListBean> response) {
                        loadDiss();
                        linStudywordNowork.setVisibility(View.GONE);
                        refreshStudyword.setVisibility(View.VISIBLE);

                        // Clearing isLoad and isEnd here lets the next load-more through; clearing
                        // isRefrensh below does the same for the next refresh.
                        if (isLoad) {
                            isLoad = false;
                            refreshStudyword.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshStudyword.finishRefresh();
                        }

                        if(response.size()>0){
                            // An empty studylist means this is page 1 (after start, refresh or
                            // retry). The old play states are dropped before one idle entry per
                            // new item is added.
                            if(studylist.isEmpty()){
                                playlist.clear();
                            }
                            studylist.addAll(response);
                            // Layout manager and adapter are created on the first non-empty page;
                            // later pages only notify the existing adapter.
                            if(studyWordListAdapter==null){
                                LinearLayoutManager layoutManager = new LinearLayoutManager(StudyWordListActivity.this);
                                recyStudyword.setLayoutManager(layoutManager);
                                recyStudyword.setHasFixedSize(true);
                                recyStudyword.setNestedScrollingEnabled(false);
                            }
                            for(int i=0;i<response.size();i++){
                                playlist.add(1);
                            }
                            if(studyWordListAdapter==null){
                                studyWordListAdapter=new StudyWordListAdapter(studylist,StudyWordListActivity.this,playlist);
                                recyStudyword.setAdapter(studyWordListAdapter);
                            }
                            studyWordListAdapter.notifyDataSetChanged();
                            // Registered again on every page. The listener reads studylist and
                            // playlist at click time, so it sees all loaded items.
                            studyWordListAdapter.setOnItemClickListener(new StudyWordListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int pos) {
                                    if(IsClickUtils.ischeck()){
                                        // Collects the ids from the tapped item to the end of the
                                        // loaded list; with five items and pos 2, it holds the ids
                                        // at 2, 3 and 4.
                                        ArrayList<Integer>Detalist=new ArrayList<>();
                                        for(int i=0;i<studylist.size();i++){
                                            if(pos<=i){
                                                Detalist.add(studylist.get(i).getId());
                                            }
                                        }
                                        // The playing item is set back to 1 and any running audio
                                        // stopped before the detail screen opens.
                                        for (int i = 0; i < playlist.size(); i++) {
                                            if(i==playposition){
                                                playlist.remove(playposition);
                                                playlist.add(playposition,1);
                                            }
                                        }
                                        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
                                            mediaPlayer.stop();
                                        }
                                        Intent intent=new Intent(StudyWordListActivity.this,StudyDetailsTestTwoActivity.class);
                                        intent.putExtra("sentenceId",studylist.get(pos).getId());
                                        intent.putExtra("bookName",bookname);
                                        intent.putExtra("audio",studylist.get(pos).getAudio());
                                        intent.putIntegerArrayListExtra("Detalist",Detalist);
                                        startActivity(intent);
                                    }
                                }
                            });
                            // A short page ends paging: with 45 items the pages hold 20, 20 and 5,
                            // and the third page marks no more data. A full page keeps load-more
                            // possible even when the content does not fill the screen.
                            if(response.size()<20){
                                refreshStudyword.finishLoadMoreWithNoMoreData();
                                refreshStudyword.setEnableScrollContentWhenLoaded(true);
                            }else{
                                refreshStudyword.setEnableLoadMoreWhenContentNotFull(true);
                                refreshStudyword.setEnableScrollContentWhenLoaded(true);
                            }
                        }else{
                            // An empty page also ends paging; when the item count is an exact
                            // multiple of 20, the request after the last full page returns
                            // nothing.
                            refreshStudyword.finishLoadMoreWithNoMoreData();
                            refreshStudyword.setEnableScrollContentWhenLoaded(true);
                        }

                    }
                });

    }

    /**
     * Plays the audio of item pos. The previous player is released and pending countdown ticks are
     * dropped. playlist is rewritten so pos holds 2 and every other entry 1, then the adapter is
     * notified, which needs a page to have been loaded.
     */
    public void initMediaPlayer(int pos){
        playposition=pos;
        if(mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
        // Without this, a tick left from the previous clip could reach zero and reset
        // playposition, which now points at the new item.
        mCountDownHandler.removeMessages(555555);
        for(int i=0;i<playlist.size();i++){
            if(i==playposition){
                playlist.remove(playposition);
                playlist.add(playposition,2);
            }else{
                playlist.remove(i);
                playlist.add(i,1);
            }
        }
        studyWordListAdapter.notifyDataSetChanged();

        try {
            // A player is built only when online. Failures from setDataSource and prepareAsync are
            // caught and printed, and no audio plays.
            if(NetStateUtils.getAPNType(StudyWordListActivity.this) != 0&&NetStateUtils.isNetworkConnected(StudyWordListActivity.this)){
                mediaPlayer=new MediaPlayer();
                mediaPlayer.setDataSource(studylist.get(pos).getAudio());// 设置播放的文件;
                // prepareAsync() readies the source in the background; playback starts in onPrepared.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        musicTime=mp.getDuration();
                        // The countdown starts at once with the full duration as its value; arg1
                        // and arg2 are set, but handleMessage reads only what and obj.
                        Message message=mCountDownHandler.obtainMessage();
                        message.arg1=0;
                        message.arg2=1;
                        message.what=555555;
                        message.obj=musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();//播放之前先准备好;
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

    }

    /**
     * Counts a clip's duration down in 200 ms ticks on the thread where initDatas creates it, then
     * puts the played item back to 1.
     */
    public static class CountDownHandler extends Handler{
        private StudyWordListActivity context;
        public CountDownHandler(StudyWordListActivity context){
            this.context=context;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 555555:

                    // Each tick reposts itself with the value lowered by 200 while the value is
                    // still positive. A 500 ms clip goes 500, 300, 100, -100, and the -100 tick
                    // resets the entry.
                    int musictime=(int)msg.obj;
                    Message message=Message.obtain();
                    message.arg1=0;
                    message.arg2=1;
                    message.what=555555;
                    message.obj=musictime-200;
                    if(musictime>0){
                        sendMessageDelayed(message, 200);
                    }else{
                        // Only the entry at the activity's current playposition is changed, and
                        // then the adapter is notified.
                        for (int i = 0; i < context.playlist.size(); i++) {
                            if(i==context.playposition){
                                context.playlist.remove(context.playposition);
                                context.playlist.add(context.playposition,1);
                            }
                        }
                        context.studyWordListAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if(mediaPlayer!=null){
            // Released rather than stopped: a clip still preparing would otherwise start once
            // prepared, behind the next screen. The next initMediaPlayer call builds a new one.
            mediaPlayer.release();
            mediaPlayer=null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        // Drops pending countdown ticks so none reaches the adapter after the screen is gone; the
        // second call also removes any other queued messages or runnables on this handler.
        mCountDownHandler.removeMessages(555555);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
