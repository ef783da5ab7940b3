/*
 * Connects an AllFragment's five view fields to views in its inflated layout, and clears them when
 * the view is released. The constructor finds each view by id under the root view, including the
 * refresh layout and nested scroll view that the paging code uses. unbind clears the target
 * reference first, so a repeated call throws instead of running twice. After that it sets every
 * field to null.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private AllFragment target;

  @UiThread
  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    // The lookup fails instead of storing null when the id is missing. The quoted text names the
    // field, here rcy_All.
    target.rcy_All = Utils.findRequiredViewAsType(source, R.id.rcy_All, "field 'rcy_All'", RecyclerView.class);
    target.refreshWithdrawalRecordAll = Utils.findRequiredViewAsType(source, R.id.refresh_withdrawal_record_all, "field 'refreshWithdrawalRecordAll'", SmartRefreshLayout.class);
    target.nestscrollWithdrawalRecordAll = Utils.findRequiredViewAsType(source, R.id.nestscroll_withdrawal_record_all, "field 'nestscrollWithdrawalRecordAll'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // This check is what makes a second unbind on the same binding throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the fragment's delayed header callback sees a null refresh layout
    // and skips finishRefresh.
    target.rcy_All = null;
    target.refreshWithdrawalRecordAll = null;
    target.nestscrollWithdrawalRecordAll = null;
    target.ivNull = null;
    target.tvNull = null;
  }
}
