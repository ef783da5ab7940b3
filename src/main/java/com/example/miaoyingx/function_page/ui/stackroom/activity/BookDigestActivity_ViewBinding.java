/*
 * Looks up six views by resource id under a root view and stores each in a field of the activity,
 * then nulls those same fields again on unbind. The constructor does all lookups at once; unbind
 * reverses them and works once per instance.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookDigestActivity_ViewBinding implements Unbinder {
  private BookDigestActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first or the required lookups fail.
   */
  public BookDigestActivity_ViewBinding(BookDigestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookDigestActivity_ViewBinding(BookDigestActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivDigestReturn = Utils.findRequiredViewAsType(source, R.id.iv_digest_return, "field 'ivDigestReturn'", ImageView.class);
    target.reTitleDigest = Utils.findRequiredViewAsType(source, R.id.re_title_digest, "field 'reTitleDigest'", RelativeLayout.class);
    target.recyDigest = Utils.findRequiredViewAsType(source, R.id.recy_digest, "field 'recyDigest'", RecyclerView.class);
    target.refreshDigest = Utils.findRequiredViewAsType(source, R.id.refresh_digest, "field 'refreshDigest'", SmartRefreshLayout.class);
    target.linDigestNowork = Utils.findRequiredViewAsType(source, R.id.lin_digest_nowork, "field 'linDigestNowork'", LinearLayout.class);
    target.linCreatBookdigest = Utils.findRequiredViewAsType(source, R.id.lin_creat_bookdigest, "field 'linCreatBookdigest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookDigestActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDigestReturn = null;
    target.reTitleDigest = null;
    target.recyDigest = null;
    target.refreshDigest = null;
    target.linDigestNowork = null;
    target.linCreatBookdigest = null;
  }
}
