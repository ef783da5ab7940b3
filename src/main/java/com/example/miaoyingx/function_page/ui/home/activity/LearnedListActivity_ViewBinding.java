/*
 * Fills LearnedListActivity's twelve view fields from a root view and clears them again on unbind.
 * Unlike the thesaurus binding it installs no listeners, because this activity sets its own in
 * onClick, so unbind only has to null fields. A second unbind throws.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class LearnedListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private LearnedListActivity target;

  /**
   * Searches the whole window decor view, so each id only has to be present somewhere in the
   * inflated content.
   */
  public LearnedListActivity_ViewBinding(LearnedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field,
   * instead of leaving a null for initDatas or onClick to hit later.
   */
  public LearnedListActivity_ViewBinding(LearnedListActivity target, View source) {
    this.target = target;

    target.ivLearnedReturn = Utils.findRequiredViewAsType(source, R.id.iv_learned_return, "field 'ivLearnedReturn'", ImageView.class);
    target.tvLearned = Utils.findRequiredViewAsType(source, R.id.tv_learned, "field 'tvLearned'", TextView.class);
    target.reLearningTitle = Utils.findRequiredViewAsType(source, R.id.re_learning_title, "field 'reLearningTitle'", RelativeLayout.class);
    target.txLearnedName = Utils.findRequiredViewAsType(source, R.id.tx_learned_name, "field 'txLearnedName'", TextView.class);
    target.linLearningTitle = Utils.findRequiredViewAsType(source, R.id.lin_learning_title, "field 'linLearningTitle'", LinearLayout.class);
    target.txLearnedMaster = Utils.findRequiredViewAsType(source, R.id.tx_learned_master, "field 'txLearnedMaster'", TextView.class);
    target.linLearnedMaster = Utils.findRequiredViewAsType(source, R.id.lin_learned_master, "field 'linLearnedMaster'", LinearLayout.class);
    target.txLearnedNomaster = Utils.findRequiredViewAsType(source, R.id.tx_learned_nomaster, "field 'txLearnedNomaster'", TextView.class);
    target.linLearnedNomaster = Utils.findRequiredViewAsType(source, R.id.lin_learned_nomaster, "field 'linLearnedNomaster'", LinearLayout.class);
    target.txLearnedCollect = Utils.findRequiredViewAsType(source, R.id.tx_learned_collect, "field 'txLearnedCollect'", TextView.class);
    target.linLearnedCollect = Utils.findRequiredViewAsType(source, R.id.lin_learned_collect, "field 'linLearnedCollect'", LinearLayout.class);
    target.linLearnedNowork = Utils.findRequiredViewAsType(source, R.id.lin_learned_nowork, "field 'linLearnedNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target first makes a second call fail fast with the
    // already-cleared exception.
    LearnedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Callbacks that touch these fields, such as the request's onSucess or error handler, must not
    // run after this point or they will dereference null.
    target.ivLearnedReturn = null;
    target.tvLearned = null;
    target.reLearningTitle = null;
    target.txLearnedName = null;
    target.linLearningTitle = null;
    target.txLearnedMaster = null;
    target.linLearnedMaster = null;
    target.txLearnedNomaster = null;
    target.linLearnedNomaster = null;
    target.txLearnedCollect = null;
    target.linLearnedCollect = null;
    target.linLearnedNowork = null;
  }
}
