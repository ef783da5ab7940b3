/*
 * Binds FragmentBook's five annotated view fields to the views with matching ids inside the given
 * root view, and unbind sets them back to null.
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

public class FragmentBook_ViewBinding implements Unbinder {
  private FragmentBook target;

  public FragmentBook_ViewBinding(FragmentBook target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field from the description string in the message.
    target.recyStackseach = Utils.findRequiredViewAsType(source, R.id.recy_stackseach, "field 'recyStackseach'", RecyclerView.class);
    target.imaSeach = Utils.findRequiredViewAsType(source, R.id.ima_seach, "field 'imaSeach'", ImageView.class);
    target.txSeach = Utils.findRequiredViewAsType(source, R.id.tx_seach, "field 'txSeach'", TextView.class);
    target.linStackseachNowork = Utils.findRequiredViewAsType(source, R.id.lin_stackseach_nowork, "field 'linStackseachNowork'", LinearLayout.class);
    target.refreshPoetry = Utils.findRequiredViewAsType(source, R.id.refresh_poetry, "field 'refreshPoetry'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentBook target = this.target;
    // Unbinding works only once; because target is cleared below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyStackseach = null;
    target.imaSeach = null;
    target.txSeach = null;
    target.linStackseachNowork = null;
    target.refreshPoetry = null;
  }
}
