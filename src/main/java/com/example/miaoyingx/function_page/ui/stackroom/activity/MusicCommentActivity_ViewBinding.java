/*
 * Binds the views of MusicCommentActivity to its fields by resource id and clears them again in
 * unbind. Each lookup is required. A missing id, or a view whose class differs from the field's
 * type, makes the constructor throw with the quoted field description. Construction has to happen
 * after the activity's layout exists. unbind may be called once per instance, because it clears
 * the target first and checks for that on entry.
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

public class MusicCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null once unbind has run.
   */
  private MusicCommentActivity target;

  public MusicCommentActivity_ViewBinding(MusicCommentActivity target) {
    // Uses the window's decor view as the search root, so views are found only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root containing the ids; every lookup below searches under this source view.
   */
  public MusicCommentActivity_ViewBinding(MusicCommentActivity target, View source) {
    this.target = target;

    target.ivMusicReturn = Utils.findRequiredViewAsType(source, R.id.iv_music_return, "field 'ivMusicReturn'", ImageView.class);
    target.reMusicComment = Utils.findRequiredViewAsType(source, R.id.re_music_comment, "field 'reMusicComment'", RelativeLayout.class);
    // The layout view at this id must be a CircleImageView, not just any ImageView, or the typed
    // check fails.
    target.imaMusiccommentPhoto = Utils.findRequiredViewAsType(source, R.id.ima_musiccomment_photo, "field 'imaMusiccommentPhoto'", CircleImageView.class);
    target.txMusiccommentName = Utils.findRequiredViewAsType(source, R.id.tx_musiccomment_name, "field 'txMusiccommentName'", TextView.class);
    target.txMusiccommentDetails = Utils.findRequiredViewAsType(source, R.id.tx_musiccomment_details, "field 'txMusiccommentDetails'", TextView.class);
    target.imaMusiccommentMusic = Utils.findRequiredViewAsType(source, R.id.ima_musiccomment_music, "field 'imaMusiccommentMusic'", ImageView.class);
    target.txMusiccommentTime = Utils.findRequiredViewAsType(source, R.id.tx_musiccomment_time, "field 'txMusiccommentTime'", TextView.class);
    target.reMusiccommentMusic = Utils.findRequiredViewAsType(source, R.id.re_musiccomment_music, "field 'reMusiccommentMusic'", RelativeLayout.class);
    target.txMusiccommentCreattime = Utils.findRequiredViewAsType(source, R.id.tx_musiccomment_creattime, "field 'txMusiccommentCreattime'", TextView.class);
    target.reMusic = Utils.findRequiredViewAsType(source, R.id.re_music, "field 'reMusic'", RelativeLayout.class);
    target.imaMusicComment = Utils.findRequiredViewAsType(source, R.id.ima_music_comment, "field 'imaMusicComment'", ImageView.class);
    target.linMusiccommentSend = Utils.findRequiredViewAsType(source, R.id.lin_musiccomment_send, "field 'linMusiccommentSend'", LinearLayout.class);
    // First of two EditText fields here, the other being txComment; both must be EditText
    // instances in the layout.
    target.txMusiccomentComment = Utils.findRequiredViewAsType(source, R.id.tx_musiccoment_comment, "field 'txMusiccomentComment'", EditText.class);
    target.reHotComents = Utils.findRequiredViewAsType(source, R.id.re_hot_coments, "field 'reHotComents'", RelativeLayout.class);
    target.recyMusiccoment = Utils.findRequiredViewAsType(source, R.id.recy_musiccoment, "field 'recyMusiccoment'", RecyclerView.class);
    target.refreshMusiccoment = Utils.findRequiredViewAsType(source, R.id.refresh_musiccoment, "field 'refreshMusiccoment'", SmartRefreshLayout.class);
    target.linMusiccomentNowork = Utils.findRequiredViewAsType(source, R.id.lin_musiccoment_nowork, "field 'linMusiccomentNowork'", LinearLayout.class);
    // Untyped lookup, so only presence is checked and the field holds a plain View.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.imaComment = Utils.findRequiredViewAsType(source, R.id.ima_comment, "field 'imaComment'", ImageView.class);
    target.linSend = Utils.findRequiredViewAsType(source, R.id.lin_send, "field 'linSend'", LinearLayout.class);
    // Typed like the other lookups: the view must be an EditText or construction throws.
    target.txComment = Utils.findRequiredViewAsType(source, R.id.tx_comment, "field 'txComment'", EditText.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicCommentActivity target = this.target;
    // Throws on a repeated unbind, detected through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects every later call.
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.ivMusicReturn = null;
    target.reMusicComment = null;
    target.imaMusiccommentPhoto = null;
    target.txMusiccommentName = null;
    target.txMusiccommentDetails = null;
    target.imaMusiccommentMusic = null;
    target.txMusiccommentTime = null;
    target.reMusiccommentMusic = null;
    target.txMusiccommentCreattime = null;
    target.reMusic = null;
    target.imaMusicComment = null;
    target.linMusiccommentSend = null;
    target.txMusiccomentComment = null;
    target.reHotComents = null;
    target.recyMusiccoment = null;
    target.refreshMusiccoment = null;
    target.linMusiccomentNowork = null;
    target.ViewComment = null;
    target.imaComment = null;
    target.linSend = null;
    target.txComment = null;
    target.reComment = null;
  }
}
