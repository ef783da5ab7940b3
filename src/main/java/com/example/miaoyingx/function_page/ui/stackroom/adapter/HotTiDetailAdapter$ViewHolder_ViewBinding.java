/*
 * Binds the twelve view fields of HotTiDetailAdapter.ViewHolder to the views with matching ids in
 * one row layout, and clears them again. The constructor looks up each field in source. unbind
 * nulls every field and drops the held holder, so calling unbind twice throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HotTiDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind, which is how a repeated unbind is
   * caught.
   */
  private HotTiDetailAdapter.ViewHolder target;

  @UiThread
  public HotTiDetailAdapter$ViewHolder_ViewBinding(HotTiDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another class. A missing id in the layout therefore stops the row from being built.
    target.imaHottiHead = Utils.findRequiredViewAsType(source, R.id.ima_hotti_head, "field 'imaHottiHead'", CircleImageView.class);
    target.txHottiName = Utils.findRequiredViewAsType(source, R.id.tx_hotti_name, "field 'txHottiName'", TextView.class);
    target.txHottiContent = Utils.findRequiredViewAsType(source, R.id.tx_hotti_content, "field 'txHottiContent'", TextView.class);
    target.txHottiTime = Utils.findRequiredViewAsType(source, R.id.tx_hotti_time, "field 'txHottiTime'", TextView.class);
    target.txHuaNumber = Utils.findRequiredViewAsType(source, R.id.tx_hua_number, "field 'txHuaNumber'", TextView.class);
    target.imaHuaPraise = Utils.findRequiredViewAsType(source, R.id.ima_hua_praise, "field 'imaHuaPraise'", ImageView.class);
    target.linHottiGive = Utils.findRequiredViewAsType(source, R.id.lin_hotti_give, "field 'linHottiGive'", LinearLayout.class);
    target.txHuaCommentnumber = Utils.findRequiredViewAsType(source, R.id.tx_hua_commentnumber, "field 'txHuaCommentnumber'", TextView.class);
    target.imaHottiComment = Utils.findRequiredViewAsType(source, R.id.ima_hotti_comment, "field 'imaHottiComment'", ImageView.class);
    // viewHot is declared as a plain View, so findRequiredView is used with no class check.
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    target.reHotti = Utils.findRequiredViewAsType(source, R.id.re_hotti, "field 'reHotti'", RelativeLayout.class);
    target.linHuaCommentnumber = Utils.findRequiredViewAsType(source, R.id.lin_hua_commentnumber, "field 'linHuaCommentnumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTiDetailAdapter.ViewHolder target = this.target;
    // A second unbind ends here with an exception, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared.
    this.target = null;

    target.imaHottiHead = null;
    target.txHottiName = null;
    target.txHottiContent = null;
    target.txHottiTime = null;
    target.txHuaNumber = null;
    target.imaHuaPraise = null;
    target.linHottiGive = null;
    target.txHuaCommentnumber = null;
    target.imaHottiComment = null;
    target.viewHot = null;
    target.reHotti = null;
    target.linHuaCommentnumber = null;
  }
}
