/*
 * Binds the five views of Has_Refused_ToFragment's layout to fields of that fragment and later
 * detaches them. The constructor looks each view up by resource id in the source view and assigns
 * it directly to the fragment's field. unbind clears its own target reference first, then sets
 * every bound field back to null.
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

public class Has_Refused_ToFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses a null value here to
   * detect a repeated call.
   */
  private Has_Refused_ToFragment target;

  @UiThread
  public Has_Refused_ToFragment_ViewBinding(Has_Refused_ToFragment target, View source) {
    this.target = target;

    // Each lookup passes the id, a field description and the class to cast to; the description is
    // used in the error raised when the layout lacks the id or the view has another type, so the
    // layout must contain all five ids.
    target.rcyHasRefusedTo = Utils.findRequiredViewAsType(source, R.id.rcy_Has_Refused_To, "field 'rcyHasRefusedTo'", RecyclerView.class);
    target.refreshWithdrawalRecordHasRefusedTo = Utils.findRequiredViewAsType(source, R.id.refresh_withdrawal_record_Has_Refused_To, "field 'refreshWithdrawalRecordHasRefusedTo'", SmartRefreshLayout.class);
    target.nestscrollWithdrawalRecordHasRefusedTo = Utils.findRequiredViewAsType(source, R.id.nestscroll_withdrawal_record_Has_Refused_To, "field 'nestscrollWithdrawalRecordHasRefusedTo'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Has_Refused_ToFragment target = this.target;
    // A second unbind fails here instead of running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHasRefusedTo = null;
    target.refreshWithdrawalRecordHasRefusedTo = null;
    target.nestscrollWithdrawalRecordHasRefusedTo = null;
    target.ivNull = null;
    target.tvNull = null;
  }
}
