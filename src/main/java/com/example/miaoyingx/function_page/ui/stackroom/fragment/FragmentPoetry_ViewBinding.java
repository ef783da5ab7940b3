/*
 * Fills FragmentPoetry's five view fields from a root view and clears them again. The constructor
 * looks each one up by id with findRequiredViewAsType, which checks that the view exists and has
 * the expected class and uses the field description in its error. unbind drops the target and
 * nulls every field.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPoetry_ViewBinding implements Unbinder {
  private FragmentPoetry target;

  public FragmentPoetry_ViewBinding(FragmentPoetry target, View source) {
    this.target = target;

    target.recyStackseach = Utils.findRequiredViewAsType(source, R.id.recy_stackseach, "field 'recyStackseach'", RecyclerView.class);
    target.imaSeach = Utils.findRequiredViewAsType(source, R.id.ima_seach, "field 'imaSeach'", ImageView.class);
    target.txSeach = Utils.findRequiredViewAsType(source, R.id.tx_seach, "field 'txSeach'", TextView.class);
    target.linStackseachNowork = Utils.findRequiredViewAsType(source, R.id.lin_stackseach_nowork, "field 'linStackseachNowork'", LinearLayout.class);
    target.refreshPoetry = Utils.findRequiredViewAsType(source, R.id.refresh_poetry, "field 'refreshPoetry'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPoetry target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStackseach = null;
    target.imaSeach = null;
    target.txSeach = null;
    target.linStackseachNowork = null;
    target.refreshPoetry = null;
  }
}
