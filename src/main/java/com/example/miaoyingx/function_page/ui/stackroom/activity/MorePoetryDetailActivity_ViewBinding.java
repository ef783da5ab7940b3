/*
 * Looks up the four views of MorePoetryDetailActivity by resource id into its fields and clears
 * those fields in unbind. All four lookups are required and typed, so the layout must supply every
 * id with a matching view class or the constructor throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;

public class MorePoetryDetailActivity_ViewBinding implements Unbinder {
  private MorePoetryDetailActivity target;

  public MorePoetryDetailActivity_ViewBinding(MorePoetryDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MorePoetryDetailActivity_ViewBinding(MorePoetryDetailActivity target, View source) {
    this.target = target;

    // The pager and tab views bound here must be assigned before the activity's processLogic runs,
    // since it calls them without null checks.
    target.ivPoetrydetailmoreReturn = Utils.findRequiredViewAsType(source, R.id.iv_poetrydetailmore_return, "field 'ivPoetrydetailmoreReturn'", ImageView.class);
    target.rePoetryMore = Utils.findRequiredViewAsType(source, R.id.re_poetry_more, "field 'rePoetryMore'", RelativeLayout.class);
    target.poetrydetailTablayout = Utils.findRequiredViewAsType(source, R.id.poetrydetail_tablayout, "field 'poetrydetailTablayout'", TabLayout.class);
    target.poetrydetailViewPager = Utils.findRequiredViewAsType(source, R.id.poetrydetail_view_pager, "field 'poetrydetailViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MorePoetryDetailActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoetrydetailmoreReturn = null;
    target.rePoetryMore = null;
    target.poetrydetailTablayout = null;
    target.poetrydetailViewPager = null;
  }
}
