/*
 * Connects SimulationActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given source view. unbind nulls those fields and can succeed only
 * once.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  public SimulationActivity_ViewBinding(SimulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimulationActivity_ViewBinding(SimulationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or holds a different view type. The quoted
    // field name appears in that failure message.
    target.ivTianziReturn = Utils.findRequiredViewAsType(source, R.id.iv_tianzi_return, "field 'ivTianziReturn'", ImageView.class);
    target.tvTianziTitle = Utils.findRequiredViewAsType(source, R.id.tv_tianzi_title, "field 'tvTianziTitle'", TextView.class);
    target.linSimulationStart = Utils.findRequiredViewAsType(source, R.id.lin_simulation_start, "field 'linSimulationStart'", LinearLayout.class);
    target.txSimulation = Utils.findRequiredViewAsType(source, R.id.tx_simulation, "field 'txSimulation'", TextView.class);
    target.linSimulation = Utils.findRequiredViewAsType(source, R.id.lin_simulation, "field 'linSimulation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimulationActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTianziReturn = null;
    target.tvTianziTitle = null;
    target.linSimulationStart = null;
    target.txSimulation = null;
    target.linSimulation = null;
  }
}
