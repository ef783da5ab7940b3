/*
 * Runs a sentence-study screen. It either restores a saved queue of sentences and index from
 * shared preferences, or fetches a batch of five from the server. It then shows the current
 * sentence and plays its audio when there is any. The study button opens a details screen whose
 * result either advances the queue or sends the current sentence to the back; the grasp button
 * reports the sentence as mastered and then advances. Next saves the queue and index after each
 * step, and at the end of the queue, if any success was recorded, it clears the saved queue and
 * opens a test screen. A nested handler counts study seconds and animates the speaker icon during
 * playback, and the counted seconds are posted to the server when the screen is destroyed.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.MasterBean;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyActivity extends Baseacivity {
    private ImageView ivSyudyReturn;
    private TextView tvStudy;
    private ImageView ivJuanzhou;
    private TextView tvXinxueCount;
    private TextView tvXinxueText;
    private TextView tvFuxiCount;
    private TextView tvFuxiText;
    private TextView tvTimeCount;
    private TextView tvTimeText;
    private TextView tvDesc;
    private ImageView ivLaba;
    private Button btnStudy;
    private Button btnGrasp;
    /**
     * Request code for the details screen; onActivityResult only reads results that carry this
     * code.
     */
    private  static  int  STUDYTIME = 1000;
    private View view2,View1;
    private String bookid,bookname;
    private List<StudyBean> studylist = new ArrayList<>();
    /**
     * Index into studylist. It is stored as a string under "studyNumber" next to the serialized
     * list so a later visit can resume at the same sentence.
     */
    private int  studyNumber;//当前第几个
    /**
     * Seconds already studied, read from the intent. It only seeds timetotle.
     */
    private Integer Learntime;
    private String oneMore;
    private int timeDown=0;//倒计时
    /**
     * Seconds counted since the last successful addLearnTime upload. It goes to the details screen
     * and is taken back from its result, so the count carries on across both screens.
     */
    private int timeCount=0;//统计时间
    private CountDownHandler mCountDownHandler;
    private int musicTime;
    private MediaPlayer mediaPlayer;
    private String mPath;
    /**
     * Running total in seconds, shown as whole minutes, e.g. 150 shows 2.
     */
    private int timetotle=0;
    /**
     * Sent as the "type" query parameter: 1 when isPay is "0", otherwise 0.
     */
    private int types;
    //第一次答对
    private ArrayList<Integer> rightList;
    /**
     * Taken from a sentence in the queue and passed to the test screen.
     */
    private String groupId;//该句库的id
    private int  LearnSentenceNum;//累计学习的句子数
    private LinearLayout linStudybuy;
    /**
     * Filled by StudyActivity_ViewBinding, not by initView.
     */
    @BindView(R.id.lin_timeWarning)
    LinearLayout linTimeWarning;

    @Override
    protected void initDatas() {
        // Must run first, because every later step writes to the view fields it looks up.
        initView();
        Intent intent = getIntent();
        bookid = intent.getStringExtra("bookId");
        bookname = intent.getStringExtra("bookName");
        Learntime = intent.getIntExtra("daylearn",0);
        LearnSentenceNum = intent.getIntExtra("LearnSentenceNum",0);
        tvXinxueCount.setText(String.valueOf( LearnSentenceNum));
        timetotle = Learntime ;
        tvTimeCount.setText(String.valueOf(timetotle/60));
        mCountDownHandler = new CountDownHandler(this);
        tvStudy.setText(bookname);
        // The same isPay check also decides the buy row's visibility further down.
        if(mygxsp.getString("isPay","").equals("0")){
            types = 1;
        }else{
            types = 0;
        }
        rightList = new ArrayList<>();
        // A non-empty saved list means a session is being resumed, so no network fetch happens on
        // this path.
        if(mygxsp.getString("Studylist","")!=null&&!mygxsp.getString("Studylist","").equals("")&&!mygxsp.getString("Studylist","").equals("[]")){
            view2.setVisibility(View.VISIBLE);
            List<StudyBean> lists =new Gson().fromJson(mygxsp.getString("Studylist",""), new TypeToken<List<StudyBean>>() {}.getType());
            for( StudyBean item:lists){
                studylist.add(item);
            }
            // Assumes "studyNumber" was saved together with "Studylist"; both are written together
            // in Next and in the return handler.
            studyNumber =Integer.parseInt(mygxsp.getString("studyNumber",""));
            groupId =studylist.get(studyNumber).getGroupId();
            tvDesc.setText(studylist.get(studyNumber).getSentence());
            if(studylist.get(studyNumber).getAudio()!=null&&!studylist.get(studyNumber).getAudio().equals("")){
                ivLaba.setVisibility(View.VISIBLE);
                initMediaPlayer(studylist.get(studyNumber).getAudio());
            }else{
                ivLaba.setVisibility(View.GONE);
            }
            // Starts the per-sentence tick chain. obj is the seconds spent on the current
            // sentence, so it starts from 0.
            Message msg = mCountDownHandler.obtainMessage();
            msg.arg1 = 0;
            msg.arg2 = 1;
            msg.what = 6666;
            msg.obj = 0;
            mCountDownHandler.sendMessageDelayed(msg,0);
        }else{
            // Fresh session: the index is reset both in memory and in preferences before onStudy
            // replaces the list.
            edit.putString("studyNumber","0").commit();
            studyNumber=0;
            onStudy();
        }
        if(mygxsp.getString("isPay","").equals("0")){
            linStudybuy.setVisibility(View.GONE);
        }else{
            linStudybuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_study;
    }
    private void  onClick(){
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The queue and index are saved only when the device is online. Offline, the
                // screen closes without saving them.
                if (NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)){
                    String    json=new Gson().toJson(studylist);
                    edit.putString("Studylist",json).commit();
                    edit.putString("studyNumber",String.valueOf(studyNumber)).commit();
                }
                finish();
            }
        });

        ivLaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // initMediaPlayer releases the previous player, so repeated taps replay the
                    // audio rather than stacking players.
                    initMediaPlayer(studylist.get(studyNumber).getAudio());

            }
        });

        //学习
        btnStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped and the tick chain removed here, because the details screen
                // continues the count with the timetotle and timeCount passed to it. The counts
                // come back in onActivityResult.
                if ( NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)){
                    if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }
                    Intent  intent=new Intent(StudyActivity.this,StudyDetailsActivity.class);
                    intent.putExtra("sentenceId",studylist.get(studyNumber).getId());
                    intent.putExtra("timetotle",timetotle);
                    intent.putExtra("timeCount",timeCount);
                    intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                    intent.putExtra("bookName",bookname);
                    intent.putExtra("type",0);
                    intent.putExtra("sentence",studylist.get(studyNumber).getSentence());
                    mCountDownHandler.removeMessages(6666);
                    startActivityForResult(intent,STUDYTIME);
                }else {
                    ToastUtil.show(StudyActivity.this,"网络异常，请稍后再试");
                }
            }
        });
        btnGrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)){
                    Master();
                }else {
                    ToastUtil.show(StudyActivity.this,"网络异常，请稍后再试");
                }
            }
        });
        //购买
        linStudybuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy screen opens only when IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()){
                    startActivity(new Intent(StudyActivity.this, BuyActivity.class));
                }
            }
        });

    }
    private void initView(){
        View1 = findViewById(R.id.View1);
        ivSyudyReturn = (ImageView) findViewById(R.id.iv_syudy_return);
        tvStudy = (TextView) findViewById(R.id.tv_study);
        ivJuanzhou = (ImageView)findViewById( R.id.iv_juanzhou);
        tvXinxueCount = (TextView)findViewById( R.id.tv_xinxue_count);
        tvXinxueText = (TextView)findViewById( R.id.tv_xinxue_text);
        tvFuxiCount = (TextView)findViewById( R.id.tv_fuxi_count);
        tvFuxiText = (TextView)findViewById( R.id.tv_fuxi_text);
        tvTimeCount = (TextView)findViewById(R.id.tv_time_count);
        tvTimeText = (TextView)findViewById( R.id.tv_time_text);
        tvDesc = (TextView)findViewById( R.id.tv_desc);
        ivLaba = (ImageView)findViewById( R.id.iv_laba);
        view2=findViewById(R.id.view2);
        btnStudy = (Button)findViewById( R.id.btn_study);
        btnGrasp = (Button)findViewById( R.id.btn_grasp);
        linStudybuy=findViewById(R.id.lin_studybuy);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data, or with another request code, changes nothing here.
        if ( requestCode == STUDYTIME && data!=null){
            timetotle = data.getIntExtra("timetotle",0);
            timeCount =  data.getIntExtra("timeCount",0);
            oneMore =data.getStringExtra("oneMore");
            tvTimeCount.setText(String.valueOf(timetotle/60));
            // A missing or empty "oneMore" counts as a success: it is recorded in rightList and
            // the queue advances.
            if (oneMore==null||oneMore.isEmpty()){
                rightList.add(1);
                Next();
            }else{
                // "1" moves the current sentence to the back, and the index is decremented so
                // Next's increment lands on the slot the sentence left. Example: [A,B,C] at index
                // 0 becomes [B,C,A], index -1, then Next shows B at index 0. At the last index,
                // [A,B,C] at 2 stays [A,B,C] and C is shown again. Any other value changes
                // nothing.
                if (oneMore.equals("1")){
                    StudyBean studyBean= studylist.get(studyNumber);
                    studylist.remove(studyNumber);
                    studylist.add(studylist.size(), studyBean);
                    studyNumber--;
                    Next();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public   void Next(){
        // Before the last sentence: advance, save the list and index, show the sentence, restart
        // the timer and load its audio.
        if (studyNumber!=studylist.size()-1){
            studyNumber = studyNumber+1;
            String    json=new Gson().toJson(studylist);
            edit.putString("Studylist",json).commit();
            edit.putString("studyNumber",String.valueOf(studyNumber)).commit();
            tvDesc.setText(studylist.get(studyNumber).getSentence());
            TimeStatic();
            if (studylist.get(studyNumber).getAudio()!=null&&!studylist.get(studyNumber).getAudio().equals("")){
                ivLaba.setVisibility(View.VISIBLE);
                initMediaPlayer(studylist.get(studyNumber).getAudio());
            }else{
                ivLaba.setVisibility(View.GONE);
            }
        }else{
            // End of the queue: the saved index is reset whatever branch follows.
            edit.putString("studyNumber","0").commit();
            // With at least one success, the saved list is emptied so the next visit fetches a new
            // batch, and the test screen replaces this one. With none, the same queue is saved and
            // replayed from the start.
            if (rightList.size()>0){
                edit.putString("Studylist","").commit();
                rightList.clear();
                Intent intent =new Intent(StudyActivity.this,TestOneActivity.class);
                intent.putExtra("bookId",bookid);
                intent.putExtra("bookName",bookname);
                intent.putExtra("groupId",groupId);
                intent.putExtra("timetotle",timetotle);
                intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                startActivity(intent);
                finish();
            }else{
                String    json=new Gson().toJson(studylist);
                edit.putString("Studylist",json).commit();
                studyNumber=0;
                tvDesc.setText(studylist.get(0).getSentence());
                TimeStatic();
                if (studylist.get(studyNumber).getAudio()!=null&&!studylist.get(studyNumber).getAudio().equals("")){
                    ivLaba.setVisibility(View.VISIBLE);
                    initMediaPlayer(studylist.get(studyNumber).getAudio());
                }else{
                    ivLaba.setVisibility(View.GONE);
                }
            }
        }

    }
    private  void TimeStatic(){
        // Both pending chains are removed so only one tick chain runs, and then a new one starts
        // from 0 seconds.
        mCountDownHandler.removeMessages(6666);
        mCountDownHandler.removeMessages(101010);
        Message  msg =mCountDownHandler.obtainMessage();
        msg.arg1 = 0;
        msg.arg2 = 1;
        msg.what = 6666;
        msg.obj = 0;
        mCountDownHandler.sendMessageDelayed(msg,0);
    }
    //学习
    private void onStudy(){
        // Asks the server for 5 sentences of this book with the chosen type. Results arrive
        // through the callback below.
        showloading();
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookid);//	是	string	id
        map.put("size", 5);//	是	int	数量
        map.put("type", types);//	是	int
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.study)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StudyBean>>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        view2.setVisibility(View.GONE);
                        // The connectivity check separates server errors from a lost connection,
                        // which gets a generic network message instead.
                        if (NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)) {
                            //1118、2016:账号异地登录，需重新登录
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyActivity.this, LoginActivity.class));
                                finish();
                            } else if (code == 2008) {
                                ToastUtil.show(StudyActivity.this, "该句库已学完，如想重新学习，请先去清除该句库！");
                                finish();
                            } else {
                                ToastUtil.show(StudyActivity.this, msg);
                            }
                        }else{
                            ToastUtil.show(StudyActivity.this,"网络异常，请稍后再试");
                        }

                    }

                    @Override
                    public List<StudyBean> convert(JsonElement element) {
                        return JsonUtils.jsonToClassList(element, StudyBean.class);
                    }

                    @Override
                    public void onSucess(List<StudyBean> studyBeans) {
                        loadDiss();
                        view2.setVisibility(View.VISIBLE);
                        // The list is replaced, not appended to. studyNumber is 0 here because
                        // initDatas reset it before calling this method.
                        studylist.clear();
                        studylist.addAll(studyBeans);
                        groupId =    studyBeans.get(studyNumber).getGroupId();
                        // Starts the tick chain for the first sentence of the new batch.
                        Message  msg =mCountDownHandler.obtainMessage();
                        msg.arg1 = 0;
                        msg.arg2 = 1;
                        msg.what = 6666;
                        msg.obj = 0;
                        mCountDownHandler.sendMessageDelayed(msg,0);
                        tvDesc.setText(studylist.get(studyNumber).getSentence());
                        if (studylist.get(studyNumber).getAudio()!=null&&!studylist.get(studyNumber).getAudio().equals("")){
                            ivLaba.setVisibility(View.VISIBLE);
                            initMediaPlayer(studylist.get(studyNumber).getAudio());
                        }else{
                            ivLaba.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /*
      掌握
       */
    private void Master(){
        // Reports the current sentence as mastered, sending its groupId and id. On success it
        // counts as a right answer, and Next advances and restarts the timer.
        showloading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", studylist.get(studyNumber).getGroupId());//	是	string	id
        map.put("seentenceId",  studylist.get(studyNumber).getId());//	是	String	参数
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.master)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MasterBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)) {
                            //1118、2016:账号异地登录，需重新登录
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyActivity.this, msg);
                            }
                        }else{
                            ToastUtil.show(StudyActivity.this,"网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public MasterBean convert(JsonElement element) {
                        return new Gson().fromJson(element,MasterBean.class);
                    }

                    @Override
                    public void onSucess(MasterBean baseBeanId) {
                        loadDiss();
                        rightList.add(1);
                        Next();
                    }
                });
    }
    /*
     累计学习时间
      */
    private void addLearnTime(){
        // Posts the counted seconds, and timeCount is reset to 0 only when the upload succeeds.
        // onDestroy calls this method.
        showloading();
        Map<String, Object> map = new HashMap<>();
        map.put("time", timeCount);//	是	int	学习用时间
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.addLearnTime)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MasterBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)) {
                            //1118、2016:账号异地登录，需重新登录
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyActivity.this, msg);
                            }
                        }else{
                            ToastUtil.show(StudyActivity.this,"网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public MasterBean convert(JsonElement element) {
                        return new Gson().fromJson(element,MasterBean.class);
                    }

                    @Override
                    public void onSucess(MasterBean baseBeanId) {
                        loadDiss();
                        timeCount = 0;
                    }
                });
    }

    /*
语音设置
*/
    private void initMediaPlayer(String path) {
        // The old player is released first, so at most one player holds resources.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // Offline, no player is built and mediaPlayer stays null.
            if ( NetStateUtils.getAPNType(StudyActivity.this)!=0&&NetStateUtils.isNetworkConnected(StudyActivity.this)){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Once the audio is prepared, its length in milliseconds starts the
                        // speaker-animation chain, and only then does playback start.
                        musicTime = mp.getDuration();
                        Message  msg =mCountDownHandler.obtainMessage();
                        msg.arg1 = 0;
                        msg.arg2 = 1;
                        msg.what = 101010;
                        msg.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(msg,0);
                        mp.start();// 开始播放音乐
                    }
                });
                // Preparation runs asynchronously, so this method returns before the audio is
                // ready.
                mediaPlayer.prepareAsync();// 进行缓冲
                // .这个过程可能比较长.最好不要放在主线程里面。不然可能会报ANR。
            }
        } catch (IllegalArgumentException e) {
            // A failure is only printed, so the sentence stays on screen without playback.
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
     * Shares the activity's fields directly: it writes timetotle and timeCount and updates the
     * views. It handles two message codes, each of which reposts itself to form a chain.
     */
    public static class CountDownHandler extends Handler {
        private StudyActivity context;

        public CountDownHandler(StudyActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101010:
                    // Each 101010 message carries the remaining playback time in milliseconds. The
                    // gif is shown and the message reposts every 200 ms with 200 less, until the
                    // value reaches 0 or below and the static icon comes back. Example: for 1000
                    // ms, messages carry 1000, 800, 600, 400, 200 and 0, and the last one stops
                    // the chain.
                    Glide.with(context).asGif().load(R.drawable.xiaolaba).into(context.ivLaba);
                    int musicTime= (int)msg.obj;
                    Message  msgs =Message.obtain();
                    msgs.arg1 = 0;
                    msgs.arg2 = 1;
                    msgs.what = 101010;
                    msgs.obj = musicTime-200;
                    if (musicTime>0){
                        sendMessageDelayed(msgs, 200);
                    }else{
                        Glide.with(context).load(R.mipmap.laba).into(context.ivLaba);
                    }
                    break;
                case 6666:

                    // Each 6666 message carries the seconds spent on the current sentence. While
                    // that is under 60 it reposts after one second and hides the warning; at 60 it
                    // shows the warning and the chain stops.
                    int timeDown= (int)msg.obj;

                    Message  msgs1 =Message.obtain();
                    msgs1.arg1 = 0;
                    msgs1.arg2 = 1;
                    msgs1.what = 6666;
                    msgs1.obj = timeDown+1;
                    if (timeDown<60){
                        sendMessageDelayed(msgs1, 1000);
                        context.linTimeWarning.setVisibility(View.GONE);
                    }else{
                        context.linTimeWarning.setVisibility(View.VISIBLE);
                    }
                    // Every message, including the one that stops the chain, adds one second to
                    // both counters. The minutes label is refreshed only when the total reaches a
                    // multiple of 60, e.g. 119 to 120 shows 2.
                    context.timetotle = context.timetotle+1;
                    context.timeCount =  context.timeCount+1;
                    if ( context.timetotle%60==0){
                        context.tvTimeCount.setText(String.valueOf(context.timetotle/60));
                    }

                    break;
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped and released. Tapping the speaker builds a new one.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The counted seconds are uploaded as the screen goes away. Only the success callback
        // resets the count.
        addLearnTime();
        if (mediaPlayer!=null) {//停止播放
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mCountDownHandler.removeMessages(6666);
        mCountDownHandler.removeMessages(101010);
        // Clears all pending messages so no tick or animation touches this activity's views after
        // it is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null);
        // Posts 10 on the "isState" channel for whatever observes it elsewhere.
        LiveDataBus.get()
                .with("isState")
                .postValue(10);
    }
}
