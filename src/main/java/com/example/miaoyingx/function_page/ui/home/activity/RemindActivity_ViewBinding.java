/*
 * Looks up seven views of a RemindActivity by resource id, casts each to its expected widget type
 * and stores it in the matching field; unbind later clears those same fields. Because each lookup
 * searches an existing view tree, binding has to happen after the activity's layout has been
 * inflated.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.ivRemindReturn = Utils.findRequiredViewAsType(source, R.id.iv_Remind_return, "field 'ivRemindReturn'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_Remind, "field 'tvRemind'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.btnJixu = Utils.findRequiredViewAsType(source, R.id.btn_jixu, "field 'btnJixu'", Button.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btn_new, "field 'btnNew'", Button.class);
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemindReturn = null;
    target.tvRemind = null;
    target.ivImg = null;
    target.tvTop = null;
    target.tvButton = null;
    target.btnJixu = null;
    target.btnNew = null;
  }
}
