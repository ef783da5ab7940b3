/*
 * Fills the fragment's view fields from an inflated view and later clears them. The constructor
 * looks up each id and stores the view in the matching field, and unbind releases those fields, so
 * unbind must follow construction and may run only once.
 */
package com.example.miaoyingx.function_page.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error.
    target.ivBolang = Utils.findRequiredViewAsType(source, R.id.iv_bolang, "field 'ivBolang'", ImageView.class);
    target.ivHengxian = Utils.findRequiredViewAsType(source, R.id.iv_hengxian, "field 'ivHengxian'", ImageView.class);
    target.btnPipeiduanju = Utils.findRequiredViewAsType(source, R.id.btn_pipeiduanju, "field 'btnPipeiduanju'", Button.class);
    target.btnTianzichengju = Utils.findRequiredViewAsType(source, R.id.btn_tianzichengju, "field 'btnTianzichengju'", Button.class);
    target.btnMonitiaozhan = Utils.findRequiredViewAsType(source, R.id.btn_monitiaozhan, "field 'btnMonitiaozhan'", Button.class);
    target.reReview = Utils.findRequiredViewAsType(source, R.id.re_review, "field 'reReview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the check above and throw.
    this.target = null;

    target.ivBolang = null;
    target.ivHengxian = null;
    target.btnPipeiduanju = null;
    target.btnTianzichengju = null;
    target.btnMonitiaozhan = null;
    target.reReview = null;
  }
}
