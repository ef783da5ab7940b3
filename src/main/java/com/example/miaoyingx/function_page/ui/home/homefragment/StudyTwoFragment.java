/*
 * Shows the text at position 1 of the host StudyDetailsActivity in tv_desc of the fragment_study
 * layout. initView registers the root view with the activity under position 1, and initDatas fills
 * tvDesc from getTexts(1).
 */
package com.example.miaoyingx.function_page.ui.home.homefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsActivity;

public class StudyTwoFragment extends BaseFragment {
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int setLayout() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((StudyDetailsActivity)getActivity()).setChildObjectForPosition(view,1);
    }

    @Override
    protected void initDatas() {
        String text = ((StudyDetailsActivity) getActivity()).getTexts(1);
        // tvDesc must already be bound to the view here; if it is still null, setText throws
        // NullPointerException.
        tvDesc.setText(text);
    }

    @Override
    protected void processLogic() {

    }
}
