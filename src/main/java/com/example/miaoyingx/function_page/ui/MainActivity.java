package com.example.miaoyingx.function_page.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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

    private boolean showTab(int id) {
        String tag = String.valueOf(id);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createTab(id);
        }
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, tag).commit();
        return true;
    }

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
