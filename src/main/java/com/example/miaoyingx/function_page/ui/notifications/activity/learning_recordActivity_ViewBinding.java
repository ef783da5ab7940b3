/*
 * Binds the seven views of learning_recordActivity's layout to its fields and clears them again,
 * as a ButterKnife Unbinder. The constructor resolves each field by resource id under a source
 * view, and unbind nulls all of them and drops the activity reference, so each binding can be
 * unbound once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class learning_recordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private learning_recordActivity target;

  @UiThread
  public learning_recordActivity_ViewBinding(learning_recordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public learning_recordActivity_ViewBinding(learning_recordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, naming the quoted field in the
    // message.
    target.ivLearnedReturn = Utils.findRequiredViewAsType(source, R.id.iv_learned_return, "field 'ivLearnedReturn'", ImageView.class);
    target.tvLearned = Utils.findRequiredViewAsType(source, R.id.tv_learned, "field 'tvLearned'", TextView.class);
    target.reLearningRecord = Utils.findRequiredViewAsType(source, R.id.re_learning_record, "field 'reLearningRecord'", RelativeLayout.class);
    target.rcyLearningRecord = Utils.findRequiredViewAsType(source, R.id.rcy_learning_record, "field 'rcyLearningRecord'", RecyclerView.class);
    target.refreshLearningRecord = Utils.findRequiredViewAsType(source, R.id.refresh_learning_record, "field 'refreshLearningRecord'", SmartRefreshLayout.class);
    target.nestscrollLearningRecord = Utils.findRequiredViewAsType(source, R.id.nestscroll_learning_record, "field 'nestscrollLearningRecord'", NestedScrollView.class);
    target.linLearnedNowork = Utils.findRequiredViewAsType(source, R.id.lin_learned_nowork, "field 'linLearnedNowork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeat call fails at the null check without
    // touching the activity.
    learning_recordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearnedReturn = null;
    target.tvLearned = null;
    target.reLearningRecord = null;
    target.rcyLearningRecord = null;
    target.refreshLearningRecord = null;
    target.nestscrollLearningRecord = null;
    target.linLearnedNowork = null;
  }
}
