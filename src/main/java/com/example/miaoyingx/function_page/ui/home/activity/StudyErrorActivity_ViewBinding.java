/*
 * Binds the views of the study error screen to fields of StudyErrorActivity and clears them again,
 * implementing ButterKnife's Unbinder. The constructor looks up seventeen views under a source
 * view by resource id and writes each one into the activity field of the same name. unbind sets
 * those fields to null and forgets the activity, so each binding can be unbound only once.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class StudyErrorActivity_ViewBinding implements Unbinder {
  private StudyErrorActivity target;

  /**
   * Convenience form for an activity: the window's decor view is the root under which every id is
   * searched, so the layout must already be set on the window.
   */
  @UiThread
  public StudyErrorActivity_ViewBinding(StudyErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyErrorActivity_ViewBinding(StudyErrorActivity target, View source) {
    // Kept so that unbind can reach the same activity later; it also marks that the binding is
    // still live.
    this.target = target;

    // findRequiredViewAsType throws if no view with the id exists under source or the view has
    // another type. The quoted field name goes into that error, so a single missing id in the
    // layout stops the whole binding.
    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.reStudyDetail = Utils.findRequiredViewAsType(source, R.id.re_study_detail, "field 'reStudyDetail'", RelativeLayout.class);
    target.txErrorTanks = Utils.findRequiredViewAsType(source, R.id.tx_error_tanks, "field 'txErrorTanks'", TextView.class);
    target.ediStudyError = Utils.findRequiredViewAsType(source, R.id.edi_study_error, "field 'ediStudyError'", EditText.class);
    target.linProposalError = Utils.findRequiredViewAsType(source, R.id.lin_proposal_error, "field 'linProposalError'", LinearLayout.class);
    target.txErrorPictrue = Utils.findRequiredViewAsType(source, R.id.tx_error_pictrue, "field 'txErrorPictrue'", TextView.class);
    target.imaErrorOne = Utils.findRequiredViewAsType(source, R.id.ima_error_one, "field 'imaErrorOne'", ImageView.class);
    target.imaErrorTwo = Utils.findRequiredViewAsType(source, R.id.ima_error_two, "field 'imaErrorTwo'", ImageView.class);
    target.imaErrorThree = Utils.findRequiredViewAsType(source, R.id.ima_error_three, "field 'imaErrorThree'", ImageView.class);
    target.reImage = Utils.findRequiredViewAsType(source, R.id.re_image, "field 'reImage'", RelativeLayout.class);
    target.ediStudyPhone = Utils.findRequiredViewAsType(source, R.id.edi_study_phone, "field 'ediStudyPhone'", EditText.class);
    target.linPhoneError = Utils.findRequiredViewAsType(source, R.id.lin_phone_error, "field 'linPhoneError'", LinearLayout.class);
    target.linStudyErrorProposal = Utils.findRequiredViewAsType(source, R.id.lin_study_error_proposal, "field 'linStudyErrorProposal'", LinearLayout.class);
    target.imaCloseOne = Utils.findRequiredViewAsType(source, R.id.ima_close_one, "field 'imaCloseOne'", ImageView.class);
    target.imaCloseTwo = Utils.findRequiredViewAsType(source, R.id.ima_close_two, "field 'imaCloseTwo'", ImageView.class);
    target.imaCloseThree = Utils.findRequiredViewAsType(source, R.id.ima_close_three, "field 'imaCloseThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyErrorActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null lets the activity drop its references to the view tree after
    // unbinding.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.reStudyDetail = null;
    target.txErrorTanks = null;
    target.ediStudyError = null;
    target.linProposalError = null;
    target.txErrorPictrue = null;
    target.imaErrorOne = null;
    target.imaErrorTwo = null;
    target.imaErrorThree = null;
    target.reImage = null;
    target.ediStudyPhone = null;
    target.linPhoneError = null;
    target.linStudyErrorProposal = null;
    target.imaCloseOne = null;
    target.imaCloseTwo = null;
    target.imaCloseThree = null;
  }
}
