/*
 * Connects the view fields of a SquareWebActivity to the views in its layout, and later releases
 * them. Construction looks up eleven views by id and stores each one in the matching activity
 * field: a return ImageView, a title TextView, a WebView, a RelativeLayout, seven LinearLayouts
 * and a Button. unbind() sets those same fields back to null. It must run after construction and
 * may run only once.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class SquareWebActivity_ViewBinding implements Unbinder {
  private SquareWebActivity target;

  /**
   * Searches from the window's decor view. The activity's content view must already be set, or
   * every lookup fails.
   */
  public SquareWebActivity_ViewBinding(SquareWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws if the id is absent under source or if the view found is
   * not of the given class. The quoted field name only labels that error.
   */
  public SquareWebActivity_ViewBinding(SquareWebActivity target, View source) {
    this.target = target;

    target.ivSquarewebReturn = Utils.findRequiredViewAsType(source, R.id.iv_squareweb_return, "field 'ivSquarewebReturn'", ImageView.class);
    target.tvSquareweb = Utils.findRequiredViewAsType(source, R.id.tv_squareweb, "field 'tvSquareweb'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.linWeixinShare = Utils.findRequiredViewAsType(source, R.id.lin_weixin_share, "field 'linWeixinShare'", LinearLayout.class);
    target.linPengyouquanShare = Utils.findRequiredViewAsType(source, R.id.lin_pengyouquan_share, "field 'linPengyouquanShare'", LinearLayout.class);
    target.linWeiboShare = Utils.findRequiredViewAsType(source, R.id.lin_weibo_share, "field 'linWeiboShare'", LinearLayout.class);
    target.linQqShare = Utils.findRequiredViewAsType(source, R.id.lin_qq_share, "field 'linQqShare'", LinearLayout.class);
    target.linQqkongjianShare = Utils.findRequiredViewAsType(source, R.id.lin_qqkongjian_share, "field 'linQqkongjianShare'", LinearLayout.class);
    target.btnShareCancel = Utils.findRequiredViewAsType(source, R.id.btn_share_cancel, "field 'btnShareCancel'", Button.class);
    target.linShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'linShare'", LinearLayout.class);
  }

  /**
   * Removes the target from this binding before clearing its fields, so a second call sees null
   * and throws instead of running again. Afterwards the activity holds no references to these
   * views.
   */
  @Override
  public void unbind() {
    SquareWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSquarewebReturn = null;
    target.tvSquareweb = null;
    target.web = null;
    target.reTitle = null;
    target.linWeixinShare = null;
    target.linPengyouquanShare = null;
    target.linWeiboShare = null;
    target.linQqShare = null;
    target.linQqkongjianShare = null;
    target.btnShareCancel = null;
    target.linShare = null;
  }
}
