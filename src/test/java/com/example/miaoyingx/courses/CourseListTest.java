/*
 * Checks the course screens reached from the courses tab: my courses and more courses, a course
 * detail with its order popup, lesson pages, and the web course page with its share panel. Each
 * screen is built from the Intent the previous one launched. Results are checked by the text
 * shown, the next activity started and its extras, the URL the WebView loaded, and what
 * server.store recorded. Tests sign in, log in or only start the app first, and each depends on
 * the state its helper leaves behind.
 */
package com.example.miaoyingx.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumMoreActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4, 5 and 15: my and more courses, a course's detail and order, the lesson and web pages. */
public class CourseListTest extends CoursesTestBase {

    @Test
    public void myCoursesOpenTheirLessonsAndMoreCoursesTheirDetail() {
        signIn();
        MainActivity main = coursesTab();
        main.findViewById(R.id.lin_AI).performClick();
        CurriculumMoreActivity more = start(CurriculumMoreActivity.class, next(main, CurriculumMoreActivity.class));
        View root = more.getWindow().getDecorView();
        // More courses arrive by request; once 3 rows show, the single row of my courses is
        // checked too.
        waitUntil(() -> rows(root, R.id.recy_more_curriculum) == 3);
        assertEquals(1, rows(root, R.id.recy_mine_curriculum));

        row(root, R.id.recy_mine_curriculum, 0).performClick();
        CurriculumActivity lessons = start(CurriculumActivity.class, next(more, CurriculumActivity.class));
        assertEquals("AI伴读·唐诗三百首", text(lessons.getWindow().getDecorView(), R.id.tv_curriculum_title));
        assertEquals("共30课", text(lessons.getWindow().getDecorView(), R.id.tx_curriculum_num));
        // The lesson page loads the course's relative url joined to ApiUrl.BaseURL.
        assertEquals(ApiUrl.BaseURL + "course/tangshi.html", shadowOf((WebView) lessons.findViewById(R.id.web_curriculum)).getLastLoadedUrl());

        pause();
        row(root, R.id.recy_more_curriculum, 0).performClick();
        // Row 0 of more courses has not been bought, so it opens its detail with id 1.
        assertEquals(1, next(more, CurrBuyActivity.class).getIntExtra("id", 0));
        // A course already bought is not offered again.
        pause();
        row(root, R.id.recy_more_curriculum, 1).performClick();
        // Row 1 is the course already bought, so tapping it starts nothing.
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void aCourseDetailShowsTheCourseAndOrdersItUnpaid() {
        logIn();
        appStarted();
        Intent intent = intent(CurrBuyActivity.class).putExtra("title", "AI伴读·论语精讲").putExtra("id", 1)
                .putExtra("url", "course/lunyu.html").putExtra("courseNum", 20).putExtra("buyType", 1);
        CurrBuyActivity buy = start(CurrBuyActivity.class, intent);
        View root = buy.getWindow().getDecorView();
        // Waits until re_view is visible before reading the buyer count and price from it.
        waitUntil(() -> buy.findViewById(R.id.re_view).getVisibility() == View.VISIBLE);
        assertEquals("128人已购买", text(root, R.id.tx_totalpeople));
        assertEquals("￥99", text(root, R.id.tx_before_price));

        buy.findViewById(R.id.lin_trylearn).performClick();
        // Trying the course opens the lesson page, with its relative url made absolute using
        // BaseURL.
        assertEquals(ApiUrl.BaseURL + "course/lunyu.html", next(buy, CurriculumActivity.class).getStringExtra("url"));

        buy.findViewById(R.id.btn_buy).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The number of orders before the tap is the index the new order takes at the end of the
        // table.
        int before = server.store.table("mine.json", "orders").size();
        pause();
        popup.getContentView().findViewById(R.id.btn_buy).performClick();
        // The order's answer goes to WeChat Pay, which isn't reached: the order stays unpaid.
        waitUntil(AppTestBase::payRequested);
        // The new order is for course 1 by user "1" and stays unpaid, because the pay step is
        // never reached.
        JsonObject order = server.store.table("mine.json", "orders").get(before).getAsJsonObject();
        assertEquals(1, order.get("courseId").getAsInt());
        assertEquals("1", order.get("userId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    /** A lesson course other than the first tries its lessons, not a web page. */
    @Test
    public void anotherLessonCourseTriesItsLessons() {
        signIn();
        appStarted();
        Intent intent = intent(CurrBuyActivity.class).putExtra("title", "AI伴读·唐诗三百首").putExtra("id", 2)
                .putExtra("url", "course/tangshi.html").putExtra("courseNum", 30).putExtra("buyType", 1);
        CurrBuyActivity buy = start(CurrBuyActivity.class, intent);
        waitUntil(() -> buy.findViewById(R.id.re_view).getVisibility() == View.VISIBLE);
        buy.findViewById(R.id.lin_trylearn).performClick();
        assertEquals(ApiUrl.BaseURL + "course/tangshi.html", next(buy, CurriculumActivity.class).getStringExtra("url"));
    }

    @Test
    public void anUnknownCourseClosesItsDetail() {
        signIn();
        appStarted();
        // id 99 matches no course, so the detail shows 该课程不存在 and finishes.
        CurrBuyActivity buy = start(CurrBuyActivity.class, intent(CurrBuyActivity.class).putExtra("id", 99));
        waitForToast("该课程不存在");
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aWebCourseShowsItsPageUnderItsTitleAndSharesIt() {
        appStarted();
        SquareWebActivity web = start(SquareWebActivity.class,
                intent(SquareWebActivity.class).putExtra("title", "古文观止·网页课").putExtra("url", "course/guwen.html"));
        assertEquals("古文观止·网页课", text(web.getWindow().getDecorView(), R.id.tv_squareweb));
        // Unlike the lesson page, the web course loads its url exactly as passed, without BaseURL.
        assertEquals("course/guwen.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.lin_share).getVisibility());

        // The title bar's share button opens the panel; its Umeng rows share the page.
        tap(web.findViewById(R.id.tv_squareweb_share));
        assertEquals(View.VISIBLE, web.findViewById(R.id.lin_share).getVisibility());
        tap(web.findViewById(R.id.lin_weibo_share));
        waitForToast("分享成功");
        assertEquals(View.GONE, web.findViewById(R.id.lin_share).getVisibility());
        tap(web.findViewById(R.id.tv_squareweb_share));
        tap(web.findViewById(R.id.lin_qq_share));
        // QQ is not installed at this point, so the QQ row is refused with a toast.
        waitForToast("您的设备还未安装QQ客户端");
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once QQ's package is installed through the shadow package manager, the QQ-Zone row
        // shares the page and closes the panel.
        shadowOf(web.getPackageManager()).installPackage(qq);
        tap(web.findViewById(R.id.lin_qqkongjian_share));
        waitForToast("分享成功");
        assertEquals(View.GONE, web.findViewById(R.id.lin_share).getVisibility());
    }
}
