/*
 * Connects NoteListActivity's annotated view fields to the views with matching ids, and releases
 * them again. The one-argument constructor searches the activity's window decor view; the
 * two-argument constructor assigns each field through Utils.findRequiredViewAsType, which fails
 * when an id is absent or the view has another type. unbind nulls every field and the stored
 * target, so a second call throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoteListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private NoteListActivity target;

  public NoteListActivity_ViewBinding(NoteListActivity target) {
    // Uses the decor view so any view in the activity's whole window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public NoteListActivity_ViewBinding(NoteListActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of the
    // wrong type.
    target.ivNotelistReturn = Utils.findRequiredViewAsType(source, R.id.iv_notelist_return, "field 'ivNotelistReturn'", ImageView.class);
    target.tvNotelistTitle = Utils.findRequiredViewAsType(source, R.id.tv_notelist_title, "field 'tvNotelistTitle'", TextView.class);
    target.reNotelist = Utils.findRequiredViewAsType(source, R.id.re_notelist, "field 'reNotelist'", RelativeLayout.class);
    target.imaNotesCover = Utils.findRequiredViewAsType(source, R.id.ima_notes_cover, "field 'imaNotesCover'", ImageView.class);
    target.txNotesName = Utils.findRequiredViewAsType(source, R.id.tx_notes_name, "field 'txNotesName'", TextView.class);
    target.txNotesAuthor = Utils.findRequiredViewAsType(source, R.id.tx_notes_author, "field 'txNotesAuthor'", TextView.class);
    target.txNotesNumber = Utils.findRequiredViewAsType(source, R.id.tx_notes_number, "field 'txNotesNumber'", TextView.class);
    target.reNotes = Utils.findRequiredViewAsType(source, R.id.re_notes, "field 'reNotes'", RelativeLayout.class);
    target.recyNotelist = Utils.findRequiredViewAsType(source, R.id.recy_notelist, "field 'recyNotelist'", RecyclerView.class);
    target.refreshNotelist = Utils.findRequiredViewAsType(source, R.id.refresh_notelist, "field 'refreshNotelist'", SmartRefreshLayout.class);
    target.linNotelistNowork = Utils.findRequiredViewAsType(source, R.id.lin_notelist_nowork, "field 'linNotelistNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoteListActivity target = this.target;
    // Guards against unbinding twice: the second call finds target null and throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotelistReturn = null;
    target.tvNotelistTitle = null;
    target.reNotelist = null;
    target.imaNotesCover = null;
    target.txNotesName = null;
    target.txNotesAuthor = null;
    target.txNotesNumber = null;
    target.reNotes = null;
    target.recyNotelist = null;
    target.refreshNotelist = null;
    target.linNotelistNowork = null;
  }
}
