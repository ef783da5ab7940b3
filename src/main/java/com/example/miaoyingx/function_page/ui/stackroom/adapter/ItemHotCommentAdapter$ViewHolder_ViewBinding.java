/*
 * Connects each view field of ItemHotCommentAdapter.ViewHolder to its view inside one inflated
 * comment row, and later releases those links. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name plus "_ViewBinding", so renaming either class breaks that
 * lookup. The constructor assigns ten views by resource ID straight into the holder's
 * package-private fields. unbind is the matching teardown and may run only once per instance.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHotCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, and unbind uses the
   * resulting null to detect a second call.
   */
  private ItemHotCommentAdapter.ViewHolder target;

  @UiThread
  public ItemHotCommentAdapter$ViewHolder_ViewBinding(ItemHotCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the ID
    // is absent from the row or the view has another type, so a broken layout fails when the
    // holder is created rather than later as a null field.
    target.imaHotcommentHead = Utils.findRequiredViewAsType(source, R.id.ima_hotcomment_head, "field 'imaHotcommentHead'", CircleImageView.class);
    target.txHotcommentName = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_name, "field 'txHotcommentName'", TextView.class);
    target.txHotcommentTime = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_time, "field 'txHotcommentTime'", TextView.class);
    target.reHotcomment = Utils.findRequiredViewAsType(source, R.id.re_hotcomment, "field 'reHotcomment'", RelativeLayout.class);
    target.txHotoneName = Utils.findRequiredViewAsType(source, R.id.tx_hotone_name, "field 'txHotoneName'", TextView.class);
    target.txHottwoName = Utils.findRequiredViewAsType(source, R.id.tx_hottwo_name, "field 'txHottwoName'", TextView.class);
    target.linReply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'linReply'", LinearLayout.class);
    target.imaHotcommentPraise = Utils.findRequiredViewAsType(source, R.id.ima_hotcomment_praise, "field 'imaHotcommentPraise'", ImageView.class);
    target.txHotcommentComment = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_comment, "field 'txHotcommentComment'", TextView.class);
    target.reHotComment = Utils.findRequiredViewAsType(source, R.id.re_hot_comment, "field 'reHotComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemHotCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws above instead of
    // touching a holder already released.
    this.target = null;

    // All ten fields set in the constructor are reset, so the holder keeps none of the row's views
    // alive after unbinding.
    target.imaHotcommentHead = null;
    target.txHotcommentName = null;
    target.txHotcommentTime = null;
    target.reHotcomment = null;
    target.txHotoneName = null;
    target.txHottwoName = null;
    target.linReply = null;
    target.imaHotcommentPraise = null;
    target.txHotcommentComment = null;
    target.reHotComment = null;
  }
}
