/*
 * Binds the eight view fields of TestResultActivity to views found by id under a root view and
 * clears them again. The constructor does every lookup at once, so a missing or wrongly typed view
 * fails as soon as the screen is bound. unbind nulls the fields and drops the target, and it may
 * be called only once.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private TestResultActivity target;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.txTestresultCorrect = Utils.findRequiredViewAsType(source, R.id.tx_testresult_correct, "field 'txTestresultCorrect'", TextView.class);
    target.txTestresultError = Utils.findRequiredViewAsType(source, R.id.tx_testresult_error, "field 'txTestresultError'", TextView.class);
    target.txTestresultAccuracy = Utils.findRequiredViewAsType(source, R.id.tx_testresult_accuracy, "field 'txTestresultAccuracy'", TextView.class);
    target.linTestresultSummary = Utils.findRequiredViewAsType(source, R.id.lin_testresult_summary, "field 'linTestresultSummary'", LinearLayout.class);
    target.recyTestresult = Utils.findRequiredViewAsType(source, R.id.recy_testresult, "field 'recyTestresult'", RecyclerView.class);
    target.linTestresultShare = Utils.findRequiredViewAsType(source, R.id.lin_testresult_share, "field 'linTestresultShare'", LinearLayout.class);
    target.linTestresultNext = Utils.findRequiredViewAsType(source, R.id.lin_testresult_next, "field 'linTestresultNext'", LinearLayout.class);
    target.ivChallengeReturn = Utils.findRequiredViewAsType(source, R.id.iv_challenge_return, "field 'ivChallengeReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // A second unbind throws instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second call sees null even though
    // this one has not finished.
    this.target = null;

    // Nulling each field releases the activity's hold on the views after unbinding.
    target.txTestresultCorrect = null;
    target.txTestresultError = null;
    target.txTestresultAccuracy = null;
    target.linTestresultSummary = null;
    target.recyTestresult = null;
    target.linTestresultShare = null;
    target.linTestresultNext = null;
    target.ivChallengeReturn = null;
  }
}
