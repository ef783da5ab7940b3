/*
 * Finds eleven views of the all-topics screen in a source view and stores each one in the matching
 * field of an AllTopicActivity. unbind() clears those fields again. The binding holds the target
 * only until unbind() runs, so a second call fails.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() knows which activity to clear. Setting it to null there also marks the
   * binding as already cleared.
   */
  private AllTopicActivity target;

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class. A layout change that breaks a binding therefore shows up at bind time.
    target.ivAlltopicReturn = Utils.findRequiredViewAsType(source, R.id.iv_alltopic_return, "field 'ivAlltopicReturn'", ImageView.class);
    target.reAlltopic = Utils.findRequiredViewAsType(source, R.id.re_alltopic, "field 'reAlltopic'", RelativeLayout.class);
    target.recyHotti = Utils.findRequiredViewAsType(source, R.id.recy_hotti, "field 'recyHotti'", RecyclerView.class);
    target.refreshHotti = Utils.findRequiredViewAsType(source, R.id.refresh_hotti, "field 'refreshHotti'", SmartRefreshLayout.class);
    target.linHottiNowork = Utils.findRequiredViewAsType(source, R.id.lin_hotti_nowork, "field 'linHottiNowork'", LinearLayout.class);
    target.linAddhotti = Utils.findRequiredViewAsType(source, R.id.lin_addhotti, "field 'linAddhotti'", LinearLayout.class);
    // This is the only view bound as a plain View, so its class is not checked.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.ediCommentTitle = Utils.findRequiredViewAsType(source, R.id.edi_comment_title, "field 'ediCommentTitle'", EditText.class);
    target.ediRelese = Utils.findRequiredViewAsType(source, R.id.edi_relese, "field 'ediRelese'", EditText.class);
    target.reRelease = Utils.findRequiredViewAsType(source, R.id.re_release, "field 'reRelease'", RelativeLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlltopicReturn = null;
    target.reAlltopic = null;
    target.recyHotti = null;
    target.refreshHotti = null;
    target.linHottiNowork = null;
    target.linAddhotti = null;
    target.ViewComment = null;
    target.ediCommentTitle = null;
    target.ediRelese = null;
    target.reRelease = null;
    target.reComment = null;
  }
}
