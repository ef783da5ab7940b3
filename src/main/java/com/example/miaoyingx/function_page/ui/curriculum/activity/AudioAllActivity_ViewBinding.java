/*
 * Binds each of AudioAllActivity's eight @BindView fields to the view with the matching id under a
 * source view, and clears them again in unbind. Every lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, so
 * binding must happen after the layout is inflated.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioAllActivity_ViewBinding implements Unbinder {
  private AudioAllActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public AudioAllActivity_ViewBinding(AudioAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioAllActivity_ViewBinding(AudioAllActivity target, View source) {
    this.target = target;

    target.ivAudioallReturn = Utils.findRequiredViewAsType(source, R.id.iv_audioall_return, "field 'ivAudioallReturn'", ImageView.class);
    target.tvAudioall = Utils.findRequiredViewAsType(source, R.id.tv_audioall, "field 'tvAudioall'", TextView.class);
    target.reAudioall = Utils.findRequiredViewAsType(source, R.id.re_audioall, "field 'reAudioall'", RelativeLayout.class);
    target.recyAllType = Utils.findRequiredViewAsType(source, R.id.recy_all_type, "field 'recyAllType'", RecyclerView.class);
    target.nestAudioall = Utils.findRequiredViewAsType(source, R.id.nest_audioall, "field 'nestAudioall'", NestedScrollView.class);
    target.recyAudioall = Utils.findRequiredViewAsType(source, R.id.recy_audioall, "field 'recyAudioall'", RecyclerView.class);
    target.refreshAudioall = Utils.findRequiredViewAsType(source, R.id.refresh_audioall, "field 'refreshAudioall'", SmartRefreshLayout.class);
    target.linAudioallNowork = Utils.findRequiredViewAsType(source, R.id.lin_audioall_nowork, "field 'linAudioallNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AudioAllActivity target = this.target;
    // unbind works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudioallReturn = null;
    target.tvAudioall = null;
    target.reAudioall = null;
    target.recyAllType = null;
    target.nestAudioall = null;
    target.recyAudioall = null;
    target.refreshAudioall = null;
    target.linAudioallNowork = null;
  }
}
