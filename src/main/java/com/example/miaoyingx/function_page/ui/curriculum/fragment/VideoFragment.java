/*
 * Inflates fragment_video and does nothing else; all three lifecycle hooks are empty.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;

public class VideoFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_video;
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
