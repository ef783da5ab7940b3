/*
 * Butter Knife binding for NoteFragment: the constructor finds the note list, the refresh layout,
 * the no-network view and the empty view in the inflated layout and stores them in the fragment's
 * fields, and unbind sets all four back to null.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  public NoteFragment_ViewBinding(NoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, so the
    // layout must contain all four views.
    target.recyBooknotes = Utils.findRequiredViewAsType(source, R.id.recy_booknotes, "field 'recyBooknotes'", RecyclerView.class);
    target.refreshBooknotes = Utils.findRequiredViewAsType(source, R.id.refresh_booknotes, "field 'refreshBooknotes'", SmartRefreshLayout.class);
    target.linBooknotesNowork = Utils.findRequiredViewAsType(source, R.id.lin_booknotes_nowork, "field 'linBooknotesNowork'", LinearLayout.class);
    target.linDeskNo = Utils.findRequiredViewAsType(source, R.id.lin_desk_no, "field 'linDeskNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBooknotes = null;
    target.refreshBooknotes = null;
    target.linBooknotesNowork = null;
    target.linDeskNo = null;
  }
}
