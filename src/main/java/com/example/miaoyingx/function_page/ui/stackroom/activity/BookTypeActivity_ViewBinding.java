/*
 * Binds BookTypeActivity's six views by layout id, from the window decor view or a given view,
 * into the activity's fields, failing when an id is missing or has the wrong class. unbind nulls
 * those fields and then throws on any later call.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BookTypeActivity target;

  public BookTypeActivity_ViewBinding(BookTypeActivity target) {
    // Must run after the activity's layout is set, since the lookups search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public BookTypeActivity_ViewBinding(BookTypeActivity target, View source) {
    this.target = target;

    target.ivBooktypeReturn = Utils.findRequiredViewAsType(source, R.id.iv_booktype_return, "field 'ivBooktypeReturn'", ImageView.class);
    target.tvBooktypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_booktype_title, "field 'tvBooktypeTitle'", TextView.class);
    target.txBooktypeDetails = Utils.findRequiredViewAsType(source, R.id.tx_booktype_details, "field 'txBooktypeDetails'", TextView.class);
    target.recyBooktype = Utils.findRequiredViewAsType(source, R.id.recy_booktype, "field 'recyBooktype'", RecyclerView.class);
    // Bound as SmartRefreshLayout, so the layout must declare refresh_booktype as that class or a
    // subclass.
    target.refreshBooktype = Utils.findRequiredViewAsType(source, R.id.refresh_booktype, "field 'refreshBooktype'", SmartRefreshLayout.class);
    target.linBooktypeNowork = Utils.findRequiredViewAsType(source, R.id.lin_booktype_nowork, "field 'linBooktypeNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBooktypeReturn = null;
    target.tvBooktypeTitle = null;
    target.txBooktypeDetails = null;
    target.recyBooktype = null;
    target.refreshBooktype = null;
    target.linBooktypeNowork = null;
  }
}
