/*
 * Fills the three view fields of a NoteListAdapter.ViewHolder from its row view, failing through
 * Utils.findRequiredViewAsType if an id is missing or has another type. unbind clears them and the
 * stored target, so it can run only once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class NoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteListAdapter.ViewHolder target;

  public NoteListAdapter$ViewHolder_ViewBinding(NoteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txNoteDetail = Utils.findRequiredViewAsType(source, R.id.tx_note_detail, "field 'txNoteDetail'", TextView.class);
    target.linNotelist = Utils.findRequiredViewAsType(source, R.id.lin_notelist, "field 'linNotelist'", LinearLayout.class);
    target.txNoteOriginal = Utils.findRequiredViewAsType(source, R.id.tx_note_original, "field 'txNoteOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txNoteDetail = null;
    target.linNotelist = null;
    target.txNoteOriginal = null;
  }
}
