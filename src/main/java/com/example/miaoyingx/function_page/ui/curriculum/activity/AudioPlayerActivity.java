/*
 * Plays a list of Ximalaya tracks passed in the launching Intent and mirrors the player's state on
 * screen. initDatas reads the tracks, start position and AudioId, registers mPlayerStatusListener
 * and starts the list. From then on the listener drives the play/pause icon, time labels, seek
 * bar, title, cover and previous/next icons. It also records play state, current index and AudioId
 * through the inherited edit. Clicks and the seek bar only call into the shared XmPlayerManager,
 * and the screen updates when its callbacks arrive. onDestroy removes the listener and posts a
 * sticky UpdateAudioEvent on EventBus.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.bean.UpdateAudioEvent;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayerActivity extends Baseacivity {

    @BindView(R.id.iv_audioplayer_return)
    ImageView ivAudioplayerReturn;
    @BindView(R.id.re_audioplayer)
    RelativeLayout reAudioplayer;
    @BindView(R.id.ima_music)
    ImageView imaMusic;
    @BindView(R.id.tx_audio_musicname)
    TextView txAudioMusicname;
    @BindView(R.id.tx_music_starttime)
    TextView txMusicStarttime;
    @BindView(R.id.seek_bookprogess)
    SeekBar seekBookprogess;
    @BindView(R.id.tx_music_endtime)
    TextView txMusicEndtime;
    @BindView(R.id.re_music_speed)
    RelativeLayout reMusicSpeed;
    @BindView(R.id.ima_music_left)
    ImageView imaMusicLeft;
    @BindView(R.id.ima_music_player)
    ImageView imaMusicPlayer;
    @BindView(R.id.ima_music_right)
    ImageView imaMusicRight;
    /**
     * List from the "tracks" extra, indexed by position for the first cover and title.
     */
    private ArrayList<Track> trackInfolist;
    private int position;
    private XmPlayerManager mPlayerManager;
    /**
     * Read from the Intent and stored with the current index each time playback starts.
     */
    private long AudioId;
    /**
     * True while the user drags the seek bar, so onPlayProgress leaves the thumb alone.
     */
    private boolean mUpdateProgress = false;
    /**
     * Formats millisecond durations as a Date, which is why initDatas sets both formatters to UTC;
     * for example, 125,000 ms gives 02:05.
     */
    private SimpleDateFormat mMinFormat = new SimpleDateFormat("mm:ss");
    /**
     * Used above one hour; for example, 3,725,000 ms gives 01:02:05.
     */
    private SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm:ss");
    @Override
    protected int setLayout() {
        return R.layout.activity_audio_player;
    }


    /**
     * The listener is registered before playList, so callbacks triggered by starting the list
     * reach this screen.
     */
    @Override
    protected void initDatas() {
        //时长按UTC格式化，避免时区偏移
        mMinFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mHourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Intent intent = getIntent();
        // Missing extra gives null, and the get(position) calls below need "tracks" present with
        // position inside its range.
        trackInfolist =intent.getParcelableArrayListExtra("tracks");
        position = intent.getIntExtra("position",0);
        AudioId = intent.getLongExtra("AudioId",0);
        mPlayerManager = XmPlayerManager.getInstance(this);
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
        mPlayerManager.playList(trackInfolist,position);
        // Sets the starting icon from the current state, and the play, pause and stop callbacks
        // replace it later.
        if (mPlayerManager.isPlaying()) {
            imaMusicPlayer.setImageResource(R.mipmap.icon_bofang_n);
        } else {
            imaMusicPlayer.setImageResource(R.mipmap.icon_zanting_n);
        }
        // Loads the cover with 15 px rounded corners, showing zhanweitu while loading and on
        // failure.
        Glide.with(this)
                .load(trackInfolist.get(position).getCoverUrlLarge())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .placeholder(R.mipmap.zhanweitu)
                .error(R.mipmap.zhanweitu)
                .into(imaMusic);
        txAudioMusicname.setText(trackInfolist.get(position).getTrackTitle());
        // Same previous/next icon choice as updateButtonStatus, applied once before any switch
        // callback arrives.
        if (mPlayerManager.hasPreSound()){
            imaMusicLeft.setImageResource(R.mipmap.icon_shangyishou_n);
        }else{
            imaMusicLeft.setImageResource(R.mipmap.icon_shangyishou_d);
        }
        if (mPlayerManager.hasNextSound()){
            imaMusicRight.setImageResource(R.mipmap.icon_xiayishou_n);
        }else{
            imaMusicRight.setImageResource(R.mipmap.icon_xiayishou_d);
        }
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Only the return button acts locally by finishing, and every other control goes to
     * mPlayerManager.
     */
    private void onClick() {
        ivAudioplayerReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imaMusicLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title, cover and arrow icons change later in onSoundSwitch, not here.
                mPlayerManager.playPre();
                mPlayerManager.clearPlayCache();
            }
        });
        imaMusicRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayerManager.playNext();
                mPlayerManager.clearPlayCache();
            }
        });
        imaMusicPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's live state rather than on the icon shown.
                if (mPlayerManager.isPlaying()) {
                    mPlayerManager.pause();
                } else {
                    mPlayerManager.play();
                }
            }
        });
        seekBookprogess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
              //滑动SeekBar的时候，不需更新进度
              mUpdateProgress = true;
            }  @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束的时候，更新进度
                long seekProgess = seekBar.getProgress() ;
                // Progress is in milliseconds because onPlayProgress sets max to the duration, so
                // the ratio is the fraction to seek to; for example, 90,000 of 180,000 seeks to
                // 0.5.
                mPlayerManager.seekToByPercent((float)seekProgess / (float)seekBar.getMax());
                // Cleared only after the seek, so the next tick redraws the thumb at the new
                // place.
                mUpdateProgress = false;
        }
        });
    }

    /**
     * Player callbacks that write directly to views and to edit, removed again in onDestroy.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {//播放开始
            imaMusicPlayer.setImageResource(R.mipmap.icon_bofang_n);
            int index = mPlayerManager.getCurrentIndex();
            // MYAudioIsPlay holds "1" when playing or prepared, "2" when paused and "3" when
            // stopped. Each put here is committed on its own, so three writes happen.
            edit.putString("MYAudioIsPlay","1").commit();
            edit.putInt("MYAudioPosition",index).commit();
            edit.putLong("MYAudioId",AudioId).commit();
        }

        @Override
        public void onPlayPause() { //播放暂停
            imaMusicPlayer.setImageResource(R.mipmap.icon_zanting_n);
            edit.putString("MYAudioIsPlay","2").commit();
        }

        @Override
        public void onPlayStop() { //播放停止
            imaMusicPlayer.setImageResource(R.mipmap.icon_zanting_n);
            edit.putString("MYAudioIsPlay","3").commit();
        }

        @Override
        public void onSoundPlayComplete() {//播放完成
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int i) {

        }

        // Max is reset on every tick, so the bar follows the length of whichever sound is current.
        @Override
        public void onPlayProgress(int currPos, int duration) {
            //时间赋值
            seekBookprogess.setMax(duration);
            String totalDuration;
            String currentPosition;
            // The hour format applies only above 3,600,000 ms, and both labels use the same format
            // so they line up.
            if (duration > 1000 * 60 * 60) {
                totalDuration = mHourFormat.format(duration);
                currentPosition = mHourFormat.format(currPos);
            } else {
                totalDuration = mMinFormat.format(duration);
                currentPosition = mMinFormat.format(currPos);
            }
            if (txMusicEndtime != null){
                txMusicEndtime.setText(totalDuration);
            }
            if (txMusicStarttime != null){
                txMusicStarttime.setText(currentPosition);
            }
            // Skipped while dragging, so the player does not pull the thumb away from the finger.
            if (!mUpdateProgress) {
                seekBookprogess.setProgress(currPos);
            }
        }

        @Override
        public boolean onError(XmPlayerException e) {
            return false;
        }

        @Override
        public void onSoundPrepared() {
            //音频文件准备完成，此时可以开始播放
            edit.putString("MYAudioIsPlay","1").commit();
            imaMusicPlayer.setImageResource(R.mipmap.icon_bofang_n);
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            //资源切换
            PlayableModel playableModel = mPlayerManager.getCurrSound();
            String title = null;
            String albumCoverUrl = null;
            if (playableModel != null){
                if (playableModel instanceof Track){//单集音频
                    Track detail = (Track) playableModel;
                    title = detail.getTrackTitle();
                    albumCoverUrl = detail.getCoverUrlLarge();
                }else if (playableModel instanceof Schedule){
                    Schedule detail = (Schedule) playableModel;
                    title = detail.getRelatedProgram().getProgramName();
                    albumCoverUrl = detail.getRelatedProgram().getBackPicUrl();
                }else if (playableModel instanceof Radio){
                    Radio detail = (Radio) playableModel;
                    title = detail.getRadioName();
                    albumCoverUrl = detail.getCoverUrlLarge();
                }
                // Both labels show 00:00 until the first progress tick of the new sound.
                txMusicStarttime.setText("00:00");
                txMusicEndtime.setText("00:00");
                txAudioMusicname.setText(title);
                // Uses the application context here, while initDatas loads with the activity.
                Glide.with(getApplicationContext())
                        .load(albumCoverUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                        .placeholder(R.mipmap.zhanweitu)
                        .error(R.mipmap.zhanweitu)
                        .into(imaMusic);
            }
            // Runs even when no sound is current, so the arrows are refreshed on every switch.
            updateButtonStatus();
        }
        private void updateButtonStatus() {
        // 更新按钮状态：按是否有上、下一首切换icon
        if (mPlayerManager.hasPreSound()){   //是否可以播放上一首
            imaMusicLeft.setImageResource(R.mipmap.icon_shangyishou_n);    //设置上一首可点击icon
        }else{
            imaMusicLeft.setImageResource(R.mipmap.icon_shangyishou_d);    //置灰
        }
        if (mPlayerManager.hasNextSound()){    //是否可以播放下一首
            imaMusicRight.setImageResource(R.mipmap.icon_xiayishou_n);    //设置下一首可点击icon
        }else{
            imaMusicRight.setImageResource(R.mipmap.icon_xiayishou_d);    //置灰
        }
        }
    };

    /**
     * Removing the listener first stops the shared manager from calling into this activity. The
     * sticky event stays available to subscribers that register later.
     */
    @Override
    protected void onDestroy() {
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        }
        super.onDestroy();
        EventBus.getDefault().postSticky(new UpdateAudioEvent());
    }
}
