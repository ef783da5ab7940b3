/*
 * Binds the eleven views of Error_feedbackDetailsActivity from a root view into the activity's
 * package-visible fields. Each view is looked up by id and cast to its declared widget type. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. No click listeners are attached here, because the activity sets its own. unbind
 * clears every field and may run only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Error_feedbackDetailsActivity_ViewBinding implements Unbinder {
  private Error_feedbackDetailsActivity target;

  public Error_feedbackDetailsActivity_ViewBinding(Error_feedbackDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Error_feedbackDetailsActivity_ViewBinding(Error_feedbackDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, and the quoted field description appears in the error. A layout change therefore
    // fails at bind time rather than later when the view is used.
    target.ivFeedbackReturn = Utils.findRequiredViewAsType(source, R.id.iv_feedback_return, "field 'ivFeedbackReturn'", ImageView.class);
    target.tvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvFankuineirong = Utils.findRequiredViewAsType(source, R.id.tv_fankuineirong, "field 'tvFankuineirong'", TextView.class);
    target.imaErrorOne = Utils.findRequiredViewAsType(source, R.id.ima_error_one, "field 'imaErrorOne'", ImageView.class);
    target.imaErrorTwo = Utils.findRequiredViewAsType(source, R.id.ima_error_two, "field 'imaErrorTwo'", ImageView.class);
    target.imaErrorThree = Utils.findRequiredViewAsType(source, R.id.ima_error_three, "field 'imaErrorThree'", ImageView.class);
    target.reImage = Utils.findRequiredViewAsType(source, R.id.re_image, "field 'reImage'", RelativeLayout.class);
    target.tvHuifuneirong = Utils.findRequiredViewAsType(source, R.id.tv_huifuneirong, "field 'tvHuifuneirong'", TextView.class);
    target.tvFankuitu = Utils.findRequiredViewAsType(source, R.id.tv_fankuitu, "field 'tvFankuitu'", TextView.class);
  }

  @Override
  public void unbind() {
    Error_feedbackDetailsActivity target = this.target;
    // Guards against a second unbind, since the first call has already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null removes the activity's references into the view tree.
    target.ivFeedbackReturn = null;
    target.tvFeedbackTitle = null;
    target.tvLeixing = null;
    target.tvMingcheng = null;
    target.tvFankuineirong = null;
    target.imaErrorOne = null;
    target.imaErrorTwo = null;
    target.imaErrorThree = null;
    target.reImage = null;
    target.tvHuifuneirong = null;
    target.tvFankuitu = null;
  }
}
