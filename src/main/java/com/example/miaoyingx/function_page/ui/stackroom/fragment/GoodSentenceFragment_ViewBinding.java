/*
 * Butter Knife binding for GoodSentenceFragment: the constructor looks up recy_goodsentence in the
 * inflated view and assigns it to recyGoodsentence, and unbind clears it again.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class GoodSentenceFragment_ViewBinding implements Unbinder {
  private GoodSentenceFragment target;

  public GoodSentenceFragment_ViewBinding(GoodSentenceFragment target, View source) {
    this.target = target;

    target.recyGoodsentence = Utils.findRequiredViewAsType(source, R.id.recy_goodsentence, "field 'recyGoodsentence'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodSentenceFragment target = this.target;
    // unbind may run only once; the target is dropped, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyGoodsentence = null;
  }
}
