/*
 * Binds the activity's views: the two-argument constructor looks up every annotated id in the
 * given root, casts each view to its field type and stores it on the target. It also attaches
 * click listeners to the back icon and both tab labels that forward to onViewClicked. The
 * clickable views are kept in this object as well, so unbind can detach their listeners after the
 * target's fields are nulled. unbind may run once; it clears target first, so a second call
 * throws.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Activity_CenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private Activity_CenterActivity target;

  /**
   * Held separately because unbind nulls target.ivSyudyReturn before removing this view's
   * listener.
   */
  private View ivSyudyReturnView;

  private View tvJinxingzhongView;

  private View tvYijieshuView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout are
   * found.
   */
  public Activity_CenterActivity_ViewBinding(Activity_CenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_CenterActivity_ViewBinding(final Activity_CenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout that lacks the view is reported at bind time.
    view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
    target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    ivSyudyReturnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jinxingzhong, "field 'tvJinxingzhong' and method 'onViewClicked'");
    target.tvJinxingzhong = Utils.castView(view, R.id.tv_jinxingzhong, "field 'tvJinxingzhong'", TextView.class);
    tvJinxingzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yijieshu, "field 'tvYijieshu' and method 'onViewClicked'");
    target.tvYijieshu = Utils.castView(view, R.id.tv_yijieshu, "field 'tvYijieshu'", TextView.class);
    tvYijieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.rcy1 = Utils.findRequiredViewAsType(source, R.id.rcy1, "field 'rcy1'", RecyclerView.class);
    target.rcy2 = Utils.findRequiredViewAsType(source, R.id.rcy2, "field 'rcy2'", RecyclerView.class);
    target.refreshCenter = Utils.findRequiredViewAsType(source, R.id.refresh_center, "field 'refreshCenter'", SmartRefreshLayout.class);
    target.nestscrollCenter = Utils.findRequiredViewAsType(source, R.id.nestscroll_center, "field 'nestscrollCenter'", NestedScrollView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    Activity_CenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.cons = null;
    target.tvJinxingzhong = null;
    target.tvYijieshu = null;
    target.lin = null;
    target.rcy1 = null;
    target.rcy2 = null;
    target.refreshCenter = null;
    target.nestscrollCenter = null;
    target.ivNull = null;
    target.tvNull = null;

    // Listeners are removed through the stored views, since the target fields were already nulled
    // above.
    ivSyudyReturnView.setOnClickListener(null);
    ivSyudyReturnView = null;
    tvJinxingzhongView.setOnClickListener(null);
    tvJinxingzhongView = null;
    tvYijieshuView.setOnClickListener(null);
    tvYijieshuView = null;
  }
}
