/*
 * Looks up the measurement screen's views under a root view and stores them in the activity's
 * fields. It also sends clicks on the return icon and on the action button to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one does all the lookups. Each lookup throws if its id is missing or the view has
 * another type. unbind clears every field and both click listeners, and it works only once per
 * binding.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class MeasurementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private MeasurementActivity target;

  /**
   * Kept only so unbind can detach the return icon's click listener.
   */
  private View view7f0902db;

  private View view7f090096;

  /**
   * The decor view is the root of the whole window, so the content layout must already be set or
   * every required lookup below throws.
   */
  public MeasurementActivity_ViewBinding(MeasurementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasurementActivity_ViewBinding(final MeasurementActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception message if R.id.iv_ceshi_return is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_ceshi_return, "field 'ivCeshiReturn' and method 'onViewClicked'");
    target.ivCeshiReturn = Utils.castView(view, R.id.iv_ceshi_return, "field 'ivCeshiReturn'", ImageView.class);
    view7f0902db = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one and
    // before the next frame, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share this handler, and the activity tells them apart by the view
        // it receives.
        target.onViewClicked(clicked);
      }
    });
    target.ivCeshiHour = Utils.findRequiredViewAsType(source, R.id.iv_ceshi_hour, "field 'ivCeshiHour'", ImageView.class);
    target.tvCeshiHour = Utils.findRequiredViewAsType(source, R.id.tv_ceshi_hour, "field 'tvCeshiHour'", TextView.class);
    target.ivCeshiResult = Utils.findRequiredViewAsType(source, R.id.iv_ceshi_result, "field 'ivCeshiResult'", ImageView.class);
    target.tvCeshiResult = Utils.findRequiredViewAsType(source, R.id.tv_ceshi_result, "field 'tvCeshiResult'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivKatong = Utils.findRequiredViewAsType(source, R.id.iv_katong, "field 'ivKatong'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvExplain01 = Utils.findRequiredViewAsType(source, R.id.tv_explain01, "field 'tvExplain01'", TextView.class);
    target.tvExplain02 = Utils.findRequiredViewAsType(source, R.id.tv_explain02, "field 'tvExplain02'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasurementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call reaches the guard above and throws.
    this.target = null;

    target.ivCeshiReturn = null;
    target.ivCeshiHour = null;
    target.tvCeshiHour = null;
    target.ivCeshiResult = null;
    target.tvCeshiResult = null;
    target.view1 = null;
    target.ivKatong = null;
    target.tvTime = null;
    target.tvTimeDesc = null;
    target.btnAction = null;
    target.tvExplain = null;
    target.tvExplain01 = null;
    target.tvExplain02 = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping a reference to it.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
