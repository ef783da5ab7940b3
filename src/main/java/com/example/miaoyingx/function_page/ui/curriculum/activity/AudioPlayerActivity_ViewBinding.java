/*
 * Binds the eleven view fields of AudioPlayerActivity to views looked up by id under a root view,
 * and clears them in unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is missing or the view is of another type. AudioPlayerActivity reads these fields in
 * initDatas, in its click handlers and in its player callbacks. So binding must finish before
 * those run, and those callbacks check two of the labels for null before writing them.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  private AudioPlayerActivity target;

  /**
   * Uses the window's decor view as the root, so the layout from setLayout must already be in
   * place.
   */
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's package-visible fields.
   */
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target, View source) {
    this.target = target;

    target.ivAudioplayerReturn = Utils.findRequiredViewAsType(source, R.id.iv_audioplayer_return, "field 'ivAudioplayerReturn'", ImageView.class);
    target.reAudioplayer = Utils.findRequiredViewAsType(source, R.id.re_audioplayer, "field 'reAudioplayer'", RelativeLayout.class);
    target.imaMusic = Utils.findRequiredViewAsType(source, R.id.ima_music, "field 'imaMusic'", ImageView.class);
    target.txAudioMusicname = Utils.findRequiredViewAsType(source, R.id.tx_audio_musicname, "field 'txAudioMusicname'", TextView.class);
    target.txMusicStarttime = Utils.findRequiredViewAsType(source, R.id.tx_music_starttime, "field 'txMusicStarttime'", TextView.class);
    target.seekBookprogess = Utils.findRequiredViewAsType(source, R.id.seek_bookprogess, "field 'seekBookprogess'", SeekBar.class);
    target.txMusicEndtime = Utils.findRequiredViewAsType(source, R.id.tx_music_endtime, "field 'txMusicEndtime'", TextView.class);
    target.reMusicSpeed = Utils.findRequiredViewAsType(source, R.id.re_music_speed, "field 'reMusicSpeed'", RelativeLayout.class);
    target.imaMusicLeft = Utils.findRequiredViewAsType(source, R.id.ima_music_left, "field 'imaMusicLeft'", ImageView.class);
    target.imaMusicPlayer = Utils.findRequiredViewAsType(source, R.id.ima_music_player, "field 'imaMusicPlayer'", ImageView.class);
    target.imaMusicRight = Utils.findRequiredViewAsType(source, R.id.ima_music_right, "field 'imaMusicRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioPlayerActivity target = this.target;
    // A null target means the fields were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, views touched by a late player callback are null, which is what the null checks
    // in onPlayProgress guard.
    target.ivAudioplayerReturn = null;
    target.reAudioplayer = null;
    target.imaMusic = null;
    target.txAudioMusicname = null;
    target.txMusicStarttime = null;
    target.seekBookprogess = null;
    target.txMusicEndtime = null;
    target.reMusicSpeed = null;
    target.imaMusicLeft = null;
    target.imaMusicPlayer = null;
    target.imaMusicRight = null;
  }
}
