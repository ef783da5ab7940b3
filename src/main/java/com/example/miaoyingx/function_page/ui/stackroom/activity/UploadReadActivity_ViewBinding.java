/*
 * Binds the activity's twelve view fields to views looked up by id, in the style of ButterKnife
 * generated bindings. A constructor fills every field from a root view. unbind later nulls them
 * all and may run only once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class UploadReadActivity_ViewBinding implements Unbinder {
  private UploadReadActivity target;

  public UploadReadActivity_ViewBinding(UploadReadActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadReadActivity_ViewBinding(UploadReadActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has
    // another type.
    target.ivUploadreadReturn = Utils.findRequiredViewAsType(source, R.id.iv_uploadread_return, "field 'ivUploadreadReturn'", ImageView.class);
    target.tvUploadread = Utils.findRequiredViewAsType(source, R.id.tv_uploadread, "field 'tvUploadread'", TextView.class);
    target.tvUploadreadCommit = Utils.findRequiredViewAsType(source, R.id.tv_uploadread_commit, "field 'tvUploadreadCommit'", TextView.class);
    target.reUploadread = Utils.findRequiredViewAsType(source, R.id.re_uploadread, "field 'reUploadread'", RelativeLayout.class);
    target.ediUploadread = Utils.findRequiredViewAsType(source, R.id.edi_uploadread, "field 'ediUploadread'", EditText.class);
    target.reUploadText = Utils.findRequiredViewAsType(source, R.id.re_upload_text, "field 'reUploadText'", RelativeLayout.class);
    target.imaUploadreadMusic = Utils.findRequiredViewAsType(source, R.id.ima_uploadread_music, "field 'imaUploadreadMusic'", ImageView.class);
    target.txUploadreadTime = Utils.findRequiredViewAsType(source, R.id.tx_uploadread_time, "field 'txUploadreadTime'", TextView.class);
    target.reUploadreadMusic = Utils.findRequiredViewAsType(source, R.id.re_uploadread_music, "field 'reUploadreadMusic'", RelativeLayout.class);
    target.linUploadreadDynamic = Utils.findRequiredViewAsType(source, R.id.lin_uploadread_dynamic, "field 'linUploadreadDynamic'", LinearLayout.class);
    target.txUploadWorks = Utils.findRequiredViewAsType(source, R.id.tx_upload_works, "field 'txUploadWorks'", TextView.class);
    target.linUploadWorks = Utils.findRequiredViewAsType(source, R.id.lin_upload_works, "field 'linUploadWorks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadReadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivUploadreadReturn = null;
    target.tvUploadread = null;
    target.tvUploadreadCommit = null;
    target.reUploadread = null;
    target.ediUploadread = null;
    target.reUploadText = null;
    target.imaUploadreadMusic = null;
    target.txUploadreadTime = null;
    target.reUploadreadMusic = null;
    target.linUploadreadDynamic = null;
    target.txUploadWorks = null;
    target.linUploadWorks = null;
  }
}
