/*
 * Assigns the views of HotTiDetailsActivity to its fields by resource id and clears them in
 * unbind. All lookups are required, so the layout must contain every id and each typed view must
 * match its field's class, or the constructor throws with the quoted field description. unbind can
 * run once; a second call throws because the target is already null.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotTiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind.
   */
  private HotTiDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public HotTiDetailsActivity_ViewBinding(HotTiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotTiDetailsActivity_ViewBinding(HotTiDetailsActivity target, View source) {
    this.target = target;

    // Typed lookups check both the id's presence and the view's class before the field is
    // assigned.
    target.ivHottiReturn = Utils.findRequiredViewAsType(source, R.id.iv_hotti_return, "field 'ivHottiReturn'", ImageView.class);
    target.reHotti = Utils.findRequiredViewAsType(source, R.id.re_hotti, "field 'reHotti'", RelativeLayout.class);
    target.txHottiName = Utils.findRequiredViewAsType(source, R.id.tx_hotti_name, "field 'txHottiName'", TextView.class);
    target.txHottiContent = Utils.findRequiredViewAsType(source, R.id.tx_hotti_content, "field 'txHottiContent'", TextView.class);
    target.txHottiFollow = Utils.findRequiredViewAsType(source, R.id.tx_hotti_follow, "field 'txHottiFollow'", TextView.class);
    target.reHottiTitle = Utils.findRequiredViewAsType(source, R.id.re_hotti_title, "field 'reHottiTitle'", RelativeLayout.class);
    // Untyped lookup: only the view's presence under source is checked, and the field holds a
    // plain View.
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    target.recyHotti = Utils.findRequiredViewAsType(source, R.id.recy_hotti, "field 'recyHotti'", RecyclerView.class);
    target.refreshHotti = Utils.findRequiredViewAsType(source, R.id.refresh_hotti, "field 'refreshHotti'", SmartRefreshLayout.class);
    target.linHottiNowork = Utils.findRequiredViewAsType(source, R.id.lin_hotti_nowork, "field 'linHottiNowork'", LinearLayout.class);
    target.linAddhotti = Utils.findRequiredViewAsType(source, R.id.lin_addhotti, "field 'linAddhotti'", LinearLayout.class);
    // Also untyped, so any view class at View_comment is accepted.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.reRelease = Utils.findRequiredViewAsType(source, R.id.re_release, "field 'reRelease'", RelativeLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
    // The only EditText bound here; a view of another class at edi_relese makes construction
    // throw.
    target.ediRelese = Utils.findRequiredViewAsType(source, R.id.edi_relese, "field 'ediRelese'", EditText.class);
  }

  @Override
  public void unbind() {
    HotTiDetailsActivity target = this.target;
    // Rejects a repeated unbind, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds these views after unbinding.
    target.ivHottiReturn = null;
    target.reHotti = null;
    target.txHottiName = null;
    target.txHottiContent = null;
    target.txHottiFollow = null;
    target.reHottiTitle = null;
    target.viewHot = null;
    target.recyHotti = null;
    target.refreshHotti = null;
    target.linHottiNowork = null;
    target.linAddhotti = null;
    target.ViewComment = null;
    target.reRelease = null;
    target.reComment = null;
    target.ediRelese = null;
  }
}
