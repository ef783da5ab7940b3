/*
 * Connects the views of AddWithdrawalActivity's layout to its annotated fields, and releases them
 * again. The constructor looks up each id in the source view and casts it to the field's type. The
 * one-argument form searches the whole window's decor view. unbind nulls every field and may run
 * only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.PasteListenEditText;

public class AddWithdrawalActivity_ViewBinding implements Unbinder {
  private AddWithdrawalActivity target;

  public AddWithdrawalActivity_ViewBinding(AddWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWithdrawalActivity_ViewBinding(AddWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is absent or the view has another
    // type, instead of leaving a null field.
    target.ivWithdrawalReturn = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_return, "field 'ivWithdrawalReturn'", ImageView.class);
    target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
    target.withdrawalCons = Utils.findRequiredViewAsType(source, R.id.withdrawal_cons, "field 'withdrawalCons'", RelativeLayout.class);
    target.ediWithdrawalName = Utils.findRequiredViewAsType(source, R.id.edi_withdrawal_name, "field 'ediWithdrawalName'", EditText.class);
    target.ediWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.edi_withdrawal_account, "field 'ediWithdrawalAccount'", PasteListenEditText.class);
    target.linWithdrawalCancle = Utils.findRequiredViewAsType(source, R.id.lin_withdrawal_cancle, "field 'linWithdrawalCancle'", LinearLayout.class);
    target.linWithdrawalCommit = Utils.findRequiredViewAsType(source, R.id.lin_withdrawal_commit, "field 'linWithdrawalCommit'", LinearLayout.class);
    target.txWithdrawal = Utils.findRequiredViewAsType(source, R.id.tx_withdrawal, "field 'txWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWithdrawalActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWithdrawalReturn = null;
    target.tvWithdrawalTitle = null;
    target.withdrawalCons = null;
    target.ediWithdrawalName = null;
    target.ediWithdrawalAccount = null;
    target.linWithdrawalCancle = null;
    target.linWithdrawalCommit = null;
    target.txWithdrawal = null;
  }
}
