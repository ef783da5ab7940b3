/*
 * Butter Knife view binding for ZiCommentAdapter.ViewHolder. The constructor finds each of the
 * eight row views by resource ID in the inflated row and stores it in the matching holder field.
 * unbind sets those fields back to null. Binding must happen before the holder's fields are read,
 * and unbind may run only once per binding.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZiCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZiCommentAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an ID is missing from the layout or the view has another
   * type. The quoted field name appears in that error message.
   */
  public ZiCommentAdapter$ViewHolder_ViewBinding(ZiCommentAdapter.ViewHolder target, View source) {
    this.target = target;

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
  public void unbind() {
    ZiCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // touching the holder again.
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
