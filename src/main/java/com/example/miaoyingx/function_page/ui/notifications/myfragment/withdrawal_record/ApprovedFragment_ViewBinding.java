/*
 * Assigns ApprovedFragment's five @BindView fields from views found by id under the given root
 * view, and clears them again on unbind. The constructor throws if any of those views is missing
 * or has another type.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApprovedFragment_ViewBinding implements Unbinder {
  private ApprovedFragment target;

  public ApprovedFragment_ViewBinding(ApprovedFragment target, View source) {
    this.target = target;

    target.rcyApproved = Utils.findRequiredViewAsType(source, R.id.rcy_Approved, "field 'rcyApproved'", RecyclerView.class);
    target.refreshWithdrawalRecordApproved = Utils.findRequiredViewAsType(source, R.id.refresh_withdrawal_record_Approved, "field 'refreshWithdrawalRecordApproved'", SmartRefreshLayout.class);
    target.nestscrollWithdrawalRecordApproved = Utils.findRequiredViewAsType(source, R.id.nestscroll_withdrawal_record_Approved, "field 'nestscrollWithdrawalRecordApproved'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  /**
   * This can succeed only once, because the target is dropped first and a second call throws
   * IllegalStateException. After it runs, the fragment's view fields are null.
   */
  @Override
  public void unbind() {
    ApprovedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyApproved = null;
    target.refreshWithdrawalRecordApproved = null;
    target.nestscrollWithdrawalRecordApproved = null;
    target.ivNull = null;
    target.tvNull = null;
  }
}
