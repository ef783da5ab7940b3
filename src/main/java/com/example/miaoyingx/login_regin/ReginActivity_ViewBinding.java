/*
 * Connects ReginActivity's layout to its fields and click handler. The constructor looks up each
 * view by id, assigns it to the matching field on the activity, and gives seven of them a listener
 * that forwards clicks to onViewClicked. It keeps those seven clickable views in its own fields so
 * that unbind can detach their listeners. unbind then clears every activity field and may run only
 * once.
 */
package com.example.miaoyingx.login_regin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.PasteListenEditText;

public class ReginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, and that null is what marks the bindings as
   * cleared.
   */
  private ReginActivity target;

  /**
   * Each View field below keeps one clicked view only so that unbind can remove its listener.
   */
  private View tvMessageView;

  private View ckView;

  private View fuwuView;

  private View yinsiView;

  private View btnRegView;

  private View logView;

  private View ivRewardsReturnView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public ReginActivity_ViewBinding(ReginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReginActivity_ViewBinding(final ReginActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail with an exception when an id is missing under source or the view has a
    // different type.
    target.etNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'etNicheng'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, stored
    // for unbind, and then given their listener.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before passing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password fields must be PasteListenEditText in the layout to satisfy this type check.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", PasteListenEditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", PasteListenEditText.class);
    view = Utils.findRequiredView(source, R.id.ck, "field 'ck' and method 'onViewClicked'");
    target.ck = Utils.castView(view, R.id.ck, "field 'ck'", CheckBox.class);
    ckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onViewClicked'");
    target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", TextView.class);
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log, "field 'log' and method 'onViewClicked'");
    target.log = Utils.castView(view, R.id.log, "field 'log'", TextView.class);
    logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rewards_return, "field 'ivRewardsReturn' and method 'onViewClicked'");
    target.ivRewardsReturn = Utils.castView(view, R.id.iv_rewards_return, "field 'ivRewardsReturn'", ImageView.class);
    ivRewardsReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReginActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that they no longer refer to the layout after
    // unbinding.
    target.etNicheng = null;
    target.etPhone = null;
    target.etMessage = null;
    target.tvMessage = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.ck = null;
    target.fuwu = null;
    target.yinsi = null;
    target.btnReg = null;
    target.log = null;
    target.ivRewardsReturn = null;

    // Removes each forwarding listener so the views stop calling into the activity.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    ckView.setOnClickListener(null);
    ckView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    logView.setOnClickListener(null);
    logView = null;
    ivRewardsReturnView.setOnClickListener(null);
    ivRewardsReturnView = null;
  }
}
