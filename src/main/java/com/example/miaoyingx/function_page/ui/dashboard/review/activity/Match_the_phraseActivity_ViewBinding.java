/*
 * Wires the phrase-matching activity's fields to views found by id in a source view, which
 * defaults to the window's decor view. Clicks on the return and help images both go to
 * target.onViewClicked through debouncing listeners. unbind nulls those fields and removes both
 * listeners; it may run only once, and a second call throws.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Match_the_phraseActivity_ViewBinding implements Unbinder {
  private Match_the_phraseActivity target;

  /**
   * Held only so unbind can remove the click listener from the return image; view7ee does the same
   * for the help image.
   */
  private View view7dd;

  private View view7ee;

  public Match_the_phraseActivity_ViewBinding(Match_the_phraseActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Match_the_phraseActivity_ViewBinding(final Match_the_phraseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout lacking this view breaks the activity at bind time.
    view = Utils.findRequiredView(source, R.id.iv_challenge_return, "field 'ivChallengeReturn' and method 'onViewClicked'");
    target.ivChallengeReturn = Utils.castView(view, R.id.iv_challenge_return, "field 'ivChallengeReturn'", ImageView.class);
    view7dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txDi = Utils.findRequiredViewAsType(source, R.id.tx_di, "field 'txDi'", TextView.class);
    target.txChallengenumber = Utils.findRequiredViewAsType(source, R.id.tx_challengenumber, "field 'txChallengenumber'", TextView.class);
    target.ivHengxian = Utils.findRequiredViewAsType(source, R.id.iv_hengxian, "field 'ivHengxian'", ImageView.class);
    target.txChallengeDown = Utils.findRequiredViewAsType(source, R.id.tx_challenge_down, "field 'txChallengeDown'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view7ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Match_the_phraseActivity target = this.target;
    // Clearing target first makes any later unbind call hit this guard instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChallengeReturn = null;
    target.txDi = null;
    target.txChallengenumber = null;
    target.ivHengxian = null;
    target.txChallengeDown = null;
    target.tvTitle = null;
    target.rcy = null;
    target.ivHelp = null;

    // Dropping the listeners breaks the link from the views back to the activity through the
    // anonymous click listeners.
    view7dd.setOnClickListener(null);
    view7dd = null;
    view7ee.setOnClickListener(null);
    view7ee = null;
  }
}
