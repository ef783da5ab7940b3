/*
 * Supplies the fragment_notes layout to BaseFragment; its initView, initDatas and processLogic
 * hooks are empty, so it loads nothing and handles no events.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;

/**
 * description: 笔记
 */
public class NotesFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_notes;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
    @Override
    protected void initDatas() {
    }

    @Override
    protected void processLogic() {

    }



}
