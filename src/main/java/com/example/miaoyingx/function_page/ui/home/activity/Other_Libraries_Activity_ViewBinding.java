/*
 * Copies the views of Other_Libraries_Activity's layout into that activity's fields and later
 * clears them. The constructor looks up each view by id under a source view, checks its type and
 * stores it on the target. unbind releases the target and sets every field back to null. The
 * layout must already be in place when the binding is built, because every lookup is required and
 * fails if its id is absent. After unbind the binding cannot be used again.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Other_Libraries_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here is what marks the bindings as cleared.
   */
  private Other_Libraries_Activity target;

  public Other_Libraries_Activity_ViewBinding(Other_Libraries_Activity target) {
    // Searches the whole window through its decor view, so this form only works once the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public Other_Libraries_Activity_ViewBinding(Other_Libraries_Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.jukuReturn = Utils.findRequiredViewAsType(source, R.id.juku_return, "field 'jukuReturn'", ImageView.class);
    target.tvJuziku = Utils.findRequiredViewAsType(source, R.id.tv_juziku, "field 'tvJuziku'", TextView.class);
    target.ivJuku1 = Utils.findRequiredViewAsType(source, R.id.iv_juku1, "field 'ivJuku1'", ImageView.class);
    target.tvJuku1 = Utils.findRequiredViewAsType(source, R.id.tv_juku1, "field 'tvJuku1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivJukuJingling = Utils.findRequiredViewAsType(source, R.id.iv_juku_jingling, "field 'ivJukuJingling'", ImageView.class);
    target.btnLearning = Utils.findRequiredViewAsType(source, R.id.btn_learning, "field 'btnLearning'", Button.class);
    target.recyLibraries = Utils.findRequiredViewAsType(source, R.id.recy_libraries, "field 'recyLibraries'", RecyclerView.class);
    target.reOtherlibrariesTitle = Utils.findRequiredViewAsType(source, R.id.re_otherlibraries_title, "field 'reOtherlibrariesTitle'", RelativeLayout.class);
    target.linLibrariesStudy = Utils.findRequiredViewAsType(source, R.id.lin_libraries_study, "field 'linLibrariesStudy'", LinearLayout.class);
    target.linLibrariesPay = Utils.findRequiredViewAsType(source, R.id.lin_libraries_pay, "field 'linLibrariesPay'", LinearLayout.class);
    // viewLibraries is looked up without a type check and stays a plain View.
    target.viewLibraries = Utils.findRequiredView(source, R.id.view_libraries, "field 'viewLibraries'");
    target.imaLibrariesClose = Utils.findRequiredViewAsType(source, R.id.ima_libraries_close, "field 'imaLibrariesClose'", ImageView.class);
    target.reLibraries = Utils.findRequiredViewAsType(source, R.id.re_libraries, "field 'reLibraries'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Other_Libraries_Activity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.jukuReturn = null;
    target.tvJuziku = null;
    target.ivJuku1 = null;
    target.tvJuku1 = null;
    target.tvTitle = null;
    target.ivJukuJingling = null;
    target.btnLearning = null;
    target.recyLibraries = null;
    target.reOtherlibrariesTitle = null;
    target.linLibrariesStudy = null;
    target.linLibrariesPay = null;
    target.viewLibraries = null;
    target.imaLibrariesClose = null;
    target.reLibraries = null;
  }
}
