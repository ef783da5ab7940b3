/*
 * Shows the text at position 0 of the host StudyDetailsTestTwoActivity in tv_desc of the
 * fragment_study layout. initView registers the root view with the activity under position 0, and
 * initDatas puts getTexts(0) into tvDesc.
 */
package com.example.miaoyingx.function_page.ui.home.homefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;

public class StudyTestOneFragment extends BaseFragment {
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    @Override
    protected int setLayout() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((StudyDetailsTestTwoActivity)getActivity()).setChildObjectForPosition(view,0);
    }

    @Override
    protected void initDatas() {
        // The cast needs a StudyDetailsTestTwoActivity host; any other activity gives
        // ClassCastException, and a detached fragment gives a null activity.
        String text = ((StudyDetailsTestTwoActivity) getActivity()).getTexts(0);
        tvDesc.setText(text);
    }

    @Override
    protected void processLogic() {

    }
}
