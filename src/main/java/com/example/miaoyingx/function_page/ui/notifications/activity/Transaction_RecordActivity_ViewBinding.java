/*
 * Looks up the views of a Transaction_RecordActivity's layout, stores each in the activity's
 * fields, and routes clicks on three of them to the activity's onViewClicked method. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Every lookup is required, so a missing id or a view of another type fails during
 * construction. The three clickable views are also kept here, because unbind needs them to remove
 * their listeners after the activity's fields are nulled. unbind works once, and a second call
 * throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Transaction_RecordActivity_ViewBinding implements Unbinder {
  private Transaction_RecordActivity target;

  /**
   * Holds the tv_zhichu view only so unbind can detach its listener. The activity's own field is
   * already null by then.
   */
  private View view7f0a0710;

  /**
   * Holds the tv_shouru view for the same listener cleanup in unbind.
   */
  private View view7f0a06d3;

  /**
   * Holds the iv_syudy_return view for the same listener cleanup in unbind.
   */
  private View view7f0a02b0;

  @UiThread
  public Transaction_RecordActivity_ViewBinding(Transaction_RecordActivity target) {
    // Binding against the decor view covers the whole window content, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Transaction_RecordActivity_ViewBinding(final Transaction_RecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_zhichu, "field 'tvZhichu' and method 'onViewClicked'");
    target.tvZhichu = Utils.castView(view, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    view7f0a0710 = view;
    // A debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, so onViewClicked must tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onViewClicked'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    view7f0a06d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no listeners, so a typed lookup is enough and no extra reference
    // is kept.
    target.rcy1 = Utils.findRequiredViewAsType(source, R.id.rcy1, "field 'rcy1'", RecyclerView.class);
    target.rcy2 = Utils.findRequiredViewAsType(source, R.id.rcy2, "field 'rcy2'", RecyclerView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.refreshTransactionRecord1 = Utils.findRequiredViewAsType(source, R.id.refresh_Transaction_Record1, "field 'refreshTransactionRecord1'", SmartRefreshLayout.class);
    target.nestscrollTransactionRecord1 = Utils.findRequiredViewAsType(source, R.id.nestscroll_Transaction_Record1, "field 'nestscrollTransactionRecord1'", NestedScrollView.class);
    target.refreshTransactionRecord2 = Utils.findRequiredViewAsType(source, R.id.refresh_Transaction_Record2, "field 'refreshTransactionRecord2'", SmartRefreshLayout.class);
    target.nestscrollTransactionRecord2 = Utils.findRequiredViewAsType(source, R.id.nestscroll_Transaction_Record2, "field 'nestscrollTransactionRecord2'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Transaction_RecordActivity target = this.target;
    // Checking target first makes a repeated unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhichu = null;
    target.tvShouru = null;
    target.rcy1 = null;
    target.rcy2 = null;
    target.ivNull = null;
    target.tvNull = null;
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.lin = null;
    target.refreshTransactionRecord1 = null;
    target.nestscrollTransactionRecord1 = null;
    target.refreshTransactionRecord2 = null;
    target.nestscrollTransactionRecord2 = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view7f0a0710.setOnClickListener(null);
    view7f0a0710 = null;
    view7f0a06d3.setOnClickListener(null);
    view7f0a06d3 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
