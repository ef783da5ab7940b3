/*
 * Tests the review tab of the main screen and the rule screens behind it. The first test switches
 * the bottom navigation to the dashboard and checks which screen each of the three buttons starts.
 * It then removes the active network and shows that the exam button only shows a toast. The second
 * test opens each rule screen's game and drives its countdown with pass on the main looper.
 */
package com.example.miaoyingx.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.CrosswordActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.MatchRuleActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.Match_the_phraseActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TianZiRuleActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReviewTabTest extends ReviewTestBase {

    /** Job 1: the review tab's three buttons; the mock exam refuses while the network is down. */
    @Test
    public void reviewTabOpensItsThreeModesAndTheExamNeedsTheNetwork() {
        signIn();
        MainActivity main = start(MainActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Lets the review tab attach. Clearing the started activities then drops anything already
        // queued, so the checks below see only the button taps.
        pass(100);
        shadowOf(main).clearNextStartedActivities();

        // next waits for the started intent and fails unless it names the expected class, so each
        // button is checked against its own screen.
        tap(main.findViewById(R.id.btn_pipeiduanju));
        next(main, MatchRuleActivity.class);
        tap(main.findViewById(R.id.btn_tianzichengju));
        next(main, TianZiRuleActivity.class);
        tap(main.findViewById(R.id.btn_monitiaozhan));
        next(main, SimulationActivity.class);

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(main.findViewById(R.id.btn_monitiaozhan));
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        // While offline, the exam button starts no activity.
        assertNull(started(main));
    }

    /** Job 2: each rule screen opens its game, whose 20-second countdown runs down to 0 and stops. */
    @Test
    public void ruleScreensOpenTheirGamesWhoseCountdownsRunOut() {
        MatchRuleActivity rules = start(MatchRuleActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MatchRuleActivity.class));
        tap(rules.findViewById(R.id.btn));
        Match_the_phraseActivity phrase = follow(rules, Match_the_phraseActivity.class);
        // The countdown already reads 19 once the game has been set up.
        assertEquals("19", text(phrase, R.id.tx_challenge_down));
        pass(5000);
        // After five seconds it is below 16, and after twenty more it has reached 0. It stays at 0
        // when more time passes.
        assertTrue(Integer.parseInt(text(phrase, R.id.tx_challenge_down)) < 16);
        pass(20000);
        assertEquals("0", text(phrase, R.id.tx_challenge_down));
        pass(5000);
        assertEquals("0", text(phrase, R.id.tx_challenge_down));

        TianZiRuleActivity tianzi = start(TianZiRuleActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), TianZiRuleActivity.class));
        tap(tianzi.findViewById(R.id.btn));
        CrosswordActivity crossword = follow(tianzi, CrosswordActivity.class);
        pass(3000);
        assertTrue(Integer.parseInt(text(crossword, R.id.tx_challenge_down)) < 19);
        // Their routes are "" (the server's root): answered as a plain success, so no error shows.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
