/*
 * Finds the address screen's views under a root view and assigns them to MyAdressActivity's
 * fields. Any missing id or mismatched type throws during construction. unbind nulls the same
 * fields and throws if it is called twice.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class MyAdressActivity_ViewBinding implements Unbinder {
  private MyAdressActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  public MyAdressActivity_ViewBinding(MyAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The list, its scroll container and the empty-state layout must all exist in the layout with
   * exactly these types.
   */
  public MyAdressActivity_ViewBinding(MyAdressActivity target, View source) {
    this.target = target;

    target.ivMyadressReturn = Utils.findRequiredViewAsType(source, R.id.iv_myadress_return, "field 'ivMyadressReturn'", ImageView.class);
    target.tvMyadress = Utils.findRequiredViewAsType(source, R.id.tv_myadress, "field 'tvMyadress'", TextView.class);
    target.reMyadress = Utils.findRequiredViewAsType(source, R.id.re_myadress, "field 'reMyadress'", RelativeLayout.class);
    target.recyMyadress = Utils.findRequiredViewAsType(source, R.id.recy_myadress, "field 'recyMyadress'", RecyclerView.class);
    target.nestMyadress = Utils.findRequiredViewAsType(source, R.id.nest_myadress, "field 'nestMyadress'", NestedScrollView.class);
    target.linStudylibNo = Utils.findRequiredViewAsType(source, R.id.lin_studylib_no, "field 'linStudylibNo'", LinearLayout.class);
    target.btnAddadress = Utils.findRequiredViewAsType(source, R.id.btn_addadress, "field 'btnAddadress'", Button.class);
  }

  @Override
  public void unbind() {
    MyAdressActivity target = this.target;
    // The target doubles as the bound flag, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyadressReturn = null;
    target.tvMyadress = null;
    target.reMyadress = null;
    target.recyMyadress = null;
    target.nestMyadress = null;
    target.linStudylibNo = null;
    target.btnAddadress = null;
  }
}
