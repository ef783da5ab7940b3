/*
 * Connects twenty view fields of ZiCommentActivity to the views with matching ids, and unbind
 * releases them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. Each typed lookup throws an exception naming the
 * field when the id is missing or the view has another type, so the layout must keep every one of
 * these ids with a matching view class, including a SmartRefreshLayout from the scwang library and
 * a CircleImageView.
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

public class ZiCommentActivity_ViewBinding implements Unbinder {
  private ZiCommentActivity target;

  public ZiCommentActivity_ViewBinding(ZiCommentActivity target) {
    // Lookups succeed only if the activity's content view was set before this constructor runs,
    // since it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZiCommentActivity_ViewBinding(ZiCommentActivity target, View source) {
    this.target = target;

    target.ivZiReturn = Utils.findRequiredViewAsType(source, R.id.iv_zi_return, "field 'ivZiReturn'", ImageView.class);
    target.reZiComment = Utils.findRequiredViewAsType(source, R.id.re_zi_comment, "field 'reZiComment'", RelativeLayout.class);
    // The view under ima_zicomment_photo must be a CircleImageView, not a plain ImageView, or
    // binding fails here.
    target.imaZicommentPhoto = Utils.findRequiredViewAsType(source, R.id.ima_zicomment_photo, "field 'imaZicommentPhoto'", CircleImageView.class);
    target.txZicommentName = Utils.findRequiredViewAsType(source, R.id.tx_zicomment_name, "field 'txZicommentName'", TextView.class);
    target.txZicommentExplain = Utils.findRequiredViewAsType(source, R.id.tx_zicomment_explain, "field 'txZicommentExplain'", TextView.class);
    target.recyZicomment = Utils.findRequiredViewAsType(source, R.id.recy_zicomment, "field 'recyZicomment'", RecyclerView.class);
    target.txZicommentTime = Utils.findRequiredViewAsType(source, R.id.tx_zicomment_time, "field 'txZicommentTime'", TextView.class);
    target.reZi = Utils.findRequiredViewAsType(source, R.id.re_zi, "field 'reZi'", RelativeLayout.class);
    target.imaZiComment = Utils.findRequiredViewAsType(source, R.id.ima_zi_comment, "field 'imaZiComment'", ImageView.class);
    target.linZicommentSend = Utils.findRequiredViewAsType(source, R.id.lin_zicomment_send, "field 'linZicommentSend'", LinearLayout.class);
    // txZicomentComment and, further down, txComment are both bound as EditText, so the views
    // under those ids must be editable text fields.
    target.txZicomentComment = Utils.findRequiredViewAsType(source, R.id.tx_zicoment_comment, "field 'txZicomentComment'", EditText.class);
    target.reHotComents = Utils.findRequiredViewAsType(source, R.id.re_hot_coments, "field 'reHotComents'", RelativeLayout.class);
    target.recyZicoment = Utils.findRequiredViewAsType(source, R.id.recy_zicoment, "field 'recyZicoment'", RecyclerView.class);
    // The refresh container must be a SmartRefreshLayout in the layout; a different refresh widget
    // under this id makes the type check throw.
    target.refreshZicoment = Utils.findRequiredViewAsType(source, R.id.refresh_zicoment, "field 'refreshZicoment'", SmartRefreshLayout.class);
    target.linZicomentNowork = Utils.findRequiredViewAsType(source, R.id.lin_zicoment_nowork, "field 'linZicomentNowork'", LinearLayout.class);
    // ViewComment is bound as a plain View with no type check, so any view under View_comment is
    // accepted, as long as the id exists.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.imaComment = Utils.findRequiredViewAsType(source, R.id.ima_comment, "field 'imaComment'", ImageView.class);
    target.linSend = Utils.findRequiredViewAsType(source, R.id.lin_send, "field 'linSend'", LinearLayout.class);
    target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", EditText.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZiCommentActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity stops holding the views; code that runs after
    // unbind must not touch these fields.
    target.ivZiReturn = null;
    target.reZiComment = null;
    target.imaZicommentPhoto = null;
    target.txZicommentName = null;
    target.txZicommentExplain = null;
    target.recyZicomment = null;
    target.txZicommentTime = null;
    target.reZi = null;
    target.imaZiComment = null;
    target.linZicommentSend = null;
    target.txZicomentComment = null;
    target.reHotComents = null;
    target.recyZicoment = null;
    target.refreshZicoment = null;
    target.linZicomentNowork = null;
    target.ViewComment = null;
    target.imaComment = null;
    target.linSend = null;
    target.txComment = null;
    target.reComment = null;
  }
}
