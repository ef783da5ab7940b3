/*
 * Base for fragments that build their screen in a fixed order. onCreateView inflates the layout id
 * from setLayout without attaching it to the container, binds ButterKnife fields to that view,
 * then calls initView, initDatas and processLogic before returning the view.
 */
package com.example.miaoyingx.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/** Inflates setLayout(), binds its views, then runs initView, initDatas and processLogic. */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binding comes before the hooks, so @BindView fields are already set when initView,
        // initDatas and processLogic use them.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initDatas();
        processLogic();
        return view;
    }

    protected abstract int setLayout();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void processLogic();
}
