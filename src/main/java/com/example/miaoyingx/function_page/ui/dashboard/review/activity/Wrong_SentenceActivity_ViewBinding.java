/*
 * Connects Wrong_SentenceActivity's annotated fields to views in its layout and wires the return
 * icon's click to onViewClicked through ButterKnife's debouncing listener; unbind reverses both.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Wrong_SentenceActivity_ViewBinding implements Unbinder {
  private Wrong_SentenceActivity target;

  private View ivSyudyReturnView;

  public Wrong_SentenceActivity_ViewBinding(Wrong_SentenceActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Wrong_SentenceActivity_ViewBinding(final Wrong_SentenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Wrong_SentenceActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.rcy = null;

    // The view kept in this binding is used here, because the activity's field was already cleared
    // above.
    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
  }
}
