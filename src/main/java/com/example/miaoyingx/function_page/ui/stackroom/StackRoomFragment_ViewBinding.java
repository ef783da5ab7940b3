/*
 * Connects a StackRoomFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores it in the fragment's fields. Six of those views also get
 * debouncing click listeners that all call the fragment's onViewClicked. unbind undoes this by
 * clearing the fragment's fields, removing the listeners and dropping its own references. It can
 * run once per binding; a second call throws, and the fragment must not use the bound fields
 * afterwards.
 */
package com.example.miaoyingx.function_page.ui.stackroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.AutoHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StackRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the guard that rejects a second unbind.
   */
  private StackRoomFragment target;

  /**
   * Holds the raw clickable view apart from the fragment's field, so unbind can still remove its
   * listener after it has nulled that field.
   */
  private View linSousuoView;

  private View linButtonTv1View;

  private View linButtonTv2View;

  private View linButtonTv3View;

  private View linButtonTv4View;

  private View linButtonTv5View;

  /**
   * Each required lookup fails with an exception naming the field, built from the description
   * string, when the layout lacks the id; the binding is then left incomplete.
   */
  public StackRoomFragment_ViewBinding(final StackRoomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_sousuo, "field 'linSousuo' and method 'onViewClicked'");
    target.linSousuo = Utils.castView(view, R.id.lin_sousuo, "field 'linSousuo'", LinearLayout.class);
    linSousuoView = view;
    // All six clickable views route to the same onViewClicked, which must branch on the id of the
    // view it receives; the debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is bound by type only and gets no click handling.
    target.ban = Utils.findRequiredViewAsType(source, R.id.ban, "field 'ban'", Banner.class);
    view = Utils.findRequiredView(source, R.id.lin_button_tv1, "field 'linButtonTv1' and method 'onViewClicked'");
    target.linButtonTv1 = Utils.castView(view, R.id.lin_button_tv1, "field 'linButtonTv1'", ImageView.class);
    linButtonTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_button_tv2, "field 'linButtonTv2' and method 'onViewClicked'");
    target.linButtonTv2 = Utils.castView(view, R.id.lin_button_tv2, "field 'linButtonTv2'", ImageView.class);
    linButtonTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_button_tv3, "field 'linButtonTv3' and method 'onViewClicked'");
    target.linButtonTv3 = Utils.castView(view, R.id.lin_button_tv3, "field 'linButtonTv3'", ImageView.class);
    linButtonTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_button_tv4, "field 'linButtonTv4' and method 'onViewClicked'");
    target.linButtonTv4 = Utils.castView(view, R.id.lin_button_tv4, "field 'linButtonTv4'", ImageView.class);
    linButtonTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_button_tv5, "field 'linButtonTv5' and method 'onViewClicked'");
    target.linButtonTv5 = Utils.castView(view, R.id.lin_button_tv5, "field 'linButtonTv5'", ImageView.class);
    linButtonTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound by type only and have no listeners, so unbind just nulls them.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewPager.class);
    target.refreshStackRoom = Utils.findRequiredViewAsType(source, R.id.refresh_stack_room, "field 'refreshStackRoom'", SmartRefreshLayout.class);
    target.appbarStack = Utils.findRequiredViewAsType(source, R.id.appbar_stack, "field 'appbarStack'", AppBarLayout.class);
    target.coordStudy = Utils.findRequiredViewAsType(source, R.id.coord_study, "field 'coordStudy'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    StackRoomFragment target = this.target;
    // Rejects a repeated unbind instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, so any later unbind call hits the guard above.
    this.target = null;

    target.linSousuo = null;
    target.ban = null;
    target.linButtonTv1 = null;
    target.linButtonTv2 = null;
    target.linButtonTv3 = null;
    target.linButtonTv4 = null;
    target.linButtonTv5 = null;
    target.tab = null;
    target.vp = null;
    target.refreshStackRoom = null;
    target.appbarStack = null;
    target.coordStudy = null;

    // Each listener is removed before its view reference is dropped, so the listener's captured
    // fragment is no longer reachable through the view.
    linSousuoView.setOnClickListener(null);
    linSousuoView = null;
    linButtonTv1View.setOnClickListener(null);
    linButtonTv1View = null;
    linButtonTv2View.setOnClickListener(null);
    linButtonTv2View = null;
    linButtonTv3View.setOnClickListener(null);
    linButtonTv3View = null;
    linButtonTv4View.setOnClickListener(null);
    linButtonTv4View = null;
    linButtonTv5View.setOnClickListener(null);
    linButtonTv5View = null;
  }
}
