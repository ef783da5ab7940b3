/*
 * Fills the view fields of All_OrdersFragment from the inflated layout by id and clears them again
 * on unbind. The constructor runs on the UI thread and fails if a required id is missing or the
 * view has another type. unbind works only once; a second call throws IllegalStateException.
 */
package com.example.miaoyingx.function_page.ui.notifications.myfragment.indent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 说明：全部订单
 */
public class All_OrdersFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; afterwards null, which marks the bindings as cleared.
     */
    private All_OrdersFragment target;

    @UiThread
    public All_OrdersFragment_ViewBinding(All_OrdersFragment target, View source) {
        this.target = target;

        target.rcyAll = Utils.findRequiredViewAsType(source, R.id.rcy_All, "field 'rcyAll'", RecyclerView.class);
        target.refreshAll = Utils.findRequiredViewAsType(source, R.id.refresh_all, "field 'refreshAll'", SmartRefreshLayout.class);
        target.nestscrollAll = Utils.findRequiredViewAsType(source, R.id.nestscroll_all, "field 'nestscrollAll'", NestedScrollView.class);
        // iv_null and tv_null use the same ids in the other order lists as well.
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        All_OrdersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.rcyAll = null;
        target.refreshAll = null;
        target.nestscrollAll = null;
        target.ivNull = null;
        target.tvNull = null;
    }
}
