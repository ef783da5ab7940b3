/*
 * Looks up ExamineEndActivity's views by ID and stores them in its fields, and routes both the
 * back icon and the bottom button to the same onViewClicked, which tells them apart by view ID.
 * unbind nulls every bound field and detaches both click listeners, and may run only once per
 * binding. The one-argument constructor searches the activity window's decor view.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ExamineEndActivity_ViewBinding implements Unbinder {
  private ExamineEndActivity target;

  /**
   * Kept, together with btnBackView, so unbind can remove the listeners it attached.
   */
  private View ivSyudyendReturnView;

  private View btnBackView;

  public ExamineEndActivity_ViewBinding(ExamineEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if its ID is missing from the
   * layout or the view has another type, so a layout change must keep these IDs and view classes.
   */
  public ExamineEndActivity_ViewBinding(final ExamineEndActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_syudyend_return, "field 'ivSyudyendReturn' and method 'onViewClicked'");
    target.ivSyudyendReturn = Utils.castView(view, R.id.iv_syudyend_return, "field 'ivSyudyendReturn'", ImageView.class);
    ivSyudyendReturnView = view;
    // Both listeners are debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStudyend = Utils.findRequiredViewAsType(source, R.id.tv_studyend, "field 'tvStudyend'", TextView.class);
    target.tvDuju = Utils.findRequiredViewAsType(source, R.id.tv_duju, "field 'tvDuju'", TextView.class);
    target.tvYixuexi = Utils.findRequiredViewAsType(source, R.id.tv_yixuexi, "field 'tvYixuexi'", TextView.class);
    target.imaStudyend = Utils.findRequiredViewAsType(source, R.id.ima_studyend, "field 'imaStudyend'", ImageView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_NAME, "field 'tvNAME'", TextView.class);
    target.reStudyendName = Utils.findRequiredViewAsType(source, R.id.re_studyend_name, "field 'reStudyendName'", RelativeLayout.class);
    target.ivPrintState = Utils.findRequiredViewAsType(source, R.id.iv_PrintState, "field 'ivPrintState'", ImageView.class);
    target.tvTextState = Utils.findRequiredViewAsType(source, R.id.tv_TextState, "field 'tvTextState'", TextView.class);
    target.tvTextState_ = Utils.findRequiredViewAsType(source, R.id.tv_TextState_, "field 'tvTextState_'", TextView.class);
    // The same view variable is reused for the button after the icon's listener has been set.
    view = Utils.findRequiredView(source, R.id.btn_Back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_Back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineEndActivity target = this.target;
    // Throws on a second call, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyendReturn = null;
    target.tvStudyend = null;
    target.tvDuju = null;
    target.tvYixuexi = null;
    target.imaStudyend = null;
    target.tvNAME = null;
    target.reStudyendName = null;
    target.ivPrintState = null;
    target.tvTextState = null;
    target.tvTextState_ = null;
    target.btnBack = null;

    // Removing the listeners keeps the views from calling back into an activity whose fields have
    // been cleared.
    ivSyudyendReturnView.setOnClickListener(null);
    ivSyudyendReturnView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
