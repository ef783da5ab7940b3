/*
 * Fragment that shows one block of text supplied by its host activity. It reads the text through
 * AudioContentActivity.getInfo in initDatas and puts it into the bound TextView.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioContentActivity;

public class FragmentContent extends BaseFragment {
    @BindView(R.id.tx_content)
    TextView txContent;
    @Override
    protected int setLayout() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // The cast requires the host to be AudioContentActivity; any other activity throws
        // ClassCastException here.
        String content=((AudioContentActivity)getActivity()).getInfo();
        txContent.setText(content);
    }

    @Override
    protected void processLogic() {

    }

}
