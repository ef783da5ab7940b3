/*
 * Shows a title and a description text, both read from the hosting VideoPlayerActivity when the
 * data step runs.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;

public class FragmentVideoContent extends BaseFragment {

    @BindView(R.id.tx_content)
    TextView txContent;
    @BindView(R.id.tx_tilele)
    TextView txTilele;

    @Override
    protected int setLayout() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // Assumes the fragment is attached to VideoPlayerActivity; any other host fails at this
        // cast.
        String info = ((VideoPlayerActivity) getActivity()).getInfo();
        String tilte = ((VideoPlayerActivity) getActivity()).getTilte();
        txTilele.setText(tilte);
        txContent.setText(info);
    }

    @Override
    protected void processLogic() {

    }
}
