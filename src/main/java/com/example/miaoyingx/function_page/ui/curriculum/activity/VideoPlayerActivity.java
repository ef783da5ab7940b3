/*
 * Runs a course video screen with a player on top, a two-tab pager (intro and catalogue fragments)
 * below it, and a price bar that opens the payment screen. initDatas reads the course text, name,
 * price and type id from the launching Intent, wires the player controls and builds the fragments;
 * processLogic then attaches the fragments to the pager and installs the click and playback
 * callbacks. The isresume flag is state shared across the class: Lock, purchase clicks and payment
 * events set it to 2, and onResume resumes playback only while it is 1. EventBus events and the
 * "isState" LiveDataBus channel drive locking, unlocking and back navigation from outside, and the
 * EventBus registration made in initDatas is undone in onDestroy.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoBackEvent;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoIsPayEvent;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoPayEvent;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentVideoCatalogue;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentVideoContent;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerActivity extends Baseacivity {
    @BindView(R.id.video_player)
    VideoPlayer videoPlayer;
    /**
     * Created in initDatas around videoPlayer; it rotates the screen, is turned off while the
     * controls are locked, decides what back does in landscape, and is released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.video_tablayout)
    TabLayout videoTablayout;
    @BindView(R.id.video_view_pager)
    ViewPager videoViewPager;
    @BindView(R.id.tx_video_price)
    TextView txVideoPrice;
    @BindView(R.id.lin_videoprice)
    LinearLayout linVideoprice;
    /**
     * Tab titles, paired by index with fragments (content first, catalogue second); the size also
     * sets the pager's offscreen limit.
     */
    private List<String> tabs = Arrays.asList("简介", "目录");
    private List<Fragment> fragments;
    private FragmentVideoContent fragmentVideoContent;
    private FragmentVideoCatalogue fragmentVideoCatalogue;
    private boolean isPlay;
    private boolean isPause;
    private GSYVideoOptionBuilder gsyVideoOption;
    private String classInfo;
    private String videoname;
    /**
     * Defaults to 0 when the extra is missing; shown in the price label, so 19.9 becomes
     * "￥19.9购买".
     */
    private Double price;
    private int typeId;
    private int isresume=1;//1正常视频，2处在与支付状态
    /**
     * Last value received on the "isState" channel; only the value 10 has an effect, which is to
     * unlock.
     */
    private int isStsate;


    @Override
    protected int setLayout() {
        return R.layout.activity_videoplayer;
    }

    @Override
    protected void initDatas() {
        // Registered before any event can arrive; onDestroy unregisters, so each activity instance
        // registers exactly once.
        EventBus.getDefault().register(this);
        // Keeps the display awake while this screen is showing; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        classInfo = intent.getStringExtra("classInfo");
        videoname = intent.getStringExtra("videoname");
        price = intent.getDoubleExtra("price", 0);
        typeId = intent.getIntExtra("typeId", 0);
        txVideoPrice.setText("￥" + price + "购买");

        // Observed with this activity as lifecycle owner, so values arrive only while it is active
        // and the observer is dropped on destroy.
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                isStsate = o;
                if (isStsate == 10) {
                    UNLock();
                }
            }
        });
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // While the controls are locked, sensor rotation is disabled; isresume is reset to 1 so
        // the next onResume resumes playback.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                orientationUtils.setEnable(!lock);
                isresume = 1;
            }
        });
        // Rotates first through orientationUtils, then opens the player's fullscreen window, which
        // getCurPlay later returns.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(VideoPlayerActivity.this, false, false);
            }
        });
        // Lets touch gestures control the inline player, not only the fullscreen one.
        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // Goes through onBackPressed so that landscape returns to portrait before the activity
        // closes.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragmentVideoContent = new FragmentVideoContent();
        fragmentVideoCatalogue = new FragmentVideoCatalogue();
        // The null check stops a second call from adding duplicate fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(fragmentVideoContent);
            fragments.add(fragmentVideoCatalogue);
        }
    }

    @Override
    protected void processLogic() {
        // The adapter pairs tabs.get(i) with fragments.get(i), so both lists must keep the same
        // order and length.
        videoViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(), tabs, fragments));
        videoTablayout.setupWithViewPager(videoViewPager);
        videoViewPager.setOffscreenPageLimit(tabs.size());
        // Runs after the pager is set up; it installs the price-bar and playback listeners.
        onClick();

    }

    private void onClick() {
        linVideoprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving, so that onResume after returning from payment does not
                // restart playback.
                isresume = 2;
                Intent intent = new Intent(VideoPlayerActivity.this, VideoPayActivity.class);
                intent.putExtra("typeId", typeId);
                intent.putExtra("payname", videoname);
                intent.putExtra("price", price);
                startActivity(intent);

            }
        });

        // Only onStartPrepared and onPrepared act; every other callback is left empty.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {
                // Each new preparation returns to normal mode; an empty url string locks the
                // player and shows the price bar, which sets isresume back to 2.
                isresume = 1;
                if (s.equals("")) {
                    Lock();
                }

            }

            @Override
            public void onPrepared(String s, Object... objects) {
                isresume = 1;
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }

            @Override
            public void onComplete(String s, Object... objects) {

            }
        });


    }

    /**
     * These getters return the Intent values read in initDatas, which are null or 0 when the
     * extras were absent.
     */
    public String getInfo() {
        return classInfo;
    }

    public String getTilte() {
        return videoname;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * position must be a valid index into list, because list.get throws otherwise; in the else
     * branch the whole list is loaded as a playlist starting at position and playback begins.
     */
    public void player(List<GSYVideoModel> list, int position) {
        if (list.get(position).equals("")) {
            linVideoprice.setVisibility(View.VISIBLE);
            Lock();
        } else {
            videoPlayer.setUp(list, true, position);
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Reads one frame of the video at path, or returns null when setDataSource rejects the path;
     * the retriever is released in finally on both outcomes.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // On API 14 and above, the overload taking a header map is used, here with an empty
            // map.
            if (Build.VERSION.SDK_INT >= 14)
                media.setDataSource(path, new HashMap<String, String>());
            else
                media.setDataSource(path);
            Bitmap bitmap = media.getFrameAtTime();
            return bitmap;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (IllegalArgumentException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Enters the payment state: marks it so onResume keeps playback paused, locks the player and
     * shows the price bar.
     */
    public void Lock() {
        isresume = 2;
        videoPlayer.Lock();
        linVideoprice.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses Lock, returning to normal playback mode and hiding the price bar.
     */
    public void UNLock() {
        isresume = 1;
        videoPlayer.UNLock();
        linVideoprice.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Pauses the fullscreen player if one is open, otherwise the inline one.
        getCurPlay().onVideoPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        // Playback resumes only in normal mode, so coming back from the payment screen leaves the
        // video paused.
        if (isresume == 1) {
            getCurPlay().onVideoResume();

        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player in the manager before the orientation listener and the current
        // player are released.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        getCurPlay().release();
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The fullscreen window player exists only while fullscreen is open; the player calls act on
     * whichever one is visible.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes rotation changes to the player so it can enter or leave fullscreen to match the
        // new orientation.
        videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }


    @Override
    public void onBackPressed() {
        // In landscape, the first back returns to portrait and consumes the event; only a back
        // press in portrait closes the screen.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationUtils.backToProtVideo();
            return;
        }
        // The callback is cleared first so that playback events arriving while the screen closes
        // no longer call Lock.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * Does the same as tapping the price bar: enters the payment state and opens VideoPayActivity
     * with the type id, name and price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay(VideoPayEvent event) {
        isresume =2;
        Intent intent = new Intent(this, VideoPayActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("payname", videoname);
        intent.putExtra("price", price);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay(VideoIsPayEvent event) {
        // 1 enters the payment state with the bar shown, 2 returns to normal with it hidden, and
        // any other value stays paused and shows a "last episode" toast; in all three cases the
        // catalogue fragment is refreshed afterwards.
        if (event.getPause() == 1) {
            isresume = 2;
            linVideoprice.setVisibility(View.VISIBLE);
        } else if (event.getPause() == 2) {
            isresume = 1;
            linVideoprice.setVisibility(View.GONE);
        } else {
            isresume = 2;
            ToastUtil.show(this, "已经是最后一集了");
        }
        fragmentVideoCatalogue.ischange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay(VideoBackEvent event) {
        // Behaves like the on-screen back button, so landscape still returns to portrait first.
        onBackPressed();

    }
}
