/*
 * Connects the four fields of a BookMarkAdapter.ViewHolder to the matching views in its row and
 * releases them. The constructor resolves each id in source as the declared type. unbind clears
 * the holder reference first and then every field, so each binding can be released only once.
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

public class BookMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookMarkAdapter.ViewHolder target;

  @UiThread
  public BookMarkAdapter$ViewHolder_ViewBinding(BookMarkAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // error.
    target.imaBookmark = Utils.findRequiredViewAsType(source, R.id.ima_bookmark, "field 'imaBookmark'", ImageView.class);
    target.txBookmarkName = Utils.findRequiredViewAsType(source, R.id.tx_bookmark_name, "field 'txBookmarkName'", TextView.class);
    target.txBookmarkContent = Utils.findRequiredViewAsType(source, R.id.tx_bookmark_content, "field 'txBookmarkContent'", TextView.class);
    target.reBookmark = Utils.findRequiredViewAsType(source, R.id.re_bookmark, "field 'reBookmark'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaBookmark = null;
    target.txBookmarkName = null;
    target.txBookmarkContent = null;
    target.reBookmark = null;
  }
}
