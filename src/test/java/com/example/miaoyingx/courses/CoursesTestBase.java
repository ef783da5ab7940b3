package com.example.miaoyingx.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Signs the seeded user in, opens the courses tab and starts screens the way the app does. */
abstract class CoursesTestBase extends AppTestBase {

    JsonObject user;

    @Before
    public void streamsPlay() {
        // Every stream the audio player opens plays one minute, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    void signIn() {
        user = server.store.userByPhone("13800138000");
        prefs().edit().putString("token", server.store.signIn(user)).commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE);
    }

    JsonArray table(String name) {
        return server.store.table("courses.json", name);
    }

    /** The app from its start, on the courses tab, once the square has answered. */
    MainActivity coursesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_curriculum);
        waitUntil(() -> rows(main.getWindow().getDecorView(), R.id.recy_curriculum) > 0);
        return main;
    }

    /** The app's first screen, which every other screen is reached from. */
    static void appStarted() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The intent of the activity that the given one started last, checked to be for that screen. */
    static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + next);
        }
        return next;
    }

    /** Lets the clock pass, so that the tap guard (one tap a second) takes the next tap. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of the list at the adapter position. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    static String rowText(View root, int listId, int position, int id) {
        return text(row(root, listId, position), id);
    }

    /** Taps the banner page that shows the item at that index. */
    static void clickBanner(View root, int bannerId, int item) {
        Banner banner = root.findViewById(bannerId);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int turn = 0; turn < 10; turn++) {
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 1080, 400);
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                int position = pages.getChildViewHolder(page).getAdapterPosition();
                if (banner.getAdapter().getRealPosition(position) == item) {
                    page.performClick();
                    return;
                }
            }
            banner.getViewPager2().setCurrentItem(banner.getViewPager2().getCurrentItem() + 1, false);
        }
        throw new AssertionError("no banner page " + item);
    }
}
