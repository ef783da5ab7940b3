/*
 * Attaches WithdrawActivity's view fields to views found by id under a root view, and routes
 * btnCommit clicks to the activity's onViewClicked. The constructor fills the fields in one pass
 * and fails with the field name when an id is missing or has another type. unbind later nulls
 * every field and detaches the click listener. The activity reads these fields in initDatas, so
 * they must be bound before that runs.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on btnCommit.
   */
  private View btnCommitView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvYuEDesc = Utils.findRequiredViewAsType(source, R.id.tv_yu_e_desc, "field 'tvYuEDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Fields declared as plain View use findRequiredView, with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxYuE = Utils.findRequiredViewAsType(source, R.id.tv_wx_yu_e, "field 'tvWxYuE'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvShijitixian = Utils.findRequiredViewAsType(source, R.id.tv_shijitixian, "field 'tvShijitixian'", TextView.class);
    target.tvShijitixianPrice = Utils.findRequiredViewAsType(source, R.id.tv_shijitixian_price, "field 'tvShijitixianPrice'", TextView.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener. This is why its error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked, which then applies its own IsClickUtils.ischeck gate as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnAdduser = Utils.findRequiredViewAsType(source, R.id.btn_adduser, "field 'btnAdduser'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", LinearLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.btnCommit1 = Utils.findRequiredViewAsType(source, R.id.btn_commit1, "field 'btnCommit1'", Button.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The stored target is nulled first, so a repeated unbind throws instead of clearing twice.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.ivImage = null;
    target.tvYuEDesc = null;
    target.tvPrice = null;
    target.view1 = null;
    target.etPrice = null;
    target.tvShouxufei = null;
    target.tvShuoming = null;
    target.view2 = null;
    target.tvWxYuE = null;
    target.view3 = null;
    target.tvShijitixian = null;
    target.tvShijitixianPrice = null;
    target.btnCommit = null;
    target.linPrice = null;
    target.view = null;
    target.btnAdduser = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlRight = null;
    target.rlUser = null;
    target.ivZhifubao = null;
    target.btnCommit1 = null;
    target.ivRight = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields have already been nulled.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
