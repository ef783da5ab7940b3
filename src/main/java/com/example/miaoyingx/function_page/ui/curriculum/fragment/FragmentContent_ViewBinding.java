/*
 * Binds FragmentContent's single TextView by id in the constructor and nulls it in unbind.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class FragmentContent_ViewBinding implements Unbinder {
  private FragmentContent target;

  public FragmentContent_ViewBinding(FragmentContent target, View source) {
    this.target = target;

    target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentContent target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txContent = null;
  }
}
