/*
 * Binds the five view fields of AudioTypeActivity to views found by id under a root view, and
 * clears them in unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the
 * id is missing or the type differs. initDatas and processLogic in the activity use these fields,
 * so binding has to happen first.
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

public class AudioTypeActivity_ViewBinding implements Unbinder {
  private AudioTypeActivity target;

  /**
   * Searches the whole window content through the decor view.
   */
  public AudioTypeActivity_ViewBinding(AudioTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioTypeActivity_ViewBinding(AudioTypeActivity target, View source) {
    this.target = target;

    target.ivAudiotypeReturn = Utils.findRequiredViewAsType(source, R.id.iv_audiotype_return, "field 'ivAudiotypeReturn'", ImageView.class);
    target.tvAudiotype = Utils.findRequiredViewAsType(source, R.id.tv_audiotype, "field 'tvAudiotype'", TextView.class);
    target.reAudiotype = Utils.findRequiredViewAsType(source, R.id.re_audiotype, "field 'reAudiotype'", RelativeLayout.class);
    target.audiotypeTablayout = Utils.findRequiredViewAsType(source, R.id.audiotype_tablayout, "field 'audiotypeTablayout'", TabLayout.class);
    target.audiotypeViewPager = Utils.findRequiredViewAsType(source, R.id.audiotype_view_pager, "field 'audiotypeViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AudioTypeActivity target = this.target;
    // Null target marks an earlier unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudiotypeReturn = null;
    target.tvAudiotype = null;
    target.reAudiotype = null;
    target.audiotypeTablayout = null;
    target.audiotypeViewPager = null;
  }
}
