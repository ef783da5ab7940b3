/*
 * Connects the view fields of a PoetryDeskListActivity to views in its layout, and clears them
 * again later. Each constructor looks up every required id under a root view and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that root. unbind
 * clears the fields and works only once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PoetryDeskListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind, and null means the
   * bindings are already cleared.
   */
  private PoetryDeskListActivity target;

  public PoetryDeskListActivity_ViewBinding(PoetryDeskListActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PoetryDeskListActivity_ViewBinding(PoetryDeskListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name is used in that exception's message.
    target.ivPoetrylistReturn = Utils.findRequiredViewAsType(source, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn'", ImageView.class);
    target.tvPoetrylistTitle = Utils.findRequiredViewAsType(source, R.id.tv_poetrylist_title, "field 'tvPoetrylistTitle'", TextView.class);
    target.txPoetrylistAdd = Utils.findRequiredViewAsType(source, R.id.tx_poetrylist_add, "field 'txPoetrylistAdd'", TextView.class);
    target.rePoetrylist = Utils.findRequiredViewAsType(source, R.id.re_poetrylist, "field 'rePoetrylist'", RelativeLayout.class);
    target.recyPoetrylist = Utils.findRequiredViewAsType(source, R.id.recy_poetrylist, "field 'recyPoetrylist'", RecyclerView.class);
    target.refreshPoetrylist = Utils.findRequiredViewAsType(source, R.id.refresh_poetrylist, "field 'refreshPoetrylist'", SmartRefreshLayout.class);
    target.linPoetrylistCancel = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_cancel, "field 'linPoetrylistCancel'", LinearLayout.class);
    target.linPoetrylistDel = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_del, "field 'linPoetrylistDel'", LinearLayout.class);
    target.linPoetrylistSelect = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_select, "field 'linPoetrylistSelect'", LinearLayout.class);
    target.linPoetrylistNowork = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_nowork, "field 'linPoetrylistNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PoetryDeskListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running again
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoetrylistReturn = null;
    target.tvPoetrylistTitle = null;
    target.txPoetrylistAdd = null;
    target.rePoetrylist = null;
    target.recyPoetrylist = null;
    target.refreshPoetrylist = null;
    target.linPoetrylistCancel = null;
    target.linPoetrylistDel = null;
    target.linPoetrylistSelect = null;
    target.linPoetrylistNowork = null;
  }
}
