/*
 * Binds all sixteen @BindView fields of FindPwdTwoActivity to their views under the given root,
 * and releases them all in unbind. The one-argument constructor uses the activity's decor view as
 * the root, so the layout must already be set when it is called. unbind may run only once: it sets
 * target to null first, so a second call throws IllegalStateException.
 */
package com.example.miaoyingx.login_regin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.PasteListenEditText;

public class FindPwdTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private FindPwdTwoActivity target;

  public FindPwdTwoActivity_ViewBinding(FindPwdTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or, for the typed calls, if the view has
   * another class; the quoted description names the field in that error.
   */
  public FindPwdTwoActivity_ViewBinding(FindPwdTwoActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    // The plain View fields view1, view4 and view5 use findRequiredView, which needs no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.buzhou1 = Utils.findRequiredViewAsType(source, R.id.buzhou1, "field 'buzhou1'", ImageView.class);
    target.buzhou2 = Utils.findRequiredViewAsType(source, R.id.buzhou2, "field 'buzhou2'", ImageView.class);
    target.buzhou4 = Utils.findRequiredViewAsType(source, R.id.buzhou4, "field 'buzhou4'", ImageView.class);
    target.yanzhengphone = Utils.findRequiredViewAsType(source, R.id.yanzhengphone, "field 'yanzhengphone'", TextView.class);
    target.xinmima = Utils.findRequiredViewAsType(source, R.id.xinmima, "field 'xinmima'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.ivPwd1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd1, "field 'ivPwd1'", ImageView.class);
    // The password fields are looked up as PasteListenEditText, the type they are declared with in
    // the activity.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", PasteListenEditText.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.ivPwd2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd2, "field 'ivPwd2'", ImageView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", PasteListenEditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before setting the field to null lets the views still be cleared
    // through it after this.target is reset.
    FindPwdTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.view1 = null;
    target.buzhou1 = null;
    target.buzhou2 = null;
    target.buzhou4 = null;
    target.yanzhengphone = null;
    target.xinmima = null;
    target.view4 = null;
    target.ivPwd1 = null;
    target.etPwd1 = null;
    target.view5 = null;
    target.ivPwd2 = null;
    target.etPwd2 = null;
    target.btnCommit = null;
  }
}
