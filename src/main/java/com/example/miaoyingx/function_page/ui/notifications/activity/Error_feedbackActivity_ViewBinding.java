/*
 * Binds the views of Error_feedbackActivity from a root view. It looks up the return image, the
 * RecyclerView, the SmartRefreshLayout and the NestedScrollView by id and stores each one in the
 * activity's fields. Clicks on the return image are sent to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's content view is set. unbind reverses this work and can run only once per instance.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Error_feedbackActivity_ViewBinding implements Unbinder {
  private Error_feedbackActivity target;

  /**
   * Holds the return image so unbind can detach its click listener, even after the activity's own
   * field has been cleared.
   */
  private View view7f0a0265;

  public Error_feedbackActivity_ViewBinding(Error_feedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Error_feedbackActivity_ViewBinding(final Error_feedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. This description, which names both
    // the field and the click method, then appears in the error message.
    view = Utils.findRequiredView(source, R.id.iv_feedback_return, "field 'ivFeedbackReturn' and method 'onViewClicked'");
    target.ivFeedbackReturn = Utils.castView(view, R.id.iv_feedback_return, "field 'ivFeedbackReturn'", ImageView.class);
    view7f0a0265 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps on the return image
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyErrorFeedback = Utils.findRequiredViewAsType(source, R.id.rcy_Error_feedback, "field 'rcyErrorFeedback'", RecyclerView.class);
    target.refreshErrorFeedback = Utils.findRequiredViewAsType(source, R.id.refresh_Error_feedback, "field 'refreshErrorFeedback'", SmartRefreshLayout.class);
    target.nestscrollLErrorFeedback = Utils.findRequiredViewAsType(source, R.id.nestscroll_lError_feedback, "field 'nestscrollLErrorFeedback'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Error_feedbackActivity target = this.target;
    // A null target means unbind has already run. A second call fails at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedbackReturn = null;
    target.rcyErrorFeedback = null;
    target.refreshErrorFeedback = null;
    target.nestscrollLErrorFeedback = null;

    view7f0a0265.setOnClickListener(null);
    view7f0a0265 = null;
  }
}
