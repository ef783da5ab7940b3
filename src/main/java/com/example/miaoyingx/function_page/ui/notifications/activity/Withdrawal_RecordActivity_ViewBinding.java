/*
 * Connects a Withdrawal_RecordActivity to its layout. The constructor looks up the tab strip, the
 * pager and the return icon by id and stores them in the activity's fields. It also routes
 * debounced clicks on the icon to the activity's onViewClicked. unbind runs once after
 * construction: it nulls those fields and detaches the click listener.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;

public class Withdrawal_RecordActivity_ViewBinding implements Unbinder {
  private Withdrawal_RecordActivity target;

  /**
   * Holds the clicked view so unbind can remove the listener this binding installed.
   */
  private View view7f0a02b0;

  public Withdrawal_RecordActivity_ViewBinding(Withdrawal_RecordActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Withdrawal_RecordActivity_ViewBinding(final Withdrawal_RecordActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Withdrawal_RecordActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.ivSyudyReturn = null;

    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
