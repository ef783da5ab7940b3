/*
 * Connects InviteFriendsActivity to the views in its layout. The constructor looks up each view id
 * under a root view and stores the cast view in the activity's matching field. For the eleven
 * clickable ids it also installs a debounced listener that calls target.onViewClicked. The binding
 * keeps the target and those eleven views so that unbind can later null every activity field,
 * remove the listeners and clear its own references. The one-argument constructor uses the
 * window's decor view as the root, so it needs the activity's content view to be set already.
 * unbind may succeed only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to detect a second call.
   */
  private InviteFriendsActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners. Display-only views
   * need no such reference, because they get no listener.
   */
  private View ivSyudyReturnView;
  private View tvThirtyView;
  private View tvThreeHundredAndSixtyView;
  private View ivHaoyougoumaiView;
  private View tvHaoyougoumaiView;
  private View ivFenxianghaoyouView;
  private View tvFenxianghaoyouView;
  private View ivJianglidaozhangView;
  private View tvJianglidaozhangView;
  private View tvHuodongguizeView;
  private View btnYaoqingView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent. A
    // layout missing any of these ids therefore stops binding at the first missing id.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the same field name if the
    // layout uses another view type.
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled. It then passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no click listener.
    target.tvHuodePrice = Utils.findRequiredViewAsType(source, R.id.tv_huode_price, "field 'tvHuodePrice'", TextView.class);
    target.tvHaoyouPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_haoyou_price1, "field 'tvHaoyouPrice1'", TextView.class);
    target.tvHaoyouPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_haoyou_price3, "field 'tvHaoyouPrice3'", TextView.class);
    // The invite button is bound like the back arrow. Its taps reach onViewClicked, which receives
    // it as btn_yaoqing.
    view = Utils.findRequiredView(source, R.id.btn_yaoqing, "field 'btnYaoqing' and method 'onViewClicked'");
    target.btnYaoqing = Utils.castView(view, R.id.btn_yaoqing, "field 'btnYaoqing'", Button.class);
    btnYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty, "field 'tvThirty' and method 'onViewClicked'");
    target.tvThirty = Utils.castView(view, R.id.tv_thirty, "field 'tvThirty'", TextView.class);
    tvThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_hundred_and_sixty, "field 'tvThreeHundredAndSixty' and method 'onViewClicked'");
    target.tvThreeHundredAndSixty = Utils.castView(view, R.id.tv_three_hundred_and_sixty, "field 'tvThreeHundredAndSixty'", TextView.class);
    tvThreeHundredAndSixtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_haoyougoumai, "field 'ivHaoyougoumai' and method 'onViewClicked'");
    target.ivHaoyougoumai = Utils.castView(view, R.id.iv_haoyougoumai, "field 'ivHaoyougoumai'", ImageView.class);
    ivHaoyougoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoyougoumai, "field 'tvHaoyougoumai' and method 'onViewClicked'");
    target.tvHaoyougoumai = Utils.castView(view, R.id.tv_haoyougoumai, "field 'tvHaoyougoumai'", TextView.class);
    tvHaoyougoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fenxianghaoyou, "field 'ivFenxianghaoyou' and method 'onViewClicked'");
    target.ivFenxianghaoyou = Utils.castView(view, R.id.iv_fenxianghaoyou, "field 'ivFenxianghaoyou'", ImageView.class);
    ivFenxianghaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxianghaoyou, "field 'tvFenxianghaoyou' and method 'onViewClicked'");
    target.tvFenxianghaoyou = Utils.castView(view, R.id.tv_fenxianghaoyou, "field 'tvFenxianghaoyou'", TextView.class);
    tvFenxianghaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jianglidaozhang, "field 'ivJianglidaozhang' and method 'onViewClicked'");
    target.ivJianglidaozhang = Utils.castView(view, R.id.iv_jianglidaozhang, "field 'ivJianglidaozhang'", ImageView.class);
    ivJianglidaozhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianglidaozhang, "field 'tvJianglidaozhang' and method 'onViewClicked'");
    target.tvJianglidaozhang = Utils.castView(view, R.id.tv_jianglidaozhang, "field 'tvJianglidaozhang'", TextView.class);
    tvJianglidaozhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huodongguize, "field 'tvHuodongguize' and method 'onViewClicked'");
    target.tvHuodongguize = Utils.castView(view, R.id.tv_huodongguize, "field 'tvHuodongguize'", TextView.class);
    tvHuodongguizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are also display-only. A missing id or a wrong type here still throws,
    // and the fields assigned above stay set on the activity.
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvTurnout = Utils.findRequiredViewAsType(source, R.id.tv_turnout, "field 'tvTurnout'", TextView.class);
    target.tvYiyaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yiyaoqing, "field 'tvYiyaoqing'", TextView.class);
    target.tvMiaoyinbiCount = Utils.findRequiredViewAsType(source, R.id.tv_miaoyinbi_count, "field 'tvMiaoyinbiCount'", TextView.class);
    target.tvMiaoyinbi = Utils.findRequiredViewAsType(source, R.id.tv_miaoyinbi, "field 'tvMiaoyinbi'", TextView.class);
    target.tvYihuodemiaoyinbi = Utils.findRequiredViewAsType(source, R.id.tv_yihuodemiaoyinbi, "field 'tvYihuodemiaoyinbi'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    // After these assignments the activity holds no views, so any code that reads these fields
    // later gets null.
    target.ivSyudyReturn = null;
    target.tvHuodePrice = null;
    target.tvHaoyouPrice1 = null;
    target.tvHaoyouPrice3 = null;
    target.btnYaoqing = null;
    target.tvThirty = null;
    target.tvThreeHundredAndSixty = null;
    target.ivHaoyougoumai = null;
    target.tvHaoyougoumai = null;
    target.ivFenxianghaoyou = null;
    target.tvFenxianghaoyou = null;
    target.ivJianglidaozhang = null;
    target.tvJianglidaozhang = null;
    target.tvHuodongguize = null;
    target.tvInviteCount = null;
    target.tvTurnout = null;
    target.tvYiyaoqing = null;
    target.tvMiaoyinbiCount = null;
    target.tvMiaoyinbi = null;
    target.tvYihuodemiaoyinbi = null;
    target.rcy = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity. The activity's fields are already null at this point, which is why the
    // binding uses its own stored copies to reach the views.
    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
    btnYaoqingView.setOnClickListener(null);
    btnYaoqingView = null;
    tvThirtyView.setOnClickListener(null);
    tvThirtyView = null;
    tvThreeHundredAndSixtyView.setOnClickListener(null);
    tvThreeHundredAndSixtyView = null;
    ivHaoyougoumaiView.setOnClickListener(null);
    ivHaoyougoumaiView = null;
    tvHaoyougoumaiView.setOnClickListener(null);
    tvHaoyougoumaiView = null;
    ivFenxianghaoyouView.setOnClickListener(null);
    ivFenxianghaoyouView = null;
    tvFenxianghaoyouView.setOnClickListener(null);
    tvFenxianghaoyouView = null;
    ivJianglidaozhangView.setOnClickListener(null);
    ivJianglidaozhangView = null;
    tvJianglidaozhangView.setOnClickListener(null);
    tvJianglidaozhangView = null;
    tvHuodongguizeView.setOnClickListener(null);
    tvHuodongguizeView = null;
  }
}
