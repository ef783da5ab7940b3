/*
 * Finds each of the activity's views by id under a root view, which by default is the window's
 * decor view, and stores it in the matching field with the field's type. It also wires the return
 * icon's click to onViewClicked through a debouncing listener. unbind clears every field and the
 * click listener, and calling it a second time throws IllegalStateException.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Card_RecordsActivity_ViewBinding implements Unbinder {
  private Card_RecordsActivity target;

  /**
   * Keeps the return icon so unbind can remove its click listener.
   */
  private View view7f0a02b0;

  public Card_RecordsActivity_ViewBinding(Card_RecordsActivity target) {
    // The decor view is used as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Card_RecordsActivity_ViewBinding(final Card_RecordsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, this fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyCardRecords = Utils.findRequiredViewAsType(source, R.id.rcy_Card_Records, "field 'rcyCardRecords'", RecyclerView.class);
    target.refreshCardRecords = Utils.findRequiredViewAsType(source, R.id.refresh_Card_Records, "field 'refreshCardRecords'", SmartRefreshLayout.class);
    target.nestscrollCardRecords = Utils.findRequiredViewAsType(source, R.id.nestscroll_Card_Records, "field 'nestscrollCardRecords'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    Card_RecordsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.rcyCardRecords = null;
    target.refreshCardRecords = null;
    target.nestscrollCardRecords = null;
    target.ivNull = null;
    target.tvNull = null;

    // Removing the listener means a late click can no longer call into the activity.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
