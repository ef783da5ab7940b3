/*
 * Binds a DigestListAdapter.ViewHolder to one row: the constructor looks up four views by id and
 * assigns them to the holder's fields. unbind, which is allowed only once, forgets the holder and
 * nulls those fields again.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class DigestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DigestListAdapter.ViewHolder target;

  public DigestListAdapter$ViewHolder_ViewBinding(DigestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if source lacks the id or the view has a
    // different type.
    target.imaDigest = Utils.findRequiredViewAsType(source, R.id.ima_digest, "field 'imaDigest'", ImageView.class);
    target.txDigestName = Utils.findRequiredViewAsType(source, R.id.tx_digest_name, "field 'txDigestName'", TextView.class);
    target.txDigestNumber = Utils.findRequiredViewAsType(source, R.id.tx_digest_number, "field 'txDigestNumber'", TextView.class);
    target.reBookdigest = Utils.findRequiredViewAsType(source, R.id.re_bookdigest, "field 'reBookdigest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DigestListAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imaDigest = null;
    target.txDigestName = null;
    target.txDigestNumber = null;
    target.reBookdigest = null;
  }
}
