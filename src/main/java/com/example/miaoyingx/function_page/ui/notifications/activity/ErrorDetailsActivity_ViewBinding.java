/*
 * Fills every ErrorDetailsActivity view field by looking up its id in a source view, and nulls
 * them all on unbind. The first constructor passes the window's decor view to the second, which
 * does the lookups, so the content view must already be set. Each lookup goes through
 * findRequiredViewAsType, which throws when the id is missing or the view has another type. The
 * fields assigned here and the ones cleared in unbind are the same eighteen. Any view added to the
 * activity needs a line in both places.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ErrorDetailsActivity_ViewBinding implements Unbinder {
  private ErrorDetailsActivity target;

  @UiThread
  public ErrorDetailsActivity_ViewBinding(ErrorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in field order, and the first missing or mistyped view throws before any later
   * field is set.
   */
  @UiThread
  public ErrorDetailsActivity_ViewBinding(ErrorDetailsActivity target, View source) {
    this.target = target;

    target.ivErrorReturn = Utils.findRequiredViewAsType(source, R.id.iv_error_return, "field 'ivErrorReturn'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.reStudyDetail = Utils.findRequiredViewAsType(source, R.id.re_study_detail, "field 'reStudyDetail'", RelativeLayout.class);
    target.txErrorDetailsa = Utils.findRequiredViewAsType(source, R.id.tx_error_detailsa, "field 'txErrorDetailsa'", TextView.class);
    target.txErrorDetailstype = Utils.findRequiredViewAsType(source, R.id.tx_error_detailstype, "field 'txErrorDetailstype'", TextView.class);
    target.txErrorDetailsb = Utils.findRequiredViewAsType(source, R.id.tx_error_detailsb, "field 'txErrorDetailsb'", TextView.class);
    target.txErrorDetailstypname = Utils.findRequiredViewAsType(source, R.id.tx_error_detailstypname, "field 'txErrorDetailstypname'", TextView.class);
    target.txErrorTanks = Utils.findRequiredViewAsType(source, R.id.tx_error_tanks, "field 'txErrorTanks'", TextView.class);
    // edi_error_details is looked up as a TextView, so an EditText in the layout also passes,
    // because EditText extends TextView.
    target.ediErrorDetails = Utils.findRequiredViewAsType(source, R.id.edi_error_details, "field 'ediErrorDetails'", TextView.class);
    target.linProposalError = Utils.findRequiredViewAsType(source, R.id.lin_proposal_error, "field 'linProposalError'", LinearLayout.class);
    target.txErrorPictrue = Utils.findRequiredViewAsType(source, R.id.tx_error_pictrue, "field 'txErrorPictrue'", TextView.class);
    // The three image views are bound one by one under separate ids rather than as a list.
    target.imaErrorOne = Utils.findRequiredViewAsType(source, R.id.ima_error_one, "field 'imaErrorOne'", ImageView.class);
    target.imaErrorTwo = Utils.findRequiredViewAsType(source, R.id.ima_error_two, "field 'imaErrorTwo'", ImageView.class);
    target.imaErrorThree = Utils.findRequiredViewAsType(source, R.id.ima_error_three, "field 'imaErrorThree'", ImageView.class);
    target.reImage = Utils.findRequiredViewAsType(source, R.id.re_image, "field 'reImage'", RelativeLayout.class);
    target.txErrorReply = Utils.findRequiredViewAsType(source, R.id.tx_error_reply, "field 'txErrorReply'", TextView.class);
    target.txContentDetails = Utils.findRequiredViewAsType(source, R.id.tx_content_details, "field 'txContentDetails'", TextView.class);
    target.linContentError = Utils.findRequiredViewAsType(source, R.id.lin_content_error, "field 'linContentError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the instance field is nulled first. A repeated unbind
    // then hits the null check and throws "Bindings already cleared."
    ErrorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivErrorReturn = null;
    target.tvError = null;
    target.reStudyDetail = null;
    target.txErrorDetailsa = null;
    target.txErrorDetailstype = null;
    target.txErrorDetailsb = null;
    target.txErrorDetailstypname = null;
    target.txErrorTanks = null;
    target.ediErrorDetails = null;
    target.linProposalError = null;
    target.txErrorPictrue = null;
    target.imaErrorOne = null;
    target.imaErrorTwo = null;
    target.imaErrorThree = null;
    target.reImage = null;
    target.txErrorReply = null;
    target.txContentDetails = null;
    target.linContentError = null;
  }
}
