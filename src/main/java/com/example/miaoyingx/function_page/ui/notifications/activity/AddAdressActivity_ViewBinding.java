/*
 * Binds AddAdressActivity's views: the constructor looks up each annotated id in the root view,
 * checks its type and stores it in the matching field, and unbind nulls those fields again. No
 * click listeners are attached here; the activity registers its own in processLogic.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private AddAdressActivity target;

  /**
   * The window's decor view is the lookup root, so any id in the activity's layout can be found.
   */
  public AddAdressActivity_ViewBinding(AddAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAdressActivity_ViewBinding(AddAdressActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.ivAddadressReturn = Utils.findRequiredViewAsType(source, R.id.iv_addadress_return, "field 'ivAddadressReturn'", ImageView.class);
    target.tvAddadress = Utils.findRequiredViewAsType(source, R.id.tv_addadress, "field 'tvAddadress'", TextView.class);
    target.reAddadress = Utils.findRequiredViewAsType(source, R.id.re_addadress, "field 'reAddadress'", RelativeLayout.class);
    target.ediAddadressName = Utils.findRequiredViewAsType(source, R.id.edi_addadress_name, "field 'ediAddadressName'", EditText.class);
    target.ediAddadressPhone = Utils.findRequiredViewAsType(source, R.id.edi_addadress_phone, "field 'ediAddadressPhone'", EditText.class);
    target.reAddadressCity = Utils.findRequiredViewAsType(source, R.id.re_addadress_city, "field 'reAddadressCity'", RelativeLayout.class);
    target.ediAddadress = Utils.findRequiredViewAsType(source, R.id.edi_addadress, "field 'ediAddadress'", EditText.class);
    target.btnAddadressAdd = Utils.findRequiredViewAsType(source, R.id.btn_addadress_add, "field 'btnAddadressAdd'", Button.class);
    target.txAddadress = Utils.findRequiredViewAsType(source, R.id.tx_addadress, "field 'txAddadress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddadressReturn = null;
    target.tvAddadress = null;
    target.reAddadress = null;
    target.ediAddadressName = null;
    target.ediAddadressPhone = null;
    target.reAddadressCity = null;
    target.ediAddadress = null;
    target.btnAddadressAdd = null;
    target.txAddadress = null;
  }
}
