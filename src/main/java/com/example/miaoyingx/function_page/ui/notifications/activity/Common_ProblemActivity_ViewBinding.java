/*
 * Connects the six view fields of Common_ProblemActivity to the views with matching ids through
 * Butter Knife's Utils.findRequiredViewAsType, which fails at bind time when a view is missing or
 * has another type. unbind sets those fields back to null.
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

public class Common_ProblemActivity_ViewBinding implements Unbinder {
  private Common_ProblemActivity target;

  public Common_ProblemActivity_ViewBinding(Common_ProblemActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Common_ProblemActivity_ViewBinding(Common_ProblemActivity target, View source) {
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
    Common_ProblemActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field, web included, is null, so the activity must not touch its
    // views again.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.linWalletNowork = null;
    target.web = null;
    target.rl = null;
  }
}
