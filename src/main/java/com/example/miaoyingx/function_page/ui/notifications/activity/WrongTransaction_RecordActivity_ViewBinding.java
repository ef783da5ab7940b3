/*
 * Binds the views of WrongTransaction_RecordActivity's layout to its fields and clears them again,
 * as a ButterKnife Unbinder. The constructor looks up each view by resource id under a source view
 * and casts it to the field's type. unbind nulls the same fourteen fields and drops the activity
 * reference, so each binding can be unbound only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WrongTransaction_RecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind has run, which is how a second
   * unbind call is detected.
   */
  private WrongTransaction_RecordActivity target;

  @UiThread
  public WrongTransaction_RecordActivity_ViewBinding(WrongTransaction_RecordActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this constructor runs, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTransaction_RecordActivity_ViewBinding(WrongTransaction_RecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted field name appears in that error so the failing binding can be identified.
    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.tvZhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.rcy1 = Utils.findRequiredViewAsType(source, R.id.rcy1, "field 'rcy1'", RecyclerView.class);
    target.refreshTransactionRecord1 = Utils.findRequiredViewAsType(source, R.id.refresh_Transaction_Record1, "field 'refreshTransactionRecord1'", SmartRefreshLayout.class);
    target.nestscrollTransactionRecord1 = Utils.findRequiredViewAsType(source, R.id.nestscroll_Transaction_Record1, "field 'nestscrollTransactionRecord1'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rcy2 = Utils.findRequiredViewAsType(source, R.id.rcy2, "field 'rcy2'", RecyclerView.class);
    target.nestscrollTransactionRecord2 = Utils.findRequiredViewAsType(source, R.id.nestscroll_Transaction_Record2, "field 'nestscrollTransactionRecord2'", NestedScrollView.class);
    target.refreshTransactionRecord2 = Utils.findRequiredViewAsType(source, R.id.refresh_Transaction_Record2, "field 'refreshTransactionRecord2'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are. A repeated call then
    // stops at the null check instead of touching the activity again.
    WrongTransaction_RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity no longer holds on to the
    // layout after unbinding.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.tvZhichu = null;
    target.tvShouru = null;
    target.lin = null;
    target.rcy1 = null;
    target.refreshTransactionRecord1 = null;
    target.nestscrollTransactionRecord1 = null;
    target.ivNull = null;
    target.tvNull = null;
    target.rcy2 = null;
    target.nestscrollTransactionRecord2 = null;
    target.refreshTransactionRecord2 = null;
  }
}
