/*
 * Connects StackRoomListFragment.recyStack to the RecyclerView with id recy_stack in the given
 * view, and clears that reference on unbind.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class StackRoomListFragment_ViewBinding implements Unbinder {
  private StackRoomListFragment target;

  @UiThread
  public StackRoomListFragment_ViewBinding(StackRoomListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no recy_stack or it is not a RecyclerView.
    target.recyStack = Utils.findRequiredViewAsType(source, R.id.recy_stack, "field 'recyStack'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StackRoomListFragment target = this.target;
    // target is set to null after the first call, so a repeated unbind fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStack = null;
  }
}
