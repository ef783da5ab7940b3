/*
 * Connects StackRoomSearchActivity to its layout by looking up each bound view by id and assigning
 * it to the matching field. It also routes back-icon clicks to onViewClicked through a debouncing
 * listener. unbind reverses all of this: it nulls the fields and detaches the listener, and it may
 * be called once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.google.android.material.tabs.TabLayout;
import com.sming.mingflowlib.FlowLayout;

public class StackRoomSearchActivity_ViewBinding implements Unbinder {
    private StackRoomSearchActivity target;

    private View ivSyudyReturnView;

    /**
     * Uses the activity's decor view as the root, so the content layout must already be set when
     * this runs.
     */
    public StackRoomSearchActivity_ViewBinding(StackRoomSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StackRoomSearchActivity_ViewBinding(final StackRoomSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.iv_syudy_return, "field 'ivSyudyReturn' and method 'onViewClicked'");
        target.ivSyudyReturn = Utils.castView(view, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
        // Keeps the view so unbind can detach its listener after the target field is nulled.
        ivSyudyReturnView = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_bookName, "field 'etBookName'", EditText.class);
        target.tvRecentSearch = Utils.findRequiredViewAsType(source, R.id.tv_Recent_Search, "field 'tvRecentSearch'", TextView.class);
        target.flo = Utils.findRequiredViewAsType(source, R.id.flo, "field 'flo'", FlowLayout.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.reStudyDetail = Utils.findRequiredViewAsType(source, R.id.re_study_detail, "field 'reStudyDetail'", RelativeLayout.class);
        target.linSousuo = Utils.findRequiredViewAsType(source, R.id.lin_sousuo, "field 'linSousuo'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.stackSeachTablayout = Utils.findRequiredViewAsType(source, R.id.stack_seach_tablayout, "field 'stackSeachTablayout'", TabLayout.class);
        target.stackViewPager = Utils.findRequiredViewAsType(source, R.id.stack_view_pager, "field 'stackViewPager'", ViewPager.class);
        target.txStackseachDelete = Utils.findRequiredViewAsType(source, R.id.tx_stackseach_delete, "field 'txStackseachDelete'", TextView.class);
        // Bound as a plain View, so no type cast is checked.
        target.ViewTablayout = Utils.findRequiredView(source, R.id.View_tablayout, "field 'ViewTablayout'");
    }

    @Override
    public void unbind() {
        StackRoomSearchActivity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSyudyReturn = null;
        target.etBookName = null;
        target.tvRecentSearch = null;
        target.flo = null;
        target.tvStudy = null;
        target.reStudyDetail = null;
        target.linSousuo = null;
        target.lin = null;
        target.stackSeachTablayout = null;
        target.stackViewPager = null;
        target.txStackseachDelete = null;
        target.ViewTablayout = null;

        ivSyudyReturnView.setOnClickListener(null);
        ivSyudyReturnView = null;

    }
}
