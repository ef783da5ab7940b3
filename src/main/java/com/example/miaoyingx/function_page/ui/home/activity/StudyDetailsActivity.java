/*
 * Shows one study sentence, loaded by the intent's sentenceId: its text, analysis, source, an
 * optional audio clip and video, up to four column tabs, and a paged comment list where the user
 * can post, like and collect. initDatas reads the intent, starts the per-second study timer and
 * sends the detail and first comment-page requests; processLogic creates the orientation helper
 * and wires the click listeners. Every request is built the same way with HttpClient and
 * BaseHttpCallBack, and the error paths swap the content for the no-network panel.
 * CountDownHandler drives both the study timer and the voice animation through its message codes.
 * Each exit goes through detailFinish, which hands timetotle and timeCount back with setResult.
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
import com.example.miaoyingx.function_page.ui.home.homeadapter.StudyCommentAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.SentenceCollectBean;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyCommentBean;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyDetailBean;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyFourFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyOneFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyThreeFragment;
import com.example.miaoyingx.function_page.ui.home.homefragment.StudyTwoFragment;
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

//学习详情
public class StudyDetailsActivity extends Baseacivity {
    @BindView(R.id.amc_view_pager)
    MyViewPager amcViewPager;
    @BindView(R.id.tx_study_collect)
    TextView txStudyCollect;
    @BindView(R.id.iam_study_collect)
    ImageView iamStudyCollect;
    @BindView(R.id.lin_study_error)
    LinearLayout linStudyError;
    @BindView(R.id.tx_study_name)
    TextView txStudyName;
    @BindView(R.id.ima_study_voice)
    ImageView imaStudyVoice;
    @BindView(R.id.tx_study_detail)
    TextView txStudyDetail;
    TextView txStudyDetails;
    @BindView(R.id.edi_study_)
    EditText ediStudy;
    @BindView(R.id.lin_study_send)
    LinearLayout linStudySend;
    @BindView(R.id.tx_comment_namea)
    TextView txCommentNamea;
    @BindView(R.id.ima_study_commentpicture)
    ImageView imaStudyCommentpicture;
    @BindView(R.id.tab_study_detail)
    TabLayout tabStudyDetail;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.re_study_comment)
    RecyclerView reStudyComment;
    @BindView(R.id.tx_terms)
    TextView txTerms;
    @BindView(R.id.re_study_terms)
    RelativeLayout reStudyTerms;
    @BindView(R.id.ima_study_background)
    LinearLayout imaStudyBackground;
    @BindView(R.id.coord_study)
    CoordinatorLayout coordStudy;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_xinxue_text)
    TextView tvXinxueText;
    @BindView(R.id.tv_xinxue_count)
    TextView tvXinxueCount;
    @BindView(R.id.tv_time_text)
    TextView tvTimeText;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.tv_fuxi_text)
    TextView tvFuxiText;
    @BindView(R.id.tv_fuxi_count)
    TextView tvFuxiCount;
    @BindView(R.id.re_study)
    RelativeLayout reStudy;
    @BindView(R.id.ima_ThumbImage)
    ImageView imaThumbImage;
    @BindView(R.id.ima_player)
    StandardGSYVideoPlayer imaPlayer;
    @BindView(R.id.re_study_detail)
    RelativeLayout reStudyDetail;
    @BindView(R.id.lin_studydetail_nowork)
    LinearLayout linStudydetailNowork;
    @BindView(R.id.refresh_studydetails)
    SmartRefreshLayout refreshStudydetails;
    @BindView(R.id.re_timeWarning)
    RelativeLayout reTimeWarning;
    @BindView(R.id.re_study_detail_know)
    RelativeLayout reStudyDetailKnow;
    @BindView(R.id.re_study_detail_next)
    RelativeLayout reStudyDetailNext;
    private boolean isVoice = true;
    /**
     * True means the next tap on the collect icon sends the collect request; false means it sends
     * the uncollect request. After a detail load it is the inverse of the server's collectStatus,
     * and each tap flips it before the response arrives.
     */
    private boolean isCollect;
    private StudyOneFragment studyOneFragment;
    private StudyTwoFragment studyTwoFragment;
    private StudyThreeFragment studyThreeFragment;
    private StudyFourFragment studyFourFragment;
    /**
     * Pager pages, one fragment per info column in order. Rebuilt on each detail success and
     * cleared by the retry panel.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private StudyCommentAdapter studyCommentAdapter;
    private List<String> tabs = new ArrayList<>();
    /**
     * Key for the detail, comment-list and collect requests; defaults to 0 when the intent has no
     * extra.
     */
    private int sentenceId;
    private String musicUrl;  //音频路径
    private int musicTime;
    /**
     * 1-based comment page sent with each list request. Load-more raises it by one, and both retry
     * and a posted comment reset it to 1.
     */
    private int page = 1;
    private String bookname;
    private String sentence;
    /**
     * Total study seconds, shown on screen in whole minutes. addTimeUsed raises it by one each
     * tick, and it is returned to the caller in detailFinish.
     */
    private int timetotle;
    private int LearnSentenceNum;
    /**
     * Last detail response, kept so getTexts can hand a column's content to the pages.
     */
    private StudyDetailBean studyDetailBeans;
    private int sign = 1;
    private boolean isRefrensh = false;
    /**
     * Set when a load-more request is sent. The list success handler clears it and closes the
     * load-more footer.
     */
    private boolean isLoad = false;
    /**
     * 1 while a load-more request is outstanding, which stops a second swipe from raising page
     * again; a successful list response sets it back to 0.
     */
    private int isEnd = 0;
    /**
     * Seconds counted on this screen only. When it reaches 60, the timer stops and the time
     * warning is shown.
     */
    private int timeDown = 0;
    private int timeCount;
    private List<StudyCommentBean.UserCommentListBean> studyCommentBeanList = new ArrayList<>();
    /**
     * Set once the video is prepared. It gates the player release in onDestroy and the rotation
     * handling in onConfigurationChanged.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    private String txComments;
    private String videoUrl;
    private String Source;
    private String videoImg;
    /**
     * Launch mode from the intent. 1 and 2 hide the next button, and the value picks the result
     * code in detailFinish.
     */
    private int type;
    private int STUDYTIME = 1000;
    private int TESTONE = 1001;
    private int TESTTWO = 1002;
    /**
     * Exit choice passed to detailFinish: 2 adds the oneMore extra when type is 0, and 1 does not.
     * onBackPressed reuses the last value set.
     */
    private int next = 2;
    /**
     * Liked flag per comment, kept index-aligned with studyCommentBeanList and handed to the
     * adapter; thumbs rewrites single entries.
     */
    private List<Boolean> isKiss = new ArrayList<>();
    /**
     * Like count per comment, index-aligned with studyCommentBeanList like isKiss; thumbs adds or
     * subtracts one at a position.
     */
    private List<Integer> Kissnumber=new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.activity_study_details;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        sentenceId = intent.getIntExtra("sentenceId", 0);
        timetotle = intent.getIntExtra("timetotle", 0);
        timeCount = intent.getIntExtra("timeCount", 0);
        LearnSentenceNum = intent.getIntExtra("LearnSentenceNum", 0);
        bookname = intent.getStringExtra("bookName");
        sentence = intent.getStringExtra("sentence");
        tvStudy.setText(bookname);
        tvXinxueCount.setText(String.valueOf(LearnSentenceNum));
        // Minutes by integer division, so 125 seconds shows as 2.
        tvTimeCount.setText(String.valueOf(timetotle / 60));
        type = intent.getIntExtra("type", 0);
        if (type == 1 || type == 2) {
            reStudyDetailNext.setVisibility(View.GONE);
        }
        mCountDownHandler = new CountDownHandler(this);
        // Sends the first timer tick at once. From then on, each 7777 message re-posts itself one
        // second later in CountDownHandler.
        mCountDownHandler.sendEmptyMessage(7777);
        // Pull-to-refresh is turned off, so the layout is used only for loading more comments.
        refreshStudydetails.setEnableRefresh(false);
        gsyVideoOption = new GSYVideoOptionBuilder();
        onStudyDetail();
        onCommentList();
    }
    @Override
    protected void processLogic() {
        orientationUtils = new OrientationUtils(this, imaPlayer);
        // Disabled here so the screen does not rotate before there is a video to show full screen.
        orientationUtils.setEnable(false);
        onClick();
        initcloseKeyBoard();
    }

    private void onClick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow leaves the same way as the next button: next = 2, so for type 0
                // the result carries oneMore.
                next = 2;
                detailFinish(next);
            }
        });
        iamStudyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps count only when IsClickUtils.ischeck() returns true. The icon and isCollect
                // change at once, before the server replies.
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
        linStudyError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the error-report screen with the book name and sentence from the launch
                // intent.
                Intent intent = new Intent(StudyDetailsActivity.this, StudyErrorActivity.class);
                intent.putExtra("bookName",bookname);
                intent.putExtra("sentence",sentence);
                startActivity(intent);
            }
        });
        imaStudyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the voice icon replays the clip from the start, because initMediaPlayer
                // releases any player that already exists.
                if (isVoice == true) {
                    if (audio != null && !audio.equals("")) {
                        initMediaPlayer(audio);
                    }
                }
            }
        });
        linStudySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsClickUtils.ischeck()) {
                    txComments = ediStudy.getText().toString();
                    // Trimming means a comment of only spaces is rejected with a toast and no
                    // request is sent.
                    if (txComments.trim().length() != 0) {
                        onCommentSend(txComments);
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, "请输入评论内容");
                    }
                }
            }
        });
        reStudyDetailKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "know" button exits with next = 1, so the result has no oneMore extra.
                next = 1;
                detailFinish(next);
            }
        });
        reStudyDetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next = 2;
                detailFinish(next);
            }
        });
        imaPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the orientation helper react to the full-screen tap, then opens the player
                // full screen with the action bar and status bar flags set to true.
                orientationUtils.resolveByClick();
                imaPlayer.startWindowFullscreen(StudyDetailsActivity.this, true, true);
            }
        });
        refreshStudydetails.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshStudydetails.setDisableContentWhenLoading(true);
                // With no network, the footer is closed at once so the spinner does not stay
                // visible.
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                    refreshStudydetails.finishLoadMore();
                } else {
                    // Example: page 1 with isEnd 0 becomes page 2 and isEnd 1. Further swipes are
                    // ignored until the page-2 response resets isEnd.
                    if (isRefrensh == false && isEnd == 0) {
                        isLoad = true;
                        page = page + 1;
                        isEnd = 1;
                        onCommentList();
                    }
                }
            }
        });
        linStudydetailNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the no-network panel: clears pages, tab titles, comments and their
                // parallel like lists, then reloads the detail and comment page 1 from scratch.
                fragments.clear();
                tabs.clear();
                studyCommentBeanList.clear();
                isKiss.clear();
                Kissnumber.clear();
                if (studyCommentAdapter != null) {
                    studyCommentAdapter.notifyDataSetChanged();
                }
                // Load-more is switched back on here because every error path turns it off.
                refreshStudydetails.setEnableLoadMore(true);
                page =1;
                onStudyDetail();
                onCommentList();
            }
        });
    }

    //学习详情
    private void onStudyDetail() {
        // Fetches the sentence detail and builds the whole upper part of the screen from it: text,
        // analysis, source, audio, video, collect state and column tabs.
        showloading();
        HashMap<String, Object> paraser = new HashMap<>();
        paraser.put("sentenceId", sentenceId);
        HttpClient build = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studydetails)
                .setParamser(paraser)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<StudyDetailBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                // Failure hides the content and the bottom bar behind the no-network panel, whose
                // tap runs the full reload.
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    // For these two codes the stored token is emptied, the login screen is opened
                    // and this screen is finished; any other code just shows the server message.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public StudyDetailBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response, StudyDetailBean.class);
            }

            @Override
            public void onSucess(StudyDetailBean data) {
               loadDiss();
                studyDetailBeans = data;
                linStudydetailNowork.setVisibility(View.GONE);
                coordStudy.setVisibility(View.VISIBLE);
                reStudy.setVisibility(View.VISIBLE);
                musicUrl = data.getAudio();
                videoUrl = data.getVideo();
                videoImg = data.getVideoImg();
                txTerms.setText(data.getSentence());
                txStudyDetail.setText(data.getAnalysis());
                Source = data.getSource();
                txStudyName.setText("——" + Source);
                // Audio starts playing as soon as the detail loads, and the voice icon is shown
                // only when a clip URL exists.
                audio = data.getAudio();
                if (audio != null && !audio.equals("")) {
                    imaStudyVoice.setVisibility(View.VISIBLE);
                    initMediaPlayer(audio);
                } else {
                    imaStudyVoice.setVisibility(View.GONE);
                }
                if (videoUrl != null && !videoUrl.equals("")) {
                    imaPlayer.setVisibility(View.VISIBLE);
                    imaPlayer.getBackButton().setVisibility(View.GONE);
                    ImageView imageView = new ImageView(StudyDetailsActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // A cover URL is loaded with Glide; otherwise the thumbnail is taken from the
                    // video itself on a worker thread.
                    if (videoImg != null && !videoImg.equals("")) {
                        Glide.with(StudyDetailsActivity.this).load(videoImg).into(imageView);
                    } else {
                        // Without a cover image, a frame is read from the video URL itself, off
                        // the main thread since the call blocks until the frame is fetched.
                        final String path = videoUrl;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap thumb = getVideoThumb(path);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setImageBitmap(thumb);
                                    }
                                });
                            }
                        }).start();
                    }
                    // Configures the player: touch gestures on, no automatic rotation or landscape
                    // lock, full-screen lock button shown, and the stream not cached while
                    // playing.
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
                                    // Rotation is allowed only once there is a prepared video, and
                                    // isPlay records that the player now needs releasing.
                                    orientationUtils.setEnable(true);
                                    isPlay = true;
                                    // Starting the video stops any voice clip and cancels its
                                    // animation messages, so audio and video do not play together
                                    // and the icon goes back to static.
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        mCountDownHandler.removeMessages(111111);
                                        Glide.with(StudyDetailsActivity.this).load(R.mipmap.novoice).into(imaStudyVoice);
                                    }
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    if (orientationUtils != null) {
                                        // Leaving full screen returns the activity to portrait.
                                        orientationUtils.backToProtVideo();
                                    }
                                }
                            }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (orientationUtils != null) {
                                // While the full-screen lock is on, rotation is disabled so the
                                // locked view does not turn.
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).build(imaPlayer);
                } else {
                    imaPlayer.setVisibility(View.GONE);
                }
                // Sets the collect icon and isCollect from the server: collected gives isCollect =
                // false, so the next tap uncollects.
                if (data.isCollectStatus() == true) {
                    isCollect = false;
                    iamStudyCollect.setBackgroundResource(R.mipmap.nocollect);
                } else {
                    isCollect = true;
                    iamStudyCollect.setBackgroundResource(R.mipmap.voice);
                }

                if (data.getInfos() != null && !data.getInfos().isEmpty()) {
                    lin.setVisibility(View.VISIBLE);
                    fragments = new ArrayList<>();
                    studyOneFragment = new StudyOneFragment();
                    studyTwoFragment = new StudyTwoFragment();
                    studyThreeFragment = new StudyThreeFragment();
                    studyFourFragment = new StudyFourFragment();
                    // One to four infos map to the same number of pages, added in the order One,
                    // Two, Three, Four.
                    if (data.getInfos().size() == 1) {
                        fragments.add(studyOneFragment);
                    } else if (data.getInfos().size() == 2) {
                        fragments.add(studyOneFragment);
                        fragments.add(studyTwoFragment);
                    } else if (data.getInfos().size() == 3) {
                        fragments.add(studyOneFragment);
                        fragments.add(studyTwoFragment);
                        fragments.add(studyThreeFragment);
                    } else if (data.getInfos().size() == 4) {
                        fragments.add(studyOneFragment);
                        fragments.add(studyTwoFragment);
                        fragments.add(studyThreeFragment);
                        fragments.add(studyFourFragment);
                    }
                    // Tab titles come from each info's column name, in the same order as the
                    // pages.
                    for (int i = 0; i < data.getInfos().size(); i++) {
                        tabs.add(data.getInfos().get(i).getColumnName());

                    }
                    // The adapter reads the fragments field each time, so it serves whichever list
                    // the latest success assigned.
                    amcViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int i) {
                            return fragments.get(i);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();
                        }
                    });
                    tabStudyDetail.setupWithViewPager(amcViewPager);
                    // Keeps every page alive, so switching tabs does not recreate the fragments.
                    amcViewPager.setOffscreenPageLimit(data.getInfos().size());
                    // Titles are set after setupWithViewPager, because that call rebuilds the tabs
                    // from the adapter, which gives no titles.
                    for (int i = 0; i < tabs.size(); i++) {
                        tabStudyDetail.getTabAt(i).setText(tabs.get(i));
                    }
                    amcViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Passes the newly selected index to MyViewPager.resetHeight.
                            amcViewPager.resetHeight(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {


                        }
                    });
                }
                else {
                    lin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Public so code holding this activity can give amcViewPager a page's view for a given index.
     */
    public void setChildObjectForPosition(View child, int position) {
        amcViewPager.setObjectForPosition(child, position);
    }

    /**
     * Returns the content of the info at currentItem, for example index 1 gives the second
     * column's text. Before the detail has loaded it returns an empty string.
     */
    public String getTexts(int currentItem) {
        if (studyDetailBeans != null && !studyDetailBeans.getInfos().isEmpty()) {
            String content = studyDetailBeans.getInfos().get(currentItem).getContent();
            return content;
        }
        return "";
    }

    //评论列表
    private void onCommentList() {
        // The loading dialog is shown only when the list is empty, that is, the first page;
        // load-more uses the footer spinner instead.
        if(studyCommentBeanList.size()==0)
        {
            showloading();
        }
        HashMap<String, Object> paraser = new HashMap<>();
        paraser.put("sentenceId", sentenceId);
        paraser.put("commentType", 4);
        paraser.put("page", page);
        // Page size of 20. A page shorter than this marks the end of the list below.
        paraser.put("size", 20);
        HttpClient build = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.userCommentlist)
                .setParamser(paraser)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<StudyCommentBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public StudyCommentBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response, StudyCommentBean.class);
            }

            @Override
            public void onSucess(StudyCommentBean data) {
                loadDiss();
                linStudydetailNowork.setVisibility(View.GONE);
                coordStudy.setVisibility(View.VISIBLE);
                reStudy.setVisibility(View.VISIBLE);
                // Ends the load-more state only if this response answers a load-more request, and
                // releases the isEnd guard for the next swipe.
                if (isLoad == true) {
                     isLoad = false;
                    refreshStudydetails.finishLoadMore();
                    isEnd = 0;
                }
                if (data.getUserCommentList().size()>0) {
                    studyCommentBeanList.addAll(data.getUserCommentList());
                    // 只为新加入的评论补充点赞状态和点赞数
                    for (int i = isKiss.size(); i <studyCommentBeanList.size() ; i++) {
                        isKiss.add(studyCommentBeanList.get(i).isCurrentStatus());
                    }
                    // Example: with 20 comments already held and a 20-item page appended, both
                    // loops add entries for indices 20 to 39, so the lists stay aligned with the
                    // comments.
                    for (int i = Kissnumber.size(); i <studyCommentBeanList.size() ; i++) {
                        Kissnumber.add(studyCommentBeanList.get(i).getCount());
                    }
                    // The adapter is set once. It shares the same list objects, so later pages and
                    // thumbs() only need notifyDataSetChanged to show their changes.
                    if (studyCommentAdapter == null) {
                        // First non-empty page only: sets up the vertical list inside the
                        // scrolling layout with nested scrolling off and builds the adapter.
                        LinearLayoutManager studymanager = new LinearLayoutManager(StudyDetailsActivity.this, RecyclerView.VERTICAL, false);
                        reStudyComment.setLayoutManager(studymanager);
                        reStudyComment.setHasFixedSize(true);
                        reStudyComment.setNestedScrollingEnabled(false);
                        studyCommentAdapter = new StudyCommentAdapter(studyCommentBeanList, StudyDetailsActivity.this, isKiss, Kissnumber);
                        reStudyComment.setAdapter(studyCommentAdapter);
                    }
                    studyCommentAdapter.notifyDataSetChanged();
                    // Example: 7 comments come back, fewer than 20, so the footer shows no more
                    // data; a full page of 20 keeps load-more open.
                    if (data.getUserCommentList().size() < 20) {
                        refreshStudydetails.finishLoadMoreWithNoMoreData();
                        refreshStudydetails.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshStudydetails.setNoMoreData(false);
                        refreshStudydetails.setEnableLoadMoreWhenContentNotFull(true);
                        refreshStudydetails.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page with no comments turns load-more off; an empty page after
                    // earlier pages just marks the end.
                    if (studyCommentBeanList.size() == 0) {
                        refreshStudydetails.setEnableLoadMore(false);
                    } else {
                        refreshStudydetails.finishLoadMoreWithNoMoreData();
                        refreshStudydetails.setEnableScrollContentWhenLoaded(true);
                    }
                }
            }
        });
    }

    /**
     * Sends the uncollect request. The icon was already changed by the click handler, so success
     * only shows a toast and the content panels.
     */
    private void onNoCollecting() {
        showloading();
        HashMap<String, Object> paraser = new HashMap<>();
        paraser.put("sentenceId", sentenceId);
        HttpClient build = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.nosentencesCollect)
                .setParamser(paraser)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }
            @Override
            public SentenceCollectBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response, SentenceCollectBean.class);
            }

            @Override
            public void onSucess(SentenceCollectBean data) {
                loadDiss();
                ToastUtil.show(StudyDetailsActivity.this, "取消收藏");
                linStudydetailNowork.setVisibility(View.GONE);
                coordStudy.setVisibility(View.VISIBLE);
                reStudy.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the collect request. As with uncollecting, the icon was changed before sending, and a
     * failure shows the no-network panel.
     */
    private void onCollecting() {
        showloading();
        HashMap<String, Object> paraser = new HashMap<>();
        paraser.put("sentenceId", sentenceId);
        HttpClient build = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.sentencesCollect)
                .setParamser(paraser)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public SentenceCollectBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response, SentenceCollectBean.class);
            }

            @Override
            public void onSucess(SentenceCollectBean data) {
                loadDiss();
                ToastUtil.show(StudyDetailsActivity.this, "收藏成功");
                linStudydetailNowork.setVisibility(View.GONE);
                coordStudy.setVisibility(View.VISIBLE);
                reStudy.setVisibility(View.VISIBLE);
            }
        });
    }
    //点赞
    public void thumbs(int commentId,int thumbtype,int position) {
        showloading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commentId",commentId);
        hashMap.put("type",thumbtype);
        HttpClient client =new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.themb)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        client.enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public SentenceCollectBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response,SentenceCollectBean.class);
            }

            @Override
            public void onSucess(SentenceCollectBean data) {
                loadDiss();
                linStudydetailNowork.setVisibility(View.GONE);
                coordStudy.setVisibility(View.VISIBLE);
                reStudy.setVisibility(View.VISIBLE);
                // Each remove followed by add at the same index replaces one entry; for a like, a
                // count of 5 becomes 6 and the flag becomes true.
                if (thumbtype==0){
                    isKiss.remove(position);
                    isKiss.add(position,true);
                    int kisnumber = Kissnumber.get(position);
                    Kissnumber.remove(position);
                    Kissnumber.add(position,kisnumber+1);
                    ToastUtil.show(StudyDetailsActivity.this, "点赞成功");
                }else {
                    isKiss.remove(position);
                    isKiss.add(position,false);
                    int kisnumber = Kissnumber.get(position);
                    Kissnumber.remove(position);
                    Kissnumber.add(position,kisnumber-1);
                    ToastUtil.show(StudyDetailsActivity.this, "取消点赞");
                }
                // The adapter holds these same lists, so a refresh shows the new flag and count.
                studyCommentAdapter.notifyDataSetChanged();
            }
        });
    }
    //评论发布
    private void onCommentSend(String txComments) {
        // Posts the comment for this sentence. On success the list is reloaded from page 1 so the
        // new comment appears in the server's order.
        showloading();
        HashMap<String, Object> paraser= new HashMap<>();
        paraser.put("comment",txComments);
        paraser.put("sentenceId",sentenceId);
        HttpClient hClient = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.CommentSend)
                .setParamser(paraser)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        hClient.enqueue(new BaseHttpCallBack<SentenceCollectBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                refreshStudydetails.setEnableLoadMore(false);
                linStudydetailNowork.setVisibility(View.VISIBLE);
                coordStudy.setVisibility(View.GONE);
                reStudy.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(StudyDetailsActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                    ToastUtil.show(StudyDetailsActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(StudyDetailsActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyDetailsActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyDetailsActivity.this, msg);
                    }
                }
            }

            @Override
            public SentenceCollectBean convert(JsonElement response) {
                Gson gson = new Gson();
                return gson.fromJson(response,SentenceCollectBean.class);
            }

            @Override
            public void onSucess(SentenceCollectBean data) {
                loadDiss();
                ToastUtil.show(StudyDetailsActivity.this, "发表成功");
                // Clears the input and all three parallel lists before the reload, so page 1 is
                // not added on top of the old comments.
                ediStudy.setText("");
                studyCommentBeanList.clear();
                isKiss.clear();
                Kissnumber.clear();
                if (studyCommentAdapter != null) {
                    studyCommentAdapter.notifyDataSetChanged();
                }
                page=1;
                onCommentList();
            }
        });
    }
    //每秒累计一次学习时长，满60秒后停止计时并显示提示
    public void addTimeUsed() {
        // Called once per timer tick. Example: timetotle going from 119 to 120 updates the display
        // to 2 minutes; between whole minutes the text stays the same.
        timeDown++;
        timetotle++;
        timeCount++;
        if (timetotle % 60 == 0) {
            tvTimeCount.setText(String.valueOf(timetotle / 60));
        }
        // At exactly 60 seconds on this screen, message 2222 removes the pending tick, so counting
        // stops and the warning panel is shown.
        if (timeDown == 60) {
            mCountDownHandler.sendEmptyMessage(2222);
            reTimeWarning.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns timetotle and timeCount to the caller and finishes. The result code is 1000, 1001 or
     * 1002 for type 0, 1 or 2, and only type 0 with next == 2 adds oneMore. Any other type leaves
     * the activity open.
     */
    private void detailFinish(int next) {
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("timetotle", timetotle);
            intent.putExtra("timeCount", timeCount);
            if (next == 2) {
                intent.putExtra("oneMore", "1");
            }
            setResult(STUDYTIME, intent);
            StudyDetailsActivity.this.finish();
        } else if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("timetotle", timetotle);
            intent.putExtra("timeCount", timeCount);
            setResult(TESTONE, intent);
            StudyDetailsActivity.this.finish();
        } else if (type == 2) {
            Intent intent = new Intent();
            intent.putExtra("timetotle", timetotle);
            intent.putExtra("timeCount", timeCount);
            setResult(TESTTWO, intent);
            StudyDetailsActivity.this.finish();
        }
    }
    @Override
    protected void onPause() {
        // Pausing the video, releasing the voice player and setting isPause means nothing plays in
        // the background and rotation handling is skipped.
        imaPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        // Resumes the video without seeking.
        imaPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video player is released only if it was ever prepared.
        if (isPlay) {
            imaPlayer.getCurrentPlayer().release();
        }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        mCountDownHandler.removeMessages(2222);
        mCountDownHandler.removeMessages(7777);
        mCountDownHandler.removeMessages(111111);
        // Removing all callbacks and messages also drops any queued tick or voice-animation
        // message that still points at this activity.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back first tries to leave video full screen; if that happens, the screen stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // detailFinish sets the result and finishes first, so the caller gets the time counts even
        // though super.onBackPressed runs afterwards.
        detailFinish(next);
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player handles rotation only while a prepared video is on a visible screen.
        if (isPlay && !isPause) {
            imaPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText the keyboard is hidden. If that actually
        // closed it, the touch is consumed so the tap does nothing else.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                if (hideInputMethod(this, view)) {
                    return true;//隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    // 获取InputMethodManager，隐藏软键盘
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns whether the keyboard was really hidden, so a tap made while it is already closed
        // goes through as normal.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }
    // 判定是否需要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Compares the touch point with the field's window bounds. The comparisons are strict, so
        // a touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
    /**
     * Audio URL from the last detail response; the voice button replays it.
     */
    private String audio;
    private CountDownHandler mCountDownHandler;
    /**
     * Current voice player, or null. Released on pause, on destroy and before each new clip.
     */
    private MediaPlayer mediaPlayer = null;

    //处理学习计时和语音播放动画
    public static class CountDownHandler extends Handler {
        private StudyDetailsActivity context;
        public CountDownHandler(StudyDetailsActivity context) {
            this.context = context;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StudyDetailsActivity acty = context;
            switch (msg.what) {
                case 7777:
                    acty.addTimeUsed();
                    Message sendMsg = Message.obtain();
                    sendMsg.what = 7777;
                    // Re-posts itself one second later, so ticking continues until 2222 or
                    // onDestroy removes it.
                    sendMessageDelayed(sendMsg, 1000);
                    break;
                case 2222:
                    // Stops the study timer by dropping the pending tick.
                    acty.mCountDownHandler.removeMessages(7777);
                    break;
                case 111111:
                    // The animated icon is reloaded on each 200 ms step while the clip plays.
                    Glide.with(acty).asGif().load(R.drawable.bofang2).into(acty.imaStudyVoice);
                    int musicTime = (int) msg.obj;
                    int time_num = 200;
                    Message messa = Message.obtain();
                    messa.arg1 = 0;
                    messa.arg2 = 1;
                    messa.what = 111111;
                    // 剩余播放时间每次减少200ms
                    messa.obj = musicTime - time_num;
                    // Example: a 1000 ms clip sends 800, 600, 400, 200 and 0. The 0 message is not
                    // re-posted and restores the static icon, about 1000 ms after the start.
                    if (musicTime > 0) {
                        // 延迟time_num后再次发送
                        sendMessageDelayed(messa, time_num);
                    } else {
                        Glide.with(acty).load(R.mipmap.novoice).into(acty.imaStudyVoice);
                    }
                    break;
            }

        }

    }
    private void initMediaPlayer(String url) {
        // Any previous clip is released, so a tap restarts the audio from the beginning.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // Without a network nothing is created, so mediaPlayer stays null and the tap does
            // nothing.
            if (NetStateUtils.getAPNType(StudyDetailsActivity.this) != 0 &&
                    NetStateUtils.isNetworkConnected(StudyDetailsActivity.this)) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // prepareAsync() readies the stream in the background; playback starts in
                // onPrepared. The duration in ms sets how long the animation runs.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        musicTime = mp.getDuration(); //当前用户选中音频的总长度
                        // The message carries the duration in obj, and the handler counts it down
                        // to time the animation.
                        Message message = mCountDownHandler.obtainMessage();// main线程中调用
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 111111;
                        message.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e2) {
            // A failure from setDataSource or the player is only printed, so the clip does not
            // play and no message is posted.
            e2.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
    /**
     * 获取视频的缩略图
     */
    public static Bitmap getVideoThumb(String path) {
        // Reads a frame from the video at path; getFrameAtTime() may return null, and the
        // ImageView then shows no bitmap. Blocking, so it is called from a worker thread.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            // The retriever is released even when setDataSource throws, and that exception still
            // reaches the caller.
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //初始化键盘，隐藏控件
    private void initcloseKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();  //这里获取当前界面最顶层的View
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//当前界面中如果有软件盘弹出则关闭软件盘
        }
    }
}
