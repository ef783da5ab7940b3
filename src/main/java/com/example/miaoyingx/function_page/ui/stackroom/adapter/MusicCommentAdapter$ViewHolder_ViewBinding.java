/*
 * Fills each view field of a MusicCommentAdapter.ViewHolder from its row view when constructed,
 * and clears them in unbind. Each id is looked up under source with Utils.findRequiredViewAsType,
 * which fails if the view is missing or has another type, reporting the quoted field name.
 * Clearing the stored target first makes a second unbind throw.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MusicCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicCommentAdapter.ViewHolder target;

  public MusicCommentAdapter$ViewHolder_ViewBinding(MusicCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imaHothuahead = Utils.findRequiredViewAsType(source, R.id.ima_hothuahead, "field 'imaHothuahead'", CircleImageView.class);
    target.txHothuaname = Utils.findRequiredViewAsType(source, R.id.tx_hothuaname, "field 'txHothuaname'", TextView.class);
    target.txHothuatime = Utils.findRequiredViewAsType(source, R.id.tx_hothuatime, "field 'txHothuatime'", TextView.class);
    target.imaHothuaPraise = Utils.findRequiredViewAsType(source, R.id.ima_hothua_praise, "field 'imaHothuaPraise'", ImageView.class);
    target.txHothuaComment = Utils.findRequiredViewAsType(source, R.id.tx_hothua_comment, "field 'txHothuaComment'", TextView.class);
    // The nested list that the adapter later fills with this comment's replies.
    target.recyHothua = Utils.findRequiredViewAsType(source, R.id.recy_hothua, "field 'recyHothua'", RecyclerView.class);
    target.txCommentMore = Utils.findRequiredViewAsType(source, R.id.tx_comment_more, "field 'txCommentMore'", TextView.class);
    target.reHotcomments = Utils.findRequiredViewAsType(source, R.id.re_hotcomments, "field 'reHotcomments'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCommentAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
