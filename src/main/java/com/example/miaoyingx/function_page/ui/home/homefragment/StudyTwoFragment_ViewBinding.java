/*
 * Sets StudyTwoFragment's tvDesc to the TextView with id tv_desc under the given root view, and
 * clears it on unbind.
 */
package com.example.miaoyingx.function_page.ui.home.homefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

/** @noinspection ALL */
public class StudyTwoFragment_ViewBinding implements Unbinder {
  private StudyTwoFragment target;

  public StudyTwoFragment_ViewBinding(StudyTwoFragment target, View source) {
    this.target = target;

    // Throws if no view with id tv_desc exists under source or it is not a TextView; the quoted
    // field name goes into that error.
    target.tvDesc =
        Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyTwoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDesc = null;
  }
}
