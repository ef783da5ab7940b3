/*
 * Fragment that only inflates the activity_audio layout; every lifecycle hook is empty, so it
 * loads no data and wires no views.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;

public class AudioFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.activity_audio;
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
