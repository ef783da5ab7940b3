/*
 * Binds CurrBuyActivity's annotated view fields to the views in its layout. The constructor looks
 * up each id under the source view, which defaults to the activity's decor view, casts it to the
 * field's type and stores it on the activity. unbind sets every one of those fields back to null
 * and drops the activity reference, so a second call fails.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CurrBuyActivity_ViewBinding implements Unbinder {
  private CurrBuyActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public CurrBuyActivity_ViewBinding(CurrBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view has another type,
   * so every listed id must exist in the layout. The string argument names the field in that error
   * message.
   */
  public CurrBuyActivity_ViewBinding(CurrBuyActivity target, View source) {
    this.target = target;

    target.imaCurri = Utils.findRequiredViewAsType(source, R.id.ima_curri, "field 'imaCurri'", ImageView.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
    target.txBeforePrice = Utils.findRequiredViewAsType(source, R.id.tx_before_price, "field 'txBeforePrice'", TextView.class);
    target.txBookname = Utils.findRequiredViewAsType(source, R.id.tx_bookname, "field 'txBookname'", TextView.class);
    target.linCurri = Utils.findRequiredViewAsType(source, R.id.lin_curri, "field 'linCurri'", LinearLayout.class);
    target.txCp = Utils.findRequiredViewAsType(source, R.id.tx_cp, "field 'txCp'", TextView.class);
    target.txZpContent = Utils.findRequiredViewAsType(source, R.id.tx_zp_content, "field 'txZpContent'", TextView.class);
    target.txBz = Utils.findRequiredViewAsType(source, R.id.tx_bz, "field 'txBz'", TextView.class);
    target.txBzContent = Utils.findRequiredViewAsType(source, R.id.tx_bz_content, "field 'txBzContent'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.ReView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'ReView'", RelativeLayout.class);
    target.linTrylearn = Utils.findRequiredViewAsType(source, R.id.lin_trylearn, "field 'linTrylearn'", LinearLayout.class);
    target.animeRoot = Utils.findRequiredViewAsType(source, R.id.anime_root, "field 'animeRoot'", RelativeLayout.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.linBeforePrice = Utils.findRequiredViewAsType(source, R.id.lin_before_price, "field 'linBeforePrice'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.txTotalpeople = Utils.findRequiredViewAsType(source, R.id.tx_totalpeople, "field 'txTotalpeople'", TextView.class);
  }

  /**
   * The null check makes a repeated unbind throw IllegalStateException instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    CurrBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.imaCurri = null;
    target.txPrice = null;
    target.txBeforePrice = null;
    target.txBookname = null;
    target.linCurri = null;
    target.txCp = null;
    target.txZpContent = null;
    target.txBz = null;
    target.txBzContent = null;
    target.linContent = null;
    target.web = null;
    target.btnBuy = null;
    target.ReView = null;
    target.linTrylearn = null;
    target.animeRoot = null;
    target.collapsingLayout = null;
    target.linBeforePrice = null;
    target.toolBar = null;
    target.txTotalpeople = null;
  }
}
