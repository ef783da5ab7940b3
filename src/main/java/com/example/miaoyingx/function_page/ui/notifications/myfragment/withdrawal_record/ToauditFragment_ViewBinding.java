/*
 * Attaches ToauditFragment's five view fields to views found by id in its inflated layout, and
 * detaches them again. The constructor checks each view's presence and type as it assigns it.
 * unbind nulls its own reference and then each field; a null refresh layout is what the fragment's
 * delayed refresh runnable checks before finishing the refresh.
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

public class ToauditFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private ToauditFragment target;

  @UiThread
  public ToauditFragment_ViewBinding(ToauditFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field description if the id is missing from the layout or
    // the view is not the requested class.
    target.rcyToaudit = Utils.findRequiredViewAsType(source, R.id.rcy_Toaudit, "field 'rcyToaudit'", RecyclerView.class);
    target.refreshWithdrawalRecordToaudit = Utils.findRequiredViewAsType(source, R.id.refresh_withdrawal_record_Toaudit, "field 'refreshWithdrawalRecordToaudit'", SmartRefreshLayout.class);
    target.nestscrollWithdrawalRecordToaudit = Utils.findRequiredViewAsType(source, R.id.nestscroll_withdrawal_record_Toaudit, "field 'nestscrollWithdrawalRecordToaudit'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToauditFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyToaudit = null;
    target.refreshWithdrawalRecordToaudit = null;
    target.nestscrollWithdrawalRecordToaudit = null;
    target.ivNull = null;
    target.tvNull = null;
  }
}
