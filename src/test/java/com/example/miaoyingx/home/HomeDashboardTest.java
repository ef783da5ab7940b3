/*
 * Checks the home dashboard against data seeded into the test server's home tables. Each test
 * seeds a plan, a current library and study records through HomeTestBase, builds MainActivity, and
 * waits until the server's answer appears in the views. Tests that depend on the date compute
 * their expected values from LocalDate.now(). The calendar tests skip the first day of a month so
 * that yesterday is still on the shown month. Taps go through click(), which runs the queued tasks
 * first so that ButterKnife's click guard is enabled again.
 */
package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RemindActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ZeroBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WalletActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class HomeDashboardTest extends HomeTestBase {

    /** J1: the dashboard shows the plan, the current library and today's and total counts. */
    @Test
    public void dashboardShowsPlanLibraryAndCounts() {
        signIn();
        // The plan of 100 days began 10 days ago, so 100 − 10 = 90 days are left, shown in
        // tx_endtime.
        givePlan(100, 10);
        user.addProperty("currentBookId", "1");
        // One record today and one yesterday: today's count is 1 and the total is 2.
        studied(101, LocalDate.now());
        studied(102, LocalDate.now().minusDays(1));
        MainActivity main = home();
        waitUntil(() -> text(main, R.id.tv_duju).equals("100天"));
        assertEquals("论语", text(main, R.id.tv_shujia));
        assertEquals("90", text(main, R.id.tx_endtime));
        assertEquals("1", text(main, R.id.tv_day_learn));
        assertEquals("2", text(main, R.id.tv_day_common));
        assertEquals("开始学习", text(main, R.id.btn_select));
        // isPay "0" is what the dashboard stores when the user has a running plan.
        assertEquals("0", prefs().getString("isPay", ""));
    }

    /** J4: the start button opens the study of the current library, or the resume prompt. */
    @Test
    public void startButtonOpensStudyOrResumePrompt() {
        signIn();
        // With a plan and a current library, the start button passes today's count (1, from
        // sentence 101) on to the study screen as LearnSentenceNum.
        givePlan(100, 1);
        user.addProperty("currentBookId", "1");
        studied(101, LocalDate.now());
        MainActivity main = home();
        waitUntil(() -> text(main, R.id.btn_select).equals("开始学习"));
        click(main.findViewById(R.id.btn_select));
        Intent study = started(main);
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("1", study.getStringExtra("bookId"));
        assertEquals(1, study.getIntExtra("LearnSentenceNum", 0));

        // A saved, unfinished batch under Studylist makes the same button open the resume prompt
        // instead of a new study.
        prefs().edit().putString("Studylist", "[{\"id\":102}]").commit();
        click(main.findViewById(R.id.btn_select));
        assertEquals(RemindActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** J4: without a plan the start button asks to buy: 购买 opens the plans, 一键零元购 is beside it. */
    @Test
    public void startButtonWithoutPlanAsksToBuy() {
        signIn();
        user.addProperty("currentBookId", "1");
        MainActivity main = home();
        // isPay becomes "1" once the server reports no plan; waiting on it means the tap reads the
        // answered state.
        waitUntil(() -> "1".equals(prefs().getString("isPay", "")));
        click(main.findViewById(R.id.btn_select));
        View ask = popup().getContentView();
        assertEquals("请购买后再学习该句库", ((TextView) ask.findViewById(R.id.tv_qiehuan)).getText().toString());
        assertEquals("一键零元购", ((TextView) ask.findViewById(R.id.btn_yes)).getText().toString());
        TextView buy = ask.findViewById(R.id.btn_no);
        assertEquals("购买", buy.getText().toString());
        click(buy);
        assertEquals(BuyActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** J2, J18: the zero-cost entry opens its page; a pop-up ad routes by its jump type. */
    @Test
    public void zeroCostEntryAndPopupAdRoute() throws Exception {
        signIn();
        JsonObject popup = server.store.data("home.json").getAsJsonObject("advertise").getAsJsonObject("popup");
        popup.addProperty("bannerUrl", "img/popup.png");
        // Jump type 4 sends the pop-up ad to the poster web page, with innerChain appended to the
        // API base URL.
        popup.addProperty("jumpType", 4);
        popup.addProperty("innerChain", "poster.html");
        MainActivity main = home();
        waitUntil(() -> main.findViewById(R.id.yuan_learn).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.yuan_learn));
        Intent zero = started(main);
        assertEquals(ZeroBuyActivity.class.getName(), zero.getComponent().getClassName());
        // The zero-buy URL is the API base plus the page name; fetching it checks the test server
        // really serves that page.
        assertEquals(ApiUrl.BaseURL + "zero-buy.html", zero.getStringExtra("zeroBuyUrl"));
        assertTrue(new String(fetch(zero.getStringExtra("zeroBuyUrl")), StandardCharsets.UTF_8).contains("<title>零元购说明</title>"));
        ZeroBuyActivity page = start(ZeroBuyActivity.class, zero);
        assertEquals("零元购说明", text(page, R.id.tv_title));
        click(page.findViewById(R.id.btn_contact));
        assertEquals(JoinClassActivity.class.getName(), started(page).getComponent().getClassName());

        // Moves the clock 600 ms forward so that the ad pop-up, which is shown after a delay, can
        // appear.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.ima_jum).performClick();
        Intent poster = started(main);
        assertEquals(PosterWebActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(ApiUrl.BaseURL + "poster.html", poster.getStringExtra("innerChain"));
    }

    /** The banner sends a signed-out user to log in (its fallback sat on the wrong condition). */
    @Test
    public void bannerAsksToSignInWithoutToken() {
        // No signIn() here, so no token is stored and the banner tap takes the signed-out path.
        MainActivity main = home();
        Banner banner = main.findViewById(R.id.ban);
        waitUntil(() -> banner.getAdapter() != null);
        // The banner item is made and bound by the banner's own adapter, with no layout, and
        // tapped at position 1.
        item((RecyclerView) banner.getViewPager2().getChildAt(0), 1).performClick();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** J3: a missed day is made up for 30 of the wallet's coins; the month moves back and stops at the current one. */
    @Test
    public void calendarMakesUpMissedDayAndMovesMonths() {
        LocalDate today = LocalDate.now();
        // On the 1st of a month, yesterday falls in the previous month and is not on the shown
        // calendar, so the test is skipped that day.
        Assume.assumeTrue(today.getDayOfMonth() > 1);
        signIn();
        // The plan starts on the 1st of the current month: on the 15th it began 14 days ago, so
        // yesterday, the 14th, is a missed day inside it.
        givePlan(100, today.getDayOfMonth() - 1);
        MainActivity main = home();
        makeUp(main, today.minusDays(1).getDayOfMonth());
        waitForToast("补卡成功");
        // The make-up is stored as a check-in dated yesterday, in ISO form.
        assertEquals(today.minusDays(1).toString(), table("checkins").get(0).getAsJsonObject().get("day").getAsString());
        WalletActivity wallet = start(WalletActivity.class, intent(WalletActivity.class).putExtra("img", "").putExtra("name", "书友"));
        // The wallet drops to 20 after the make-up's 30 coins are taken.
        waitUntil(() -> "20".equals(text(wallet, R.id.tv_miaoyinbi_count)));
        assertEquals(2, wallet.<RecyclerView>findViewById(R.id.recy_replacement).getAdapter().getItemCount());

        click(main.findViewById(R.id.lin_month_right));
        // The calendar starts on the current month, so moving right is refused with a toast and
        // the month does not change.
        assertEquals("已是最新月份", ShadowToast.getTextOfLatestToast());
        String shown = text(main, R.id.tx_home_date);
        click(main.findViewById(R.id.lin_month_left));
        // The header follows the "yyyy年MM月" pattern, so a move left shows last month's year and
        // month.
        assertEquals(today.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(main, R.id.tx_home_date));
        click(main.findViewById(R.id.lin_month_right));
        assertEquals(shown, text(main, R.id.tx_home_date));
    }

    /** The make-up is refused on the server's error code (coins short) and never for today. */
    @Test
    public void makeUpRefusedWithoutCoinsAndForToday() {
        LocalDate today = LocalDate.now();
        Assume.assumeTrue(today.getDayOfMonth() > 1);
        signIn();
        givePlan(100, today.getDayOfMonth() - 1);
        // 29 coins is one short of the 30 a make-up costs, so the server answers with its error
        // code.
        server.store.table("mine.json", "wallets").get(0).getAsJsonObject().addProperty("coin", 29);
        MainActivity main = home();
        makeUp(main, today.minusDays(1).getDayOfMonth());
        waitForToast("妙音币余额不足");
        assertEquals(0, table("checkins").size());
        // Today's cell is found by its day number; tapping it is refused at once, with no pop-up.
        TextView todayCell = withText(main.findViewById(R.id.home_monthcalendar), String.valueOf(today.getDayOfMonth()));
        todayCell.performClick();
        assertEquals("今日不能补卡", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the day once the month's marks have arrived, and confirms the make-up pop-up. */
    private void makeUp(MainActivity main, int day) {
        View calendar = main.findViewById(R.id.home_monthcalendar);
        // The tap is repeated until the pop-up shows, because taps made before the month's marks
        // arrive open nothing.
        waitUntil(() -> {
            withText(calendar, String.valueOf(day)).performClick();
            return popup() != null && popup().isShowing();
        });
        popup().getContentView().findViewById(R.id.btn_yes).performClick();
    }
}
