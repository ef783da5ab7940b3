/*
 * Connects a RewardsActivity's three views to its fields. Taps on the first description and on the
 * back icon reach its handlers through listeners that drop rapid repeat taps. The two clickable
 * views are also kept here, so unbind can detach their listeners as well as null the activity's
 * fields.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class RewardsActivity_ViewBinding implements Unbinder {
  private RewardsActivity target;

  private View tvDesc1View;
  private View ivSyudyReturnView;

  public RewardsActivity_ViewBinding(RewardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardsActivity_ViewBinding(final RewardsActivity target, View source) {
    this.target = target;

    View view;
    // Fetched first as a plain View because the same view is both the field value and the listener
    // host.
    view = Utils.findRequiredView(source, R.id.tv_desc1, "field 'tvDesc1' and method 'onViewClicked'");
    target.tvDesc1 = Utils.castView(view, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    tvDesc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn', method 'onViewClicked', and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both back-icon handlers run in this order: first the switch-based one with the tapped
        // view, then the no-argument one.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.ivSyudyReturn = null;

    // Removing the listeners drops their references to the activity, so the view tree no longer
    // keeps it reachable.
    tvDesc1View.setOnClickListener(null);
    tvDesc1View = null;
    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
  }
}
