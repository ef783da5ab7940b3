/*
 * Drives the course screens as a signed-in user would and checks what they show, start and store.
 * Each test builds its screens with Robolectric, reaches the next screen through the intent the
 * last one started, and waits on the test server's answers before asserting. The player helper
 * recreates how the squares open a course: the app is started first, then the price goes into
 * shared preferences and the course details go into the intent extras. Taps on the order button
 * are spaced by pause() so that the one-tap-a-second guard accepts each one.
 */
package com.example.miaoyingx.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareVideoActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPayActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayer;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentVideoCatalogue;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11–13: the video square, a course's catalogue with its locks, and ordering a course. */
public class VideoTest extends CoursesTestBase {

    @Test
    public void videoSquareListsItsSectionsAndOpensACourse() {
        signIn();
        MainActivity main = coursesTab();
        main.findViewById(R.id.lin_video).performClick();
        // The square is built from the very intent the courses tab started, so the extras it reads
        // are the ones the app sets.
        SquareVideoActivity square = start(SquareVideoActivity.class, next(main, SquareVideoActivity.class));
        View root = square.getWindow().getDecorView();
        // The ancient section list is the last part to fill here; waiting for its single row means
        // the square's answer has arrived before the other sections are read.
        waitUntil(() -> rows(root, R.id.recy_video_ancient) == 1);
        assertEquals("三字经儿歌", rowText(root, R.id.recy_video_Boutique, 0, R.id.tx_video_boutiquname));
        assertEquals("史记故事", text(root, R.id.tx_ancientname));

        root.findViewById(R.id.lin_ancient).performClick();
        // Tapping the ancient section opens the player for course 201 and stores that course's
        // price, 29.9, under myVideoPay for the pay screen to read later.
        Intent player = next(square, VideoPlayerActivity.class);
        assertEquals(201, player.getIntExtra("typeId", 0));
        assertEquals("29.9", prefs().getString("myVideoPay", ""));
        // Banner page 0 maps to course 101 through the adapter's real position, so it is found
        // even when the looping banner shows a different page.
        clickBanner(root, R.id.ban_video, 0);
        assertEquals(101, next(square, VideoPlayerActivity.class).getIntExtra("typeId", 0));
    }

    @Test
    public void unpaidEpisodesStayLockedAndThePlaceIsKept() {
        // logIn() is used instead of signIn(), so the user field stays unset; this test relies
        // only on what the log-in leaves in preferences.
        logIn();
        VideoPlayerActivity screen = player(101, 19.9, "论语动画课");
        // Course 101 has four episodes; the first two play without buying and episodes from index
        // 2 onward show the lock.
        View list = catalogue(screen, 4);
        assertEquals(View.GONE, row(list, R.id.recy_video_catelogue, 1).findViewById(R.id.ima_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.recy_video_catelogue, 2).findViewById(R.id.ima_lock).getVisibility());
        assertEquals("￥19.9元购买全集", text(screen.getWindow().getDecorView(), R.id.tx_price));

        // A locked row shows the lock cover and the price bar over the player; tapping an open row
        // hides both again.
        row(list, R.id.recy_video_catelogue, 2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_lock).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_videoprice).getVisibility());
        row(list, R.id.recy_video_catelogue, 1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.re_lock).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_videoprice).getVisibility());
        // Position 1 is the episode tapped last, which the screen saves so it can return to it
        // later.
        assertEquals(1, prefs().getInt("myVideoIdPosition", -1));

        // The player's "next" moves on to the locked third episode.
        screen.findViewById(R.id.ima_video_zan).performClick();
        // After "next" the player stands on locked episode 2; view_click marks that row as the
        // current one in the catalogue.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_lock).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_videoprice).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.recy_video_catelogue, 2).findViewById(R.id.view_click).getVisibility());

        // Ordering does not pay: the course stays locked where it was left.
        screen.findViewById(R.id.lin_videoprice).performClick();
        VideoPayActivity pay = start(VideoPayActivity.class, next(screen, VideoPayActivity.class));
        assertEquals("论语动画课", text(pay.getWindow().getDecorView(), R.id.tx_videopay_name));
        // Waits out the tap guard before each tap on the pay button; otherwise the second tap
        // would be dropped and no order would be made.
        pause();
        pay.findViewById(R.id.lin_video_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.re_videopay).performClick();
        // Orders are appended to the table, so the size read before the tap is the index the new
        // order takes.
        int before = server.store.table("mine.json", "orders").size();
        pause();
        pay.findViewById(R.id.lin_video_pay).performClick();
        waitUntil(AppTestBase::payRequested);
        JsonObject order = server.store.table("mine.json", "orders").get(before).getAsJsonObject();
        assertEquals("video", order.get("kind").getAsString());
        assertEquals(101, order.get("courseId").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());

        // A fresh player for the same course must come back to the saved place (episode 2), still
        // locked because the order stays unpaid.
        VideoPlayerActivity again = player(101, 19.9, "论语动画课");
        View list2 = catalogue(again, 4);
        assertEquals(View.VISIBLE, row(list2, R.id.recy_video_catelogue, 2).findViewById(R.id.view_click).getVisibility());
        assertEquals(View.VISIBLE, row(list2, R.id.recy_video_catelogue, 3).findViewById(R.id.ima_lock).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.re_lock).getVisibility());
    }

    @Test
    public void aBoughtCourseUnlocksEveryEpisode() {
        // Course 102 counts as bought for the seeded user, so both of its episodes open.
        signIn();
        VideoPlayerActivity screen = player(102, 9.9, "三字经儿歌");
        View list = catalogue(screen, 2);
        assertEquals(View.GONE, row(list, R.id.recy_video_catelogue, 1).findViewById(R.id.ima_lock).getVisibility());
        row(list, R.id.recy_video_catelogue, 1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.re_lock).getVisibility());

        // Full screen turns the screen and shows the player over it; Back turns it back first.
        screen.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        ViewGroup content = screen.findViewById(android.R.id.content);
        // In full screen the player is added as the last child of the content view, on top of the
        // activity's own layout.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof VideoPlayer);
        // The first Back leaves full screen and goes back to portrait; the activity must not
        // finish on it.
        screen.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertFalse(screen.isFinishing());
    }

    /** The course's player screen, started as the squares start it. */
    private static VideoPlayerActivity player(int typeId, double price, String name) {
        // The app is started before the player because the app's first screen is the one every
        // other screen is reached from.
        appStarted();
        prefs().edit().putString("myVideoPay", String.valueOf(price)).commit();
        // The same name is passed as both classInfo and videoname, as the squares pass it; the
        // price is also put in the extras.
        return start(VideoPlayerActivity.class, intent(VideoPlayerActivity.class).putExtra("classInfo", name)
                .putExtra("price", price).putExtra("typeId", typeId).putExtra("videoname", name));
    }

    private View catalogue(VideoPlayerActivity screen, int episodes) {
        // Finds the catalogue fragment's view inside the player's pages through the helper the
        // audio tests share.
        View page = AudioTest.page(screen, FragmentVideoCatalogue.class);
        // Waiting for the exact episode count makes sure the catalogue answer is bound before any
        // row is laid out.
        waitUntil(() -> rows(page, R.id.recy_video_catelogue) == episodes);
        return page;
    }
}
