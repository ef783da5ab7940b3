/*
 * Connects a ConversationAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up eleven views in the row by resource id and stores each one, cast
 * to its declared type, in the holder's matching field. unbind forgets the holder and then sets
 * all eleven fields back to null. Construction must come before unbind, and unbind succeeds only
 * once per instance.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ConversationAdapter.ViewHolder target;

  public ConversationAdapter$ViewHolder_ViewBinding(ConversationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that mentions the quoted field
    // description if source has no view with the id or the view is not of the given class. A row
    // layout missing any of these ids therefore fails here rather than later in onBindViewHolder.
    target.txFragmentHuatitle = Utils.findRequiredViewAsType(source, R.id.tx_fragment_huatitle, "field 'txFragmentHuatitle'", TextView.class);
    target.txFragmentHuadetail = Utils.findRequiredViewAsType(source, R.id.tx_fragment_huadetail, "field 'txFragmentHuadetail'", TextView.class);
    target.imaHuafragmentPhoto = Utils.findRequiredViewAsType(source, R.id.ima_huafragment_photo, "field 'imaHuafragmentPhoto'", CircleImageView.class);
    target.txHuafragmentName = Utils.findRequiredViewAsType(source, R.id.tx_huafragment_name, "field 'txHuafragmentName'", TextView.class);
    target.txHuaNumber = Utils.findRequiredViewAsType(source, R.id.tx_hua_number, "field 'txHuaNumber'", TextView.class);
    target.imaHuaPraise = Utils.findRequiredViewAsType(source, R.id.ima_hua_praise, "field 'imaHuaPraise'", ImageView.class);
    target.linHuafragmentGive = Utils.findRequiredViewAsType(source, R.id.lin_huafragment_give, "field 'linHuafragmentGive'", LinearLayout.class);
    target.txHuaCommentnumber = Utils.findRequiredViewAsType(source, R.id.tx_hua_commentnumber, "field 'txHuaCommentnumber'", TextView.class);
    target.imaHuafragmentComment = Utils.findRequiredViewAsType(source, R.id.ima_huafragment_comment, "field 'imaHuafragmentComment'", ImageView.class);
    target.reHua = Utils.findRequiredViewAsType(source, R.id.re_hua, "field 'reHua'", RelativeLayout.class);
    target.linHuafragmentComment = Utils.findRequiredViewAsType(source, R.id.lin_huafragment_comment, "field 'linHuafragmentComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call fail with the
    // exception above instead of running again.
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable through
    // its fields.
    target.txFragmentHuatitle = null;
    target.txFragmentHuadetail = null;
    target.imaHuafragmentPhoto = null;
    target.txHuafragmentName = null;
    target.txHuaNumber = null;
    target.imaHuaPraise = null;
    target.linHuafragmentGive = null;
    target.txHuaCommentnumber = null;
    target.imaHuafragmentComment = null;
    target.reHua = null;
    target.linHuafragmentComment = null;
  }
}
