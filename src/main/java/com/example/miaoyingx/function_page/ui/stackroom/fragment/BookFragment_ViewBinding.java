/*
 * Looks up the fragment's seven views by id in the inflated layout and stores them in its fields.
 * Each lookup fails if the view is missing or of the wrong type. unbind nulls those fields again.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    // The descriptions name the field to report in the error when a lookup fails.
    target.recyDesk = Utils.findRequiredViewAsType(source, R.id.recy_desk, "field 'recyDesk'", RecyclerView.class);
    target.refreshDesk = Utils.findRequiredViewAsType(source, R.id.refresh_desk, "field 'refreshDesk'", SmartRefreshLayout.class);
    target.linDeskNowork = Utils.findRequiredViewAsType(source, R.id.lin_desk_nowork, "field 'linDeskNowork'", LinearLayout.class);
    target.linDeskCancel = Utils.findRequiredViewAsType(source, R.id.lin_desk_cancel, "field 'linDeskCancel'", LinearLayout.class);
    target.linDeskDel = Utils.findRequiredViewAsType(source, R.id.lin_desk_del, "field 'linDeskDel'", LinearLayout.class);
    target.linDeskSelect = Utils.findRequiredViewAsType(source, R.id.lin_desk_select, "field 'linDeskSelect'", LinearLayout.class);
    target.linDeskNo = Utils.findRequiredViewAsType(source, R.id.lin_desk_no, "field 'linDeskNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recyDesk = null;
    target.refreshDesk = null;
    target.linDeskNowork = null;
    target.linDeskCancel = null;
    target.linDeskDel = null;
    target.linDeskSelect = null;
    target.linDeskNo = null;
  }
}
