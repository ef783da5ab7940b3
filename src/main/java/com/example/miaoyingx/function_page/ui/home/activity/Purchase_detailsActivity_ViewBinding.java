/*
 * Copies the views of Purchase_detailsActivity's layout into that activity's fields and later
 * clears them. The constructor finds each view by id under a source view, checks its type and
 * assigns it. unbind sets each bound field back to null and drops the target. Every lookup is
 * required, so the layout must contain all these ids when the binding is built.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Purchase_detailsActivity_ViewBinding implements Unbinder {
  private Purchase_detailsActivity target;

  public Purchase_detailsActivity_ViewBinding(Purchase_detailsActivity target) {
    // Searches the window's decor view, which holds the layout only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Purchase_detailsActivity_ViewBinding(Purchase_detailsActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view's type differs; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tx_peoplenumber, "field 'tvPeopleNumber'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    // The view field is bound without a type check and stays a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    Purchase_detailsActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.btnBuy = null;
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.tvPeopleNumber = null;
    target.cons = null;
    target.view = null;
    target.web = null;
  }
}
