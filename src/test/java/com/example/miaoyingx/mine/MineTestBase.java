/*
 * Shared helpers for the mine-tab tests: signing the seeded user in by writing a token into the
 * app's preferences, starting screens with Robolectric, following the intent a screen started,
 * tapping past the app's tap guard, and reading texts, list rows and pop-ups. A test calls signIn
 * before starting a screen that needs the user, since user stays null until then. List helpers let
 * a test poll a row count while data arrives, then lay the list out to reach a row's views.
 */
package com.example.miaoyingx.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.utils.IsClickUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Signs the seeded user in and starts screens the way the app does. */
abstract class MineTestBase extends AppTestBase {

    /**
     * The phone the seeded user is looked up by in the store.
     */
    static final String PHONE = "13800138000";

    /**
     * The signed-in user's object; null until signIn runs.
     */
    JsonObject user;

    void signIn() {
        user = server.store.userByPhone(PHONE);
        // commit writes synchronously, so the token is in the mygx preferences before the next
        // screen starts.
        String token = server.store.signIn(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    JsonObject mine() {
        return server.store.data("mine.json");
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second follow from
        // the same activity sees the next start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the intent that did start, or null, so a wrong or missing navigation is named
        // in the test output.
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + next);
        }
        return start(screen, next);
    }

    /** Taps the view after the app's one-second tap guard (IsClickUtils) has passed. */
    static void click(View view) {
        // Moving the main looper's clock 1100 ms lets the one-second guard pass even when the same
        // view was tapped just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
        view.performClick();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Sets the text directly, so no key events are sent.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** As AppTestBase's, naming the toast that showed instead. */
    @Override
    protected void waitForToast(String text) {
        // Catches the failure only to add the text of the last toast shown to the message.
        try {
            super.waitForToast(text);
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static boolean popupShown() {
        // Shows false when no pop-up was ever shown or the last one is closed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null) {
            throw new AssertionError("no pop-up shown");
        }
        return window.getContentView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 while the list has no adapter yet, so waitUntil can poll before the data loads.
     */
    static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so that its rows exist as views. */
    static RecyclerView.ViewHolder row(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        // measure(0, 0) uses unspecified specs; the explicit layout to 1080 by 5000 then gives
        // room for the rows to be created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Gives null for a position that did not fit in the laid-out height.
        return list.findViewHolderForAdapterPosition(position);
    }
}
