/*
 * Connects Study_RecordDetailsActivity to its views: each annotated field gets the view with the
 * matching id, and the back button's clicks go to onViewClicked through a debouncing listener.
 * unbind undoes all of it.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Study_RecordDetailsActivity_ViewBinding implements Unbinder {
  private Study_RecordDetailsActivity target;

  private View ivLearningReturnView;

  /**
   * The activity's window decor view is used as the root in which all ids are looked up.
   */
  public Study_RecordDetailsActivity_ViewBinding(Study_RecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Study_RecordDetailsActivity_ViewBinding(final Study_RecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings passed to the lookup methods name the field and method, so an error
    // about a missing or wrongly typed view can say which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_learning_return, "field 'ivLearningReturn' and method 'onViewClicked'");
    target.ivLearningReturn = Utils.castView(view, R.id.iv_learning_return, "field 'ivLearningReturn'", ImageView.class);
    // The back button view is kept so unbind can remove its click listener later.
    ivLearningReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLearnning = Utils.findRequiredViewAsType(source, R.id.tv_learnning, "field 'tvLearnning'", TextView.class);
    target.reLearningTitle = Utils.findRequiredViewAsType(source, R.id.re_learning_title, "field 'reLearningTitle'", RelativeLayout.class);
    target.linLearningTitle = Utils.findRequiredViewAsType(source, R.id.lin_learning_title, "field 'linLearningTitle'", LinearLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvDatatime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tvDatatime'", TextView.class);
  }

  @Override
  public void unbind() {
    Study_RecordDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearningReturn = null;
    target.tvLearnning = null;
    target.reLearningTitle = null;
    target.linLearningTitle = null;
    target.rcy = null;
    target.refresh = null;
    target.rl = null;
    target.tvDatatime = null;

    // Removing the listener stops later clicks from calling into the activity.
    ivLearningReturnView.setOnClickListener(null);
    ivLearningReturnView = null;
  }
}
