/*
 * Connects FragmentVideoCatalogue's three annotated fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class FragmentVideoCatalogue_ViewBinding implements Unbinder {
  private FragmentVideoCatalogue target;

  public FragmentVideoCatalogue_ViewBinding(FragmentVideoCatalogue target, View source) {
    this.target = target;

    // Each lookup is required. The description string names the field in the error raised when a
    // view id is absent or has the wrong type.
    target.recyVideoCatelogue = Utils.findRequiredViewAsType(source, R.id.recy_video_catelogue, "field 'recyVideoCatelogue'", RecyclerView.class);
    target.nestVideo = Utils.findRequiredViewAsType(source, R.id.nest_video, "field 'nestVideo'", NestedScrollView.class);
    target.linVideoNowork = Utils.findRequiredViewAsType(source, R.id.lin_video_nowork, "field 'linVideoNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVideoCatalogue target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the fragment holds no references to them after
    // unbind.
    target.recyVideoCatelogue = null;
    target.nestVideo = null;
    target.linVideoNowork = null;
  }
}
