/*
 * Tests for the mine-tab screens outside the wallet and study records: study libraries and their
 * deletion, a new address and its region picker, invite rules, orders and winnings, the two web
 * pages, and copying the class WeChat number. Each test seeds or signs in only as far as its
 * screen needs, starts the screen, and checks its views, pop-ups, dialogs, clipboard or the store.
 * Taps on views inside pop-ups and dialogs go through click like any other view.
 */
package com.example.miaoyingx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.Activity_RulesActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.AddAdressActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Common_ProblemActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.IndentActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.InviteFriendsActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.MyAdressActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.StudyLibraryActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.TutorialActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WinningActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** J6 study libraries, J7 addresses, J23-J25 invite, orders, winnings, J28 web pages, J29 join the class. */
public class OtherScreensTest extends MineTestBase {

    /** The libraries are those switched to (孟子) and studied (论语) on the home tab; deleting one clears it. */
    @Test
    public void deletedStudyLibraryLeavesTheList() {
        // One library comes from currentBookId "2", the other from a study record in book "1",
        // which gives the two rows.
        signIn();
        user.addProperty("currentBookId", "2");
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("sentenceId", "101");
        record.addProperty("bookId", "1");
        record.addProperty("day", "2026-12-16");
        server.store.table("home.json", "studyRecords").add(record);
        StudyLibraryActivity libraries = start(StudyLibraryActivity.class);
        waitUntil(() -> rows(libraries, R.id.recy_studylib) == 2);
        // The switched-to library is listed first, ahead of the studied one.
        assertEquals("孟子", ((TextView) row(libraries, R.id.recy_studylib, 0).itemView.findViewById(R.id.tx_studylib_name)).getText().toString());
        // The studied library counts one sentence, the single record added above.
        assertEquals("1", ((TextView) row(libraries, R.id.recy_studylib, 1).itemView.findViewById(R.id.tx_studylib_number)).getText().toString());
        click(row(libraries, R.id.recy_studylib, 0).itemView.findViewById(R.id.ima_studylib_delete));
        // Deletion only runs after the pop-up's confirm button is tapped.
        click(popup().findViewById(R.id.btn_yes));
        waitForToast("删除成功");
        // Deleting the current library removes currentBookId from the stored user, which is why
        // the list drops to one row.
        assertFalse(user.has("currentBookId"));
        assertEquals(1, rows(libraries, R.id.recy_studylib));
    }

    @Test
    public void newAddressPicksItsRegion() {
        MyAdressActivity addresses = start(MyAdressActivity.class);
        click(addresses, R.id.btn_addadress);
        AddAdressActivity add = follow(addresses, AddAdressActivity.class);
        click(add, R.id.re_addadress_city);
        // The region picker shows as a dialog, and confirming without scrolling picks the first
        // choice at each level.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(button(picker.getWindow().getDecorView(), "确定"));
        assertEquals("北京市-北京市-东城区", text(add, R.id.tx_addadress));
    }

    /**
     * Searches depth first for the first Button whose text equals the label; returns null when
     * none matches.
     */
    private static Button button(View root, String label) {
        if (root instanceof Button && label.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void inviteOrdersAndWinningsShow() {
        InviteFriendsActivity invite = start(InviteFriendsActivity.class);
        click(invite, R.id.tv_huodongguize);
        // The rules screen is only checked as the one the invite screen starts.
        follow(invite, Activity_RulesActivity.class);
        IndentActivity orders = start(IndentActivity.class);
        // The order screen holds four pages in its pager.
        assertEquals(4, ((ViewPager) orders.findViewById(R.id.vp)).getAdapter().getCount());
        // Signing in comes after the invite and order screens because only the winnings list needs
        // the user.
        signIn();
        WinningActivity winning = start(WinningActivity.class);
        assertEquals(5, rows(winning, R.id.recy_winning));
    }

    @Test
    public void tutorialAndCommonProblemsShowTheirNamesAndTheTutorialPageIsFromTheServer() throws Exception {
        TutorialActivity tutorial = start(TutorialActivity.class);
        assertEquals("使用教程", text(tutorial, R.id.tv_study));
        assertEquals("常见问题", text(start(Common_ProblemActivity.class), R.id.tv_study));
        // The URL the web view last loaded is read from its shadow, so the page is not rendered in
        // the test.
        String url = shadowOf((WebView) tutorial.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals(ApiUrl.BaseURL + "/tutorial.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream one token, so next returns the full page.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains("使用教程"));
        }
    }

    @Test
    public void joinClassCopiesTheWeChatNumberItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinClassActivity.class);
        intent.putExtra("wechatNumber", "class-wx-1");
        // The QR code extra is empty, so only the WeChat number is exercised.
        intent.putExtra("wechatQrCode", "");
        JoinClassActivity join = start(JoinClassActivity.class, intent);
        assertEquals("复制微信号：class-wx-1", text(join, R.id.btn_fuzhi));
        click(join, R.id.btn_fuzhi);
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) join.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds exactly the number from the intent, without the
        // button's label text.
        assertEquals("class-wx-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
