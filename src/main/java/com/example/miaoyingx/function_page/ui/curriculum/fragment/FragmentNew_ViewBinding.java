/*
 * Connects a FragmentNew to its layout: the constructor finds the list, the refresh layout and the
 * no-network layout by id in the source view and stores them in the fragment's fields, and
 * unbind() sets those fields back to null so the fragment stops holding the views.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNew_ViewBinding implements Unbinder {
  private FragmentNew target;

  public FragmentNew_ViewBinding(FragmentNew target, View source) {
    this.target = target;

    target.recyAudionew = Utils.findRequiredViewAsType(source, R.id.recy_audionew, "field 'recyAudionew'", RecyclerView.class);
    target.refreshAudionew = Utils.findRequiredViewAsType(source, R.id.refresh_audionew, "field 'refreshAudionew'", SmartRefreshLayout.class);
    target.linAudionewNowork = Utils.findRequiredViewAsType(source, R.id.lin_audionew_nowork, "field 'linAudionewNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNew target = this.target;
    // A second unbind() call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyAudionew = null;
    target.refreshAudionew = null;
    target.linAudionewNowork = null;
  }
}
