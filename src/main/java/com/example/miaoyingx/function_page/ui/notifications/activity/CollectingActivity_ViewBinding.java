/*
 * Connects the eight view fields of CollectingActivity to the views with matching ids, and clears
 * them again on unbind. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType,
 * which fails at bind time if a view is missing or has another type, naming the field in its
 * message.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectingActivity_ViewBinding implements Unbinder {
  private CollectingActivity target;

  public CollectingActivity_ViewBinding(CollectingActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollectingActivity_ViewBinding(CollectingActivity target, View source) {
    // target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.ivCollectionReturn = Utils.findRequiredViewAsType(source, R.id.iv_collection_return, "field 'ivCollectionReturn'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.reCollecting = Utils.findRequiredViewAsType(source, R.id.re_collecting, "field 'reCollecting'", RelativeLayout.class);
    target.recyCollection = Utils.findRequiredViewAsType(source, R.id.recy_collection, "field 'recyCollection'", RecyclerView.class);
    target.refreshCollection = Utils.findRequiredViewAsType(source, R.id.refresh_collection, "field 'refreshCollection'", SmartRefreshLayout.class);
    target.linCollection = Utils.findRequiredViewAsType(source, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    target.linCollectionNowork = Utils.findRequiredViewAsType(source, R.id.lin_collection_nowork, "field 'linCollectionNowork'", LinearLayout.class);
    target.linStudyDayNullcontent = Utils.findRequiredViewAsType(source, R.id.lin_studyDay_nullcontent, "field 'linStudyDayNullcontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectingActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivCollectionReturn = null;
    target.tvCollection = null;
    target.reCollecting = null;
    target.recyCollection = null;
    target.refreshCollection = null;
    target.linCollection = null;
    target.linCollectionNowork = null;
    target.linStudyDayNullcontent = null;
  }
}
