/*
 * A fragment whose only behaviour is handing the fragment_desklang layout to BaseFragment; its
 * view, logic and data hooks do nothing.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;

public class DeskLangFragment extends BaseFragment {


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_desklang;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {

    }
}
