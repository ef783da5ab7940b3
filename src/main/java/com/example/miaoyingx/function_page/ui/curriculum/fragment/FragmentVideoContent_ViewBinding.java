/*
 * Looks up the content and title TextViews for FragmentVideoContent, and clears both on unbind.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class FragmentVideoContent_ViewBinding implements Unbinder {
  private FragmentVideoContent target;

  public FragmentVideoContent_ViewBinding(FragmentVideoContent target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type fails here, when the binding is
    // created.
    target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
    target.txTilele = Utils.findRequiredViewAsType(source, R.id.tx_tilele, "field 'txTilele'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentVideoContent target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txContent = null;
    target.txTilele = null;
  }
}
