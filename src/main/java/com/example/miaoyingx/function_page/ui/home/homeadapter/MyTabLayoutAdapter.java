/*
 * Supplies a ViewPager's pages from two parallel lists: position n of fragments is the page and
 * position n of tabs is its title. getCount uses fragments alone, so tabs needs at least as many
 * entries or getPageTitle throws IndexOutOfBoundsException.
 */
package com.example.miaoyingx.function_page.ui.home.homeadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of a ViewPager under a TabLayout: one fragment per tab, the tab's title from tabs. */
public class MyTabLayoutAdapter extends FragmentPagerAdapter {

    private final List<String> tabs;
    private final List<Fragment> fragments;

    public MyTabLayoutAdapter(FragmentManager fm, List<String> tabs, List<Fragment> fragments) {
        // With this behaviour only the page on screen is moved to RESUMED; the other pages the
        // adapter holds stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
