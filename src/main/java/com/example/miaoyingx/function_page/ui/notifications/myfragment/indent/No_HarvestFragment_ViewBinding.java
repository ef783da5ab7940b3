/*
 * Connects the five views that a No_HarvestFragment layout needs to that fragment's fields, and
 * disconnects them again. The constructor finds each view by id under the given root view and
 * stores it in the matching field with that field's type. unbind then sets the same fields and its
 * own target reference to null. Because of that, each binding can be released only once.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.indent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class No_HarvestFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. It becomes null after the first unbind, and
   * that null is what blocks a second unbind.
   */
  private No_HarvestFragment target;

  @UiThread
  public No_HarvestFragment_ViewBinding(No_HarvestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of leaving the field null when the id is missing. The
    // quoted field description names the field in that failure message.
    target.rcyNoHarvest = Utils.findRequiredViewAsType(source, R.id.rcy_No_Harvest, "field 'rcyNoHarvest'", RecyclerView.class);
    target.refreshNoHarvest = Utils.findRequiredViewAsType(source, R.id.refresh_No_Harvest, "field 'refreshNoHarvest'", SmartRefreshLayout.class);
    target.nestscrollNoHarvest = Utils.findRequiredViewAsType(source, R.id.nestscroll_No_Harvest, "field 'nestscrollNoHarvest'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    No_HarvestFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled in the same order they were bound. Callbacks in the fragment that
    // run later see null here.
    target.rcyNoHarvest = null;
    target.refreshNoHarvest = null;
    target.nestscrollNoHarvest = null;
    target.ivNull = null;
    target.tvNull = null;
  }
}
