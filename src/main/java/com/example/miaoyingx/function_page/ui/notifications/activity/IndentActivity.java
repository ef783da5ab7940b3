/*
 * Shows an order list split into four tabbed pages. initDatas posts an empty parameter map to
 * ApiUrl.Indent and parses the reply into IndentBean with Gson. It then builds the pager: four
 * fragments go into a FragmentStatePagerAdapter, the TabLayout is linked to the ViewPager, and
 * each tab is given its label. The return image, bound through OnClick, finishes the activity.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.IndentBean;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.indent.All_OrdersFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.indent.CompletedFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.indent.No_HarvestFragment;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.indent.UnshippedFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndentActivity extends Baseacivity {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;

    @Override
    protected int setLayout() {
        return R.layout.activity_indent;
    }


    @Override
    protected void initDatas() {
        Map<String, Object> map = new HashMap<>();
        HttpClient client = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Indent)
                .setParamser(map)
                .post()
                .build();
        client.enqueue(new BaseHttpCallBack<IndentBean>() {
            @Override
            public void error(String code, int mark) {
            }

            @Override
            public IndentBean convert(JsonElement jsonObject) {
                Gson gson = new Gson();
                return gson.fromJson(jsonObject, IndentBean.class);
            }

            @Override
            public void onSucess(IndentBean indentBean) {

            }
        });
        // The pager is built within the same initDatas call, whatever the outcome of the request.
        initView();
    }

    private void initView() {
        // The list is final so the anonymous adapter can read it. Its order sets each page's
        // position, and so decides which tab label belongs to which fragment.
        final List<Fragment> fragments=new ArrayList<>();
        All_OrdersFragment all_ordersFragment=new All_OrdersFragment();
        UnshippedFragment unshippedFragment=new UnshippedFragment();
        No_HarvestFragment no_harvestFragment=new No_HarvestFragment();
        CompletedFragment completedFragment=new CompletedFragment();
        fragments.add(all_ordersFragment);
        fragments.add(unshippedFragment);
        fragments.add(no_harvestFragment);
        fragments.add(completedFragment);
        // A limit of 4 is more than the three neighbouring pages. Every page's fragment therefore
        // stays alive while swiping, instead of being saved and recreated.
        vp.setOffscreenPageLimit(4);
        FragmentStatePagerAdapter adapter=new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vp.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so it must come after setAdapter.
        // The lines below then set each tab's title by index.
        tab.setupWithViewPager(vp);
        // Indexes 0 to 3 match the four fragments added above. If the fragment list changes
        // without these lines, getTabAt can return null or a tab can keep no label.
        tab.getTabAt(0).setText("全部");
        tab.getTabAt(1).setText("待发货");
        tab.getTabAt(2).setText("待收货");
        tab.getTabAt(3).setText("已完成");

    }


    @Override
    protected void processLogic() {

    }


    /**
     * The binding's debouncing listener on the return image calls this method.
     */
    @OnClick({R.id.iv_syudy_return})
    public void onViewClicked() {
        finish();
    }
}
