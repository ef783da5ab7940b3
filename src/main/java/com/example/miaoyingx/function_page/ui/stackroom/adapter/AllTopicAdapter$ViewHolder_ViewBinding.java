/*
 * Wires the five views of an AllTopicAdapter.ViewHolder to the children of its item view and later
 * clears them. The constructor looks up each view by id in source and stores it on the holder.
 * unbind drops the holder reference and nulls every field, so a second call throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllTopicAdapter.ViewHolder target;

  @UiThread
  public AllTopicAdapter$ViewHolder_ViewBinding(AllTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and puts the quoted field name in that error.
    target.txAllHuati = Utils.findRequiredViewAsType(source, R.id.tx_all_huati, "field 'txAllHuati'", TextView.class);
    target.txAllHtdetail = Utils.findRequiredViewAsType(source, R.id.tx_all_htdetail, "field 'txAllHtdetail'", TextView.class);
    target.imaAllPhoto = Utils.findRequiredViewAsType(source, R.id.ima_all_photo, "field 'imaAllPhoto'", CircleImageView.class);
    target.txAllName = Utils.findRequiredViewAsType(source, R.id.tx_all_name, "field 'txAllName'", TextView.class);
    target.txHuatiNumber = Utils.findRequiredViewAsType(source, R.id.tx_huati_number, "field 'txHuatiNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txAllHuati = null;
    target.txAllHtdetail = null;
    target.imaAllPhoto = null;
    target.txAllName = null;
    target.txHuatiNumber = null;
  }
}
