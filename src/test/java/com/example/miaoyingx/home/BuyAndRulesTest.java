/*
 * Covers the plan purchase on the home tab, and the rules and rewards pages. The buy test goes
 * from the plan list to the plan details and then to the pay pop-up. It checks the order the
 * server records, and then the refusal once the user has no WeChat account bound. The rules test
 * checks the URL the web view loads and fetches that URL from the test server to see the page it
 * serves.
 */
package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RewardsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RuleActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

public class BuyAndRulesTest extends HomeTestBase {

    /**
     * J17: the plans are listed; paying needs the WeChat account that the log-in gives, and the
     * order it makes stays unpaid (nothing here pays), so no plan starts. A log-in without WeChat
     * bound drops the last account's.
     */
    @Test
    public void buyPlanMakesUnpaidOrder() {
        logIn();
        MainActivity main = home();
        click(main.findViewById(R.id.btn_buy));
        // The plans screen is built from the intent the home button started.
        BuyActivity buy = start(BuyActivity.class, started(main));
        // Two plans are seeded; the first row's button opens the details of plan "1".
        waitUntil(() -> count(buy, R.id.recy_buy) == 2);
        row(buy.findViewById(R.id.recy_buy), 0).findViewById(R.id.btn_buy1).performClick();
        Intent details = started(buy);
        assertEquals("1", details.getStringExtra("CourseId"));
        Purchase_detailsActivity page = start(Purchase_detailsActivity.class, details);
        assertEquals("百日笃局", text(page, R.id.tv_title));

        click(page.findViewById(R.id.btn_buy));
        // The pay button sits in the pop-up that the details' buy button opens; the same view is
        // tapped again at the end.
        View pay = popup().getContentView().findViewById(R.id.btn_buy);
        JsonArray orders = server.store.table("mine.json", "orders");
        int before = orders.size();
        click(pay);
        // payRequested reports that the app asked for a WeChat payment after the order was made.
        waitUntil(AppTestBase::payRequested);
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals("1", order.get("planId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // No user plan is created, because the order stays unpaid.
        assertEquals(0, table("userPlans").size());

        // Without wxOpenId on the server user, the next log-in leaves the app with no WeChat
        // account, so paying is refused with the bind prompt.
        server.store.userByPhone("13800138000").remove("wxOpenId");
        logIn();
        click(pay);
        assertEquals("请绑定微信", ShadowToast.getTextOfLatestToast());
    }

    /** J19: the rules page loads the server's rules; the rewards page folds its answer open. */
    @Test
    public void rulesAndRewards() throws Exception {
        signIn();
        MainActivity main = home();
        main.findViewById(R.id.tv_rule).performClick();
        RuleActivity rules = start(RuleActivity.class, started(main));
        String url = shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadedUrl();
        // The rules page is the server's static HTML under the API base URL, loaded straight into
        // the web view.
        assertEquals(ApiUrl.BaseURL + "/benedictBureauRules.html", url);
        assertEquals(true, new String(fetch(url), StandardCharsets.UTF_8).contains("<title>笃局规则</title>"));

        click(main.findViewById(R.id.tv_jiangli));
        RewardsActivity rewards = start(RewardsActivity.class, started(main));
        // The rewards answer starts folded; tapping the question shows it.
        assertEquals(View.GONE, rewards.findViewById(R.id.tv_desc2).getVisibility());
        click(rewards.findViewById(R.id.tv_desc1));
        assertEquals(View.VISIBLE, rewards.findViewById(R.id.tv_desc2).getVisibility());
    }
}
