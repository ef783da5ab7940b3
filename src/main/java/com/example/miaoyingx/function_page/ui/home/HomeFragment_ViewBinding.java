/*
 * Connects a HomeFragment to the views of its layout. The constructor looks up each required view
 * under source by id, stores it in the fragment's matching field, and gives ten of them a click
 * listener that forwards to the fragment's onViewClicked. Those ten views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind clears every
 * fragment field and listener that the constructor set, and it may run only once per binding.
 */
package com.example.miaoyingx.function_page.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.MonthCalendarView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields receive the views. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * These hold the ten views that got click listeners. unbind removes each listener through them,
   * because it has already cleared the fragment's own fields by then.
   */
  private View tvDujuView;
  private View ivJiangliView;
  private View tvJiangliView;
  private View btnBuyView;
  private View view1View;
  private View qiehuanView;
  private View linLearningTwoView;
  private View tvDayTimeView;
  private View linLearningThreeView;
  private View btnSelectView;

  /**
   * source must contain every id below. The lookups run in order, and the first missing or
   * mistyped view throws, leaving the fields bound before it already set on target.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text only
    // names the field in the error message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Each clickable view is bound in two steps: a plain lookup whose error text names both the
    // field and the handler, then a cast. The uncast View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_duju, "field 'tvDuju' and method 'onViewClicked'");
    target.tvDuju = Utils.castView(view, R.id.tv_duju, "field 'tvDuju'", TextView.class);
    tvDujuView = view;
    // The debouncing listener ignores any click, on this or another debouncing listener, that
    // arrives before the main thread runs its queued re-enable step. A quick double tap therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jiangli, "field 'ivJiangli' and method 'onViewClicked'");
    target.ivJiangli = Utils.castView(view, R.id.iv_jiangli, "field 'ivJiangli'", ImageView.class);
    ivJiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiangli, "field 'tvJiangli' and method 'onViewClicked'");
    target.tvJiangli = Utils.castView(view, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    tvJiangliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onViewClicked'");
    // view1 gets no cast, so the looked-up View is stored as it is.
    target.view1 = view;
    view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound with a single lookup and kept only on the fragment.
    target.ivSousuo = Utils.findRequiredViewAsType(source, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    target.tvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    target.ivShujia = Utils.findRequiredViewAsType(source, R.id.iv_shujia, "field 'ivShujia'", ImageView.class);
    target.tvShujia = Utils.findRequiredViewAsType(source, R.id.tv_shujia, "field 'tvShujia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiehuan, "field 'qiehuan' and method 'onViewClicked'");
    target.qiehuan = Utils.castView(view, R.id.qiehuan, "field 'qiehuan'", TextView.class);
    qiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayLearn = Utils.findRequiredViewAsType(source, R.id.tv_day_learn, "field 'tvDayLearn'", TextView.class);
    target.tvDayLearn1 = Utils.findRequiredViewAsType(source, R.id.tv_day_learn1, "field 'tvDayLearn1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_learning_two, "field 'linLearningTwo' and method 'onViewClicked'");
    target.linLearningTwo = Utils.castView(view, R.id.lin_learning_two, "field 'linLearningTwo'", LinearLayout.class);
    linLearningTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime' and method 'onViewClicked'");
    target.tvDayTime = Utils.castView(view, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    tvDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_day_time1, "field 'tvDayTime1'", TextView.class);
    target.tvDayCommon = Utils.findRequiredViewAsType(source, R.id.tv_day_common, "field 'tvDayCommon'", TextView.class);
    target.tvDayCommon1 = Utils.findRequiredViewAsType(source, R.id.tv_day_common1, "field 'tvDayCommon1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_learning_three, "field 'linLearningThree' and method 'onViewClicked'");
    target.linLearningThree = Utils.castView(view, R.id.lin_learning_three, "field 'linLearningThree'", LinearLayout.class);
    linLearningThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKatong = Utils.findRequiredViewAsType(source, R.id.iv_katong, "field 'ivKatong'", ImageView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txEndtime = Utils.findRequiredViewAsType(source, R.id.tx_endtime, "field 'txEndtime'", TextView.class);
    target.txHomeDate = Utils.findRequiredViewAsType(source, R.id.tx_home_date, "field 'txHomeDate'", TextView.class);
    target.linHomeEndtime = Utils.findRequiredViewAsType(source, R.id.lin_home_endtime, "field 'linHomeEndtime'", LinearLayout.class);
    target.txMonthLeft = Utils.findRequiredViewAsType(source, R.id.tx_month_left, "field 'txMonthLeft'", TextView.class);
    target.txMonthRight = Utils.findRequiredViewAsType(source, R.id.tx_month_right, "field 'txMonthRight'", TextView.class);
    // The calendar is checked against the app's own MonthCalendarView type, so a layout that puts
    // another view type under this id fails here.
    target.homeMonthcalendar = Utils.findRequiredViewAsType(source, R.id.home_monthcalendar, "field 'homeMonthcalendar'", MonthCalendarView.class);
    target.linCalendar = Utils.findRequiredViewAsType(source, R.id.lin_calendar, "field 'linCalendar'", LinearLayout.class);
    target.yuanLearn = Utils.findRequiredViewAsType(source, R.id.yuan_learn, "field 'yuanLearn'", ImageView.class);
    target.linMonthLeft = Utils.findRequiredViewAsType(source, R.id.lin_month_left, "field 'linMonthLeft'", LinearLayout.class);
    target.linMonthRight = Utils.findRequiredViewAsType(source, R.id.lin_month_right, "field 'linMonthRight'", LinearLayout.class);
    target.linHomeTips = Utils.findRequiredViewAsType(source, R.id.lin_home_Tips, "field 'linHomeTips'", LinearLayout.class);
    // The banner is the last lookup. If it is missing, every earlier field on target is already
    // assigned and stays set when the exception leaves the constructor.
    target.ban = Utils.findRequiredViewAsType(source, R.id.ban, "field 'ban'", Banner.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else. A second
    // unbind then sees null and throws instead of touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on, and any later use of these fields throws a NullPointerException.
    target.ivBackground = null;
    target.tvDuju = null;
    target.tvRule = null;
    target.ivJiangli = null;
    target.tvJiangli = null;
    target.btnBuy = null;
    target.view1 = null;
    target.ivSousuo = null;
    target.tvSousuo = null;
    target.ivShujia = null;
    target.tvShujia = null;
    target.qiehuan = null;
    target.tvDayLearn = null;
    target.tvDayLearn1 = null;
    target.linLearningTwo = null;
    target.tvDayTime = null;
    target.tvDayTime1 = null;
    target.tvDayCommon = null;
    target.tvDayCommon1 = null;
    target.linLearningThree = null;
    target.ivKatong = null;
    target.tvTishi = null;
    target.btnSelect = null;
    target.txEndtime = null;
    target.txHomeDate = null;
    target.linHomeEndtime = null;
    target.txMonthLeft = null;
    target.txMonthRight = null;
    target.homeMonthcalendar = null;
    target.linCalendar = null;
    target.yuanLearn = null;
    target.linMonthLeft = null;
    target.linMonthRight = null;
    target.linHomeTips = null;
    target.ban = null;

    // Each listener is an anonymous class that holds the fragment, so it is detached before its
    // view reference is dropped. Otherwise a view kept elsewhere would keep the fragment
    // reachable.
    tvDujuView.setOnClickListener(null);
    tvDujuView = null;
    ivJiangliView.setOnClickListener(null);
    ivJiangliView = null;
    tvJiangliView.setOnClickListener(null);
    tvJiangliView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    view1View.setOnClickListener(null);
    view1View = null;
    qiehuanView.setOnClickListener(null);
    qiehuanView = null;
    linLearningTwoView.setOnClickListener(null);
    linLearningTwoView = null;
    tvDayTimeView.setOnClickListener(null);
    tvDayTimeView = null;
    linLearningThreeView.setOnClickListener(null);
    linLearningThreeView = null;
    // btnSelect's listener is the last one removed, and after it all ten stored view references
    // are null.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
