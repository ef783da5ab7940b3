/*
 * Connects Begin_TestingActivity's layout views to its fields and routes clicks on ll_no and the
 * back icon to its onViewClicked methods. Each click goes through DebouncingOnClickListener, which
 * collapses rapid repeated clicks. The two clickable views are remembered so unbind can detach
 * their listeners after nulling all fields. unbind may run only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class Begin_TestingActivity_ViewBinding implements Unbinder {
  private Begin_TestingActivity target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners even after the
   * target's fields are nulled.
   */
  private View llNoView;

  private View ivSyudyReturnView;

  public Begin_TestingActivity_ViewBinding(Begin_TestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Begin_TestingActivity_ViewBinding(final Begin_TestingActivity target, View source) {
    this.target = target;

    View view;
    target.PB = Utils.findRequiredViewAsType(source, R.id.PB, "field 'PB'", ProgressBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.txChallengeDown = Utils.findRequiredViewAsType(source, R.id.tx_challenge_down, "field 'txChallengeDown'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // findRequiredView is followed by castView, so the same view serves both the field assignment
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onViewClicked'");
    target.llNo = Utils.castView(view, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has two bound handlers, and they run in order: first the no-arg onViewClicked,
    // then onViewClicked(View), which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn', method 'onViewClicked', and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Uses plain findRequiredView with no cast, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    Begin_TestingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.PB = null;
    target.tv1 = null;
    target.tv2 = null;
    target.txChallengeDown = null;
    target.rl = null;
    target.tvTitle = null;
    target.rcy = null;
    target.llNo = null;
    target.ivSyudyReturn = null;
    target.view = null;

    // Listeners are detached so the views no longer hold click callbacks pointing at the activity.
    llNoView.setOnClickListener(null);
    llNoView = null;
    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
  }
}
