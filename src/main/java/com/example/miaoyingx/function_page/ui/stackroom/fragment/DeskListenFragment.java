/*
 * Shows the fragment_desklisten layout, whose RecyclerView and SmartRefreshLayout are bound by
 * DeskListenFragment_ViewBinding. processLogic gives the RecyclerView a vertical
 * LinearLayoutManager and then calls onClick. No adapter, data request or refresh listener is set
 * up in this class.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeskListenFragment extends BaseFragment {


    @BindView(R.id.recy_desklisten)
    RecyclerView recyDesklisten;
    @BindView(R.id.refresh_desklisten)
    SmartRefreshLayout refreshDesklisten;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_desklisten;
    }

    @Override
    protected void processLogic() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyDesklisten.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip re-measuring for them.
        recyDesklisten.setHasFixedSize(true);
        recyDesklisten.setNestedScrollingEnabled(false);
       onClick();
    }

    private void onClick() {
    }

    @Override
    protected void initDatas() {

    }
}
