/*
 * Finds the privacy screen's return icon, title, containers, no-network placeholder and WebView
 * under a root view and assigns them to the activity's fields. Construction throws on any missing
 * or mistyped view. unbind nulls the fields and rejects a second call.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementActivity target;

  /**
   * Uses the decor view, so setContentView must have run first.
   */
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The web id must be a WebView, or the cast check throws here.
   */
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.linWalletNowork = Utils.findRequiredViewAsType(source, R.id.lin_wallet_nowork, "field 'linWalletNowork'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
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
