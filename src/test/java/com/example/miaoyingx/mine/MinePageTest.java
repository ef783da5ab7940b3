/*
 * Tests of the mine tab inside the main activity: the profile it loads, the fourteen entries that
 * open other screens, the login screen it opens without a token, and the sign-out when the same
 * phone signs in again elsewhere. The tab is reached by building MainActivity and tapping its
 * navigation item; the controller is kept so a test can pause and resume the activity. Starts are
 * checked through the intents the tab sends.
 */
package com.example.miaoyingx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.*;
import com.example.miaoyingx.login_regin.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The mine tab: the profile, the screens it opens, and the sign-in it needs. */
public class MinePageTest extends MineTestBase {

    /**
     * Kept so a test can pause and resume the same activity to make it reload.
     */
    private ActivityController<MainActivity> main;

    /**
     * setup runs the activity up to resumed; the looper is idled after the tap so the fragment
     * switch and its views are in place before any lookup.
     */
    private MainActivity openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.navigation_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    @Test
    public void profileEditShowsOnTheMineTab() {
        signIn();
        // The head image path is set before the tab opens so the profile load sees it.
        user.addProperty("headImg", "upload/img/1.jpg");
        MainActivity tab = openMineTab();
        waitUntil(() -> "书友".equals(text(tab, R.id.tv_name)));
        assertEquals("已学习12天", text(tab, R.id.tv_learn_days));
        assertEquals("累计学习240句", text(tab, R.id.tv_learn_num));
        click(tab, R.id.tv_mine_setting);
        SettingActivity setting = follow(tab, SettingActivity.class);
        // The setting screen gets the phone number through its intent.
        assertEquals(PHONE, setting.getIntent().getStringExtra("phone"));
        click(setting, R.id.View1);
        ModifyActivity modify = follow(setting, ModifyActivity.class);
        type(modify, R.id.et_name, "新名字");
        click(modify, R.id.btn_save1);
        waitForToast("保存成功");
        // Pausing and resuming the main activity makes the tab load the profile again, which is
        // when the new name shows.
        main.pause().resume();
        waitUntil(() -> "新名字".equals(text(tab, R.id.tv_name)));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        signIn();
        MainActivity tab = openMineTab();
        waitUntil(() -> "书友".equals(text(tab, R.id.tv_name)));
        // entries and screens are parallel arrays of fourteen each: the entry at index i must open
        // the screen at index i.
        int[] entries = {R.id.tv_mine_wallet, R.id.tv_mine_collecting, R.id.tv_mine_learning_record,
                R.id.tv_mine_ranking, R.id.tv_mine_error_feedback, R.id.tv_mine_invite, R.id.tv_mine_indent,
                R.id.tv_mine_winning, R.id.tv_mine_measurement, R.id.tv_mine_exchange_shop,
                R.id.tv_mine_redeem_code, R.id.tv_mine_purpose, R.id.tv_mine_common_problem, R.id.tv_mine_tutorial};
        Class<?>[] screens = {WalletActivity.class, CollectingActivity.class, learning_recordActivity.class,
                RankingActivity.class, Error_feedbackActivity.class, InviteFriendsActivity.class, IndentActivity.class,
                WinningActivity.class, MeasurementActivity.class, Exchange_ShopActivity.class,
                Redeem_CodeActivity.class, PurposeActivity.class, Common_ProblemActivity.class, TutorialActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // performClick is used without click's wait, so each tap lands right after the
            // previous one.
            tab.findViewById(entries[i]).performClick();
            Intent next = shadowOf(tab).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen is also built with its intent to show it can be created from
            // what the tab sends; asSubclass gives buildActivity the Activity type it needs.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }
    }

    @Test
    public void withoutTokenEntriesOpenLogin() {
        // No signIn here, so no token is stored.
        MainActivity tab = openMineTab();
        tab.findViewById(R.id.tv_mine_ranking).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signing in on another device signs this one out: the app's own 账号异地登录 sign-out. */
    @Test
    public void signedInElsewhereClearsTheTokenAndOpensLogin() throws Exception {
        signIn();
        // A second phone login for the same user goes straight to the test server over HTTP,
        // outside the app, and replaces the app's session.
        HttpURLConnection other = (HttpURLConnection) new URL(ApiUrl.BaseURL + "user/phoneLogin").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(("phone=" + PHONE + "&password=study123").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        MainActivity tab = openMineTab();
        waitForToast("账号异地登录");
        // The default "x" is not empty, so this passes only when the token key is still there and
        // holds an empty value, not when it was removed.
        assertTrue(tab.getSharedPreferences("mygx", 0).getString("token", "x").isEmpty());
    }
}
