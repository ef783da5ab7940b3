/*
 * Binds UploadWriteActivity's eight view fields to their layout ids and clears them again in
 * unbind. The one-argument constructor looks the views up in the activity window's decor view,
 * while the two-argument one takes any root View. Each lookup throws an exception naming the field
 * when the id is missing or the view has another type, so the layout and the fields must stay in
 * step.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class UploadWriteActivity_ViewBinding implements Unbinder {
  private UploadWriteActivity target;

  public UploadWriteActivity_ViewBinding(UploadWriteActivity target) {
    // Views are found only if the activity's layout was set on its window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadWriteActivity_ViewBinding(UploadWriteActivity target, View source) {
    this.target = target;

    target.ivUploadwriteReturn = Utils.findRequiredViewAsType(source, R.id.iv_uploadwrite_return, "field 'ivUploadwriteReturn'", ImageView.class);
    target.txUploadwriteEnd = Utils.findRequiredViewAsType(source, R.id.tx_uploadwrite_end, "field 'txUploadwriteEnd'", TextView.class);
    target.reUploadWrite = Utils.findRequiredViewAsType(source, R.id.re_upload_write, "field 'reUploadWrite'", RelativeLayout.class);
    target.ediUploadwrite = Utils.findRequiredViewAsType(source, R.id.edi_uploadwrite, "field 'ediUploadwrite'", EditText.class);
    target.reUploadwrite = Utils.findRequiredViewAsType(source, R.id.re_uploadwrite, "field 'reUploadwrite'", RelativeLayout.class);
    target.recyUploadwrite = Utils.findRequiredViewAsType(source, R.id.recy_uploadwrite, "field 'recyUploadwrite'", RecyclerView.class);
    target.txUploadWorks = Utils.findRequiredViewAsType(source, R.id.tx_upload_works, "field 'txUploadWorks'", TextView.class);
    target.linUploadWorks = Utils.findRequiredViewAsType(source, R.id.lin_upload_works, "field 'linUploadWorks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadWriteActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code that runs later must not use them.
    target.ivUploadwriteReturn = null;
    target.txUploadwriteEnd = null;
    target.reUploadWrite = null;
    target.ediUploadwrite = null;
    target.reUploadwrite = null;
    target.recyUploadwrite = null;
    target.txUploadWorks = null;
    target.linUploadWorks = null;
  }
}
