/*
 * Binds six views of the author screen into an AuthorActivity and routes clicks on the return icon
 * to its onViewClicked(). unbind() undoes both.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class AuthorActivity_ViewBinding implements Unbinder {
  private AuthorActivity target;

  /**
   * Kept separately from the activity's field so unbind() can still remove the click listener
   * after the activity fields are cleared.
   */
  private View ivPoetrylistReturnView;

  @UiThread
  public AuthorActivity_ViewBinding(AuthorActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorActivity_ViewBinding(final AuthorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn' and method 'onViewClicked'");
    target.ivPoetrylistReturn = Utils.castView(view, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn'", ImageView.class);
    ivPoetrylistReturnView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBookExplain = Utils.findRequiredViewAsType(source, R.id.tv_Book_explain, "field 'tvBookExplain'", TextView.class);
    target.tvBookExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_Book_explain1, "field 'tvBookExplain1'", TextView.class);
    target.tvAllproduction = Utils.findRequiredViewAsType(source, R.id.tv_Allproduction, "field 'tvAllproduction'", TextView.class);
    target.AllproductionRcy = Utils.findRequiredViewAsType(source, R.id.Allproduction_rcy, "field 'AllproductionRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorActivity target = this.target;
    // A second unbind() fails here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoetrylistReturn = null;
    target.tvTitle = null;
    target.tvBookExplain = null;
    target.tvBookExplain1 = null;
    target.tvAllproduction = null;
    target.AllproductionRcy = null;

    // Detaching removes the anonymous listener, which holds the activity, from the view.
    ivPoetrylistReturnView.setOnClickListener(null);
    ivPoetrylistReturnView = null;
  }
}
