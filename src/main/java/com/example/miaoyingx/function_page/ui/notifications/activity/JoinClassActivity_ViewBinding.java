/*
 * Binds JoinClassActivity's nine view fields to their layout ids and clears them again on unbind.
 * The activity sets its own click listeners, so no listeners are installed here and unbind only
 * has to null fields.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. For
    // example, it throws if lin_ is not a LinearLayout.
    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.linWalletNowork = Utils.findRequiredViewAsType(source, R.id.lin_wallet_nowork, "field 'linWalletNowork'", LinearLayout.class);
    target.ivWxcode = Utils.findRequiredViewAsType(source, R.id.iv_wxcode, "field 'ivWxcode'", ImageView.class);
    target.btnSaoma = Utils.findRequiredViewAsType(source, R.id.btn_saoma, "field 'btnSaoma'", Button.class);
    target.btnFuzhi = Utils.findRequiredViewAsType(source, R.id.btn_fuzhi, "field 'btnFuzhi'", Button.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin_, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.linWalletNowork = null;
    target.ivWxcode = null;
    target.btnSaoma = null;
    target.btnFuzhi = null;
    target.rl = null;
    target.lin = null;
  }
}
