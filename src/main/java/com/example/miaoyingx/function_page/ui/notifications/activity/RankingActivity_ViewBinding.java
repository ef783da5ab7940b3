/*
 * Connects RankingActivity's annotated view fields to its layout for ButterKnife. The constructor
 * looks up each of the 13 ids in the given root view and assigns it to the matching field. unbind
 * clears the target and then sets all of those fields to null.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * Uses the activity window's decor view as the root in which the ids are looked up.
   */
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails if the id is missing from source or has the wrong type, so the
   * layout must contain all 13 views.
   */
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    target.ivRankingReturn = Utils.findRequiredViewAsType(source, R.id.iv_ranking_return, "field 'ivRankingReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reRanking = Utils.findRequiredViewAsType(source, R.id.re_ranking, "field 'reRanking'", RelativeLayout.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTouxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tvTouxian'", TextView.class);
    // viewRanking and view0 are kept as plain View, so no type cast is checked for them.
    target.viewRanking = Utils.findRequiredView(source, R.id.view_ranking, "field 'viewRanking'");
    target.tvPaiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tvPaiming'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvXuexibang = Utils.findRequiredViewAsType(source, R.id.tv_xuexibang, "field 'tvXuexibang'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.recyRanking = Utils.findRequiredViewAsType(source, R.id.recy_ranking, "field 'recyRanking'", RecyclerView.class);
    target.refreshRanking = Utils.findRequiredViewAsType(source, R.id.refresh_ranking, "field 'refreshRanking'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind throws; the target is cleared before the fields so the binding no longer
    // refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankingReturn = null;
    target.tvTitle = null;
    target.reRanking = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.tvTouxian = null;
    target.viewRanking = null;
    target.tvPaiming = null;
    target.tvShijian = null;
    target.tvXuexibang = null;
    target.view0 = null;
    target.recyRanking = null;
    target.refreshRanking = null;
  }
}
