/*
 * Looks up twenty views by resource id under a root view and stores each in a field of a
 * SearchActivity, then clears those same fields to null on unbind. The one-argument constructor
 * searches the activity's window decor view, so the activity's content must already be set when it
 * runs. After one unbind call, a second call fails.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sming.mingflowlib.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is null once unbind has run, and unbind uses
   * that null to detect a repeated call.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException if the id is absent under source or the view is
   * not of the given class. The quoted string names the field in that error message. A single
   * missing view therefore stops construction, and fields later in the list stay unassigned.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ivRewardsReturn = Utils.findRequiredViewAsType(source, R.id.iv_rewards_return, "field 'ivRewardsReturn'", ImageView.class);
    target.tvRewardsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_title, "field 'tvRewardsTitle'", TextView.class);
    target.ivSousuo = Utils.findRequiredViewAsType(source, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    target.ivRemen = Utils.findRequiredViewAsType(source, R.id.iv_remen, "field 'ivRemen'", ImageView.class);
    target.tvRemen = Utils.findRequiredViewAsType(source, R.id.tv_remen, "field 'tvRemen'", TextView.class);
    target.flo = Utils.findRequiredViewAsType(source, R.id.flo, "field 'flo'", FlowLayout.class);
    target.ivLishi = Utils.findRequiredViewAsType(source, R.id.iv_lishi, "field 'ivLishi'", ImageView.class);
    target.tvLishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    target.nestSeach = Utils.findRequiredViewAsType(source, R.id.nest_seach, "field 'nestSeach'", NestedScrollView.class);
    target.recySeach = Utils.findRequiredViewAsType(source, R.id.recy_seach, "field 'recySeach'", RecyclerView.class);
    target.imaSeach = Utils.findRequiredViewAsType(source, R.id.ima_seach, "field 'imaSeach'", ImageView.class);
    target.txSeach = Utils.findRequiredViewAsType(source, R.id.tx_seach, "field 'txSeach'", TextView.class);
    target.linSeachNowork = Utils.findRequiredViewAsType(source, R.id.lin_seach_nowork, "field 'linSeachNowork'", LinearLayout.class);
    target.refreshSearch = Utils.findRequiredViewAsType(source, R.id.refresh_search, "field 'refreshSearch'", SmartRefreshLayout.class);
    target.txSeachDelete = Utils.findRequiredViewAsType(source, R.id.tx_seach_delete, "field 'txSeachDelete'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call throw instead of
    // nulling fields again.
    this.target = null;

    // Nulling every field drops the activity's references to these views, so the activity no
    // longer keeps its old view tree in memory. Any code that reads these fields after unbind sees
    // null.
    target.ivRewardsReturn = null;
    target.tvRewardsTitle = null;
    target.ivSousuo = null;
    target.etInput = null;
    target.tvSousuo = null;
    target.ivRemen = null;
    target.tvRemen = null;
    target.flo = null;
    target.ivLishi = null;
    target.tvLishi = null;
    target.ivDelete = null;
    target.recyHistory = null;
    target.nestSeach = null;
    target.recySeach = null;
    target.imaSeach = null;
    target.txSeach = null;
    target.linSeachNowork = null;
    target.refreshSearch = null;
    target.txSeachDelete = null;
    target.view1 = null;
  }
}
