/*
 * Binds the four view fields of TianZiRuleActivity and routes taps on the button with id btn to
 * its onViewClicked method. The button view is kept so unbind can detach its listener along with
 * nulling the fields. unbind may be called only once.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class TianZiRuleActivity_ViewBinding implements Unbinder {
  private TianZiRuleActivity target;

  /**
   * Kept so that unbind can remove the listener attached in the constructor.
   */
  private View btnView;

  public TianZiRuleActivity_ViewBinding(TianZiRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TianZiRuleActivity_ViewBinding(final TianZiRuleActivity target, View source) {
    this.target = target;

    target.ivTianziruleReturn = Utils.findRequiredViewAsType(source, R.id.iv_tianzirule_return, "field 'ivTianziruleReturn'", ImageView.class);
    target.tvTianziruleTitle = Utils.findRequiredViewAsType(source, R.id.tv_tianzirule_title, "field 'tvTianziruleTitle'", TextView.class);
    target.recyTianzirule = Utils.findRequiredViewAsType(source, R.id.recy_tianzirule, "field 'recyTianzirule'", RecyclerView.class);
    View view;
    // The view is looked up and cast in two steps because the same view also gets a click
    // listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The debouncing listener ignores a second tap that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so it keeps a reference to the activity until it
        // is removed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TianZiRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTianziruleReturn = null;
    target.tvTianziruleTitle = null;
    target.recyTianzirule = null;
    target.btn = null;

    // Removing the listener drops its captured reference to the activity along with the field
    // references.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
