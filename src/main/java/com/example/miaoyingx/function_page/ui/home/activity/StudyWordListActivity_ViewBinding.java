/*
 * Binds the nine views of the word list screen to fields of StudyWordListActivity through
 * ButterKnife's Unbinder. The activity's @BindView fields are filled here by resource id and set
 * back to null on unbind.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyWordListActivity_ViewBinding implements Unbinder {
  private StudyWordListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its layout
   * first.
   */
  @UiThread
  public StudyWordListActivity_ViewBinding(StudyWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyWordListActivity_ViewBinding(StudyWordListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type. The activity's listeners and adapter setup rely on all nine views being
    // present.
    target.ivStudywordReturn = Utils.findRequiredViewAsType(source, R.id.iv_studyword_return, "field 'ivStudywordReturn'", ImageView.class);
    target.tvStudyword = Utils.findRequiredViewAsType(source, R.id.tv_studyword, "field 'tvStudyword'", TextView.class);
    target.reLearningTitle = Utils.findRequiredViewAsType(source, R.id.re_learning_title, "field 'reLearningTitle'", RelativeLayout.class);
    target.txStudywordLearned = Utils.findRequiredViewAsType(source, R.id.tx_studyword_learned, "field 'txStudywordLearned'", TextView.class);
    target.txStudywordName = Utils.findRequiredViewAsType(source, R.id.tx_studyword_name, "field 'txStudywordName'", TextView.class);
    target.linStudywordTitle = Utils.findRequiredViewAsType(source, R.id.lin_studyword_title, "field 'linStudywordTitle'", RelativeLayout.class);
    target.recyStudyword = Utils.findRequiredViewAsType(source, R.id.recy_studyword, "field 'recyStudyword'", RecyclerView.class);
    target.refreshStudyword = Utils.findRequiredViewAsType(source, R.id.refresh_studyword, "field 'refreshStudyword'", SmartRefreshLayout.class);
    target.linStudywordNowork = Utils.findRequiredViewAsType(source, R.id.lin_studyword_nowork, "field 'linStudywordNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyWordListActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field of the activity is null.
    target.ivStudywordReturn = null;
    target.tvStudyword = null;
    target.reLearningTitle = null;
    target.txStudywordLearned = null;
    target.txStudywordName = null;
    target.linStudywordTitle = null;
    target.recyStudyword = null;
    target.refreshStudyword = null;
    target.linStudywordNowork = null;
  }
}
