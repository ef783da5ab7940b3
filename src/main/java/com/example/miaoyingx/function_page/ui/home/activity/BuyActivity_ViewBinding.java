/*
 * Looks up BuyActivity's views by ID and assigns them to its fields, and routes clicks on the back
 * icon to onViewClicked; unbind clears the same fields and the listener. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivSyudyReturnView;

  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID, so the layout and these
    // field IDs must match.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    // The debouncing listener ignores a click that comes right after another one, so one tap
    // cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.recyBuy = Utils.findRequiredViewAsType(source, R.id.recy_buy, "field 'recyBuy'", RecyclerView.class);
    target.refreshBuy = Utils.findRequiredViewAsType(source, R.id.refresh_buy, "field 'refreshBuy'", SmartRefreshLayout.class);
    target.linBuy = Utils.findRequiredViewAsType(source, R.id.lin_buy, "field 'linBuy'", LinearLayout.class);
    target.linBuyNowork = Utils.findRequiredViewAsType(source, R.id.lin_buy_nowork, "field 'linBuyNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.recyBuy = null;
    target.refreshBuy = null;
    target.linBuy = null;
    target.linBuyNowork = null;

    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
  }
}
