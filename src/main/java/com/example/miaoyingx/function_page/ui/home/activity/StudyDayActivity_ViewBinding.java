/*
 * Binds the activity's ten view fields by resource ID and clears them again. Each constructor
 * looks up every view in source and casts it to the field's type. unbind nulls all fields and
 * drops the target, so a second unbind throws.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyDayActivity_ViewBinding implements Unbinder {
  private StudyDayActivity target;

  @UiThread
  public StudyDayActivity_ViewBinding(StudyDayActivity target) {
    // Uses the window's decor view as the root, so each ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDayActivity_ViewBinding(StudyDayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from source or the view has another
    // type; the quoted field name goes into that message.
    target.ivStudyDayReturn = Utils.findRequiredViewAsType(source, R.id.iv_studyDay_return, "field 'ivStudyDayReturn'", ImageView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_studyDay, "field 'tvStudyDay'", TextView.class);
    target.reStudyDayTitle = Utils.findRequiredViewAsType(source, R.id.re_studyDay_title, "field 'reStudyDayTitle'", RelativeLayout.class);
    target.recyStudyDay = Utils.findRequiredViewAsType(source, R.id.recy_studyDay, "field 'recyStudyDay'", RecyclerView.class);
    target.refreshStudyDay = Utils.findRequiredViewAsType(source, R.id.refresh_studyDay, "field 'refreshStudyDay'", SmartRefreshLayout.class);
    target.linStudyDayNowork = Utils.findRequiredViewAsType(source, R.id.lin_studyDay_nowork, "field 'linStudyDayNowork'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.linNodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'linNodata'", LinearLayout.class);
    target.linStudyDayNullcontent = Utils.findRequiredViewAsType(source, R.id.lin_studyDay_nullcontent, "field 'linStudyDayNullcontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDayActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudyDayReturn = null;
    target.tvStudyDay = null;
    target.reStudyDayTitle = null;
    target.recyStudyDay = null;
    target.refreshStudyDay = null;
    target.linStudyDayNowork = null;
    target.ivNull = null;
    target.tvNull = null;
    target.linNodata = null;
    target.linStudyDayNullcontent = null;
  }
}
