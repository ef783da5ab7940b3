/*
 * Looks up the views of HotHuaCommentActivity by resource id, stores them in its fields, and
 * clears those fields again on unbind. Every lookup is required. A missing id, or a view whose
 * class differs from the field's type, stops the constructor with an exception that includes the
 * quoted field description. unbind drops the target before clearing the fields, so it works once
 * per instance and any later call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HotHuaCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills and later clears; set to null by unbind, which is how
   * a repeated unbind is detected.
   */
  private HotHuaCommentActivity target;

  /**
   * Searches the whole window through its decor view, so it finds the layout's views only after
   * the activity has set its content view.
   */
  public HotHuaCommentActivity_ViewBinding(HotHuaCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that contains the ids, so the lookups are not tied to the window's decor
   * view.
   */
  public HotHuaCommentActivity_ViewBinding(HotHuaCommentActivity target, View source) {
    this.target = target;

    // Each typed lookup checks both that the id exists under source and that the view is an
    // instance of the given class before assigning the field.
    target.ivHothuaReturn = Utils.findRequiredViewAsType(source, R.id.iv_hothua_return, "field 'ivHothuaReturn'", ImageView.class);
    target.reHothua = Utils.findRequiredViewAsType(source, R.id.re_hothua, "field 'reHothua'", RelativeLayout.class);
    target.imaHothuaHead = Utils.findRequiredViewAsType(source, R.id.ima_hothua_head, "field 'imaHothuaHead'", CircleImageView.class);
    target.txHothuaName = Utils.findRequiredViewAsType(source, R.id.tx_hothua_name, "field 'txHothuaName'", TextView.class);
    target.txHothuaTitle = Utils.findRequiredViewAsType(source, R.id.tx_hothua_title, "field 'txHothuaTitle'", TextView.class);
    target.txHothuaContent = Utils.findRequiredViewAsType(source, R.id.tx_hothua_content, "field 'txHothuaContent'", TextView.class);
    target.txHothuaTime = Utils.findRequiredViewAsType(source, R.id.tx_hothua_time, "field 'txHothuaTime'", TextView.class);
    target.imaHothuaComment = Utils.findRequiredViewAsType(source, R.id.ima_hothua_comment, "field 'imaHothuaComment'", ImageView.class);
    target.linHothuaSend = Utils.findRequiredViewAsType(source, R.id.lin_hothua_send, "field 'linHothuaSend'", LinearLayout.class);
    // One of two EditText fields bound here, the other being txComment; like every typed lookup, a
    // view of another class in the layout makes construction throw.
    target.txHothuaComment = Utils.findRequiredViewAsType(source, R.id.tx_hothua_comment, "field 'txHothuaComment'", EditText.class);
    target.recyHothua = Utils.findRequiredViewAsType(source, R.id.recy_hothua, "field 'recyHothua'", RecyclerView.class);
    target.refreshHothua = Utils.findRequiredViewAsType(source, R.id.refresh_hothua, "field 'refreshHothua'", SmartRefreshLayout.class);
    target.linHothuaNowork = Utils.findRequiredViewAsType(source, R.id.lin_hothua_nowork, "field 'linHothuaNowork'", LinearLayout.class);
    target.imaComment = Utils.findRequiredViewAsType(source, R.id.ima_comment, "field 'imaComment'", ImageView.class);
    target.linSend = Utils.findRequiredViewAsType(source, R.id.lin_send, "field 'linSend'", LinearLayout.class);
    target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", EditText.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
    target.reCommentDetails = Utils.findRequiredViewAsType(source, R.id.re_comment_details, "field 'reCommentDetails'", RelativeLayout.class);
    target.reHotComents = Utils.findRequiredViewAsType(source, R.id.re_hot_coments, "field 'reHotComents'", RelativeLayout.class);
    // Bound with the untyped lookup, so only presence is checked and the field keeps the plain
    // View type.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
  }

  @Override
  public void unbind() {
    HotHuaCommentActivity target = this.target;
    // A second unbind on the same instance reaches this line with a null target and throws instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call, even if clearing
    // the fields below were interrupted.
    this.target = null;

    // Nulling every view field drops the activity's references to the views while the activity
    // object itself may still be held elsewhere.
    target.ivHothuaReturn = null;
    target.reHothua = null;
    target.imaHothuaHead = null;
    target.txHothuaName = null;
    target.txHothuaTitle = null;
    target.txHothuaContent = null;
    target.txHothuaTime = null;
    target.imaHothuaComment = null;
    target.linHothuaSend = null;
    target.txHothuaComment = null;
    target.recyHothua = null;
    target.refreshHothua = null;
    target.linHothuaNowork = null;
    target.imaComment = null;
    target.linSend = null;
    target.txComment = null;
    target.reComment = null;
    target.reCommentDetails = null;
    target.reHotComents = null;
    target.ViewComment = null;
  }
}
