/*
 * Looks up the thesaurus screen's views under a given root, stores them in the activity's fields,
 * and wires three of them so a tap calls the activity's onViewClicked with the tapped view. Those
 * three views are also kept here so unbind can detach their listeners later. The binding is
 * one-shot: unbind clears the activity's view fields, and a second unbind throws.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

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

public class Have_a_thesaurusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private Have_a_thesaurusActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it; the views without listeners
   * need no such field.
   */
  private View ivSyudyReturnClickView;

  private View tvDujujukuClickView;

  private View tvFufeijukuClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public Have_a_thesaurusActivity_ViewBinding(Have_a_thesaurusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required-view call that throws, naming the field, when the id is absent or
   * the view has the wrong type, so a layout change fails at bind time rather than as a later
   * null.
   */
  public Have_a_thesaurusActivity_ViewBinding(final Have_a_thesaurusActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views: each is found once, cast into its field, remembered
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnClickView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity has
    // to tell them apart by the view's id; the debouncing base drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dujujuku, "field 'tvDujujuku' and method 'onViewClicked'");
    target.tvDujujuku = Utils.castView(view, R.id.tv_dujujuku, "field 'tvDujujuku'", TextView.class);
    tvDujujukuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fufeijuku, "field 'tvFufeijuku' and method 'onViewClicked'");
    target.tvFufeijuku = Utils.castView(view, R.id.tv_fufeijuku, "field 'tvFufeijuku'", TextView.class);
    tvFufeijukuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain lookups with no listener attached.
    target.rcy1 = Utils.findRequiredViewAsType(source, R.id.rcy1, "field 'rcy1'", RecyclerView.class);
    target.refreshThesaurus = Utils.findRequiredViewAsType(source, R.id.refresh_thesaurus, "field 'refreshThesaurus'", SmartRefreshLayout.class);
    target.rcy2 = Utils.findRequiredViewAsType(source, R.id.rcy2, "field 'rcy2'", RecyclerView.class);
    target.refreshThesaurusTwo = Utils.findRequiredViewAsType(source, R.id.refresh_thesaurusTwo, "field 'refreshThesaurusTwo'", SmartRefreshLayout.class);
    target.lin_thesaurus_data = Utils.findRequiredViewAsType(source, R.id.lin_thesaurus_data, "field 'linThesaurusData'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.iv_null_two = Utils.findRequiredViewAsType(source, R.id.iv_null_two, "field 'ivNullTwo'", ImageView.class);
    target.tv_null_two = Utils.findRequiredViewAsType(source, R.id.tv_null_two, "field 'tvNullTwo'", TextView.class);
    target.lin_thesaurustwo_data = Utils.findRequiredViewAsType(source, R.id.lin_thesaurustwo_data, "field 'linThesaurustwoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else means a repeated call hits
    // the exception instead of clearing twice.
    Have_a_thesaurusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.tvDujujuku = null;
    target.tvFufeijuku = null;
    target.rcy1 = null;
    target.refreshThesaurus = null;
    target.rcy2 = null;
    target.refreshThesaurusTwo = null;
    target.lin_thesaurus_data = null;
    target.ivNull = null;
    target.tvNull = null;
    target.iv_null_two = null;
    target.tv_null_two = null;
    target.lin_thesaurustwo_data = null;

    // Removing the listeners stops a late tap from calling onViewClicked on an activity whose view
    // fields are now null.
    ivSyudyReturnClickView.setOnClickListener(null);
    ivSyudyReturnClickView = null;
    tvDujujukuClickView.setOnClickListener(null);
    tvDujujukuClickView = null;
    tvFufeijukuClickView.setOnClickListener(null);
    tvFufeijukuClickView = null;
  }
}
