/*
 * Covers the library tab inside MainActivity, against the test server's stored library data. The
 * first test checks that the sub-tab titles and banner follow the server's settings and ads, that
 * a pull-to-refresh rebuilds them, and that the search entry receives the current titles. The
 * second taps the four shortcuts and checks the screen and extras each one starts. The third
 * checks that a banner tap is routed by the ad it shows, and that without a token it goes to
 * LoginActivity instead. clickBanner lays out the banner's internal page list and maps each page
 * to its ad index.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ShakesActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomSearchActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 1: the library tab's sub-tabs, banner, refresh, shortcuts and search entry. */
public class LibraryTabTest extends LibraryTestBase {

    @Test
    public void settingsBuildTheTabsAndRefreshRebuildsThem() {
        signIn();
        MainActivity main = libraryTab();
        TabLayout tab = tab(main).findViewById(R.id.tab);
        assertEquals(Arrays.asList("好句", "诗文", "典籍", "课本"), titles(tab));
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.ban).getVisibility());

        // The server's stored settings are changed in place, so the refresh below fetches the new
        // value.
        server.store.data("library.json").getAsJsonObject("settings").addProperty("readingGoodSentence", false);
        // Index 1 is removed before index 0. Removing 0 first would shift the second ad down, and
        // remove(1) would then be out of range.
        table("ads").remove(1);
        table("ads").remove(0);
        ((SmartRefreshLayout) tab(main).findViewById(R.id.refresh_stack_room)).autoRefresh();
        // Refreshing rebuilds the tabs asynchronously, so the test waits for the count to drop
        // from 4 to 3 before comparing titles.
        waitUntil(() -> tab.getTabCount() == 3);
        assertEquals(Arrays.asList("诗文", "典籍", "课本"), titles(tab));
        // With both ads removed the banner is hidden, not left empty.
        assertEquals(View.GONE, tab(main).findViewById(R.id.ban).getVisibility());

        click(tab(main).findViewById(R.id.lin_sousuo));
        // The search screen receives the refreshed list, not the four titles from start-up.
        assertEquals(Arrays.asList("诗文", "典籍", "课本"),
                next(main, StackRoomSearchActivity.class).getStringArrayListExtra("tabtitlelist"));
    }

    @Test
    public void shortcutsOpenARealBookAPoemListShakeAndDesk() {
        signIn();
        MainActivity main = libraryTab();
        click(tab(main).findViewById(R.id.lin_button_tv1));
        // The shortcut starts its screen only after a server reply. peekNextStartedActivity leaves
        // the intent in place, so next() can still take and check it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(201, next(main, BookDetailsActivity.class).getIntExtra("bookId", 0));

        click(tab(main).findViewById(R.id.lin_button_tv2));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent reader = next(main, PoetryReaderActivity.class);
        // total is 4, the size of the poem list sent to the reader, and the JSON names the poem.
        assertEquals(4, reader.getIntExtra("total", 0));
        assertTrue(reader.getStringExtra("poetry").contains("\"bookName\":\"静夜思\""));

        click(tab(main).findViewById(R.id.lin_button_tv3));
        // next() both checks the class and consumes the intent, so the following click is checked
        // against a fresh start.
        next(main, ShakesActivity.class);
        click(tab(main).findViewById(R.id.lin_button_tv5));
        next(main, DeskActivity.class);
    }

    @Test
    public void bannerTapIsRoutedByJumpTypeAndNeedsSignIn() {
        signIn();
        MainActivity main = libraryTab();
        clickBanner(main, 0);
        // Ad 0 opens the web poster screen with an address built from ApiUrl.BaseURL.
        assertEquals(ApiUrl.BaseURL + "club.html", next(main, PosterWebActivity.class).getStringExtra("innerChain"));
        clickBanner(main, 1);
        Intent buy = next(main, CurrBuyActivity.class);
        // Ad 1 opens the purchase screen with buyType 1 and id 2.
        assertEquals(1, buy.getIntExtra("buyType", 0));
        assertEquals(2, buy.getIntExtra("id", 0));

        // commit() writes the empty token synchronously, so the next tap already sees the user as
        // signed out.
        RuntimeEnvironment.getApplication().getSharedPreferences("mygx", 0).edit().putString("token", "").commit();
        clickBanner(main, 0);
        next(main, LoginActivity.class);
        // Besides opening LoginActivity, the main screen is finished.
        assertTrue(main.isFinishing());
    }

    private static java.util.List<String> titles(TabLayout tab) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tab.getTabCount(); i++) {
            // String.valueOf turns a tab with null text into the string "null" rather than
            // throwing.
            titles.add(String.valueOf(tab.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Taps the banner page that shows the ad at that index. */
    private void clickBanner(MainActivity main, int ad) {
        Banner banner = tab(main).findViewById(R.id.ban);
        // ViewPager2 holds its pages in an internal RecyclerView as its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Fixed 1080×400 bounds make the banner's pages exist as child views that can be scanned
        // and clicked.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The banner's adapter position may differ from the ad's index, so getRealPosition
            // maps it back before comparing.
            int position = pages.getChildViewHolder(page).getAdapterPosition();
            if (banner.getAdapter().getRealPosition(position) == ad) {
                click(page);
                return;
            }
        }
        // If the wanted ad is not among the laid-out pages, the pager moves one page on without
        // animation and lays out again before the second scan.
        banner.getViewPager2().setCurrentItem(banner.getViewPager2().getCurrentItem() + 1, false);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (banner.getAdapter().getRealPosition(pages.getChildViewHolder(page).getAdapterPosition()) == ad) {
                click(page);
                return;
            }
        }
        // Fails after the second scan, so at most one page turn is tried.
        throw new AssertionError("banner page " + ad + " not shown");
    }
}
