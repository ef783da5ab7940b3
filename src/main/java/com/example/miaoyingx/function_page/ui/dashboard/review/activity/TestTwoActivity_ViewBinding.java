/*
 * Binds twenty-four view fields of TestTwoActivity to views found by id under a root view, and
 * clears them again. The constructor looks up every view at once, so the layout must contain all
 * of these ids with matching types. No click listeners are attached here, so unbind only nulls the
 * fields and the target. It may be called only once; a second call throws.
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

public class TestTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private TestTwoActivity target;

  public TestTwoActivity_ViewBinding(TestTwoActivity target) {
    // The decor view is the window's top-level view, so this form needs the activity's content
    // view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TestTwoActivity_ViewBinding(TestTwoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error message.
    target.ivTianziReturn = Utils.findRequiredViewAsType(source, R.id.iv_tianzi_return, "field 'ivTianziReturn'", ImageView.class);
    target.tvTianziTitle = Utils.findRequiredViewAsType(source, R.id.tv_tianzi_title, "field 'tvTianziTitle'", TextView.class);
    // This field expects a RelativeLayout; if the layout uses a different container for this id,
    // the type check throws here.
    target.tianziCons = Utils.findRequiredViewAsType(source, R.id.tianzi_cons, "field 'tianziCons'", RelativeLayout.class);
    target.txTZmodle = Utils.findRequiredViewAsType(source, R.id.tx_TZmodle, "field 'txTZmodle'", TextView.class);
    target.reTimeWarning = Utils.findRequiredViewAsType(source, R.id.re_timeWarning, "field 'reTimeWarning'", RelativeLayout.class);
    // Three separate RecyclerView fields are bound here, below and further down, each to its own
    // id.
    target.recyTZ = Utils.findRequiredViewAsType(source, R.id.recy_TZ, "field 'recyTZ'", RecyclerView.class);
    target.txTianzis = Utils.findRequiredViewAsType(source, R.id.tx_tianzis, "field 'txTianzis'", TextView.class);
    target.txTZname = Utils.findRequiredViewAsType(source, R.id.tx_TZname, "field 'txTZname'", TextView.class);
    target.recyTianzi = Utils.findRequiredViewAsType(source, R.id.recy_tianzi, "field 'recyTianzi'", RecyclerView.class);
    target.linTZSkip = Utils.findRequiredViewAsType(source, R.id.lin_TZ_skip, "field 'linTZSkip'", LinearLayout.class);
    target.linTZNext = Utils.findRequiredViewAsType(source, R.id.lin_TZ_next, "field 'linTZNext'", LinearLayout.class);
    target.linTZDelete = Utils.findRequiredViewAsType(source, R.id.lin_TZ_delete, "field 'linTZDelete'", LinearLayout.class);
    target.imaTianzi = Utils.findRequiredViewAsType(source, R.id.ima_tianzi, "field 'imaTianzi'", ImageView.class);
    target.recyJuzi = Utils.findRequiredViewAsType(source, R.id.recy_juzi, "field 'recyJuzi'", RecyclerView.class);
    // The ids with and without the trailing 1 are different views, so each of these pairs fills
    // two separate fields.
    target.tvDayLearn = Utils.findRequiredViewAsType(source, R.id.tv_day_learn, "field 'tvDayLearn'", TextView.class);
    target.tvDayLearn1 = Utils.findRequiredViewAsType(source, R.id.tv_day_learn1, "field 'tvDayLearn1'", TextView.class);
    target.linLearningTwo = Utils.findRequiredViewAsType(source, R.id.lin_learning_two, "field 'linLearningTwo'", LinearLayout.class);
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvDayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_day_time1, "field 'tvDayTime1'", TextView.class);
    target.tvDayCommon = Utils.findRequiredViewAsType(source, R.id.tv_day_common, "field 'tvDayCommon'", TextView.class);
    target.tvDayCommon1 = Utils.findRequiredViewAsType(source, R.id.tv_day_common1, "field 'tvDayCommon1'", TextView.class);
    target.linLearningThree = Utils.findRequiredViewAsType(source, R.id.lin_learning_three, "field 'linLearningThree'", LinearLayout.class);
    // The lookups run in this order, so the first missing id stops binding and later fields stay
    // unset.
    target.linStudybuy = Utils.findRequiredViewAsType(source, R.id.lin_studybuy, "field 'linStudybuy'", LinearLayout.class);
    target.linTianzi = Utils.findRequiredViewAsType(source, R.id.lin_tianzi, "field 'linTianzi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestTwoActivity target = this.target;
    // Guards against clearing twice, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are nulled.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views.
    target.ivTianziReturn = null;
    target.tvTianziTitle = null;
    target.tianziCons = null;
    target.txTZmodle = null;
    target.reTimeWarning = null;
    target.recyTZ = null;
    target.txTianzis = null;
    target.txTZname = null;
    target.recyTianzi = null;
    target.linTZSkip = null;
    target.linTZNext = null;
    target.linTZDelete = null;
    target.imaTianzi = null;
    target.recyJuzi = null;
    target.tvDayLearn = null;
    target.tvDayLearn1 = null;
    target.linLearningTwo = null;
    target.tvDayTime = null;
    target.tvDayTime1 = null;
    target.tvDayCommon = null;
    target.tvDayCommon1 = null;
    target.linLearningThree = null;
    target.linStudybuy = null;
    // This is the last of the twenty-four fields; a field added to the constructor also needs a
    // line here to be released.
    target.linTianzi = null;
  }
}
