/*
 * Shows one category's audio under two tabs, a FragmentHot and a FragmentNew page, titled by the
 * "name" extra. initDatas reads the extras and builds the fragment list, and processLogic then
 * connects the list to the ViewPager and TabLayout. The category id from the Intent is kept in Id
 * and exposed through getCategoryId.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentHot;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentNew;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioTypeActivity extends Baseacivity {
    @BindView(R.id.iv_audiotype_return)
    ImageView ivAudiotypeReturn;
    @BindView(R.id.tv_audiotype)
    TextView tvAudiotype;
    @BindView(R.id.re_audiotype)
    RelativeLayout reAudiotype;
    @BindView(R.id.audiotype_tablayout)
    TabLayout audiotypeTablayout;
    @BindView(R.id.audiotype_view_pager)
    ViewPager audiotypeViewPager;
    private List<Fragment> fragments;
    /**
     * Tab titles in the same order as fragments, hot first and then new.
     */
    private List<String> tabs = Arrays.asList("热门", "最新");
    private FragmentHot fragmentHot;
    private FragmentNew fragmentNew;
    private String name;
    /**
     * Defaults to 0 when the "Id" extra is absent.
     */
    private int Id;
    @Override
    protected int setLayout() {
        return R.layout.activity_audiotype;
    }

    @Override
    protected void initDatas() {
//        获取上一个Activity传递过来的值
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        Id = intent.getIntExtra("Id",0);
        tvAudiotype.setText(name);
        fragmentHot = new FragmentHot();
        fragmentNew = new FragmentNew();
        // Fills the list only once, in the same order as tabs.
        if (fragments == null){
            fragments = new ArrayList<>();
            fragments.add(fragmentHot);
            fragments.add(fragmentNew);
        }
    }

    @Override
    protected void processLogic() {
        // The adapter must be set before setupWithViewPager, because the tabs are built from its
        // pages.
        audiotypeViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(),tabs,fragments));
        audiotypeTablayout.setupWithViewPager(audiotypeViewPager);
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        audiotypeViewPager.setOffscreenPageLimit(2);
    }

    /**
     * Returns the category id read from the Intent, or 0 if none was passed.
     */
    public int getCategoryId(){
        return Id;
    }
}
