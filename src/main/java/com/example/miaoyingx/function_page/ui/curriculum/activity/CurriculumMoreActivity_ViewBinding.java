/*
 * Finds each of the ten bound views of CurriculumMoreActivity by id inside a source view, stores
 * it in the matching field, and clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as the source, so the activity's content view must already be set.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and its message names
 * the affected field.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CurriculumMoreActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the binding as cleared.
   */
  private CurriculumMoreActivity target;

  public CurriculumMoreActivity_ViewBinding(CurriculumMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumMoreActivity_ViewBinding(CurriculumMoreActivity target, View source) {
    this.target = target;

    target.ivCurriculumReturn = Utils.findRequiredViewAsType(source, R.id.iv_curriculum_return, "field 'ivCurriculumReturn'", ImageView.class);
    target.tvCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_curriculum, "field 'tvCurriculum'", TextView.class);
    target.txCurriMine = Utils.findRequiredViewAsType(source, R.id.tx_curri_mine, "field 'txCurriMine'", TextView.class);
    target.recyMineCurriculum = Utils.findRequiredViewAsType(source, R.id.recy_mine_curriculum, "field 'recyMineCurriculum'", RecyclerView.class);
    target.linMineCurriculum = Utils.findRequiredViewAsType(source, R.id.lin_mine_curriculum, "field 'linMineCurriculum'", LinearLayout.class);
    target.txCurriMore = Utils.findRequiredViewAsType(source, R.id.tx_curri_more, "field 'txCurriMore'", TextView.class);
    target.recyMoreCurriculum = Utils.findRequiredViewAsType(source, R.id.recy_more_curriculum, "field 'recyMoreCurriculum'", RecyclerView.class);
    target.linMoreCurriculum = Utils.findRequiredViewAsType(source, R.id.lin_more_curriculum, "field 'linMoreCurriculum'", LinearLayout.class);
    target.refreshCurriculum = Utils.findRequiredViewAsType(source, R.id.refresh_curriculum, "field 'refreshCurriculum'", SmartRefreshLayout.class);
    target.linCurriculumNowork = Utils.findRequiredViewAsType(source, R.id.lin_curriculum_nowork, "field 'linCurriculumNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumMoreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.ivCurriculumReturn = null;
    target.tvCurriculum = null;
    target.txCurriMine = null;
    target.recyMineCurriculum = null;
    target.linMineCurriculum = null;
    target.txCurriMore = null;
    target.recyMoreCurriculum = null;
    target.linMoreCurriculum = null;
    target.refreshCurriculum = null;
    target.linCurriculumNowork = null;
  }
}
