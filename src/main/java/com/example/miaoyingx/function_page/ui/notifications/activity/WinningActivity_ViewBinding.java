/*
 * Fills the layout-view fields of a WinningActivity from a root view, and clears them again when
 * unbind is called. The one-argument constructor uses the activity's window decor view as that
 * root, so the activity's content view must already be set. Each lookup by id must find a view of
 * the stated type. Otherwise construction fails with a message that names the field.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WinningActivity_ViewBinding implements Unbinder {
  private WinningActivity target;

  public WinningActivity_ViewBinding(WinningActivity target) {
    // Delegates to the two-argument constructor, so every bound view is searched for in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WinningActivity_ViewBinding(WinningActivity target, View source) {
    this.target = target;

    target.ivWinningReturn = Utils.findRequiredViewAsType(source, R.id.iv_winning_return, "field 'ivWinningReturn'", ImageView.class);
    target.tvWinning = Utils.findRequiredViewAsType(source, R.id.tv_winning, "field 'tvWinning'", TextView.class);
    target.reWinning = Utils.findRequiredViewAsType(source, R.id.re_winning, "field 'reWinning'", RelativeLayout.class);
    target.recyWinning = Utils.findRequiredViewAsType(source, R.id.recy_winning, "field 'recyWinning'", RecyclerView.class);
    target.refreshWinning = Utils.findRequiredViewAsType(source, R.id.refresh_winning, "field 'refreshWinning'", SmartRefreshLayout.class);
    target.linWinning = Utils.findRequiredViewAsType(source, R.id.lin_winning, "field 'linWinning'", LinearLayout.class);
    target.linWinningNowork = Utils.findRequiredViewAsType(source, R.id.lin_winning_nowork, "field 'linWinningNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The stored target is copied and then nulled before any field is cleared, so a second unbind
    // call throws instead of clearing twice.
    WinningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWinningReturn = null;
    target.tvWinning = null;
    target.reWinning = null;
    target.recyWinning = null;
    target.refreshWinning = null;
    target.linWinning = null;
    target.linWinningNowork = null;
  }
}
