/*
 * Extends the GSY list player with custom control layouts, a lock overlay and a price banner, and
 * reports user actions as sticky EventBus events. An item in the play list whose URL is empty is
 * treated as locked. Moving to a locked item, by the next button or by automatic completion, shows
 * re_lock, hides the back button, pauses playback and posts VideoIsPayEvent(1). Moving to a
 * playable item hides the overlay and posts VideoIsPayEvent(2). Pressing next with no item left
 * posts VideoIsPayEvent(3). The price banner posts VideoPayEvent and the back controls post
 * VideoBackEvent, leaving purchase and navigation to their subscribers.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoBackEvent;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoIsPayEvent;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoPayEvent;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayer extends ListGSYVideoPlayer {
    private ImageView ima_video_zan;
    private ImageView ima_videoplay;
    private ImageView lock_back;
    private LinearLayout lin_price;
    private TextView tx_price;
    private RelativeLayout re_lock;
    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fullscreen and inline instances use different layouts, so several views looked up in init
     * are null-checked before use.
     */
    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_player;
        }else {
            return R.layout.video_player_start;
        }

    }

    @Override
    protected void init(Context context) {
        // The lookups follow super.init so that the layout views exist.
        super.init(context);
        ima_video_zan=findViewById(R.id.ima_video_zan);
        ima_videoplay=findViewById(R.id.ima_videoplay);
        lock_back=findViewById(R.id.lock_back);
        re_lock=findViewById(R.id.re_lock);
        lin_price=findViewById(R.id.lin_price);
        tx_price=findViewById(R.id.tx_price);
        // The price is read once, at init, from the myVideoPay preference. tx_price is used
        // without a null check, so both layouts must contain it.
        tx_price.setText("￥"+ Baseacivity.mygxsp.getString("myVideoPay","")+"元购买全集");
        if (ima_video_zan != null) {
            ima_video_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // A false playNext() means there was no next item, which is reported as
                     // VideoIsPayEvent(3). Otherwise the item now at mPlayPosition decides whether
                     // to lock.
                     if (!playNext()) {
                         EventBus.getDefault().postSticky(new VideoIsPayEvent(3));
                      }else {
                         // An empty URL marks the item as locked. Lock() also pauses the player.
                         if (mUriList.get(mPlayPosition).getUrl().equals("")){
                             re_lock.setVisibility(View.VISIBLE);
                             mBackButton.setVisibility(View.GONE);
                             Lock();
                             EventBus.getDefault().postSticky(new VideoIsPayEvent(1));
                         }else {
                             UNLock();
                             mBackButton.setVisibility(View.VISIBLE);
                             EventBus.getDefault().postSticky(new VideoIsPayEvent(2));
                         }
                     }
                }
            });
        }

        if (ima_videoplay != null) {
            ima_videoplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pauses or resumes according to the current state and swaps the icon to
                    // match. Any other state, such as not yet started, goes through the library's
                    // startButtonLogic.
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        ima_videoplay.setImageResource(R.mipmap.icon_videoplay_zanting);
                       onVideoPause();
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        ima_videoplay.setImageResource(R.mipmap.icon_video_zanting);
                        onVideoResume();
                    }else {
                        startButtonLogic();
                    }
                }
            });
        }

        // Tapping the price banner only posts VideoPayEvent; its subscriber handles the purchase.
        if (lin_price != null) {
            lin_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(new VideoPayEvent());
                }
            });
        }

        if (lock_back != null) {
            lock_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posting sticky keeps the last event for subscribers that register later.
                    EventBus.getDefault().postSticky(new VideoBackEvent());
                }
            });
        }
    }

    /**
     * When another item follows, this runs the same lock check as the next button, and the return
     * skips the library's completion handling.
     */
    @Override
    public void onAutoCompletion() {
        if (playNext()) {
            if (mUriList.get(mPlayPosition).getUrl().equals("")){
                re_lock.setVisibility(View.VISIBLE);
                mBackButton.setVisibility(View.GONE);
                Lock();
                EventBus.getDefault().postSticky(new VideoIsPayEvent(1));
            }else {
                UNLock();
                mBackButton.setVisibility(View.VISIBLE);
                EventBus.getDefault().postSticky(new VideoIsPayEvent(2));
            }
            return;
        }
        // The library's default completion runs only when there is no next item.
        super.onAutoCompletion();
    }

    /**
     * Keeps the start button, and in fullscreen also ima_videoplay, in step with mCurrentState.
     * Playing shows the pause look; error and every other state show the play look. The error
     * state differs only in the ImageView drawable.
     */
    @Override
    protected void updateStartImage() {
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ENPlayView) {
                ENPlayView enPlayView = (ENPlayView) mStartButton;
                enPlayView.setDuration(500);
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    enPlayView.play();
                    // ima_videoplay is used here without a null check, so the fullscreen layout
                    // must contain it.
                    ima_videoplay.setImageResource(R.mipmap.icon_video_zanting);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    enPlayView.pause();
                    ima_videoplay.setImageResource(R.mipmap.icon_videoplay_zanting);
                } else {
                    enPlayView.pause();
                    ima_videoplay.setImageResource(R.mipmap.icon_videoplay_zanting);
                }
            } else if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                    ima_videoplay.setImageResource(R.mipmap.icon_video_zanting);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_error_selector);
                    ima_videoplay.setImageResource(R.mipmap.icon_videoplay_zanting);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                    ima_videoplay.setImageResource(R.mipmap.icon_videoplay_zanting);
                }
            }
        }else {
            if (mStartButton instanceof ENPlayView) {
                ENPlayView enPlayView = (ENPlayView) mStartButton;
                enPlayView.setDuration(500);
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    enPlayView.play();
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    enPlayView.pause();
                } else {
                    enPlayView.pause();
                }
            } else if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_error_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        }

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast requires the fullscreen copy built by the library to be a VideoPlayer. Its back
        // button is rewired to post VideoBackEvent.
        VideoPlayer videoPlayer = (VideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayer.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new VideoBackEvent());
            }
        });

        return videoPlayer;
    }

    /**
     * Shows the lock overlay and pauses playback; it is called when a locked item becomes current.
     */
    public void Lock(){
        re_lock.setVisibility(View.VISIBLE);
        onVideoPause();
    }

    /**
     * Only hides the overlay; playback is not resumed here.
     */
    public void UNLock(){
        re_lock.setVisibility(View.GONE);
    }
}
