package com.example.miaoyingx.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs the seeded user in, opens the library tab and starts screens the way the app does. */
abstract class LibraryTestBase extends AppTestBase {

    JsonObject user;

    void signIn() {
        user = server.store.userByPhone("13800138000");
        String token = server.store.signIn(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    JsonArray table(String name) {
        return server.store.table("library.json", name);
    }

    /** The app from its start, on the library tab, once the settings built its sub-tabs. */
    MainActivity libraryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_stackroom);
        waitUntil(() -> {
            com.google.android.material.tabs.TabLayout tab = main.getSupportFragmentManager()
                    .findFragmentByTag(String.valueOf(R.id.navigation_stackroom)) == null ? null : tab(main).findViewById(R.id.tab);
            return tab != null && tab.getTabCount() > 0;
        });
        return main;
    }

    /** The library tab's view: the other tabs stay attached, hidden, with ids of their own. */
    static View tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.navigation_stackroom)).getView();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = next(from, screen);
        return start(screen, next);
    }

    /** The intent of the activity that the given one started last, checked to be for that screen. */
    static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + next);
        }
        return next;
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife's re-enable). */
    static void click(View view) {
        settle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Lets the main looper run a frame: layout passes and what they start. */
    static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of the list at the adapter position. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The view of the child fragment of that class, in the host's pager. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child.getView();
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
