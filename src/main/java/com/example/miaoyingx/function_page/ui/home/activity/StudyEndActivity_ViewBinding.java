/*
 * Looks up sixteen views by resource id in a view tree and stores each one in a field of a
 * StudyEndActivity, then clears those same fields when unbind is called. Either constructor does
 * all the lookups at once. The target reference doubles as a flag that lets unbind run only once
 * per instance.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class StudyEndActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, after which it stays null.
   */
  private StudyEndActivity target;

  public StudyEndActivity_ViewBinding(StudyEndActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view or
    // the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public StudyEndActivity_ViewBinding(StudyEndActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivSyudyendReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudyend_return, "field 'ivSyudyendReturn'", ImageView.class);
    target.tvStudyend = Utils.findRequiredViewAsType(source, R.id.tv_studyend, "field 'tvStudyend'", TextView.class);
    target.imaStudyend = Utils.findRequiredViewAsType(source, R.id.ima_studyend, "field 'imaStudyend'", ImageView.class);
    target.reStudyendName = Utils.findRequiredViewAsType(source, R.id.re_studyend_name, "field 'reStudyendName'", RelativeLayout.class);
    target.txStudyendMoney = Utils.findRequiredViewAsType(source, R.id.tx_studyend_money, "field 'txStudyendMoney'", TextView.class);
    target.linStatistics = Utils.findRequiredViewAsType(source, R.id.lin_statistics, "field 'linStatistics'", LinearLayout.class);
    target.linStudyendReturn = Utils.findRequiredViewAsType(source, R.id.lin_studyend_return, "field 'linStudyendReturn'", LinearLayout.class);
    target.linStudyendNext = Utils.findRequiredViewAsType(source, R.id.lin_studyend_next, "field 'linStudyendNext'", LinearLayout.class);
    target.tvDuju = Utils.findRequiredViewAsType(source, R.id.tv_duju, "field 'tvDuju'", TextView.class);
    target.tvYixuexi = Utils.findRequiredViewAsType(source, R.id.tv_yixuexi, "field 'tvYixuexi'", TextView.class);
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvDayLearn = Utils.findRequiredViewAsType(source, R.id.tv_day_learn, "field 'tvDayLearn'", TextView.class);
    target.tvDayCommon = Utils.findRequiredViewAsType(source, R.id.tv_day_common, "field 'tvDayCommon'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_NAME, "field 'tvNAME'", TextView.class);
    target.jiangbei = Utils.findRequiredViewAsType(source, R.id.jiangbei, "field 'jiangbei'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyEndActivity target = this.target;
    // A second unbind on the same instance ends here with an exception, because the first call
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so code that touches them once unbind
    // has run gets null references.
    target.ivSyudyendReturn = null;
    target.tvStudyend = null;
    target.imaStudyend = null;
    target.reStudyendName = null;
    target.txStudyendMoney = null;
    target.linStatistics = null;
    target.linStudyendReturn = null;
    target.linStudyendNext = null;
    target.tvDuju = null;
    target.tvYixuexi = null;
    target.tvDayTime = null;
    target.tvDayLearn = null;
    target.tvDayCommon = null;
    target.tvNAME = null;
    target.jiangbei = null;
    target.ivImage = null;
  }
}
