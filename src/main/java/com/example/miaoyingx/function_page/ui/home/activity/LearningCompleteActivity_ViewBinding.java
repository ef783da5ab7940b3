/*
 * Connects the activity's view fields to its layout, as ButterKnife does. The constructor looks up
 * each required view by id in the source view and stores it in the matching target field. unbind
 * nulls those fields and forgets the target.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class LearningCompleteActivity_ViewBinding implements Unbinder {
  private LearningCompleteActivity target;

  public LearningCompleteActivity_ViewBinding(LearningCompleteActivity target) {
    // With no source given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LearningCompleteActivity_ViewBinding(LearningCompleteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of a different type; the
    // quoted field name is used in that error message.
    target.ivLearningReturn = Utils.findRequiredViewAsType(source, R.id.iv_learning_return, "field 'ivLearningReturn'", ImageView.class);
    target.tvLearnning = Utils.findRequiredViewAsType(source, R.id.tv_learnning, "field 'tvLearnning'", TextView.class);
    target.reLearningTitle = Utils.findRequiredViewAsType(source, R.id.re_learning_title, "field 'reLearningTitle'", RelativeLayout.class);
    target.linLearningTitle = Utils.findRequiredViewAsType(source, R.id.lin_learning_title, "field 'linLearningTitle'", LinearLayout.class);
    target.recyLearning = Utils.findRequiredViewAsType(source, R.id.recy_learning, "field 'recyLearning'", RecyclerView.class);
    target.linLearningReturn = Utils.findRequiredViewAsType(source, R.id.lin_learning_return, "field 'linLearningReturn'", LinearLayout.class);
    target.linLearningNext = Utils.findRequiredViewAsType(source, R.id.lin_learning_next, "field 'linLearningNext'", LinearLayout.class);
    target.txComplete = Utils.findRequiredViewAsType(source, R.id.tx_complete, "field 'txComplete'", TextView.class);
    target.txCompleteNext = Utils.findRequiredViewAsType(source, R.id.tx_complete_next, "field 'txCompleteNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningCompleteActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearningReturn = null;
    target.tvLearnning = null;
    target.reLearningTitle = null;
    target.linLearningTitle = null;
    target.recyLearning = null;
    target.linLearningReturn = null;
    target.linLearningNext = null;
    target.txComplete = null;
    target.txCompleteNext = null;
  }
}
