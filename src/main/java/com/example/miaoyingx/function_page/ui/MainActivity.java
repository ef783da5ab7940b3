/*
 * Hosts the bottom-navigation tabs in one container and switches between them by showing one
 * fragment and hiding the rest. Each tab's fragment is created on its first selection and
 * afterwards found again by a tag built from its menu item id, so later selections reuse the same
 * instance. processLogic opens the home tab at start, and selection events go through the same
 * showTab path.
 */
package com.example.miaoyingx.function_page.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The launcher: five tabs (home, review, courses, library, mine) under a bottom navigation. */
public class MainActivity extends Baseacivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDatas() {
        // The listener returns showTab's result, which tells the navigation view whether to mark
        // the item as selected; an unknown id gives false.
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return showTab(item.getItemId());
            }
        });
    }

    @Override
    protected void processLogic() {
        showTab(R.id.navigation_home);
    }

    /** Shows the tab's fragment and hides the others, which stay attached with their views. */
    private boolean showTab(int id) {
        // The menu id written as text is the fragment tag, so each id maps to exactly one fragment
        // in the manager.
        String tag = String.valueOf(id);
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment == null) {
            fragment = createTab(id);
            if (fragment == null) {
                return false;
            }
            transaction.add(R.id.nav_host_fragment, fragment, tag);
        }
        // Every other fragment the manager holds is hidden in the same transaction, so only the
        // chosen tab is visible after the commit.
        for (Fragment other : manager.getFragments()) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commit();
        return true;
    }

    /**
     * An id outside the five tab items returns null, and showTab then returns false without
     * committing anything.
     */
    private Fragment createTab(int id) {
        switch (id) {
            case R.id.navigation_home: return tab("com.example.miaoyingx.function_page.ui.home.HomeFragment");
            case R.id.navigation_dashboard: return tab("com.example.miaoyingx.function_page.ui.dashboard.DashboardFragment");
            case R.id.navigation_curriculum: return tab("com.example.miaoyingx.function_page.ui.curriculum.fragment.CurriculumFragment");
            case R.id.navigation_stackroom: return tab("com.example.miaoyingx.function_page.ui.stackroom.StackRoomFragment");
            case R.id.navigation_mine: return tab("com.example.miaoyingx.function_page.ui.notifications.NotificationsFragment");
            default:
                return null;
        }
    }

    /** Each tab's fragment, made by the fragment manager's factory from its class name. */
    private Fragment tab(String className) {
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
    }
}
