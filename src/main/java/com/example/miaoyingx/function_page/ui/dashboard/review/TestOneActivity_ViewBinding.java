/*
 * Looks up twelve views of a TestOneActivity layout by resource id and stores them in that
 * activity's fields, then clears those fields again on unbind. The constructor does every lookup
 * at once; unbind may follow at most once, after which this object holds no activity.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class TestOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TestOneActivity target;

  /**
   * Searches the activity's whole window decor view, so the content layout must already be set
   * before this runs, or the required lookups fail.
   */
  public TestOneActivity_ViewBinding(TestOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestOneActivity_ViewBinding(TestOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or the view is not of the
    // named class; the quoted string names the field in that error.
    target.ivMatchingReturn = Utils.findRequiredViewAsType(source, R.id.iv_matching_return, "field 'ivMatchingReturn'", ImageView.class);
    target.tvMatchingTitle = Utils.findRequiredViewAsType(source, R.id.tv_matching_title, "field 'tvMatchingTitle'", TextView.class);
    target.macthCons = Utils.findRequiredViewAsType(source, R.id.macth_cons, "field 'macthCons'", RelativeLayout.class);
    target.txStudytime = Utils.findRequiredViewAsType(source, R.id.tx_studytime, "field 'txStudytime'", TextView.class);
    target.txReviewtime = Utils.findRequiredViewAsType(source, R.id.tx_reviewtime, "field 'txReviewtime'", TextView.class);
    target.txPtime = Utils.findRequiredViewAsType(source, R.id.tx_Ptime, "field 'txPtime'", TextView.class);
    target.txMatchings = Utils.findRequiredViewAsType(source, R.id.tx_matchings, "field 'txMatchings'", TextView.class);
    target.recyMatching = Utils.findRequiredViewAsType(source, R.id.recy_matching, "field 'recyMatching'", RecyclerView.class);
    target.linSkip = Utils.findRequiredViewAsType(source, R.id.lin_skip, "field 'linSkip'", LinearLayout.class);
    target.imaMatching = Utils.findRequiredViewAsType(source, R.id.ima_matching, "field 'imaMatching'", ImageView.class);
    target.reTimeWarning = Utils.findRequiredViewAsType(source, R.id.re_timeWarning, "field 'reTimeWarning'", RelativeLayout.class);
    target.linStudybuy = Utils.findRequiredViewAsType(source, R.id.lin_studybuy, "field 'linStudybuy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestOneActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree.
    target.ivMatchingReturn = null;
    target.tvMatchingTitle = null;
    target.macthCons = null;
    target.txStudytime = null;
    target.txReviewtime = null;
    target.txPtime = null;
    target.txMatchings = null;
    target.recyMatching = null;
    target.linSkip = null;
    target.imaMatching = null;
    target.reTimeWarning = null;
    target.linStudybuy = null;
  }
}
