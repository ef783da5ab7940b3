/*
 * Looks up DeskListenFragment's RecyclerView and SmartRefreshLayout by id in the given root view
 * and stores them in the fragment's fields. A view that is missing or has another type makes
 * construction fail. unbind nulls the target and then both fields, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeskListenFragment_ViewBinding implements Unbinder {
  private DeskListenFragment target;

  public DeskListenFragment_ViewBinding(DeskListenFragment target, View source) {
    this.target = target;

    target.recyDesklisten = Utils.findRequiredViewAsType(source, R.id.recy_desklisten, "field 'recyDesklisten'", RecyclerView.class);
    target.refreshDesklisten = Utils.findRequiredViewAsType(source, R.id.refresh_desklisten, "field 'refreshDesklisten'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeskListenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDesklisten = null;
    target.refreshDesklisten = null;
  }
}
