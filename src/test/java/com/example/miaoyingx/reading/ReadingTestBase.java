/*
 * Base class for the reading tests. It signs the seeded user in by writing a token into the app's
 * mygx preferences, launches and follows activities while keeping their controllers, and searches
 * view trees for text. Every controller made by launch or follow goes into opened, and
 * closeScreens tears them down after each test along with the EventBus sticky events. Text lookups
 * walk only visible views. inWindows and textInWindows also reach pop-up windows by reading
 * WindowManagerGlobal's root list through reflection, newest window first.
 */
package com.example.miaoyingx.reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.miaoyingx.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Signs the seeded reader in and finds texts on the reading screens (a tall screen, so lists show whole). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public abstract class ReadingTestBase extends AppTestBase {

    /**
     * The seeded user every test signs in as. mine and the user lookups match rows against this id
     * as a string.
     */
    protected static final String USER_ID = "1";

    protected void signIn() {
        JsonObject user = Store.first(server.store.users(), "id", USER_ID);
        // The stub server issues the token. commit writes it synchronously, so an activity created
        // next can read it at once.
        String token = server.store.signIn(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // Returns only the activity, while the controller stays in opened for cleanup.
        return launch(type, intent).get();
    }

    /**
     * Every controller from launch or follow, in the order made, for closeScreens.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> org.robolectric.android.controller.ActivityController<T> launch(Class<T> type, Intent intent) {
        // The caller's intent is changed in place to point at the activity class.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Closes the screens a test opened, so none stays registered (EventBus, timers) into the next
     * test, and drops the sticky events they left.
     */
    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                // Screens already destroyed are skipped. Pausing a screen the test already stopped
                // throws, which leads to the plain destroy below.
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // Already paused or stopped by the test.
                try {
                    controller.destroy();
                } catch (RuntimeException ignored) {
                    // Already gone.
                }
            }
        }
        // Sticky events stay on the shared default bus, so they are dropped after each test.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /** Starts the screen that the activity asked for, with the intent it sent. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = started(from);
        // Fails with a message if nothing was started or if a different class was started.
        org.junit.Assert.assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        // Built from the sent intent itself, so the next screen sees the extras the previous one
        // set.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so none of its children is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A view of that id in any window (the screen, or a pop-up over it). */
    protected static View inWindows(int id) {
        for (View root : windowRoots()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown text view with that text in any window. */
    protected static TextView textInWindows(String text) {
        for (View root : windowRoots()) {
            TextView v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            // WindowManagerGlobal keeps every attached window root in its mViews field, which is
            // read by reflection.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The copy leaves the platform's list untouched. Reversing it puts the latest window,
            // such as a pop-up, ahead of the screen beneath it.
            List<View> roots = new ArrayList<>((List<View>) views.get(global));
            java.util.Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of returning an empty list.
            throw new AssertionError(e);
        }
    }

    /** Taps the list's row at that position, scrolled into view first. */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The list's row at that position, scrolled into view first. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // later(0) after scrolling lets the layout run. Without it,
        // findViewHolderForAdapterPosition can return null for a row not yet laid out.
        list.scrollToPosition(position);
        later(0);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        org.junit.Assert.assertNotNull("no row " + position, row);
        return row.itemView;
    }

    /** Lets the clock run on (timers, and the one-second guard against double taps). */
    protected static void later(int seconds) {
        // Advances the main looper's clock by that span and runs every task that falls due. A
        // value of 0 runs only what is already due.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    protected JsonArray reading(String table) {
        // The stub server keeps tables in two JSON files: reading.json holds likes, comments and
        // bookmarks, and library.json holds notes, digests, poems and readTime.
        return server.store.table("reading.json", table);
    }

    protected JsonArray library(String table) {
        return server.store.table("library.json", table);
    }

    protected List<JsonObject> mine(JsonArray table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            // Rows without a userId are skipped. The id is compared as a string, so a numeric 1
            // also matches USER_ID.
            if (o.has("userId") && o.get("userId").getAsString().equals(USER_ID)) {
                rows.add(o);
            }
        }
        return rows;
    }
}
