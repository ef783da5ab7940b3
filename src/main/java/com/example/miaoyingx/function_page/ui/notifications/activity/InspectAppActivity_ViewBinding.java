/*
 * Binds the return image, title text, version label and version row of InspectAppActivity from a
 * root view into the activity's fields. Each view is looked up by id and cast to its widget class.
 * The one-argument constructor starts the lookup at the decor view, so the content view must be
 * set first. unbind clears the four fields and throws on a second call. Click handling is set by
 * the activity itself.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class InspectAppActivity_ViewBinding implements Unbinder {
  private InspectAppActivity target;

  public InspectAppActivity_ViewBinding(InspectAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectAppActivity_ViewBinding(InspectAppActivity target, View source) {
    this.target = target;

    // A missing id or a widget of the wrong class throws here, with the field named in the error
    // message.
    target.ivInspectReturn = Utils.findRequiredViewAsType(source, R.id.iv_inspect_return, "field 'ivInspectReturn'", ImageView.class);
    target.tvInspect = Utils.findRequiredViewAsType(source, R.id.tv_inspect, "field 'tvInspect'", TextView.class);
    target.txAppVersion = Utils.findRequiredViewAsType(source, R.id.tx_app_version, "field 'txAppVersion'", TextView.class);
    target.reInspectVersion = Utils.findRequiredViewAsType(source, R.id.re_inspect_version, "field 'reInspectVersion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInspectReturn = null;
    target.tvInspect = null;
    target.txAppVersion = null;
    target.reInspectVersion = null;
  }
}
