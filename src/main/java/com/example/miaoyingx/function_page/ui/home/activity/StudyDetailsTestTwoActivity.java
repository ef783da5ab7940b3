/*
 * Shows one study sentence, fetched by its id, and lets the user play its audio and video, read
 * its tabbed detail pages, page through and like its comments, post a comment, toggle a collect
 * mark and step to the next id passed in by the caller. initDatas reads the intent extras and
 * fires the detail and comment requests. Their callbacks fill fields and views, and the listeners
 * wired in processLogic reset that state and request again. The comment list, the two like lists
 * kept beside it, page, isLoad and isEnd are shared between the request callbacks and the
 * listeners, and CountDownHandler animates the voice icon while an audio clip runs.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.StudyTestCommentAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.SentenceCollectBean;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyCommentBean;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyDetailBean;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyTestFourFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyTestOneFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyTestThreeFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyTestTwoFragment;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.MyViewPager;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//跟读
public class StudyDetailsTestTwoActivity extends Baseacivity {

    @BindView(R.id.tx_study_detail)
    TextView txStudyDetail;
    @BindView(R.id.tx_study_name)
    TextView txStudyName;
    @BindView(R.id.tx_study_collect)
    TextView txStudyCollect;
    @BindView(R.id.tab_study_detail)
    TabLayout tabStudyDetail;
    /**
     * Pager for the detail tabs. onPageSelected calls its resetHeight with each newly selected
     * position, and setChildObjectForPosition registers page views with it by the same positions.
     */
    @BindView(R.id.amc_view_pager)
    MyViewPager amcViewPager;
    /**
     * Shown only when the detail response has a non-empty video URL and hidden otherwise. Its back
     * button is hidden each time a video is set up.
     */
    @BindView(R.id.ima_player)
    StandardGSYVideoPlayer imaPlayer;
    @BindView(R.id.re_study_terms)
    RelativeLayout reStudyTerms;
    @BindView(R.id.tx_terms)
    TextView txTerms;
    /**
     * Shown only when the detail has audio. Its image switches between the animated gif while a
     * clip counts down and the static novoice icon.
     */
    @BindView(R.id.ima_study_voice)
    ImageView imaStudyVoice;
    /**
     * Pull-down refresh is turned off in initDatas, so this layout is used only for load-more on
     * the comment pages.
     */
    @BindView(R.id.refresh_studydetails)
    SmartRefreshLayout refreshStudydetails;
    @BindView(R.id.edi_study_)
    EditText ediStudy;
    @BindView(R.id.lin_study_send)
    LinearLayout linStudySend;
    @BindView(R.id.lin_study_error)
    LinearLayout linStudyError;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.iam_study_collect)
    ImageView iamStudyCollect;
    @BindView(R.id.re_study_detail)
    RelativeLayout reStudyDetail;
    /**
     * Error view shown by every request failure. Tapping it resets the screen and requests the
     * detail and the comments again.
     */
    @BindView(R.id.lin_studydetail_nowork)
    LinearLayout linStudydetailNowork;
    /**
     * Main content container. Every error handler hides it together with coordStudy, and every
     * success shows both again.
     */
    @BindView(R.id.re_study)
    RelativeLayout reStudy;
    @BindView(R.id.coord_study)
    CoordinatorLayout coordStudy;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tx_comment_namea)
    TextView txCommentNamea;
    @BindView(R.id.ima_study_commentpicture)
    ImageView imaStudyCommentpicture;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    /**
     * Next button; it steps sentenceId through detailList and reloads the screen.
     */
    @BindView(R.id.re_study_detail_know)
    RelativeLayout reStudyDetailKnow;
    /**
     * Comment list. Its layout manager and adapter are set on the first non-empty comment page
     * only.
     */
    @BindView(R.id.re_study_comment)
    RecyclerView reStudyComment;
    private boolean isVoice = true;  //是否有语音
    private StudyTestOneFragment studyOneFragment;
    private StudyTestTwoFragment studyTwoFragment;
    private StudyTestThreeFragment studyThreeFragment;
    private StudyTestFourFragment studyFourFragment;
    private List<Fragment> fragments;
    /**
     * Tab titles, one per info in the detail, in response order. The list is cleared before each
     * reload so titles from the previous sentence do not pile up.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * 1-based comment page sent with each list request. It is reset to 1 whenever the list is
     * cleared and raised by one for each load-more.
     */
    private int page = 1;
    /**
     * Load-more proceeds only while this is false.
     */
    private boolean isRefrensh = false;
    /**
     * True from a load-more request until its successful response, so onSucess knows it must close
     * the load-more spinner.
     */
    private boolean isLoad = false;
    /**
     * Guards against overlapping load-more requests. It is set to 1 when one is sent and back to 0
     * when that load succeeds.
     */
    private int isEnd = 0;
    /**
     * All comments loaded so far for the current sentence, in page order. The adapter is built
     * over this list, so it is cleared and refilled rather than replaced.
     */
    private List<StudyCommentBean.UserCommentListBean> studyCommentBeanList = new ArrayList<>();
    private StudyTestCommentAdapter studyTestCommentAdapter;
    /**
     * Id used by every request. It starts from the sentenceId extra (0 when absent) and changes
     * when the user steps through detailList.
     */
    private int sentenceId;
    private int next = 1;
    /**
     * Last successful detail response. It is null until the first one arrives, and getTexts
     * depends on it.
     */
    private StudyDetailBean studyDetailBeans;
    // 播放视频以及文章————————————————————————————————————————————————
    private OrientationUtils orientationUtils;
    /**
     * Clip length in milliseconds from MediaPlayer.getDuration, used to seed the icon countdown.
     */
    private int musicTime;
    private String musicUrl;//音频
    private String videoUrl;//视频
    private String videoImg;//封面
    private static int STUDYTIME = 1000;
    private static int TESTONE = 1001;
    private static int TESTTWO = 1002;
    /**
     * Posts the what=222222 ticks that animate imaStudyVoice. Its messages are removed when a clip
     * is replaced, when the video starts and on destroy.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Set once the video is prepared. It gates rotation handling and decides whether onDestroy
     * releases the video player.
     */
    private boolean isPlay;//视频操作
    /**
     * True between onPause and onResume, so rotation is ignored while the screen is paused.
     */
    private boolean isPause;//是否暂停
    /**
     * Holds the opposite of the server's collect status. True means the next tap on the collect
     * icon sends the collect request; false means it sends the cancel request.
     */
    private boolean isCollect;//是否收藏
    private String txComments;//评论内容
    /**
     * One builder reused for every detail response. Each response that has a video sets its
     * options again and builds them into imaPlayer.
     */
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Index into detailList of the id last moved to by the next button; it starts at 0.
     */
    private int detailNumber = 0;
    private String bookname;
    /**
     * Sentence text of the current detail, sent to the error report screen when bookname is null
     * or empty.
     */
    private String sentence;
    private int type;
    //音频播放
    private MediaPlayer mediaPlayer;//音频
    /**
     * Starts from the audio extra and is replaced by the detail response's audio URL. The voice
     * button plays whatever value is current.
     */
    private String audio;//再跟读界面的音频
    /**
     * Ids from the Detalist extra. The next button reads it, so it must be non-null for that
     * button to work.
     */
    private ArrayList<Integer> detailList;
    /**
     * Liked state per comment, at the same index as studyCommentBeanList. It is rebuilt from the
     * whole list after each page and updated one entry at a time by thumbs.
     */
    private List<Boolean> isKiss = new ArrayList<>();
    /**
     * Like count per comment, kept index-aligned with studyCommentBeanList and isKiss in the same
     * way.
     */
    private List<Integer> Kissnumber = new ArrayList<>();
    private String Source;
    @Override
    protected int setLayout() {
        return R.layout.activity_study_details_test_two;
    }

    @Override
    protected void initDatas() {
        // The caller's extras are read first, so sentenceId, bookname, detailList and audio are
        // set before the two requests below use them.
        Intent intent = getIntent();
        sentenceId = intent.getIntExtra("sentenceId", 0);
        bookname = intent.getStringExtra("bookName");
        tvStudy.setText(bookname);
        detailList = intent.getIntegerArrayListExtra("Detalist");
        audio = intent.getStringExtra("audio");
        // The handler is created before any request, because the detail callback may start audio,
        // and its onPrepared posts to this handler.
        mCountDownHandler = new CountDownHandler(this);
        refreshStudydetails.setEnableRefresh(false); //是否启用下拉刷新功能
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, imaPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The builder and the fragment list must exist before onStudyDetail, whose success fills
        // both of them.
        gsyVideoOption = new GSYVideoOptionBuilder();
        fragments = new ArrayList<>();
        // The detail and comment requests run in parallel. Each callback updates its own part of
        // the screen, and both toggle the shared content and error views.
        onStudyDetail();
        onCommentList();
    }

    @Override
    protected void processLogic() {
       // Listeners are wired first; initcloseKeyBoard then hides any soft keyboard already showing
       // on the window.
       onClick();
        initcloseKeyBoard();
    }

    //按钮点击事件
    private void onClick() {
        //返回
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //收藏点击事件
        iamStudyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request and the icon change run only when IsClickUtils.ischeck() returns
                // true. The flag and icon switch right away, before the response arrives.
                if (IsClickUtils.ischeck()) {
                    if (isCollect) {
                        onCollecting();
                        isCollect = false;
                        iamStudyCollect.setBackgroundResource(R.mipmap.nocollect);
                    } else {
                        onNoCollecting();
                        isCollect = true;
                        iamStudyCollect.setBackgroundResource(R.mipmap.voice);
                    }
                }
            }
        });
        //纠错事件点击
        linStudyError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudyDetailsTestTwoActivity.this, StudyErrorActivity.class);
                // The error screen gets the book name from the intent, and falls back to the
                // current sentence text when that name is null or empty.
                if(bookname!=null && !bookname.equals("")){
                    intent.putExtra("bookName",bookname);
                }else {
                    intent.putExtra("bookName",sentence);
                }
                startActivity(intent);
            }
        });
        //点击听力语音
        imaStudyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays from the start, because initMediaPlayer releases any player that is
                // running before it makes a new one.
                if (isVoice) {
                    if (audio != null && !audio.equals("")) {
                        initMediaPlayer(audio);
                    }
                }
            }
        });
        //评论发送
        linStudySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txComments = ediStudy.getText().toString();
                // Text made only of whitespace counts as empty. The untrimmed text is what gets
                // sent.
                if (txComments.trim().length() != 0) {
                    onCommentSend(txComments);
                } else {
                    ToastUtil.show(StudyDetailsTestTwoActivity.this, "请输入评论内容");
                }
            }
        });
        //下一篇
        reStudyDetailKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // Moves only while a later id exists. Example: with detailList [11, 12, 13]
                    // and detailNumber 0, the first tap loads 12, the second loads 13, and the
                    // third shows the last-item toast.
                    if (detailNumber + 1 < detailList.size()) {
                        detailNumber++;
                        sentenceId = detailList.get(detailNumber);
                        // Fragments, tabs and comments of the old sentence are cleared. The detail
                        // callback then rebuilds the pager from scratch, and the comment list
                        // restarts at page 1.
                        fragments.clear();
                        tabs.clear();
                        studyCommentBeanList.clear();
                        if (studyTestCommentAdapter != null) {
                            studyTestCommentAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        onStudyDetail();
                        onCommentList();
                    } else {
                        ToastUtil.show(StudyDetailsTestTwoActivity.this, "已经是最后一个短句");
                    }
                }
            }
        });

        //上拉加载
        refreshStudydetails.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshStudydetails.setDisableContentWhenLoading(true); //是否在加载的时候禁止列表的操作
                int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                // Load-more needs a network type other than 0 and a live connection. Without them
                // a toast is shown and the spinner is closed at once.
                if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                    // While a load is already in flight (isEnd is 1), this branch is skipped and
                    // finishLoadMore is not called here. The pending response is what closes the
                    // spinner.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;  //是否允许上拉加载
                        // page goes up before the request, so page 1, loaded from initDatas, is
                        // followed by page 2.
                        page++;
                        isEnd = 1;
                        onCommentList();//列表
                    }
                } else {
                    ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                    refreshStudydetails.finishLoadMore();
                }
            }
        });
        // Retry from the error view. It does the same reset as the next button but for the current
        // id, and it turns load-more back on because every error handler turned it off.
        linStudydetailNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragments.clear();
                tabs.clear();
                studyCommentBeanList.clear();
                if (studyTestCommentAdapter != null) {
                    studyTestCommentAdapter.notifyDataSetChanged();
                }
                refreshStudydetails.setEnableLoadMore(true);
                page = 1;
                onStudyDetail();
                onCommentList();//列表
            }
        });
    }

    //详情请求
    private void onStudyDetail() {
        // Fetches the sentence detail for sentenceId with a GET. The loading view shown here is
        // hidden in both callbacks.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sentenceId", sentenceId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studydetails)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<StudyDetailBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // Any failure hides the content, shows the retry view and disables
                        // load-more. The retry view's listener undoes all three.
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        // The toast depends on connectivity. With a network, the server code
                        // decides what happens; without one, a generic network toast is shown.
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            // Codes 1118 and 2016 clear the stored token through the inherited
                            // edit, open LoginActivity and close this screen; any other code shows
                            // the server message. The same branch is repeated in every request
                            // below.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public StudyDetailBean convert(JsonElement response) {
                        // Parses the raw JSON element into StudyDetailBean, using a new Gson each
                        // time.
                        Gson gson = new Gson();
                        StudyDetailBean studyDetailBean = gson.fromJson(response, StudyDetailBean.class);
                        return studyDetailBean;
                    }

                    @Override
                    public void onSucess(StudyDetailBean studyDetailBean) {
                        loadDiss();
                        // Kept for getTexts, which reads the info contents from it.
                        studyDetailBeans = studyDetailBean;
                        linStudydetailNowork.setVisibility(View.GONE);
                        coordStudy.setVisibility(View.VISIBLE);
                        reStudy.setVisibility(View.VISIBLE);
                        musicUrl = studyDetailBean.getAudio();
                        videoUrl = studyDetailBean.getVideo();
                        videoImg = studyDetailBean.getVideoImg();
                        sentence = studyDetailBean.getSentence();
                        txTerms.setText(studyDetailBean.getSentence());
                        txStudyDetail.setText(studyDetailBean.getAnalysis());
                        audio = studyDetailBean.getAudio();
                        // A non-empty audio URL shows the voice icon and starts playback at once.
                        // Otherwise the icon is hidden, while audio keeps the empty or null value.
                        if(audio !=null && !audio.equals("")){
                            imaStudyVoice.setVisibility(View.VISIBLE);
                            initMediaPlayer(audio);
                        }else {
                            imaStudyVoice.setVisibility(View.GONE);
                        }
                        Source = studyDetailBean.getSource();
                        // A null source prints as the text null after the dash, by Java string
                        // concatenation.
                        txStudyName.setText("——" + Source);
                        //视频开始
                        if (videoUrl != null && !videoUrl.equals("")) {
                            // The video block runs only for a non-empty URL. The cover comes from
                            // videoImg through Glide when one is given, and otherwise from a frame
                            // read out of the video itself.
                            imaPlayer.setVisibility(View.VISIBLE);
                            imaPlayer.getBackButton().setVisibility(View.GONE);
                            // A new ImageView is created for each response and becomes the
                            // player's cover.
                            ImageView imageView = new ImageView(StudyDetailsTestTwoActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (videoImg != null && !videoImg.equals("")) {
                                Glide.with(StudyDetailsTestTwoActivity.this).load(videoImg).into(imageView);
                            } else {
                                // The frame is read off the main thread, since the retriever
                                // fetches the video.
                                final String path = videoUrl;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Bitmap thumb = getVideoThumb(path);
                                        // The bitmap is handed back to the main thread, because
                                        // views may only be changed there.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                imageView.setImageBitmap(thumb);
                                            }
                                        });
                                    }
                                }).start();
                            }
                            // Sets touch gestures on, turns off auto-rotation, landscape lock and
                            // automatic full size, asks for the lock control in fullscreen, turns
                            // off caching while playing, and binds everything to imaPlayer in
                            // build.
                            gsyVideoOption.setThumbImageView(imageView)
                                    .setIsTouchWiget(true)
                                    .setRotateViewAuto(false)
                                    .setLockLand(false)
                                    .setAutoFullWithSize(false)
                                    .setShowFullAnimation(false)
                                    .setNeedLockFull(true)
                                    .setUrl(videoUrl)
                                    .setCacheWithPlay(false)
                                    .setVideoAllCallBack(new GSYSampleCallBack() {
                                        @Override
                                        public void onPrepared(String url, Object... objects) {
                                            super.onPrepared(url, objects);
                                            // The rotation helper is enabled only once the video
                                            // is ready; until then it stays off, as set in
                                            // initDatas.
                                            orientationUtils.setEnable(true);
                                            isPlay = true;
                                            // When the video becomes ready, a playing audio clip
                                            // is stopped, its ticks are cancelled and the voice
                                            // icon is reset, so starting the video silences the
                                            // clip.
                                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mCountDownHandler.removeMessages(222222);
                                                Glide.with(StudyDetailsTestTwoActivity.this).load(R.mipmap.novoice).into(imaStudyVoice);
                                            }
                                        }

                                        @Override
                                        public void onQuitFullscreen(String url, Object... objects) {
                                            super.onQuitFullscreen(url, objects);
                                            if (orientationUtils != null) {
                                                // Returns the screen to portrait when fullscreen is
                                                // left.
                                                orientationUtils.backToProtVideo();
                                            }
                                        }
                                    }).setLockClickListener(new LockClickListener() {
                                @Override
                                public void onClick(View view, boolean lock) {
                                    if (orientationUtils != null) {
                                        // Rotation is disabled while the player is locked and
                                        // enabled again when it is unlocked.
                                        orientationUtils.setEnable(!lock);
                                    }
                                }
                            }).build(imaPlayer);

                            imaPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The fullscreen button first rotates through the helper and
                                    // then opens window fullscreen, with both bar flags set to
                                    // true.
                                    orientationUtils.resolveByClick();
                                    imaPlayer.startWindowFullscreen(StudyDetailsTestTwoActivity.this, true, true);
                                }
                            });
                        } else {
                            imaPlayer.setVisibility(View.GONE);
                        }
                        //视频结束
                        //是否收藏
                        if (studyDetailBean.isCollectStatus()) {
                            // A collectStatus of true sets isCollect false, so the next tap
                            // cancels; false sets it true, so the next tap collects.
                            isCollect = false;
                            iamStudyCollect.setBackgroundResource(R.mipmap.nocollect);
                        } else {
                            isCollect = true;
                            iamStudyCollect.setBackgroundResource(R.mipmap.voice);
                        }
                        if (studyDetailBean.getInfos() != null && !studyDetailBean.getInfos().isEmpty()) {
                            lin.setVisibility(View.VISIBLE);
                            // All four fragments are created. Info counts 1 to 4 map to that many
                            // of them in fixed order: one info gives only the first fragment, and
                            // four give all of them.
                            studyOneFragment = new StudyTestOneFragment();
                            studyTwoFragment = new StudyTestTwoFragment();
                            studyThreeFragment = new StudyTestThreeFragment();
                            studyFourFragment = new StudyTestFourFragment();
                            //Fragment
                            if (studyDetailBean.getInfos().size() == 1) {
                                fragments.add(studyOneFragment);
                            } else if (studyDetailBean.getInfos().size() == 2) {
                                fragments.add(studyOneFragment);
                                fragments.add(studyTwoFragment);
                            } else if (studyDetailBean.getInfos().size() == 3) {
                                fragments.add(studyOneFragment);
                                fragments.add(studyTwoFragment);
                                fragments.add(studyThreeFragment);
                            } else if (studyDetailBean.getInfos().size() == 4) {
                                fragments.add(studyOneFragment);
                                fragments.add(studyTwoFragment);
                                fragments.add(studyThreeFragment);
                                fragments.add(studyFourFragment);
                            }
                            //循环数组 获取名称
                            for (int p = 0; p < studyDetailBean.getInfos().size(); p++) {
                                // Tab titles are the column names, in the same order as the infos.
                                tabs.add(studyDetailBean.getInfos().get(p).getColumnName());
                            }
                            // A new adapter for each response, reading the current fragments list.
                            amcViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    return fragments.get(position);
                                }

                                @Override
                                public int getCount() {
                                    return fragments.size();
                                }
                            });

                            tabStudyDetail.setupWithViewPager(amcViewPager);
                            // Keeps every tab's page alive, one page per info.
                            amcViewPager.setOffscreenPageLimit(studyDetailBean.getInfos().size());
                            // The adapter has no getPageTitle, so the tabs that setupWithViewPager
                            // creates get their text here, one per collected column name.
                            for (int i = 0; i < tabs.size(); i++) {
                                tabStudyDetail.getTabAt(i).setText(tabs.get(i));
                            }

                            amcViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each selected page asks the pager to resize for that
                                    // position.
                                    amcViewPager.resetHeight(position);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            lin.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Returns the content of the info at position, or an empty string when there are no infos. It
     * needs studyDetailBeans set by a successful detail response, and position must be below the
     * info count.
     */
    public String getTexts(int position) {
        if (!studyDetailBeans.getInfos().isEmpty()) {
            return studyDetailBeans.getInfos().get(position).getContent();
        }
        return "";
    }

    /**
     * Hands a page's view to the pager by position, the same positions that resetHeight is later
     * called with.
     */
    public void setChildObjectForPosition(View object, int position) {
        amcViewPager.setObjectForPosition(object, position);
    }

    //评论列表
    private void onCommentList() {
        // The full-screen loading view is shown only when the list is empty, that is for a first
        // page, and not for load-more.
        if (studyCommentBeanList.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sentenceId", sentenceId);
        // Fixed query: comment type 4 and 20 per page. The 20 here is what onSucess compares
        // against to decide whether more pages exist.
        map.put("commentType", 4);
        map.put("page", page);
        map.put("size", 20);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.userCommentlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<StudyCommentBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public StudyCommentBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        StudyCommentBean studyCommentBeans = gson.fromJson(response, StudyCommentBean.class);
                        return studyCommentBeans;
                    }

                    @Override
                    public void onSucess(StudyCommentBean studyCommentBean) {
                        loadDiss();
                        linStudydetailNowork.setVisibility(View.GONE);
                        coordStudy.setVisibility(View.VISIBLE);
                        reStudy.setVisibility(View.VISIBLE);
                        // Ends a load-more: it closes the spinner and clears isEnd so the next
                        // load-more can run.
                        if (isLoad) {
                            isLoad = false;
                            refreshStudydetails.finishLoadMore();
                            isEnd = 0;
                        }
                        // New comments are appended, and the adapter, built once over the whole
                        // list, is notified, so every page shows all comments loaded so far.
                        if (studyCommentBean.getUserCommentList().size() > 0) {
                            studyCommentBeanList.addAll(studyCommentBean.getUserCommentList());
                            //点赞状态按整个列表重建，保持与评论位置一致
                            isKiss.clear();
                            Kissnumber.clear();
                            // Rebuilt over the whole list, not just the new page, so index i in
                            // isKiss and Kissnumber matches comment i. Example: 20 comments, then
                            // 5 more, give 25 entries in each list.
                            for (int i = 0; i < studyCommentBeanList.size(); i++) {
                                isKiss.add(studyCommentBeanList.get(i).isCurrentStatus());
                            }
                            for (int j = 0; j < studyCommentBeanList.size(); j++) {
                                Kissnumber.add(studyCommentBeanList.get(j).getCount());
                            }
                            // The adapter and layout manager are set up once; later pages only
                            // notify.
                            if (studyTestCommentAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(StudyDetailsTestTwoActivity.this, RecyclerView.VERTICAL, false);
                                reStudyComment.setLayoutManager(layoutManager);
                                reStudyComment.setHasFixedSize(true);
                                reStudyComment.setNestedScrollingEnabled(false);
                                studyTestCommentAdapter = new StudyTestCommentAdapter(studyCommentBeanList, StudyDetailsTestTwoActivity.this,
                                        isKiss, Kissnumber);
                                reStudyComment.setAdapter(studyTestCommentAdapter);
                            }
                            studyTestCommentAdapter.notifyDataSetChanged();
                            // A short page ends paging. Example: a page 2 that returns 7 comments
                            // shows no-more-data. A full page of 20 keeps load-more open, and if
                            // the next page is empty, the else branch below ends it.
                            if (studyCommentBean.getUserCommentList().size() < 20) {
                                refreshStudydetails.finishLoadMoreWithNoMoreData();
                                refreshStudydetails.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                            } else {
                                refreshStudydetails.setNoMoreData(false);
                                refreshStudydetails.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
                                refreshStudydetails.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page, whether the first or a later one, ends paging without
                            // changing the adapter.
                            refreshStudydetails.finishLoadMoreWithNoMoreData();
                            refreshStudydetails.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    //取消收藏
    private void onNoCollecting() {
        // Cancels the collect mark for sentenceId with a POST. The icon was already switched by
        // the click handler.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sentenceId", sentenceId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.nosentencesCollect)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public SentenceCollectBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        SentenceCollectBean studyCollectBeans = gson.fromJson(response, SentenceCollectBean.class);
                        return studyCollectBeans;
                    }

                    @Override
                    public void onSucess(SentenceCollectBean sentenceCollectBean) {
                        loadDiss();
                        ToastUtil.show(StudyDetailsTestTwoActivity.this, "取消收藏");
                        linStudydetailNowork.setVisibility(View.GONE);
                        coordStudy.setVisibility(View.VISIBLE);
                        reStudy.setVisibility(View.VISIBLE);
                    }
                });
    }

    //收藏
    private void onCollecting() {
        // Sets the collect mark for sentenceId with a POST. The icon was already switched by the
        // click handler.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sentenceId", sentenceId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.sentencesCollect)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public SentenceCollectBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        SentenceCollectBean studyCollectBeans = gson.fromJson(response, SentenceCollectBean.class);
                        return studyCollectBeans;
                    }

                    @Override
                    public void onSucess(SentenceCollectBean sentenceCollectBean) {
                        loadDiss();
                        ToastUtil.show(StudyDetailsTestTwoActivity.this, "收藏成功");
                        linStudydetailNowork.setVisibility(View.GONE);
                        coordStudy.setVisibility(View.VISIBLE);
                        reStudy.setVisibility(View.VISIBLE);
                    }
                });
    }

    //点赞与取消点赞
    public void thumbs(int commentId, int type, int position) {
        // Likes (type 0) or unlikes (any other type) one comment. position is that comment's index
        // in the list and in isKiss and Kissnumber.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("type", type);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.themb)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public SentenceCollectBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        SentenceCollectBean sentenceCollectBean = gson.fromJson(response, SentenceCollectBean.class);
                        return sentenceCollectBean;
                    }

                    @Override
                    public void onSucess(SentenceCollectBean sentenceCollectBean) {
                        loadDiss();
                        linStudydetailNowork.setVisibility(View.GONE);
                        coordStudy.setVisibility(View.VISIBLE);
                        reStudy.setVisibility(View.VISIBLE);
                        // Success updates local state instead of reloading. Example: a count of 5
                        // at position 3 with type 0 becomes liked with 6; with type 1 it becomes
                        // not liked with 4.
                        if (type == 0) {
                            // remove followed by add at the same index replaces the entry and
                            // leaves every other index unchanged.
                            isKiss.remove(position);
                            isKiss.add(position, true);
                            int num = Kissnumber.get(position);
                            Kissnumber.remove(position);
                            Kissnumber.add(position, num + 1);
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "点赞成功");
                        } else {
                            isKiss.remove(position);
                            isKiss.add(position, false);
                            int num = Kissnumber.get(position);
                            Kissnumber.remove(position);
                            Kissnumber.add(position, num - 1);
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "取消点赞");
                        }
                        studyTestCommentAdapter.notifyDataSetChanged();
                    }
                });

    }

    //评论请求
    private void onCommentSend(String txComments) {
        // Posts the comment text for sentenceId. On success the input box is cleared and the
        // comments reload from page 1, so the new comment appears in the order the server returns.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment", txComments);
        map.put("sentenceId", sentenceId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.CommentSend)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        refreshStudydetails.setEnableLoadMore(false);//没有网络与没有数据，不能上拉
                        linStudydetailNowork.setVisibility(View.VISIBLE);
                        coordStudy.setVisibility(View.GONE);
                        reStudy.setVisibility(View.GONE);
                        int apnType = NetStateUtils.getAPNType(StudyDetailsTestTwoActivity.this);
                        if (apnType != 0 && NetStateUtils.isNetworkConnected(StudyDetailsTestTwoActivity.this)) {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyDetailsTestTwoActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(StudyDetailsTestTwoActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(StudyDetailsTestTwoActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public SentenceCollectBean convert(JsonElement response) {
                        Gson gson = new Gson();
                        SentenceCollectBean studyCollectBeans = gson.fromJson(response, SentenceCollectBean.class);
                        return studyCollectBeans;
                    }

                    @Override
                    public void onSucess(SentenceCollectBean sentenceCollectBean) {
                        loadDiss();
                        ToastUtil.show(StudyDetailsTestTwoActivity.this, "发表成功");
                        ediStudy.setText("");
                        studyCommentBeanList.clear();
                        if (studyTestCommentAdapter != null) {
                            studyTestCommentAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        onCommentList();//列表
                    }
                });
    }

    //视频回调
    @Override
    protected void onPause() {
        // The video is paused before the base call, and the flag then blocks rotation handling
        // until onResume.
        imaPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
        // The player is released. Tapping the voice button builds a new player through
        // initMediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        // The video resumes and isPause clears, so rotation is handled again.
        imaPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video player is released only if the video ever reached onPrepared.
        if (isPlay) {
            imaPlayer.getCurrentPlayer().release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // All pending ticks and callbacks are dropped, so no message reaches the handler after the
        // activity is gone.
        mCountDownHandler.removeMessages(222222);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back first returns the screen to portrait. If the player was in window fullscreen,
        // backFromWindowFull leaves it, and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation drives fullscreen only while a prepared video is not paused.
            imaPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    //点击空白收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on ACTION_DOWN only, so one tap hides the keyboard once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // When the keyboard was hidden, the tap is consumed and no view under it receives
                // it; otherwise the event is dispatched as usual.
                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 强制隐藏输入法键盘
     *
     * @param context
     * @param view
     */
    public static Boolean hideInputMethod(Context context, View view) {
        // Returns false when no input method manager is available; otherwise it returns the hide
        // call's result, with flags 0.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            //强制隐藏软键盘
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 点击edittext之外的地方收起键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts. Any other focused view, or none, keeps the keyboard.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Compares the touch point with the field's bounds in window coordinates, with the
            // edges counted as outside. Example: a field at left 0 and top 1500, 900 wide and 120
            // high, spans y 1500 to 1620, so a tap at y 1400 returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
    /**
     * Plays the given audio URL from the start. Any previous player is released first, and its
     * countdown is cancelled, so only one clip and one tick chain run at a time. A new player is
     * created only when the network checks pass.
     */
    private void initMediaPlayer(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();//释放资源
            mediaPlayer = null;
            Glide.with(this).load(R.mipmap.novoice).into(imaStudyVoice);
            mCountDownHandler.removeMessages(222222);
        }
        try {
            int apnType = NetStateUtils.getAPNType(this);
            if (apnType != 0 && NetStateUtils.isNetworkConnected(this)) {
                mediaPlayer = new MediaPlayer();//初始化MediaPlayer对象
                mediaPlayer.setDataSource(url);
                // prepareAsync() readies the clip in the background; onPrepared then has the clip
                // length to seed the countdown. If any of the caught exceptions is thrown, neither
                // the countdown nor start() runs.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The duration is in milliseconds. When it is unknown, MediaPlayer returns
                        // -1, and the first tick then ends the countdown at once.
                        musicTime = mp.getDuration();
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        // arg1 and arg2 are not read by CountDownHandler; only what and obj
                        // matter.
                        message.arg2 = 1;
                        message.what = 222222;
                        message.obj = musicTime;
                        // With zero delay, the icon turns animated right away and the clip starts
                        // in the same callback.
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();//开始播放
                    }
                });
                mediaPlayer.prepareAsync();
            }

        } catch (IllegalArgumentException e) {
            // Any of these exceptions leaves mediaPlayer set but unprepared, so nothing plays and
            // no countdown starts. The next call to initMediaPlayer releases that player.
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
     * Reads a frame from the video path through MediaMetadataRetriever, which is released after.
     * It is used only when no cover URL is given.
     */
    public static Bitmap getVideoThumb(String path) {
        // The retriever is released in finally even when setDataSource or getFrameAtTime throws,
        // and an exception from either still reaches the caller.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                // An IOException from release is caught here, so it does not replace the frame
                // already being returned.
                e.printStackTrace();
            }
        }
    }

    /**
     * Drives the voice icon while a clip plays. Each what=222222 message carries the time left in
     * milliseconds, shows the animated gif and, while that value is positive, reschedules itself
     * 200 ms later with 200 less; at zero or below it shows the static icon. Example: 1000 posts
     * 800, 600, 400, 200 and 0, and the message holding 0 restores novoice about 1000 ms after the
     * start.
     */
    public static class CountDownHandler extends Handler {

        /**
         * Activity whose imaStudyVoice the ticks update.
         */
        private StudyDetailsTestTwoActivity context;

        public CountDownHandler(StudyDetailsTestTwoActivity activity) {
            context = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 222222) {
                // The gif is loaded again on every tick, including the first.
                Glide.with(context).asGif().load(R.drawable.bofang2).into(context.imaStudyVoice);
                // obj must be an Integer; it is unboxed to the milliseconds still left.
                int time = (int) msg.obj;
                // A fresh message is sent, because the Looper recycles the handled msg after this
                // method returns.
                Message msgs = Message.obtain();
                msgs.arg1 = 0;
                msgs.arg2 = 1;
                msgs.what = 222222;
                msgs.obj = time - 200;
                if (time > 0) {
                    sendMessageDelayed(msgs, 200);
                } else {
                    Glide.with(context).load(R.mipmap.novoice).into(context.imaStudyVoice);
                }
            }
        }
    }
    private void initcloseKeyBoard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the window's decor view, but only if that view exists,
        // because peekDecorView returns null before the decor is created.
        View localView = getWindow().peekDecorView();
        if (null != localView) {
            //强制隐藏软键盘
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }
}
