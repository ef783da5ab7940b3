/*
 * Shows the withdrawal records in four swipeable pages under a tab bar, one fragment per page:
 * all, pending review, approved and refused, in that order. initView builds the fragment list,
 * hands it to a FragmentStatePagerAdapter, links the tabs to the pager and then labels each tab.
 * The return icon simply closes the screen.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record.AllFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record.ApprovedFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record.Has_Refused_ToFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record.ToauditFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Withdrawal_RecordActivity extends Baseacivity {


    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragments;

    @Override
    protected int setLayout() {
        return R.layout.activity_withdrawal__record;
    }

    @Override
    protected void initDatas() {
        initView();
    }

    private void initView() {
        fragments=new ArrayList<>();
        AllFragment fragment1=new AllFragment();
        ToauditFragment fragment2=new ToauditFragment();
        ApprovedFragment fragment3=new ApprovedFragment();
        Has_Refused_ToFragment fragment4=new Has_Refused_ToFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        // With a limit of 4 and only four pages, every page stays attached after its first load,
        // so switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(4);
        // The adapter returns the pre-built fragments by position, so positions 0 to 3 match the
        // tab labels set below.
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Titles are set after setupWithViewPager because linking rebuilds the tabs from the
        // adapter, which supplies no page titles. The getTabAt calls for 0 to 3 rely on the four
        // pages added above.
        tab.setupWithViewPager(vp);
        tab.getTabAt(0).setText("全部");
        tab.getTabAt(1).setText("待审核");
        tab.getTabAt(2).setText("已通过");
        tab.getTabAt(3).setText("已拒绝");

    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
        finish();
    }
}
