package com.example.miaoyingx.review;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Signs the seeded user in and drives the review screens the way the app does. */
abstract class ReviewTestBase extends AppTestBase {

    JsonObject user;

    void signIn() {
        user = server.store.userByPhone("13800138000");
        prefs().edit().putString("token", server.store.signIn(user)).commit();
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE);
    }

    /** The user has studied these sentences (the home area's study records). */
    void studied(int... sentenceIds) {
        for (int id : sentenceIds) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", user.get("id").getAsString());
            r.addProperty("sentenceId", String.valueOf(id));
            r.addProperty("day", java.time.LocalDate.now().toString());
            server.store.table("home.json", "studyRecords").add(r);
        }
    }

    List<JsonObject> records() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.store.table("review.json", "records")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The question material of a sentence (review.json). */
    JsonObject question(String sentenceId) {
        for (JsonElement e : server.store.table("review.json", "questions")) {
            if (e.getAsJsonObject().get("sentenceId").getAsString().equals(sentenceId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no question " + sentenceId);
    }

    /** The sentence text (home.json). */
    String sentence(String sentenceId) {
        for (JsonElement e : server.store.table("home.json", "sentences")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sentenceId)) {
                return e.getAsJsonObject().get("sentence").getAsString();
            }
        }
        throw new AssertionError("no sentence " + sentenceId);
    }

    /** The meaning of a sentence (home.json), which the tests show as the question. */
    String analysis(String sentenceId) {
        for (JsonElement e : server.store.table("home.json", "sentences")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sentenceId)) {
                return e.getAsJsonObject().get("analysis").getAsString();
            }
        }
        throw new AssertionError("no sentence " + sentenceId);
    }

    /** The option positions that fill the blanks ("#") of the title with the sentence's characters. */
    List<Integer> answerTiles(String sentenceId) {
        JsonObject q = question(sentenceId);
        String title = q.get("title").getAsString();
        String text = sentence(sentenceId);
        JsonArray options = q.getAsJsonArray("options");
        List<Integer> tiles = new ArrayList<>();
        for (int i = 0; i < title.length(); i++) {
            if (title.charAt(i) == '#') {
                for (int j = 0; j < options.size(); j++) {
                    if (!tiles.contains(j) && options.get(j).getAsString().equals(String.valueOf(text.charAt(i)))) {
                        tiles.add(j);
                        break;
                    }
                }
            }
        }
        return tiles;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, next(from, screen));
    }

    static Intent next(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = started(from);
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + next);
        }
        return next;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view with that id inside a list's row, after laying the list out. */
    static void tapRow(Activity a, int listId, int position, int viewId) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the answer popup on screen (popu_test). */
    static String popupText() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(com.example.miaoyingx.R.id.tx_test)).getText().toString();
    }

    /** Like waitUntil, for the static helpers: runs the main looper until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        settle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper (countdowns, the one-second result popups). */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
