/*
 * Looks up each view field of StackRoomMyHomePageActivity by its resource id and clears those
 * fields again. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor does every lookup, and unbind nulls every field once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StackRoomMyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private StackRoomMyHomePageActivity target;

  public StackRoomMyHomePageActivity_ViewBinding(StackRoomMyHomePageActivity target) {
    // Searching from the decor view finds the ids anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public StackRoomMyHomePageActivity_ViewBinding(StackRoomMyHomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.ivDeskReturn = Utils.findRequiredViewAsType(source, R.id.iv_desk_return, "field 'ivDeskReturn'", ImageView.class);
    target.imaDeskSeach = Utils.findRequiredViewAsType(source, R.id.ima_desk_seach, "field 'imaDeskSeach'", ImageView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvSixin = Utils.findRequiredViewAsType(source, R.id.tv_sixin, "field 'tvSixin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuanwei = Utils.findRequiredViewAsType(source, R.id.tv_duanwei, "field 'tvDuanwei'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.refreshCollection = Utils.findRequiredViewAsType(source, R.id.refresh_collection, "field 'refreshCollection'", SmartRefreshLayout.class);
    target.nestscrollLErrorFeedback = Utils.findRequiredViewAsType(source, R.id.nestscroll_lError_feedback, "field 'nestscrollLErrorFeedback'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    StackRoomMyHomePageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivDeskReturn = null;
    target.imaDeskSeach = null;
    target.ivTouxiang = null;
    target.tvGuanzhu = null;
    target.tvSixin = null;
    target.tvName = null;
    target.tvDuanwei = null;
    target.tvDesc = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.fl = null;
    target.rcy = null;
    target.lin1 = null;
    target.tab = null;
    target.refreshCollection = null;
    target.nestscrollLErrorFeedback = null;
  }
}
