/*
 * Fills sixteen view fields of CrosswordActivity from its layout by resource id, and unbind sets
 * all of them back to null. The constructor does every lookup at once; unbind may run only once
 * per instance, since it clears the stored activity and throws when it finds none.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class CrosswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private CrosswordActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must be set
   * before this constructor runs.
   */
  public CrosswordActivity_ViewBinding(CrosswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrosswordActivity_ViewBinding(CrosswordActivity target, View source) {
    this.target = target;

    // Each call throws when the id is absent under source or the view is not of the given class,
    // naming the field from the quoted text; a layout missing any one of these ids fails the whole
    // binding.
    target.ivCrosswordReturn = Utils.findRequiredViewAsType(source, R.id.iv_crossword_return, "field 'ivCrosswordReturn'", ImageView.class);
    target.tvCrosswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_crossword_title, "field 'tvCrosswordTitle'", TextView.class);
    target.crosswordCons = Utils.findRequiredViewAsType(source, R.id.crossword_cons, "field 'crosswordCons'", RelativeLayout.class);
    target.txCWmodle = Utils.findRequiredViewAsType(source, R.id.tx_CWmodle, "field 'txCWmodle'", TextView.class);
    target.txDi = Utils.findRequiredViewAsType(source, R.id.tx_di, "field 'txDi'", TextView.class);
    target.txChallengenumber = Utils.findRequiredViewAsType(source, R.id.tx_challengenumber, "field 'txChallengenumber'", TextView.class);
    target.ivHengxian = Utils.findRequiredViewAsType(source, R.id.iv_hengxian, "field 'ivHengxian'", ImageView.class);
    target.txChallengeDown = Utils.findRequiredViewAsType(source, R.id.tx_challenge_down, "field 'txChallengeDown'", TextView.class);
    target.reTimeWarning = Utils.findRequiredViewAsType(source, R.id.re_timeWarning, "field 'reTimeWarning'", RelativeLayout.class);
    target.recyCW = Utils.findRequiredViewAsType(source, R.id.recy_CW, "field 'recyCW'", RecyclerView.class);
    target.txCrosswords = Utils.findRequiredViewAsType(source, R.id.tx_crosswords, "field 'txCrosswords'", TextView.class);
    target.txCWname = Utils.findRequiredViewAsType(source, R.id.tx_CWname, "field 'txCWname'", TextView.class);
    target.recyCrossword = Utils.findRequiredViewAsType(source, R.id.recy_crossword, "field 'recyCrossword'", RecyclerView.class);
    target.linCWDelete = Utils.findRequiredViewAsType(source, R.id.lin_CW_delete, "field 'linCWDelete'", LinearLayout.class);
    target.linCWNext = Utils.findRequiredViewAsType(source, R.id.lin_CW_next, "field 'linCWNext'", LinearLayout.class);
    target.imaCrossword = Utils.findRequiredViewAsType(source, R.id.ima_crossword, "field 'imaCrossword'", ImageView.class);
  }

  @Override
  public void unbind() {
    CrosswordActivity target = this.target;
    // Guards against a double unbind; the field is cleared right after, so the next call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields in the activity, such as a countdown
    // tick setting txChallengeDown, would hit null.
    target.ivCrosswordReturn = null;
    target.tvCrosswordTitle = null;
    target.crosswordCons = null;
    target.txCWmodle = null;
    target.txDi = null;
    target.txChallengenumber = null;
    target.ivHengxian = null;
    target.txChallengeDown = null;
    target.reTimeWarning = null;
    target.recyCW = null;
    target.txCrosswords = null;
    target.txCWname = null;
    target.recyCrossword = null;
    target.linCWDelete = null;
    target.linCWNext = null;
    target.imaCrossword = null;
  }
}
