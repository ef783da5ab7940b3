/*
 * Binds the views of one layout to the matching fields of PlanShareActivity and later clears them,
 * in the ButterKnife style. A constructor looks up each required view by id under a root view,
 * casts it to the field's declared type and stores it on the activity. unbind() drops those
 * references again and may run only once per binding. Every view field the activity uses from this
 * layout has to go through both the constructor and unbind().
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class PlanShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(); null means the bindings have already been
   * cleared.
   */
  private PlanShareActivity target;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content view
   * must already be set; otherwise the first required lookup fails.
   */
  public PlanShareActivity_ViewBinding(PlanShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, for example an inflated layout, instead of the window; the fields
   * are assigned in order from the top.
   */
  public PlanShareActivity_ViewBinding(PlanShareActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. If the
    // id is absent or the view has another type, it throws IllegalStateException, and the quoted
    // field name appears in the message. Fields assigned before the failing line stay set.
    target.ivPlanshareReturn = Utils.findRequiredViewAsType(source, R.id.iv_planshare_return, "field 'ivPlanshareReturn'", ImageView.class);
    target.rePlanshare = Utils.findRequiredViewAsType(source, R.id.re_planshare, "field 'rePlanshare'", RelativeLayout.class);
    target.txPoetrytitleShare = Utils.findRequiredViewAsType(source, R.id.tx_poetrytitle_share, "field 'txPoetrytitleShare'", TextView.class);
    target.txPoetrynameShare = Utils.findRequiredViewAsType(source, R.id.tx_poetryname_share, "field 'txPoetrynameShare'", TextView.class);
    target.recyPoetryShare = Utils.findRequiredViewAsType(source, R.id.recy_poetry_share, "field 'recyPoetryShare'", RecyclerView.class);
    target.rePoetryShare = Utils.findRequiredViewAsType(source, R.id.re_poetry_share, "field 'rePoetryShare'", RelativeLayout.class);
    target.ivBjt = Utils.findRequiredViewAsType(source, R.id.iv_bjt, "field 'ivBjt'", ImageView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.recyPictureShare = Utils.findRequiredViewAsType(source, R.id.recy_picture_share, "field 'recyPictureShare'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rlPlanshare = Utils.findRequiredViewAsType(source, R.id.rl_planshare, "field 'rlPlanshare'", RelativeLayout.class);
    // Must be a NestedScrollView or a subclass in the layout; a plain ScrollView with this id
    // makes the cast fail.
    target.nestPlanshare = Utils.findRequiredViewAsType(source, R.id.nest_planshare, "field 'nestPlanshare'", NestedScrollView.class);
    target.txPoetrytitleTwoShare = Utils.findRequiredViewAsType(source, R.id.tx_poetrytitleTwo_share, "field 'txPoetrytitleTwoShare'", TextView.class);
    target.txPoetrynameTwoShare = Utils.findRequiredViewAsType(source, R.id.tx_poetrynameTwo_share, "field 'txPoetrynameTwoShare'", TextView.class);
    target.recyPoetryTwoShare = Utils.findRequiredViewAsType(source, R.id.recy_poetryTwo_share, "field 'recyPoetryTwoShare'", RecyclerView.class);
    target.rePoetryTwoShare = Utils.findRequiredViewAsType(source, R.id.re_poetryTwo_share, "field 'rePoetryTwoShare'", RelativeLayout.class);
    target.imaPoetryTwoShare = Utils.findRequiredViewAsType(source, R.id.ima_poetryTwo_share, "field 'imaPoetryTwoShare'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.linWeixinShare = Utils.findRequiredViewAsType(source, R.id.lin_weixin_share, "field 'linWeixinShare'", LinearLayout.class);
    target.linPengyouquanShare = Utils.findRequiredViewAsType(source, R.id.lin_pengyouquan_share, "field 'linPengyouquanShare'", LinearLayout.class);
    target.linWeiboShare = Utils.findRequiredViewAsType(source, R.id.lin_weibo_share, "field 'linWeiboShare'", LinearLayout.class);
    target.linQqShare = Utils.findRequiredViewAsType(source, R.id.lin_qq_share, "field 'linQqShare'", LinearLayout.class);
    target.linQqkongjianShare = Utils.findRequiredViewAsType(source, R.id.lin_qqkongjian_share, "field 'linQqkongjianShare'", LinearLayout.class);
    target.btnShareCancel = Utils.findRequiredViewAsType(source, R.id.btn_share_cancel, "field 'btnShareCancel'", Button.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.txAppnameShare = Utils.findRequiredViewAsType(source, R.id.tx_appname_share, "field 'txAppnameShare'", TextView.class);
    target.txAppdynamicShare = Utils.findRequiredViewAsType(source, R.id.tx_appdynamic_share, "field 'txAppdynamicShare'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared first while the old value is still
    // used to null the views.
    PlanShareActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind() exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields means a repeat call is rejected even though the
    // activity's fields are already null.
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; any code in the activity that
    // reads these fields after unbind() gets null.
    target.ivPlanshareReturn = null;
    target.rePlanshare = null;
    target.txPoetrytitleShare = null;
    target.txPoetrynameShare = null;
    target.recyPoetryShare = null;
    target.rePoetryShare = null;
    target.ivBjt = null;
    target.lin1 = null;
    target.recyPictureShare = null;
    target.btnCancel = null;
    target.btnShare = null;
    target.rlPlanshare = null;
    target.nestPlanshare = null;
    target.txPoetrytitleTwoShare = null;
    target.txPoetrynameTwoShare = null;
    target.recyPoetryTwoShare = null;
    target.rePoetryTwoShare = null;
    target.imaPoetryTwoShare = null;
    target.ivCode = null;
    target.lin3 = null;
    target.rl1 = null;
    target.lin2 = null;
    target.linWeixinShare = null;
    target.linPengyouquanShare = null;
    target.linWeiboShare = null;
    target.linQqShare = null;
    target.linQqkongjianShare = null;
    target.btnShareCancel = null;
    target.rlShare = null;
    target.txAppnameShare = null;
    // This list mirrors the constructor field for field; a view field added to one place must be
    // added to the other, or it stays referenced after unbind().
    target.txAppdynamicShare = null;
  }
}
