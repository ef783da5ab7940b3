/*
 * Binds the views of WalletActivity's layout into the activity's fields by resource id and sends
 * clicks on ten of those views to the activity's single onViewClicked method. The constructor does
 * every lookup and attaches every listener. It also keeps each clicked view in its own field, so
 * unbind can later detach the listeners and null every field it set on the activity. An instance
 * is used once: bind in the constructor, release with unbind, and a second unbind throws.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can release every binding made in the
 * constructor with one unbind call.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private WalletActivity target;

  /**
   * Each of the ten view fields below keeps a view that got a click listener in the constructor,
   * so unbind can remove that listener without looking the view up again.
   */
  private View viewIvSyudyReturn;

  private View viewBtnTixian;

  private View viewTvTixianjilu;

  private View viewIvFeimiaoyin;

  private View viewTvFeimiaoyin;

  private View viewIvMiaoyin;

  private View viewTvMiaoyin;

  private View viewView2;

  private View viewView3;

  private View viewView4;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content; build this only after the layout has been set.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source and the result is written into the matching field of target.
   * An id that is missing, or a view of the wrong class, makes Butter Knife's Utils throw an
   * IllegalStateException, and the quoted description strings only make up that message.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Where a view needs both a field and a listener, findRequiredView and castView are used as a
    // pair: the uncast view keeps the listener and the cast copy goes into the field.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    viewIvSyudyReturn = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. All ten listeners call the same onViewClicked, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call for views that need
    // no listener.
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.reWallt = Utils.findRequiredViewAsType(source, R.id.re_wallt, "field 'reWallt'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTouxiangs = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiangs'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvYuECount = Utils.findRequiredViewAsType(source, R.id.tv_yu_e_count, "field 'tvYuECount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onViewClicked'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", Button.class);
    viewBtnTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixianjilu, "field 'tvTixianjilu' and method 'onViewClicked'");
    target.tvTixianjilu = Utils.castView(view, R.id.tv_tixianjilu, "field 'tvTixianjilu'", TextView.class);
    viewTvTixianjilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are plain View, so no cast is made.
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.view03, "field 'view03'");
    target.tvTixianzhong1 = Utils.findRequiredViewAsType(source, R.id.tv_tixianzhong1, "field 'tvTixianzhong1'", TextView.class);
    target.tvTixianzhong2 = Utils.findRequiredViewAsType(source, R.id.tv_tixianzhong2, "field 'tvTixianzhong2'", TextView.class);
    target.tvDujuzhong1 = Utils.findRequiredViewAsType(source, R.id.tv_dujuzhong1, "field 'tvDujuzhong1'", TextView.class);
    target.tvDujuzhong2 = Utils.findRequiredViewAsType(source, R.id.tv_dujuzhong2, "field 'tvDujuzhong2'", TextView.class);
    target.view04 = Utils.findRequiredView(source, R.id.view04, "field 'view04'");
    target.view05 = Utils.findRequiredView(source, R.id.view05, "field 'view05'");
    target.tvYitixian1 = Utils.findRequiredViewAsType(source, R.id.tv_yitixian1, "field 'tvYitixian1'", TextView.class);
    target.tvYitixian2 = Utils.findRequiredViewAsType(source, R.id.tv_yitixian2, "field 'tvYitixian2'", TextView.class);
    target.tvMiaoyinbiDesc = Utils.findRequiredViewAsType(source, R.id.tv_miaoyinbi_desc, "field 'tvMiaoyinbiDesc'", TextView.class);
    target.tvMiaoyinbiCount = Utils.findRequiredViewAsType(source, R.id.tv_miaoyinbi_count, "field 'tvMiaoyinbiCount'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_feimiaoyin, "field 'ivFeimiaoyin' and method 'onViewClicked'");
    target.ivFeimiaoyin = Utils.castView(view, R.id.iv_feimiaoyin, "field 'ivFeimiaoyin'", ImageView.class);
    viewIvFeimiaoyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feimiaoyin, "field 'tvFeimiaoyin' and method 'onViewClicked'");
    target.tvFeimiaoyin = Utils.castView(view, R.id.tv_feimiaoyin, "field 'tvFeimiaoyin'", TextView.class);
    viewTvFeimiaoyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_miaoyin, "field 'ivMiaoyin' and method 'onViewClicked'");
    target.ivMiaoyin = Utils.castView(view, R.id.iv_miaoyin, "field 'ivMiaoyin'", ImageView.class);
    viewIvMiaoyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miaoyin, "field 'tvMiaoyin' and method 'onViewClicked'");
    target.tvMiaoyin = Utils.castView(view, R.id.tv_miaoyin, "field 'tvMiaoyin'", TextView.class);
    viewTvMiaoyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBuka = Utils.findRequiredViewAsType(source, R.id.iv_buka, "field 'ivBuka'", ImageView.class);
    target.tvBuka = Utils.findRequiredViewAsType(source, R.id.tv_buka, "field 'tvBuka'", TextView.class);
    target.tvGengduo1 = Utils.findRequiredViewAsType(source, R.id.tv_gengduo1, "field 'tvGengduo1'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.recyReplacement = Utils.findRequiredViewAsType(source, R.id.recy_replacement, "field 'recyReplacement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onViewClicked'");
    // view2 is cast to ConstraintLayout, while view3 and view4 below are stored as plain View with
    // no cast.
    target.view2 = Utils.castView(view, R.id.view2, "field 'view2'", ConstraintLayout.class);
    viewView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = view;
    viewView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYongtu = Utils.findRequiredViewAsType(source, R.id.iv_yongtu, "field 'ivYongtu'", ImageView.class);
    target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    target.tvYongtuDesc = Utils.findRequiredViewAsType(source, R.id.tv_yongtu_desc, "field 'tvYongtuDesc'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.tvLouxuebuxueDesc = Utils.findRequiredViewAsType(source, R.id.tv_louxuebuxue_desc, "field 'tvLouxuebuxueDesc'", TextView.class);
    target.tvGengduo2 = Utils.findRequiredViewAsType(source, R.id.tv_gengduo2, "field 'tvGengduo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onViewClicked'");
    target.view4 = view;
    viewView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHuoqu = Utils.findRequiredViewAsType(source, R.id.iv_huoqu, "field 'ivHuoqu'", ImageView.class);
    target.tvHuoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tvHuoqu'", TextView.class);
    target.view00 = Utils.findRequiredView(source, R.id.view00, "field 'view00'");
    target.tvHuodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_huode_desc, "field 'tvHuodeDesc'", TextView.class);
    target.tvGengduo3 = Utils.findRequiredViewAsType(source, R.id.tv_gengduo3, "field 'tvGengduo3'", TextView.class);
    target.consWallet = Utils.findRequiredViewAsType(source, R.id.cons_wallet, "field 'consWallet'", ConstraintLayout.class);
    target.linWalletNowork = Utils.findRequiredViewAsType(source, R.id.lin_wallet_nowork, "field 'linWalletNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so if a later step throws, the binding still counts
    // as released.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree, so the activity no
    // longer holds those views after unbind.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.reWallt = null;
    target.ivBack = null;
    target.ivTouxiangs = null;
    target.tvTitle = null;
    target.tvYuE = null;
    target.tvYuECount = null;
    target.btnTixian = null;
    target.tvTixianjilu = null;
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.tvTixianzhong1 = null;
    target.tvTixianzhong2 = null;
    target.tvDujuzhong1 = null;
    target.tvDujuzhong2 = null;
    target.view04 = null;
    target.view05 = null;
    target.tvYitixian1 = null;
    target.tvYitixian2 = null;
    target.tvMiaoyinbiDesc = null;
    target.tvMiaoyinbiCount = null;
    target.view1 = null;
    target.ivFeimiaoyin = null;
    target.tvFeimiaoyin = null;
    target.ivMiaoyin = null;
    target.tvMiaoyin = null;
    target.ivBuka = null;
    target.tvBuka = null;
    target.tvGengduo1 = null;
    target.tvNull = null;
    target.recyReplacement = null;
    target.view2 = null;
    target.view3 = null;
    target.ivYongtu = null;
    target.tvYongtu = null;
    target.tvYongtuDesc = null;
    target.view0 = null;
    target.tvLouxuebuxueDesc = null;
    target.tvGengduo2 = null;
    target.view4 = null;
    target.ivHuoqu = null;
    target.tvHuoqu = null;
    target.view00 = null;
    target.tvHuodeDesc = null;
    target.tvGengduo3 = null;
    target.consWallet = null;
    target.linWalletNowork = null;

    // Each anonymous listener captures target, so it is removed from its kept view; otherwise a
    // view that outlives the binding would still reach the activity.
    viewIvSyudyReturn.setOnClickListener(null);
    viewIvSyudyReturn = null;
    viewBtnTixian.setOnClickListener(null);
    viewBtnTixian = null;
    viewTvTixianjilu.setOnClickListener(null);
    viewTvTixianjilu = null;
    viewIvFeimiaoyin.setOnClickListener(null);
    viewIvFeimiaoyin = null;
    viewTvFeimiaoyin.setOnClickListener(null);
    viewTvFeimiaoyin = null;
    viewIvMiaoyin.setOnClickListener(null);
    viewIvMiaoyin = null;
    viewTvMiaoyin.setOnClickListener(null);
    viewTvMiaoyin = null;
    viewView2.setOnClickListener(null);
    viewView2 = null;
    viewView3.setOnClickListener(null);
    viewView3 = null;
    viewView4.setOnClickListener(null);
    viewView4 = null;
  }
}
