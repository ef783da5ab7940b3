/*
 * Finds the six bound views of PosterWebActivity by id inside a source view, stores each in the
 * matching field, and nulls the fields again on unbind. The one-argument constructor uses the
 * window's decor view, so the content view must be set first. A missing id or wrong view type
 * makes findRequiredViewAsType fail with the field name in its message.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class PosterWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null.
   */
  private PosterWebActivity target;

  public PosterWebActivity_ViewBinding(PosterWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterWebActivity_ViewBinding(PosterWebActivity target, View source) {
    this.target = target;

    target.webPoster = Utils.findRequiredViewAsType(source, R.id.web_poster, "field 'webPoster'", WebView.class);
    target.rePosterReturn = Utils.findRequiredViewAsType(source, R.id.re_poster_return, "field 'rePosterReturn'", RelativeLayout.class);
    target.txPoster = Utils.findRequiredViewAsType(source, R.id.tx_poster, "field 'txPoster'", TextView.class);
    target.rePoster = Utils.findRequiredViewAsType(source, R.id.re_poster, "field 'rePoster'", RelativeLayout.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", Button.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.lin_contact, "field 'linContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PosterWebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPoster = null;
    target.rePosterReturn = null;
    target.txPoster = null;
    target.rePoster = null;
    target.btnContact = null;
    target.linContact = null;
  }
}
