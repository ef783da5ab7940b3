package com.example.miaoyingx.review;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.MockExaminationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.ReviewFinishActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.StartChallengeActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TestTwoActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.Wrong_SentenceActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpTest extends ReviewTestBase {
    static void shot(Activity a, String name) throws Exception {
        pass(50);
        View root = a.getWindow().getDecorView().getRootView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/rv/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void shots() throws Exception {
        signIn();
        studied(101, 102, 103);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        shot(main, "dashboard");
        MockExaminationActivity exam = start(MockExaminationActivity.class, new Intent(RuntimeEnvironment.getApplication(), MockExaminationActivity.class).putExtra("type", "review"));
        waitUntil(() -> rows(exam, R.id.recy_mockexamoinations) > 0);
        tapRow(exam, R.id.recy_mockexamoinations, 0, R.id.lin_diction);
        shot(exam, "mock");
        String g = server.store.table("review.json", "modelTests").get(0).getAsJsonObject().get("id").getAsString();
        ReviewFinishActivity fin = start(ReviewFinishActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReviewFinishActivity.class).putExtra("groupId", g));
        waitUntil(() -> text(fin, R.id.tv_accuracy).length() > 0);
        pass(200);
        shot(fin, "finish");
        TestOneActivity one = start(TestOneActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestOneActivity.class).putExtra("groupId", "1-1").putExtra("LearnSentenceNum", 5));
        waitUntil(() -> rows(one, R.id.recy_matching) > 0);
        shot(one, "testone");
        TestTwoActivity two = start(TestTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestTwoActivity.class).putExtra("groupId", "1-1").putExtra("LearnSentenceNum", 5));
        waitUntil(() -> rows(two, R.id.recy_tianzi) > 0);
        shot(two, "testtwo");
        StartChallengeActivity ch = start(StartChallengeActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartChallengeActivity.class));
        waitUntil(() -> ch.findViewById(R.id.lin_testOne).getVisibility() == View.VISIBLE);
        shot(ch, "challenge");
        SimulationActivity sim = start(SimulationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimulationActivity.class));
        waitUntil(() -> sim.findViewById(R.id.lin_simulation).getVisibility() == View.VISIBLE);
        shot(sim, "simulation");
        Wrong_SentenceActivity w = start(Wrong_SentenceActivity.class, new Intent(RuntimeEnvironment.getApplication(), Wrong_SentenceActivity.class).putExtra("groupId", g));
        waitUntil(() -> rows(w, R.id.rcy) > 0);
        shot(w, "wrong");
    }
}
