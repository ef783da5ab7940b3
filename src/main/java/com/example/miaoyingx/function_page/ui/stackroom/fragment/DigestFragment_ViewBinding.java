/*
 * Binds DigestFragment's four views by id from the given root view: the list, the refresh layout,
 * the no-network panel and the empty panel. Construction fails if any of them is missing or has
 * another type. unbind drops the target first and then nulls each field, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DigestFragment_ViewBinding implements Unbinder {
  private DigestFragment target;

  public DigestFragment_ViewBinding(DigestFragment target, View source) {
    this.target = target;

    target.recyDigest = Utils.findRequiredViewAsType(source, R.id.recy_digest, "field 'recyDigest'", RecyclerView.class);
    target.refreshDigest = Utils.findRequiredViewAsType(source, R.id.refresh_digest, "field 'refreshDigest'", SmartRefreshLayout.class);
    target.linDigestNowork = Utils.findRequiredViewAsType(source, R.id.lin_digest_nowork, "field 'linDigestNowork'", LinearLayout.class);
    target.linDeskNo = Utils.findRequiredViewAsType(source, R.id.lin_desk_no, "field 'linDeskNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DigestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDigest = null;
    target.refreshDigest = null;
    target.linDigestNowork = null;
    target.linDeskNo = null;
  }
}
