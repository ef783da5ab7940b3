/*
 * Links ZeroBuyActivity's six view fields to its layout and routes clicks on the back image and
 * the contact button to onViewClicked. The two clickable views are kept in fields of their own so
 * that unbind can detach their listeners after clearing the activity's references.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ZeroBuyActivity_ViewBinding implements Unbinder {
  private ZeroBuyActivity target;

  /**
   * Kept apart from target's field so the listener can still be removed after that field has been
   * nulled.
   */
  private View ivCikuliebiaoReturnView;

  private View btnContactView;

  @UiThread
  public ZeroBuyActivity_ViewBinding(ZeroBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZeroBuyActivity_ViewBinding(final ZeroBuyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is done as a plain View first so the same view can be cast for the field and also
    // given the listener. The message mentions both uses.
    view = Utils.findRequiredView(source, R.id.iv_cikuliebiao_return, "field 'ivCikuliebiaoReturn' and method 'onViewClicked'");
    target.ivCikuliebiaoReturn = Utils.castView(view, R.id.iv_cikuliebiao_return, "field 'ivCikuliebiaoReturn'", ImageView.class);
    ivCikuliebiaoReturnView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reVocabularyDetail = Utils.findRequiredViewAsType(source, R.id.re_vocabulary_detail, "field 'reVocabularyDetail'", RelativeLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linWalletNowork = Utils.findRequiredViewAsType(source, R.id.lin_wallet_nowork, "field 'linWalletNowork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivCikuliebiaoReturn = null;
    target.tvTitle = null;
    target.reVocabularyDetail = null;
    target.web = null;
    target.btnContact = null;
    target.linWalletNowork = null;

    // Removing the listeners lets the views stop pointing back at the activity through the
    // captured target.
    ivCikuliebiaoReturnView.setOnClickListener(null);
    ivCikuliebiaoReturnView = null;
    btnContactView.setOnClickListener(null);
    btnContactView = null;
  }
}
