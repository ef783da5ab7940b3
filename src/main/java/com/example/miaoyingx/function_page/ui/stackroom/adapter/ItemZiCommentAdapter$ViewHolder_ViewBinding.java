/*
 * Fills each view field of an ItemZiCommentAdapter.ViewHolder from its row view when constructed,
 * and empties those fields again in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails when the id is absent from the row or the view has a different type. The quoted
 * field name is the text that failure reports. unbind may run only once per binding.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemZiCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding sets. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ItemZiCommentAdapter.ViewHolder target;

  public ItemZiCommentAdapter$ViewHolder_ViewBinding(ItemZiCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imaHotcommentHead = Utils.findRequiredViewAsType(source, R.id.ima_hotcomment_head, "field 'imaHotcommentHead'", CircleImageView.class);
    target.txHotcommentName = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_name, "field 'txHotcommentName'", TextView.class);
    target.txHotcommentTime = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_time, "field 'txHotcommentTime'", TextView.class);
    // reHotcomment here and reHotComment below differ only in letter case and are bound to two
    // different ids, re_hotcomment and re_hot_comment.
    target.reHotcomment = Utils.findRequiredViewAsType(source, R.id.re_hotcomment, "field 'reHotcomment'", RelativeLayout.class);
    target.txHotoneName = Utils.findRequiredViewAsType(source, R.id.tx_hotone_name, "field 'txHotoneName'", TextView.class);
    target.txHottwoName = Utils.findRequiredViewAsType(source, R.id.tx_hottwo_name, "field 'txHottwoName'", TextView.class);
    target.linReply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'linReply'", LinearLayout.class);
    target.imaHotcommentPraise = Utils.findRequiredViewAsType(source, R.id.ima_hotcomment_praise, "field 'imaHotcommentPraise'", ImageView.class);
    target.txHotcommentComment = Utils.findRequiredViewAsType(source, R.id.tx_hotcomment_comment, "field 'txHotcommentComment'", TextView.class);
    target.reHotComment = Utils.findRequiredViewAsType(source, R.id.re_hot_comment, "field 'reHotComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemZiCommentAdapter.ViewHolder target = this.target;
    // The stored reference is cleared before the fields, so a second unbind call throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
