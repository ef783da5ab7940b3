/*
 * Binds FragmentLang's three view fields by looking up their ids in the source view; each lookup
 * is required and checked against the expected type. unbind then sets the fields back to null.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentLang_ViewBinding implements Unbinder {
  private FragmentLang target;

  @UiThread
  public FragmentLang_ViewBinding(FragmentLang target, View source) {
    this.target = target;

    target.recyFragmentLang = Utils.findRequiredViewAsType(source, R.id.recy_fragment_lang, "field 'recyFragmentLang'", RecyclerView.class);
    target.refreshFragmentLang = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_lang, "field 'refreshFragmentLang'", SmartRefreshLayout.class);
    target.linLangNowork = Utils.findRequiredViewAsType(source, R.id.lin_lang_nowork, "field 'linLangNowork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLang target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object lives on.
    target.recyFragmentLang = null;
    target.refreshFragmentLang = null;
    target.linLangNowork = null;
  }
}
