/*
 * Finds the RecyclerView and the SmartRefreshLayout by id in the fragment's view, assigns them to
 * ReadTogetherFragment's fields, and sets both back to null on unbind.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReadTogetherFragment_ViewBinding implements Unbinder {
  private ReadTogetherFragment target;

  @UiThread
  public ReadTogetherFragment_ViewBinding(ReadTogetherFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so a layout without
    // either view fails at bind time.
    target.recyReadtogether = Utils.findRequiredViewAsType(source, R.id.recy_readtogether, "field 'recyReadtogether'", RecyclerView.class);
    target.refreshReadtogether = Utils.findRequiredViewAsType(source, R.id.refresh_readtogether, "field 'refreshReadtogether'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTogetherFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyReadtogether = null;
    target.refreshReadtogether = null;
  }
}
