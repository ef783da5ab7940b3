/*
 * Looks up each view of StudyLibraryActivity by id and stores it in the matching field, then sets
 * those fields back to null on unbind. findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type, and its description string names the affected field in that error.
 * unbind can succeed only once; a second call throws.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyLibraryActivity_ViewBinding implements Unbinder {
  private StudyLibraryActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public StudyLibraryActivity_ViewBinding(StudyLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all seven view fields of the activity from source, one lookup per id.
   */
  public StudyLibraryActivity_ViewBinding(StudyLibraryActivity target, View source) {
    this.target = target;

    target.ivDeletelibReturn = Utils.findRequiredViewAsType(source, R.id.iv_deletelib_return, "field 'ivDeletelibReturn'", ImageView.class);
    target.tvDeletelib = Utils.findRequiredViewAsType(source, R.id.tv_deletelib, "field 'tvDeletelib'", TextView.class);
    target.reDeleteLibrary = Utils.findRequiredViewAsType(source, R.id.re_delete_library, "field 'reDeleteLibrary'", RelativeLayout.class);
    target.recyStudylib = Utils.findRequiredViewAsType(source, R.id.recy_studylib, "field 'recyStudylib'", RecyclerView.class);
    target.refreshDeleteLibrary = Utils.findRequiredViewAsType(source, R.id.refresh_delete_library, "field 'refreshDeleteLibrary'", SmartRefreshLayout.class);
    target.linDeleteLibrary = Utils.findRequiredViewAsType(source, R.id.lin_delete_library, "field 'linDeleteLibrary'", LinearLayout.class);
    target.linDeletelibNo = Utils.findRequiredViewAsType(source, R.id.lin_deletelib_no, "field 'linDeletelibNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyLibraryActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views once unbound.
    target.ivDeletelibReturn = null;
    target.tvDeletelib = null;
    target.reDeleteLibrary = null;
    target.recyStudylib = null;
    target.refreshDeleteLibrary = null;
    target.linDeleteLibrary = null;
    target.linDeletelibNo = null;
  }
}
