/*
 * Connects AIFragment's fields to the views in its inflated layout and later clears them. The
 * constructor looks up each id in the source view, checks its type and stores it in the fragment's
 * matching field. unbind drops the link to the fragment and nulls those same fields, so it is
 * valid only once per binding.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AIFragment_ViewBinding implements Unbinder {
  private AIFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type makes the lookup fail rather
   * than leave the field null.
   */
  public AIFragment_ViewBinding(AIFragment target, View source) {
    this.target = target;

    target.txCurriMine = Utils.findRequiredViewAsType(source, R.id.tx_curri_mine, "field 'txCurriMine'", TextView.class);
    target.recyMineCurriculum = Utils.findRequiredViewAsType(source, R.id.recy_mine_curriculum, "field 'recyMineCurriculum'", RecyclerView.class);
    target.linMineCurriculum = Utils.findRequiredViewAsType(source, R.id.lin_mine_curriculum, "field 'linMineCurriculum'", LinearLayout.class);
    target.txCurriMore = Utils.findRequiredViewAsType(source, R.id.tx_curri_more, "field 'txCurriMore'", TextView.class);
    target.recyMoreCurriculum = Utils.findRequiredViewAsType(source, R.id.recy_more_curriculum, "field 'recyMoreCurriculum'", RecyclerView.class);
    target.linMoreCurriculum = Utils.findRequiredViewAsType(source, R.id.lin_more_curriculum, "field 'linMoreCurriculum'", LinearLayout.class);
    target.refreshCurriculum = Utils.findRequiredViewAsType(source, R.id.refresh_curriculum, "field 'refreshCurriculum'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AIFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.txCurriMine = null;
    target.recyMineCurriculum = null;
    target.linMineCurriculum = null;
    target.txCurriMore = null;
    target.recyMoreCurriculum = null;
    target.linMoreCurriculum = null;
    target.refreshCurriculum = null;
  }
}
