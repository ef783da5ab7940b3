/*
 * Looks up each view SettingActivity needs in a root view, assigns it to the matching field and
 * hooks the back arrow to onViewClicked; unbind undoes all of this. The one-argument constructor
 * searches the activity's decor view, while the two-argument one accepts any root. Every lookup is
 * required, so a missing id or a view of the wrong type throws with the field's name in the
 * message. unbind may run only once, and a second call throws.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view7f0a02b0;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.View1 = Utils.findRequiredView(source, R.id.View1, "field 'View1'");
    target.ivZhanghaoanquan = Utils.findRequiredViewAsType(source, R.id.iv_zhanghaoanquan, "field 'ivZhanghaoanquan'", ImageView.class);
    target.tvZhanghaoanquan = Utils.findRequiredViewAsType(source, R.id.tv_zhanghaoanquan, "field 'tvZhanghaoanquan'", TextView.class);
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.View2 = Utils.findRequiredView(source, R.id.View2, "field 'View2'");
    target.ivQingkongjuku = Utils.findRequiredViewAsType(source, R.id.iv_qingkongjuku, "field 'ivQingkongjuku'", ImageView.class);
    target.tvQingkongjuku = Utils.findRequiredViewAsType(source, R.id.tv_qingkongjuku, "field 'tvQingkongjuku'", TextView.class);
    target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
    target.View3 = Utils.findRequiredViewAsType(source, R.id.View3, "field 'View3'", RelativeLayout.class);
    target.ivShouhuo = Utils.findRequiredViewAsType(source, R.id.iv_shouhuo, "field 'ivShouhuo'", ImageView.class);
    target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    target.View4 = Utils.findRequiredView(source, R.id.View4, "field 'View4'");
    target.ivShanchu = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    target.tvShanchu = Utils.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tvShanchu'", TextView.class);
    target.view04 = Utils.findRequiredView(source, R.id.view04, "field 'view04'");
    // This id serves both a field and a click method, so it is found once, cast to ImageView for
    // the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    view7f0a02b0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.imaApp = Utils.findRequiredViewAsType(source, R.id.ima_app, "field 'imaApp'", ImageView.class);
    target.reAppVersion = Utils.findRequiredViewAsType(source, R.id.re_app_version, "field 'reAppVersion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled straight after this check, so a second unbind fails here instead of
    // touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its references to the layout's views after
    // unbinding.
    target.cons = null;
    target.View1 = null;
    target.ivZhanghaoanquan = null;
    target.tvZhanghaoanquan = null;
    target.view01 = null;
    target.View2 = null;
    target.ivQingkongjuku = null;
    target.tvQingkongjuku = null;
    target.view02 = null;
    target.View3 = null;
    target.ivShouhuo = null;
    target.tvShouhuo = null;
    target.View4 = null;
    target.ivShanchu = null;
    target.tvShanchu = null;
    target.view04 = null;
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.imaApp = null;
    target.reAppVersion = null;

    // The listener is removed through the stored view because ivSyudyReturn on the target was
    // already set to null above.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
