/*
 * Binds the list, the refresh layout and the no-network panel of a FragmentZi layout to that
 * fragment's fields by id. unbind clears them, and a second unbind throws IllegalStateException.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentZi_ViewBinding implements Unbinder {
  private FragmentZi target;

  @UiThread
  public FragmentZi_ViewBinding(FragmentZi target, View source) {
    this.target = target;

    // Each view must exist with the given type; a missing id or a wrong type throws an exception
    // that names the field.
    target.recyFragmentZi = Utils.findRequiredViewAsType(source, R.id.recy_fragment_zi, "field 'recyFragmentZi'", RecyclerView.class);
    target.refreshFragmentZi = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_zi, "field 'refreshFragmentZi'", SmartRefreshLayout.class);
    target.linZiNowork = Utils.findRequiredViewAsType(source, R.id.lin_zi_nowork, "field 'linZiNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentZi target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFragmentZi = null;
    target.refreshFragmentZi = null;
    target.linZiNowork = null;
  }
}
