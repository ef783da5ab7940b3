/*
 * Assigns the activity's five view fields by looking up their ids, either under the window's decor
 * view or under a given root, and sets them back to null in unbind. Each lookup throws, naming the
 * field, when a view is missing or has the wrong type. Only one unbind is allowed per binding.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null means the bindings are already cleared.
   */
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.videoTablayout = Utils.findRequiredViewAsType(source, R.id.video_tablayout, "field 'videoTablayout'", TabLayout.class);
    target.videoViewPager = Utils.findRequiredViewAsType(source, R.id.video_view_pager, "field 'videoViewPager'", ViewPager.class);
    target.txVideoPrice = Utils.findRequiredViewAsType(source, R.id.tx_video_price, "field 'txVideoPrice'", TextView.class);
    target.linVideoprice = Utils.findRequiredViewAsType(source, R.id.lin_videoprice, "field 'linVideoprice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.videoTablayout = null;
    target.videoViewPager = null;
    target.txVideoPrice = null;
    target.linVideoprice = null;
  }
}
