/*
 * Binds fourteen views of the MockExaminationActivity layout into that activity's fields and
 * releases them again through ButterKnife's Unbinder contract. One constructor resolves every
 * field against a root view, and unbind() drops all those references. The binding keeps its
 * activity in one field, and that field serves as the guard against a second unbind. Construction
 * must happen after the layout is set, and unbind() may be called only once.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class MockExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the views are bound; set to null in unbind(), which is how a repeated
   * unbind is detected.
   */
  private MockExaminationActivity target;

  @UiThread
  public MockExaminationActivity_ViewBinding(MockExaminationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout, including parts outside the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExaminationActivity_ViewBinding(MockExaminationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, and the quoted text names the field in that error. A layout missing any one of these
    // ids therefore fails at bind time rather than later.
    target.ivMockexamoinationReturn = Utils.findRequiredViewAsType(source, R.id.iv_mockexamoination_return, "field 'ivMockexamoinationReturn'", ImageView.class);
    target.tvMockexamoinationTitle = Utils.findRequiredViewAsType(source, R.id.tv_mockexamoination_title, "field 'tvMockexamoinationTitle'", TextView.class);
    target.txDi = Utils.findRequiredViewAsType(source, R.id.tx_di, "field 'txDi'", TextView.class);
    target.txMockexamoinationnumber = Utils.findRequiredViewAsType(source, R.id.tx_mockexamoinationnumber, "field 'txMockexamoinationnumber'", TextView.class);
    target.txMockexamoinationDown = Utils.findRequiredViewAsType(source, R.id.tx_mockexamoination_down, "field 'txMockexamoinationDown'", TextView.class);
    target.recyMockexamoination = Utils.findRequiredViewAsType(source, R.id.recy_mockexamoination, "field 'recyMockexamoination'", RecyclerView.class);
    target.txMockexamoinations = Utils.findRequiredViewAsType(source, R.id.tx_mockexamoinations, "field 'txMockexamoinations'", TextView.class);
    target.txMockexamoinationname = Utils.findRequiredViewAsType(source, R.id.tx_mockexamoinationname, "field 'txMockexamoinationname'", TextView.class);
    target.recyMockexamoinations = Utils.findRequiredViewAsType(source, R.id.recy_mockexamoinations, "field 'recyMockexamoinations'", RecyclerView.class);
    target.linMockexamoinationDelete = Utils.findRequiredViewAsType(source, R.id.lin_mockexamoination_delete, "field 'linMockexamoinationDelete'", LinearLayout.class);
    target.linMockexamoinationSkip = Utils.findRequiredViewAsType(source, R.id.lin_mockexamoination_skip, "field 'linMockexamoinationSkip'", LinearLayout.class);
    target.linMockexamoinationNext = Utils.findRequiredViewAsType(source, R.id.lin_mockexamoination_next, "field 'linMockexamoinationNext'", LinearLayout.class);
    target.imaMockexamoination = Utils.findRequiredViewAsType(source, R.id.ima_mockexamoination, "field 'imaMockexamoination'", ImageView.class);
    target.linMockexamoination = Utils.findRequiredViewAsType(source, R.id.lin_mockexamoination, "field 'linMockexamoination'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExaminationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard field is cleared before the views, so an exception during clearing still counts
    // the bindings as released.
    this.target = null;

    // After this point every bound field reads null, so any listener or callback that touches
    // these views after unbind must check for null first.
    target.ivMockexamoinationReturn = null;
    target.tvMockexamoinationTitle = null;
    target.txDi = null;
    target.txMockexamoinationnumber = null;
    target.txMockexamoinationDown = null;
    target.recyMockexamoination = null;
    target.txMockexamoinations = null;
    target.txMockexamoinationname = null;
    target.recyMockexamoinations = null;
    target.linMockexamoinationDelete = null;
    target.linMockexamoinationSkip = null;
    target.linMockexamoinationNext = null;
    target.imaMockexamoination = null;
    target.linMockexamoination = null;
  }
}
