/*
 * Binds lin_timeWarning from the given view, which is the window's decor view by default, into the
 * activity's field. ButterKnife throws if the view is missing or has the wrong type. unbind nulls
 * the field and the target and throws if called a second time.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyActivity_ViewBinding(StudyActivity target, View source) {
    this.target = target;

    target.linTimeWarning = Utils.findRequiredViewAsType(source, R.id.lin_timeWarning, "field 'linTimeWarning'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTimeWarning = null;
  }
}
