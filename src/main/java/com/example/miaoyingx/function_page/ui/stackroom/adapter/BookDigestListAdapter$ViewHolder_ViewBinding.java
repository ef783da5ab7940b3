/*
 * Attaches the four views of a BookDigestListAdapter.ViewHolder to the children of its row by id
 * and detaches them again. The constructor stores each looked-up view on the holder, and unbind
 * nulls all four fields and drops the holder reference.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class BookDigestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDigestListAdapter.ViewHolder target;

  @UiThread
  public BookDigestListAdapter$ViewHolder_ViewBinding(BookDigestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.txPoetrylistTotal = Utils.findRequiredViewAsType(source, R.id.tx_poetrylist_total, "field 'txPoetrylistTotal'", TextView.class);
    target.txPoetrylistPoe = Utils.findRequiredViewAsType(source, R.id.tx_poetrylist_poe, "field 'txPoetrylistPoe'", TextView.class);
    target.reAuthor = Utils.findRequiredViewAsType(source, R.id.re_author, "field 'reAuthor'", RelativeLayout.class);
    target.imaDigestDel = Utils.findRequiredViewAsType(source, R.id.ima_digest_del, "field 'imaDigestDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDigestListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txPoetrylistTotal = null;
    target.txPoetrylistPoe = null;
    target.reAuthor = null;
    target.imaDigestDel = null;
  }
}
