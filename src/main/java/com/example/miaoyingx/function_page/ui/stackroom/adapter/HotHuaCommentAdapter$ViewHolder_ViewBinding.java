/*
 * Binds the eight view fields of HotHuaCommentAdapter.ViewHolder to the views with matching ids
 * inside one item layout, and clears them again. The constructor fills every field from source.
 * unbind sets the fields back to null and drops the held holder, so the pair must be used once
 * each, in that order.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HotHuaCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HotHuaCommentAdapter.ViewHolder target;

  @UiThread
  public HotHuaCommentAdapter$ViewHolder_ViewBinding(HotHuaCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from source or the view is not of the given class. A layout change that drops or retypes one
    // of these ids therefore breaks row creation at once, rather than leaving a null field.
    target.imaHothuahead = Utils.findRequiredViewAsType(source, R.id.ima_hothuahead, "field 'imaHothuahead'", CircleImageView.class);
    target.txHothuaname = Utils.findRequiredViewAsType(source, R.id.tx_hothuaname, "field 'txHothuaname'", TextView.class);
    target.txHothuatime = Utils.findRequiredViewAsType(source, R.id.tx_hothuatime, "field 'txHothuatime'", TextView.class);
    target.imaHothuaPraise = Utils.findRequiredViewAsType(source, R.id.ima_hothua_praise, "field 'imaHothuaPraise'", ImageView.class);
    target.txHothuaComment = Utils.findRequiredViewAsType(source, R.id.tx_hothua_comment, "field 'txHothuaComment'", TextView.class);
    target.recyHothua = Utils.findRequiredViewAsType(source, R.id.recy_hothua, "field 'recyHothua'", RecyclerView.class);
    target.txCommentMore = Utils.findRequiredViewAsType(source, R.id.tx_comment_more, "field 'txCommentMore'", TextView.class);
    target.reHotcomments = Utils.findRequiredViewAsType(source, R.id.re_hotcomments, "field 'reHotcomments'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotHuaCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is marked unbound even if a later
    // line fails.
    this.target = null;

    target.imaHothuahead = null;
    target.txHothuaname = null;
    target.txHothuatime = null;
    target.imaHothuaPraise = null;
    target.txHothuaComment = null;
    target.recyHothua = null;
    target.txCommentMore = null;
    target.reHotcomments = null;
  }
}
