package com.example.miaoyingx.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Signs the seeded user in and gives the home area's test data helpers. */
abstract class HomeTestBase extends AppTestBase {

    JsonObject user;

    /**
     * The repeated-tap guards keep their last tap in static fields, which outlive a test while the
     * clock starts again: clear them so that a tap of one test doesn't block the next test's.
     */
    void signIn() {
        user = server.store.userByPhone("13800138000");
        prefs().edit().putString("token", server.store.signIn(user)).commit();
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE);
    }

    JsonArray table(String name) {
        return server.store.table("home.json", name);
    }

    /** A running study plan of the user that began daysAgo days ago. */
    void givePlan(int days, int daysAgo) {
        JsonObject plan = new JsonObject();
        plan.addProperty("userId", user.get("id").getAsString());
        plan.addProperty("planId", "1");
        plan.addProperty("days", days);
        plan.addProperty("price", 99.0);
        plan.addProperty("startDay", LocalDate.now().minusDays(daysAgo).toString());
        table("userPlans").add(plan);
    }

    /** A study record of the sentence, mastered, on the given day. */
    void studied(int sentenceId, LocalDate day) {
        JsonObject s = com.example.miaoyingx.home.HomeTestBase.find(table("sentences"), sentenceId);
        JsonObject r = new JsonObject();
        r.addProperty("userId", user.get("id").getAsString());
        r.addProperty("sentenceId", String.valueOf(sentenceId));
        r.addProperty("bookId", s.get("bookId").getAsString());
        r.addProperty("groupId", s.get("groupId").getAsString());
        r.addProperty("day", day.toString());
        r.addProperty("mastered", true);
        table("studyRecords").add(r);
    }

    static JsonObject find(JsonArray list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return list.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what is queued (ButterKnife re-enables its clicks by a posted task), then taps. */
    static void click(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(view);
    }

    /** The item view at position, made and bound by the list's own adapter as the list would. */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row at position of a list on screen, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The first view under root that shows exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
