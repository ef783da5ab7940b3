/*
 * Links the ten view fields of ItemMusicCommentAdapter.ViewHolder to the views of one inflated
 * comment row and later clears them. ButterKnife.bind in the holder's constructor loads this class
 * by the holder's class name followed by "_ViewBinding", so the two names must stay matched. The
 * constructor writes each view into the holder's package-private field, and unbind undoes all of
 * them in a single permitted call.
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

public class ItemMusicCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is null only after unbind, which is how a second unbind is
   * detected.
   */
  private ItemMusicCommentAdapter.ViewHolder target;

  @UiThread
  public ItemMusicCommentAdapter$ViewHolder_ViewBinding(ItemMusicCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException quoting the field name if the ID is
    // not found under source or the view is not the requested class, so layout mismatches surface
    // as soon as the holder is built.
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
    ItemMusicCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above rather than act on
    // a released holder.
    this.target = null;

    // Each field assigned in the constructor is set back to null so the holder no longer
    // references the row's views.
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
