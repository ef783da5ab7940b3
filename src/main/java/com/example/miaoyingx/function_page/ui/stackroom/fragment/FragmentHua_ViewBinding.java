/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHua_ViewBinding implements Unbinder {
  private FragmentHua target;

  /**
   * Each lookup is required: a missing or wrongly typed view fails here, and the quoted field name
   * is used in that failure.
   */
  public FragmentHua_ViewBinding(FragmentHua target, View source) {
    this.target = target;

    target.recyFragmentHua = Utils.findRequiredViewAsType(source, R.id.recy_fragment_hua, "field 'recyFragmentHua'", RecyclerView.class);
    target.refreshFragmentHua = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_hua, "field 'refreshFragmentHua'", SmartRefreshLayout.class);
    target.linHuaNowork = Utils.findRequiredViewAsType(source, R.id.lin_hua_nowork, "field 'linHuaNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentHua target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFragmentHua = null;
    target.refreshFragmentHua = null;
    target.linHuaNowork = null;
  }
}
