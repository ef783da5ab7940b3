/*
 * Connects DeskActivity's thirteen view fields to views in its layout by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each Utils.findRequiredViewAsType lookup throws, naming the field,
 * if the id is missing or the view has another type, so removing any of these ids from the layout
 * breaks construction.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;

public class DeskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private DeskActivity target;

  public DeskActivity_ViewBinding(DeskActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set when
    // this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeskActivity_ViewBinding(DeskActivity target, View source) {
    this.target = target;

    target.ivDeskReturn = Utils.findRequiredViewAsType(source, R.id.iv_desk_return, "field 'ivDeskReturn'", ImageView.class);
    target.txDeskCancle = Utils.findRequiredViewAsType(source, R.id.tx_desk_cancle, "field 'txDeskCancle'", TextView.class);
    target.tvDeskTitle = Utils.findRequiredViewAsType(source, R.id.tv_desk_title, "field 'tvDeskTitle'", TextView.class);
    target.txDeskAdd = Utils.findRequiredViewAsType(source, R.id.tx_desk_add, "field 'txDeskAdd'", TextView.class);
    target.imaDeskSeach = Utils.findRequiredViewAsType(source, R.id.ima_desk_seach, "field 'imaDeskSeach'", ImageView.class);
    target.reDesk = Utils.findRequiredViewAsType(source, R.id.re_desk, "field 'reDesk'", RelativeLayout.class);
    target.deskTablayout = Utils.findRequiredViewAsType(source, R.id.desk_tablayout, "field 'deskTablayout'", TabLayout.class);
    target.deskViewPager = Utils.findRequiredViewAsType(source, R.id.desk_view_pager, "field 'deskViewPager'", ViewPager.class);
    target.linDeskTime = Utils.findRequiredViewAsType(source, R.id.lin_desk_time, "field 'linDeskTime'", LinearLayout.class);
    target.linGrouping = Utils.findRequiredViewAsType(source, R.id.lin_grouping, "field 'linGrouping'", LinearLayout.class);
    target.linDeskDelete = Utils.findRequiredViewAsType(source, R.id.lin_desk_delete, "field 'linDeskDelete'", LinearLayout.class);
    target.linDeskMore = Utils.findRequiredViewAsType(source, R.id.lin_desk_more, "field 'linDeskMore'", LinearLayout.class);
    target.txReadTime = Utils.findRequiredViewAsType(source, R.id.tx_read_time, "field 'txReadTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeskActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    // Nulls every bound field, so any activity code that touches these views after unbind gets a
    // NullPointerException.
    target.ivDeskReturn = null;
    target.txDeskCancle = null;
    target.tvDeskTitle = null;
    target.txDeskAdd = null;
    target.imaDeskSeach = null;
    target.reDesk = null;
    target.deskTablayout = null;
    target.deskViewPager = null;
    target.linDeskTime = null;
    target.linGrouping = null;
    target.linDeskDelete = null;
    target.linDeskMore = null;
    target.txReadTime = null;
  }
}
