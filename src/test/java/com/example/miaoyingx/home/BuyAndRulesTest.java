package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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

public class BuyAndRulesTest extends HomeTestBase {

    /**
     * J17: the plans are listed; paying needs a bound WeChat account, and the order it makes stays
     * unpaid (nothing here pays), so no plan starts.
     */
    @Test
    public void buyPlanMakesUnpaidOrder() {
        signIn();
        MainActivity main = home();
        click(main.findViewById(R.id.btn_buy));
        BuyActivity buy = start(BuyActivity.class, started(main));
        waitUntil(() -> count(buy, R.id.recy_buy) == 2);
        row(buy.findViewById(R.id.recy_buy), 0).findViewById(R.id.btn_buy1).performClick();
        Intent details = started(buy);
        assertEquals("1", details.getStringExtra("CourseId"));
        Purchase_detailsActivity page = start(Purchase_detailsActivity.class, details);
        assertEquals("百日笃局", text(page, R.id.tv_title));

        click(page.findViewById(R.id.btn_buy));
        View pay = popup().getContentView().findViewById(R.id.btn_buy);
        JsonArray orders = server.store.table("mine.json", "orders");
        int before = orders.size();
        click(pay);
        assertEquals("请绑定微信", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders.size());

        prefs().edit().putString("wxopid", "openid-1").commit();
        click(pay);
        waitUntil(() -> orders.size() == before + 1);
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals("1", order.get("planId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(0, table("userPlans").size());
    }

    /** J19: the rules page loads the server's rules; the rewards page folds its answer open. */
    @Test
    public void rulesAndRewards() {
        signIn();
        MainActivity main = home();
        main.findViewById(R.id.tv_rule).performClick();
        RuleActivity rules = start(RuleActivity.class, started(main));
        String url = shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals(true, url.endsWith("benedictBureauRules.html"));

        click(main.findViewById(R.id.tv_jiangli));
        RewardsActivity rewards = start(RewardsActivity.class, started(main));
        assertEquals(View.GONE, rewards.findViewById(R.id.tv_desc2).getVisibility());
        click(rewards.findViewById(R.id.tv_desc1));
        assertEquals(View.VISIBLE, rewards.findViewById(R.id.tv_desc2).getVisibility());
    }
}
