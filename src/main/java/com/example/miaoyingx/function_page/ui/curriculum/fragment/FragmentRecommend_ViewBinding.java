package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Sets the three FragmentRecommend view fields from the layout and clears them in unbind(). These
 * views are null before binding and after unbind().
 */
public class FragmentRecommend_ViewBinding implements Unbinder {
  private FragmentRecommend target;

  public FragmentRecommend_ViewBinding(FragmentRecommend target, View source) {
    this.target = target;

    target.recyRecommend = Utils.findRequiredViewAsType(source, R.id.recy_recommend, "field 'recyRecommend'", RecyclerView.class);
    target.refreshRecommend = Utils.findRequiredViewAsType(source, R.id.refresh_recommend, "field 'refreshRecommend'", SmartRefreshLayout.class);
    target.linRecommendNowork = Utils.findRequiredViewAsType(source, R.id.lin_recommend_nowork, "field 'linRecommendNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRecommend target = this.target;
    // A second unbind() throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRecommend = null;
    target.refreshRecommend = null;
    target.linRecommendNowork = null;
  }
}
