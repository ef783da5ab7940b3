/*
 * Looks up the four views of MatchRuleActivity by id and assigns them to its fields, throwing if
 * any is missing or of the wrong class; unbind nulls them again and works once per instance.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class MatchRuleActivity_ViewBinding implements Unbinder {
  private MatchRuleActivity target;

  public MatchRuleActivity_ViewBinding(MatchRuleActivity target) {
    // Binds against the window decor view, which holds the content once the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MatchRuleActivity_ViewBinding(MatchRuleActivity target, View source) {
    this.target = target;

    target.recyMatchrule = Utils.findRequiredViewAsType(source, R.id.recy_matchrule, "field 'recyMatchrule'", RecyclerView.class);
    target.ivMatchruleReturn = Utils.findRequiredViewAsType(source, R.id.iv_matchrule_return, "field 'ivMatchruleReturn'", ImageView.class);
    target.tvMatchruleTitle = Utils.findRequiredViewAsType(source, R.id.tv_matchrule_title, "field 'tvMatchruleTitle'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    MatchRuleActivity target = this.target;
    // A repeated unbind is rejected here because the stored activity was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMatchrule = null;
    target.ivMatchruleReturn = null;
    target.tvMatchruleTitle = null;
    target.btn = null;
  }
}
