/*
 * Binds the ReviewFinishActivity layout's views into that activity's annotated fields and clears
 * them again under ButterKnife's Unbinder contract. The constructor resolves twenty-three ids
 * against a root view, and unbind() nulls the same fields in the same order. The binding keeps its
 * activity in one field, and that field is the single guard: once cleared, a further unbind
 * throws. The activity's own mTasksView is looked up separately by the activity, and this class
 * neither sets nor clears it.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.view.CompletedView;

public class ReviewFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind() call.
   */
  private ReviewFinishActivity target;

  @UiThread
  public ReviewFinishActivity_ViewBinding(ReviewFinishActivity target) {
    // Defaults the search root to the window's decor view, so the lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewFinishActivity_ViewBinding(ReviewFinishActivity target, View source) {
    this.target = target;

    // Every lookup is required, so removing or retyping any of these ids in the layout makes
    // construction throw with the quoted field name. This fails at bind time, before any click
    // listener is attached.
    target.ivReviewfinishReturn = Utils.findRequiredViewAsType(source, R.id.iv_reviewfinish_return, "field 'ivReviewfinishReturn'", ImageView.class);
    target.linText = Utils.findRequiredViewAsType(source, R.id.lin_text, "field 'linText'", LinearLayout.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
    target.linReviewAccuracy = Utils.findRequiredViewAsType(source, R.id.lin_review_accuracy, "field 'linReviewAccuracy'", LinearLayout.class);
    target.linReviewShare = Utils.findRequiredViewAsType(source, R.id.lin_review_share, "field 'linReviewShare'", LinearLayout.class);
    target.linReviewNext = Utils.findRequiredViewAsType(source, R.id.lin_review_next, "field 'linReviewNext'", LinearLayout.class);
    target.linSentencesError = Utils.findRequiredViewAsType(source, R.id.lin_sentences_error, "field 'linSentencesError'", LinearLayout.class);
    target.txReviewFinisha = Utils.findRequiredViewAsType(source, R.id.tx_review_finisha, "field 'txReviewFinisha'", TextView.class);
    target.txReviewFinishc = Utils.findRequiredViewAsType(source, R.id.tx_review_finishc, "field 'txReviewFinishc'", TextView.class);
    target.txReviewFinishd = Utils.findRequiredViewAsType(source, R.id.tx_review_finishd, "field 'txReviewFinishd'", TextView.class);
    target.txReviewType = Utils.findRequiredViewAsType(source, R.id.tx_review_type, "field 'txReviewType'", TextView.class);
    target.txReviewOk = Utils.findRequiredViewAsType(source, R.id.tx_review_ok, "field 'txReviewOk'", TextView.class);
    target.txReviewError = Utils.findRequiredViewAsType(source, R.id.tx_review_error, "field 'txReviewError'", TextView.class);
    target.txReviewAccuracy = Utils.findRequiredViewAsType(source, R.id.tx_review_accuracy, "field 'txReviewAccuracy'", TextView.class);
    target.linReviewPreservation = Utils.findRequiredViewAsType(source, R.id.lin_review_preservation, "field 'linReviewPreservation'", LinearLayout.class);
    target.linReviewshares = Utils.findRequiredViewAsType(source, R.id.lin_reviewshares, "field 'linReviewshares'", LinearLayout.class);
    target.reReviewPreservation = Utils.findRequiredViewAsType(source, R.id.re_review_preservation, "field 'reReviewPreservation'", RelativeLayout.class);
    // The ring is bound as CompletedView, so the id must refer to that custom view class in the
    // layout, not to a plain View.
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.txReviewOk1 = Utils.findRequiredViewAsType(source, R.id.tx_review_ok1, "field 'txReviewOk1'", TextView.class);
    target.txReviewError1 = Utils.findRequiredViewAsType(source, R.id.tx_review_error1, "field 'txReviewError1'", TextView.class);
    // These three text views receive the right count, wrong count and accuracy from the network
    // response, so they must be bound before that response arrives.
    target.txReviewAccuracy1 = Utils.findRequiredViewAsType(source, R.id.tx_review_accuracy1, "field 'txReviewAccuracy1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFinishActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard field is cleared first, so the binding counts as released even if clearing the
    // fields is interrupted.
    this.target = null;

    // From here on the activity's bound fields read null, so any request callback that completes
    // after unbind and writes to views such as tvAccuracy would meet null references.
    target.ivReviewfinishReturn = null;
    target.linText = null;
    target.reProgress = null;
    target.linReviewAccuracy = null;
    target.linReviewShare = null;
    target.linReviewNext = null;
    target.linSentencesError = null;
    target.txReviewFinisha = null;
    target.txReviewFinishc = null;
    target.txReviewFinishd = null;
    target.txReviewType = null;
    target.txReviewOk = null;
    target.txReviewError = null;
    target.txReviewAccuracy = null;
    target.linReviewPreservation = null;
    target.linReviewshares = null;
    target.reReviewPreservation = null;
    target.tasksView = null;
    target.tvAccuracy = null;
    target.ivCode = null;
    target.txReviewOk1 = null;
    target.txReviewError1 = null;
    target.txReviewAccuracy1 = null;
  }
}
