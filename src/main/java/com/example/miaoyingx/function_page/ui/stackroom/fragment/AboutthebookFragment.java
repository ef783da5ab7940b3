/*
 * A fragment whose only work is supplying the fragment_aboutthebook layout id to BaseFragment
 * through setLayout. Its view, logic and data hooks are left empty, so the layout shows just what
 * its XML defines.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;

/**
 * 关于本书碎片
 */
public class AboutthebookFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_aboutthebook;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {

    }
}
