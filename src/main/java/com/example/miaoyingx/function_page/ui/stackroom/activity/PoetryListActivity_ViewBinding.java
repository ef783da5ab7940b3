/*
 * Connects the poetry list screen's views to fields of a PoetryListActivity, and disconnects them
 * again. A binding takes the activity and a root view, looks up ten ids under that root, and
 * stores each view in the matching activity field. It keeps the activity until unbind, which may
 * run only once and sets all ten fields back to null.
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

public class PoetryListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PoetryListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the lookups below find nothing and throw.
   */
  public PoetryListActivity_ViewBinding(PoetryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. A missing
   * view, or a view of another type, throws an exception whose message names the field, so a
   * layout that drops or retypes one of these ids fails here at bind time.
   */
  public PoetryListActivity_ViewBinding(PoetryListActivity target, View source) {
    this.target = target;

    target.ivPoetrylistReturn = Utils.findRequiredViewAsType(source, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn'", ImageView.class);
    target.tvPoetrylistTitle = Utils.findRequiredViewAsType(source, R.id.tv_poetrylist_title, "field 'tvPoetrylistTitle'", TextView.class);
    target.recyPoetrylist = Utils.findRequiredViewAsType(source, R.id.recy_poetrylist, "field 'recyPoetrylist'", RecyclerView.class);
    target.refreshPoetrylist = Utils.findRequiredViewAsType(source, R.id.refresh_poetrylist, "field 'refreshPoetrylist'", SmartRefreshLayout.class);
    target.rePoetrylist = Utils.findRequiredViewAsType(source, R.id.re_poetrylist, "field 'rePoetrylist'", RelativeLayout.class);
    target.linPoetrylistCancel = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_cancel, "field 'linPoetrylistCancel'", LinearLayout.class);
    target.linPoetrylistAdd = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_add, "field 'linPoetrylistAdd'", LinearLayout.class);
    target.linPoetrylistSelect = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_select, "field 'linPoetrylistSelect'", LinearLayout.class);
    target.txPoetrylistAdd = Utils.findRequiredViewAsType(source, R.id.tx_poetrylist_add, "field 'txPoetrylistAdd'", TextView.class);
    target.linPoetrylistNowork = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_nowork, "field 'linPoetrylistNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any field, so a second call sees null and throws
    // instead of running again.
    PoetryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.ivPoetrylistReturn = null;
    target.tvPoetrylistTitle = null;
    target.recyPoetrylist = null;
    target.refreshPoetrylist = null;
    target.rePoetrylist = null;
    target.linPoetrylistCancel = null;
    target.linPoetrylistAdd = null;
    target.linPoetrylistSelect = null;
    target.txPoetrylistAdd = null;
    target.linPoetrylistNowork = null;
  }
}
