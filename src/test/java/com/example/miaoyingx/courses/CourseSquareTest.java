/*
 * Checks the course square on the courses tab: its video and book sections, where each banner
 * leads, switching the current book from a recommended one, and the poster page. Banner taps are
 * checked by the activity started next and the extras it carries. Where a banner leads depends on
 * the banner and on whether the user bought the course. Section sizes are compared with the
 * server.store tables that feed them.
 */
package com.example.miaoyingx.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1–3 and 14: the course square, its banners, a recommended book, and a poster page. */
public class CourseSquareTest extends CoursesTestBase {

    @Test
    public void squareShowsItsSectionsAndABoutiqueVideoOpensItsPlayer() {
        signIn();
        MainActivity main = coursesTab();
        View root = main.getWindow().getDecorView();
        assertEquals(2, rows(root, R.id.recy_curriculum));
        assertEquals("论语动画课", rowText(root, R.id.recy_curriculum, 0, R.id.tx_square_videoname));
        // The book section shows at most 8 books: min(8, size of the books table).
        assertEquals(Math.min(8, server.store.table("home.json", "books").size()), rows(root, R.id.recy_book));

        row(root, R.id.recy_curriculum, 0).performClick();
        Intent player = next(main, VideoPlayerActivity.class);
        assertEquals(101, player.getIntExtra("typeId", 0));
        // The price 19.9 travels as a double extra and is also saved as the string "19.9" under
        // myVideoPay.
        assertEquals(19.9, player.getDoubleExtra("price", 0), 0.001);
        assertEquals("19.9", prefs().getString("myVideoPay", ""));
    }

    @Test
    public void bannersRouteByJumpTypeAndByWhatTheUserBought() {
        signIn();
        MainActivity main = coursesTab();
        View root = main.getWindow().getDecorView();
        // Banner 0 opens the detail of course 1 with buyType 1. Banner 1 opens one with buyType 2,
        // banner 2 the video player, and banner 5 the purchase details for course 1.
        clickBanner(root, R.id.banner_square, 0);
        Intent buy = next(main, CurrBuyActivity.class);
        assertEquals(1, buy.getIntExtra("id", 0));
        assertEquals(1, buy.getIntExtra("buyType", 0));
        clickBanner(root, R.id.banner_square, 1);
        assertEquals(2, next(main, CurrBuyActivity.class).getIntExtra("buyType", 0));
        clickBanner(root, R.id.banner_square, 2);
        assertEquals(101, next(main, VideoPlayerActivity.class).getIntExtra("typeId", 0));
        clickBanner(root, R.id.banner_square, 5);
        assertEquals("1", next(main, Purchase_detailsActivity.class).getStringExtra("CourseId"));

        // The second AI course is the one the user bought: it opens its lessons.
        clickBanner(root, R.id.ban_ai, 1);
        Intent lessons = next(main, CurriculumActivity.class);
        assertEquals(ApiUrl.BaseURL + "course/tangshi.html", lessons.getStringExtra("url"));
        assertEquals(30, lessons.getIntExtra("courseNum", 0));

        // With the token cleared, the same banner answers 请重新登录 and opens login instead.
        prefs().edit().putString("token", "").commit();
        clickBanner(root, R.id.banner_square, 0);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        next(main, LoginActivity.class);
    }

    @Test
    public void aRecommendedBookSwitchesTheBookAndOpensStudy() {
        signIn();
        // A non-empty Studylist is stored first so the test can check that the switch clears it to
        // "".
        prefs().edit().putString("isPay", "0").putString("Studylist", "x").commit();
        MainActivity main = coursesTab();
        View root = main.getWindow().getDecorView();
        JsonObject book = server.store.table("home.json", "books").get(1).getAsJsonObject();
        String tapped = book.get("id").getAsString();
        row(root, R.id.recy_book, 1).performClick();
        // The switch is checked in the user record: the test waits until currentBookId equals the
        // tapped book's id.
        waitUntil(() -> tapped.equals(user.has("currentBookId") ? user.get("currentBookId").getAsString() : ""));
        // Study opens only after the switch is answered, so the test waits for a queued launch
        // before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent study = next(main, StudyActivity.class);
        assertEquals(tapped, study.getStringExtra("bookId"));
        assertEquals(book.get("name").getAsString(), study.getStringExtra("bookName"));
        assertEquals("", prefs().getString("Studylist", null));
    }

    @Test
    public void aPosterBannerShowsItsPageAndTheContactButton() {
        signIn();
        MainActivity main = coursesTab();
        clickBanner(main.getWindow().getDecorView(), R.id.banner_square, 4);
        PosterWebActivity poster = start(PosterWebActivity.class, next(main, PosterWebActivity.class));
        assertEquals("加入读书班", text(poster.getWindow().getDecorView(), R.id.tx_poster));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.lin_contact).getVisibility());
        poster.findViewById(R.id.btn_contact).performClick();
        // The contact button passes the WeChat number course_helper to the join-class screen.
        assertEquals("course_helper", next(poster, JoinClassActivity.class).getStringExtra("wechatNumber"));
        assertEquals(ApiUrl.BaseURL + "class.html", shadowOf((WebView) poster.findViewById(R.id.web_poster)).getLastLoadedUrl());
    }
}
