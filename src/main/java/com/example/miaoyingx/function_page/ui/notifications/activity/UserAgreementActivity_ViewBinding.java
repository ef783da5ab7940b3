/*
 * Binds the six @BindView fields of UserAgreementActivity from its layout, and nulls them in
 * unbind. No listeners are attached here, because the activity sets its own listeners in code.
 * Each lookup is required and type-checked, so the layout must contain every id with a matching
 * view class. unbind may run only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The decor view is the search root, so the lookups succeed only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.linWalletNowork = Utils.findRequiredViewAsType(source, R.id.lin_wallet_nowork, "field 'linWalletNowork'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.linWalletNowork = null;
    target.web = null;
    target.rl = null;
  }
}
