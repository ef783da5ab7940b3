/*
 * Hosts three tabbed fragment pages for one poem and plays read-aloud audio for the reading page.
 * initDatas creates the fragments and the countdown handler, and processLogic attaches the
 * fragments to the ViewPager and TabLayout. After that, callers use the thumb methods and
 * initMediaPlayer, which forward to the stored fragment objects. Starting playback also starts a
 * countdown in CountDownHandler, in 200 ms steps, that tells the reading fragment when the track's
 * duration has run out. Leaving the reading tab or pausing stops the player, and destroying the
 * activity releases it.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentHua;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentLang;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentZi;
import com.example.miaoyingx.utils.NetStateUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MorePoetryDetailActivity extends Baseacivity {

    @BindView(R.id.iv_poetrydetailmore_return)
    ImageView ivPoetrydetailmoreReturn;
    @BindView(R.id.re_poetry_more)
    RelativeLayout rePoetryMore;
    @BindView(R.id.poetrydetail_tablayout)
    TabLayout poetrydetailTablayout;
    @BindView(R.id.poetrydetail_view_pager)
    ViewPager poetrydetailViewPager;
    //tablayout标题
    private List<String> tabs = Arrays.asList("话题", "朗读", "写字");
    //tablayout加载的fragment
    private List<Fragment> fragments;
    /**
     * The three pages are kept as fields besides the list so the thumb and playback methods can
     * reach each page directly; they are the same instances handed to the pager adapter.
     */
    private FragmentLang fragmentLang;
    //发音
    private MediaPlayer mediaPlayer;
    /**
     * Runs the end-of-track countdown and keeps a reference to this activity; onDestroy empties
     * its queue.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Track length in milliseconds from getDuration, refreshed each time a source finishes
     * preparing.
     */
    private int musicTime;
    private FragmentZi fragmentZi;
    /**
     * Position from the last initMediaPlayer call that passed the network check; the handler
     * passes it to the reading fragment's Change when the countdown ends.
     */
    private int musicPosition;
    private FragmentHua fragmentHua;
    //古诗id
    private Integer bookId;

    /**
     * Returns the intent's bookId extra, or 0 when the extra is absent, once initDatas has run;
     * before that it is null.
     */
    public Integer getBookId() {
        return bookId;
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_more_poetrydetail;
    }

    @Override
    protected void initDatas() {
        bookId = getIntent().getIntExtra("bookId",0);
        mCountDownHandler = new CountDownHandler(this);
        fragmentLang = new FragmentLang();
        fragmentZi = new FragmentZi();
        fragmentHua = new FragmentHua();
        // An existing list is kept. The order Hua, Lang, Zi lines up with the tab titles, so page
        // 1 is the reading page that onPageSelected and the player logic assume.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(fragmentHua);
            fragments.add(fragmentLang);
            fragments.add(fragmentZi);
        }
    }

    /**
     * 朗读点赞
     *
     * @param position
     * @param state
     */
    public void isLangThumb(int position, boolean state,int route) {
        // Forwards all three arguments unchanged to the reading page; isZiThumb and isHuaThumb do
        // the same for the writing and topic pages.
        fragmentLang.isThumb(position, state,route);
    }

    /**
     * 写字点赞
     *
     * @param position
     * @param state
     */
    public void isZiThumb(int position, boolean state,int route) {
        fragmentZi.isThumb(position, state,route);
    }

    /**
     * 话题点赞
     *
     * @param position
     * @param state
     */
    public void isHuaThumb(int position, boolean state,int route) {
        fragmentHua.isThumb(position, state,route);
    }
    @Override
    protected void processLogic() {

        //给tablayout设置适配器
        poetrydetailViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(), tabs, fragments));
        // setupWithViewPager builds the tabs from the pager's adapter, so it must follow
        // setAdapter; the getTabAt calls below depend on those tabs existing.
        poetrydetailTablayout.setupWithViewPager(poetrydetailViewPager);
        // A limit equal to the page count (3) keeps all three pages created and retained while the
        // user switches tabs.
        poetrydetailViewPager.setOffscreenPageLimit(fragments.size());

        //获取跳转tablayout那个页面标识
        String type = getIntent().getStringExtra("type");
        // "a", "b" or "c" selects tab 0, 1 or 2. A null or any other value leaves the pager on its
        // default first page.
        if (type != null) {
            if (type.equals("a")) {
                poetrydetailTablayout.getTabAt(0).select();
            } else if (type.equals("b")) {
                poetrydetailTablayout.getTabAt(1).select();
            } else if (type.equals("c")) {
                poetrydetailTablayout.getTabAt(2).select();
            }

        }

        onClick();
    }

    /**
     * 触发事件
     */
    private void onClick() {

        poetrydetailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the reading page; leaving it stops any audio that is still playing.
                if (position != 1) {
                    // The player is only stopped here, not released; the next initMediaPlayer call
                    // or onDestroy releases it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        fragmentLang.StopPlayer();
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivPoetrydetailmoreReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * MediaPlayer
     *
     * @param url
     * @param position 发出位置
     */
    public void initMediaPlayer(String url, int position) {


        // A previous player is stopped if it is still playing, and released, when a new track is
        // requested.
        mCountDownHandler.removeMessages(474747);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            //判断网络是否可用
            if (NetStateUtils.getAPNType(this) != 0 && NetStateUtils.isNetworkConnected(this)) {
                // Stored before preparing so the countdown for this track reports this position.
                // Pending messages from the previous track were removed above, so an old countdown
                // cannot fire for the new track.
                musicPosition = position;

                // The reading fragment is told about the new position before the source loads; if
                // any later step throws, the catch blocks call StopPlayer.
                fragmentLang.MediaPlayer(position);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // prepareAsync() returns at once; getDuration, in milliseconds, is read once the
                // source is ready.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Example: for a 1000 ms track, obj 1000 is queued now. The handler then
                        // posts 800, 600, 400, 200 and 0 at 200 ms intervals and reports the end
                        // when it reads 0, about 1000 ms after start.
                        musicTime = mp.getDuration();
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 474747;
                        message.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // The countdown is cancelled so no end-of-track report follows an error;
                        // returning true marks the error as handled, so the player does not go on
                        // to call an OnCompletionListener.
                        mCountDownHandler.removeMessages(474747);
                        fragmentLang.StopPlayer();
                        return true;
                    }
                });
                // Returns at once; the listeners above run later, starting playback on success or
                // stopping the reading fragment on error. If the network check failed, no player
                // is created and mediaPlayer stays null after the release above.
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            // Each of the four exception types is logged and followed by StopPlayer, so the
            // reading fragment leaves its playing state whichever setup step failed.
            e.printStackTrace();
            fragmentLang.StopPlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            fragmentLang.StopPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            fragmentLang.StopPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            fragmentLang.StopPlayer();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops without releasing; the player object stays until initMediaPlayer replaces it or
        // onDestroy releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownHandler.removeMessages(474747);
        // Passing null removes every pending callback and message, so no countdown step reaches
        // the reading fragment after the activity is gone.
        mCountDownHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Counts down the remaining track time in 200 ms steps on the looper of the thread that
     * created it. Once the count is no longer positive, it calls the reading fragment's Change
     * with the activity's stored musicPosition.
     */
    public static class CountDownHandler extends Handler {
        private MorePoetryDetailActivity context;

        public CountDownHandler(MorePoetryDetailActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MorePoetryDetailActivity mActivity = this.context;
            if (msg.what == 474747) {
                // obj carries the remaining milliseconds as a boxed Integer; messages with any
                // other what value are ignored.
                int msgArg = (Integer) msg.obj;
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 474747;
                message.obj = msgArg - 200;
                // A duration that is not a multiple of 200 ends below zero: 1100 runs 1100, 900 …
                // 100, -100, and Change fires on reading -100.
                if (msgArg > 0) {
                    sendMessageDelayed(message, 200);
                } else {
                    mActivity.fragmentLang.Change(mActivity.musicPosition);
                }
            }
        }
    }
}
