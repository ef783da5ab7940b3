/*
 * Connects FragmentHot's three @BindView fields to views under the given root, and clears them
 * again on unbind. Utils.findRequiredViewAsType looks up each id and fails if the view is missing
 * or has another type.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHot_ViewBinding implements Unbinder {
  private FragmentHot target;

  public FragmentHot_ViewBinding(FragmentHot target, View source) {
    this.target = target;

    target.recyHot = Utils.findRequiredViewAsType(source, R.id.recy_hot, "field 'recyHot'", RecyclerView.class);
    target.refreshHot = Utils.findRequiredViewAsType(source, R.id.refresh_hot, "field 'refreshHot'", SmartRefreshLayout.class);
    target.linHotNowork = Utils.findRequiredViewAsType(source, R.id.lin_hot_nowork, "field 'linHotNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentHot target = this.target;
    // The first call drops the target reference, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyHot = null;
    target.refreshHot = null;
    target.linHotNowork = null;
  }
}
