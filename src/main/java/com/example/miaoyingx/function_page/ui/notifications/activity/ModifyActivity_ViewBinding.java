/*
 * Finds this screen's input fields, labels, buttons and containers under a root view and writes
 * each one into the matching ModifyActivity field. No click listeners are attached here, so the
 * activity must wire any handlers itself. Construction performs every lookup at once. Any missing
 * id or wrong view type throws at that point, so the layout must contain all of these views.
 * unbind nulls the same fields in the same order and refuses a second call.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.PasteListenEditText;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is what marks the bindings as cleared.
   */
  private ModifyActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call checks that the view exists and has the given class, so the
   * declared field types must match the layout.
   */
  public ModifyActivity_ViewBinding(ModifyActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    // cons is cast to RelativeLayout while con1 and con2 are cast to ConstraintLayout, so changing
    // a container type in the layout needs the matching change here.
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNewcommit = Utils.findRequiredViewAsType(source, R.id.tv_newcommit, "field 'tvNewcommit'", TextView.class);
    target.ivNewcommit = Utils.findRequiredViewAsType(source, R.id.iv_newcommit, "field 'ivNewcommit'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnSave1 = Utils.findRequiredViewAsType(source, R.id.btn_save1, "field 'btnSave1'", Button.class);
    target.tvBangdingXiugai = Utils.findRequiredViewAsType(source, R.id.tv_bangding_xiugai, "field 'tvBangdingXiugai'", TextView.class);
    target.etOldPnohe = Utils.findRequiredViewAsType(source, R.id.et_old_pnohe, "field 'etOldPnohe'", EditText.class);
    target.etMessage1 = Utils.findRequiredViewAsType(source, R.id.et_message1, "field 'etMessage1'", EditText.class);
    target.tvMessage01 = Utils.findRequiredViewAsType(source, R.id.tv_message01, "field 'tvMessage01'", TextView.class);
    // et_new_phone and et_new_pnohe are separate ids, each bound to its own field.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etMessage2 = Utils.findRequiredViewAsType(source, R.id.et_message2, "field 'etMessage2'", EditText.class);
    target.tvMessage02 = Utils.findRequiredViewAsType(source, R.id.tv_message02, "field 'tvMessage02'", TextView.class);
    target.btnSave2 = Utils.findRequiredViewAsType(source, R.id.btn_save2, "field 'btnSave2'", Button.class);
    target.con1 = Utils.findRequiredViewAsType(source, R.id.con1, "field 'con1'", ConstraintLayout.class);
    target.etNewPnohe = Utils.findRequiredViewAsType(source, R.id.et_new_pnohe, "field 'etNewPnohe'", EditText.class);
    // Both password fields must be PasteListenEditText in the layout, because a plain EditText
    // would fail this cast.
    target.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", PasteListenEditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", PasteListenEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btnSave3 = Utils.findRequiredViewAsType(source, R.id.btn_save3, "field 'btnSave3'", Button.class);
    target.con2 = Utils.findRequiredViewAsType(source, R.id.con2, "field 'con2'", ConstraintLayout.class);
    target.linUpdate = Utils.findRequiredViewAsType(source, R.id.lin_update, "field 'linUpdate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.ivTouxiang = null;
    target.tvNewcommit = null;
    target.ivNewcommit = null;
    target.etName = null;
    target.btnSave1 = null;
    target.tvBangdingXiugai = null;
    target.etOldPnohe = null;
    target.etMessage1 = null;
    target.tvMessage01 = null;
    target.etNewPhone = null;
    target.etMessage2 = null;
    target.tvMessage02 = null;
    target.btnSave2 = null;
    target.con1 = null;
    target.etNewPnohe = null;
    target.etPwdOne = null;
    target.etPwdTwo = null;
    target.etMessage = null;
    target.tvMessage = null;
    target.btnSave3 = null;
    target.con2 = null;
    target.linUpdate = null;
  }
}
