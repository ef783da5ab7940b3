/*
 * Binds the TabLayout, ViewPager and return image of IndentActivity from a root view. Clicks on
 * the return image are sent to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields, detaches the
 * listener, and throws if it is run a second time.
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

public class IndentActivity_ViewBinding implements Unbinder {
  private IndentActivity target;

  /**
   * Holds the return image so unbind can remove the click listener from that same view.
   */
  private View view7f0a02b0;

  public IndentActivity_ViewBinding(IndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndentActivity_ViewBinding(final IndentActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // One lookup serves both the field and the click method, so the description names both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IndentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.ivSyudyReturn = null;

    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
