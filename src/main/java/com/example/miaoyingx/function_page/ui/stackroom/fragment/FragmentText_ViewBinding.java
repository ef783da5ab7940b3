/*
 * Wires the views of a FragmentText layout into that fragment's fields and releases them again.
 * The constructor looks up five required views in the given root by id and assigns them. unbind
 * nulls the same fields so the fragment keeps no view references, and it may run only once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentText_ViewBinding implements Unbinder {
  private FragmentText target;

  @UiThread
  public FragmentText_ViewBinding(FragmentText target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch fails here rather than as a later null.
    target.recyStackseach = Utils.findRequiredViewAsType(source, R.id.recy_stackseach, "field 'recyStackseach'", RecyclerView.class);
    target.imaSeach = Utils.findRequiredViewAsType(source, R.id.ima_seach, "field 'imaSeach'", ImageView.class);
    target.txSeach = Utils.findRequiredViewAsType(source, R.id.tx_seach, "field 'txSeach'", TextView.class);
    target.linStackseachNowork = Utils.findRequiredViewAsType(source, R.id.lin_stackseach_nowork, "field 'linStackseachNowork'", LinearLayout.class);
    target.refreshPoetry = Utils.findRequiredViewAsType(source, R.id.refresh_poetry, "field 'refreshPoetry'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentText target = this.target;
    // Clearing target below makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStackseach = null;
    target.imaSeach = null;
    target.txSeach = null;
    target.linStackseachNowork = null;
    target.refreshPoetry = null;
  }
}
