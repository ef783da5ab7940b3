/*
 * Fills the four view fields of TitleRuleActivity by looking their ids up under a root view, and
 * sets them back to null on unbind.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class TitleRuleActivity_ViewBinding implements Unbinder {
  private TitleRuleActivity target;

  @UiThread
  public TitleRuleActivity_ViewBinding(TitleRuleActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleRuleActivity_ViewBinding(TitleRuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ivTitleReturn = Utils.findRequiredViewAsType(source, R.id.iv_title_return, "field 'ivTitleReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleRuleActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields means any later call hits the check
    // above.
    this.target = null;

    target.ivTitleReturn = null;
    target.tvTitle = null;
    target.reTitle = null;
    target.webTitle = null;
  }
}
