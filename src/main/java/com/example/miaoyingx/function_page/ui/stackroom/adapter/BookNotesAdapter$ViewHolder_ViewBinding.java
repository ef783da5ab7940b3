/*
 * Wires the five note-row views of a BookNotesAdapter.ViewHolder from an inflated item view and
 * clears them again on unbind. The constructor looks up each view by id and type and fails if any
 * is missing. unbind may run only once per binding, because it drops its target first.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class BookNotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookNotesAdapter.ViewHolder target;

  public BookNotesAdapter$ViewHolder_ViewBinding(BookNotesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imaNotesCover = Utils.findRequiredViewAsType(source, R.id.ima_notes_cover, "field 'imaNotesCover'", ImageView.class);
    target.txNotesName = Utils.findRequiredViewAsType(source, R.id.tx_notes_name, "field 'txNotesName'", TextView.class);
    target.txNotesAuthor = Utils.findRequiredViewAsType(source, R.id.tx_notes_author, "field 'txNotesAuthor'", TextView.class);
    target.txNotesNumber = Utils.findRequiredViewAsType(source, R.id.tx_notes_number, "field 'txNotesNumber'", TextView.class);
    target.reNotes = Utils.findRequiredViewAsType(source, R.id.re_notes, "field 'reNotes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookNotesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaNotesCover = null;
    target.txNotesName = null;
    target.txNotesAuthor = null;
    target.txNotesNumber = null;
    target.reNotes = null;
  }
}
