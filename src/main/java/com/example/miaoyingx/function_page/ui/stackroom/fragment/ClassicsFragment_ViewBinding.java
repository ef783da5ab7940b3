/*
 * Connects ClassicsFragment's recyStack field to the R.id.recy_stack view found in the given root
 * view. unbind clears the target before the field, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ClassicsFragment_ViewBinding implements Unbinder {
  private ClassicsFragment target;

  public ClassicsFragment_ViewBinding(ClassicsFragment target, View source) {
    this.target = target;

    target.recyStack = Utils.findRequiredViewAsType(source, R.id.recy_stack, "field 'recyStack'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStack = null;
  }
}
