/*
 * Binds the eight view fields of AudioContentActivity to views looked up by id under a root view,
 * and clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails when the id is absent or the view has a different type. The binding works once: after
 * unbind, target is null, so a second call throws.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioContentActivity_ViewBinding implements Unbinder {
  private AudioContentActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole content, and
   * the activity's layout must already be set.
   */
  public AudioContentActivity_ViewBinding(AudioContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields cannot be private.
   */
  public AudioContentActivity_ViewBinding(AudioContentActivity target, View source) {
    this.target = target;

    target.ivAudiotypeReturn = Utils.findRequiredViewAsType(source, R.id.iv_audiotype_return, "field 'ivAudiotypeReturn'", ImageView.class);
    target.reAudiotype = Utils.findRequiredViewAsType(source, R.id.re_audiotype, "field 'reAudiotype'", RelativeLayout.class);
    target.imaAudiocontent = Utils.findRequiredViewAsType(source, R.id.ima_audiocontent, "field 'imaAudiocontent'", ImageView.class);
    target.txAudioContentname = Utils.findRequiredViewAsType(source, R.id.tx_audio_contentname, "field 'txAudioContentname'", TextView.class);
    target.cirAudiocontentHead = Utils.findRequiredViewAsType(source, R.id.cir_audiocontent_head, "field 'cirAudiocontentHead'", CircleImageView.class);
    target.txAudiocontentAnchorname = Utils.findRequiredViewAsType(source, R.id.tx_audiocontent_anchorname, "field 'txAudiocontentAnchorname'", TextView.class);
    target.audiocontentTablayout = Utils.findRequiredViewAsType(source, R.id.audiocontent_tablayout, "field 'audiocontentTablayout'", TabLayout.class);
    target.audiocontentViewPager = Utils.findRequiredViewAsType(source, R.id.audiocontent_view_pager, "field 'audiocontentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AudioContentActivity target = this.target;
    // The target reference doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.ivAudiotypeReturn = null;
    target.reAudiotype = null;
    target.imaAudiocontent = null;
    target.txAudioContentname = null;
    target.cirAudiocontentHead = null;
    target.txAudiocontentAnchorname = null;
    target.audiocontentTablayout = null;
    target.audiocontentViewPager = null;
  }
}
