/*
 * Connects PoemsFragment.recyStack to the RecyclerView with id recy_stack inside the inflated
 * view, and clears it again on unbind.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class PoemsFragment_ViewBinding implements Unbinder {
  private PoemsFragment target;

  @UiThread
  public PoemsFragment_ViewBinding(PoemsFragment target, View source) {
    this.target = target;

    // Throws if recy_stack is missing or is not a RecyclerView, naming the field in the message.
    target.recyStack = Utils.findRequiredViewAsType(source, R.id.recy_stack, "field 'recyStack'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoemsFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStack = null;
  }
}
