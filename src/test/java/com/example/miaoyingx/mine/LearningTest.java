/*
 * Robolectric tests that seed study rows into the test server's store, start a mine-tab screen,
 * wait until its list has the expected row count, then check row text and follow the activity each
 * tap starts. Activities are started through the base class helpers, so each screen gets the
 * intent its caller sent. Every test except the placement test signs in first, because the screens
 * load the signed-in user's data. Taps go through click, which waits out the tap guard, so the
 * same view can be tapped twice in a row.
 */
package com.example.miaoyingx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Begin_TestingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.CollectingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Error_feedbackActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Error_feedbackDetailsActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.MeasurementActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.RankingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Study_RecordDetailsActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Test_ResultActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.learning_recordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** J17 learning record, J18 a day's sentences, J19 favourites, J20 ranking, J21 feedback, J22 test. */
public class LearningTest extends MineTestBase {

    /** What studying the sentence that day wrote: its study record and the time spent (home.json). */
    private void studied(int sentenceId, String day, int seconds) {
        // Each call adds one study record and one time row for the same user and day, so a day
        // studied twice gets two time rows whose seconds add up.
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("sentenceId", String.valueOf(sentenceId));
        record.addProperty("bookId", "1");
        record.addProperty("groupId", "1-1");
        record.addProperty("day", day);
        record.addProperty("mastered", true);
        // The record goes into the studyRecords table of home.json, which is where the study
        // screens read it from, not mine.json.
        server.store.table("home.json", "studyRecords").add(record);
        JsonObject time = new JsonObject();
        time.addProperty("userId", user.get("id").getAsString());
        time.addProperty("day", day);
        time.addProperty("seconds", seconds);
        time.addProperty("time", "20:10");
        server.store.table("home.json", "learnTimes").add(time);
    }

    /**
     * Reads a TextView inside a laid-out row; the cast fails if the id names another kind of view.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * row lays the list out first, so the holder exists for the positions that fit in its height.
     */
    private static View rowOf(android.app.Activity a, int list, int position) {
        return row(a, list, position).itemView;
    }

    @Test
    public void learningRecordOpensTheDayAndItsSentenceOpensTheStudyPage() {
        signIn();
        // Three records on two days give two rows: the first day has 1800 + 0 seconds, the second
        // has 1200.
        studied(101, "2026-12-15", 1800);
        studied(102, "2026-12-15", 0);
        studied(103, "2026-12-16", 1200);
        learning_recordActivity record = start(learning_recordActivity.class);
        // The row count is polled because the list fills after the server replies, not during
        // setup.
        waitUntil(() -> rows(record, R.id.rcy_learning_record) == 2);
        // Row 0 is the later day, so the list is newest first.
        View latest = rowOf(record, R.id.rcy_learning_record, 0);
        assertEquals("2026-12-16", rowText(latest, R.id.tv_date));
        // 1200 seconds is 20 minutes, and the row shows whole minutes.
        assertEquals("20分钟", rowText(latest, R.id.tv_learningtime));
        click(latest.findViewById(R.id.btn_look));
        Study_RecordDetailsActivity day = follow(record, Study_RecordDetailsActivity.class);
        // Only sentence 103 was studied on the later day, so the day screen lists one sentence.
        waitUntil(() -> rows(day, R.id.rcy) == 1);
        View sentence = rowOf(day, R.id.rcy, 0);
        assertEquals("三人行，必有我师焉。", rowText(sentence, R.id.tx_learning_complete));
        click(sentence.findViewById(R.id.re_learning));
        // The study page is read from the started intent and not started, so the check stops at
        // the sentenceId it would be given.
        Intent study = shadowOf(day).getNextStartedActivity();
        assertEquals(StudyDetailsTestTwoActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(103, study.getIntExtra("sentenceId", 0));
    }

    /** A sentence made a favourite on its page shows in the favourites and opens that sentence. */
    @Test
    public void sentenceMadeAFavouriteShowsAndOpensItself() {
        signIn();
        // The page needs both the sentence id and the list it belongs to, here a list holding only
        // 103.
        StudyDetailsTestTwoActivity page = start(StudyDetailsTestTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyDetailsTestTwoActivity.class).putExtra("sentenceId", 103)
                        .putIntegerArrayListExtra("Detalist", new ArrayList<>(Arrays.asList(103))));
        // The title text being non-empty marks the sentence as loaded, before which the favourite
        // tap would have nothing to save.
        waitUntil(() -> !text(page, R.id.tx_terms).isEmpty());
        click(page, R.id.iam_study_collect);
        waitForToast("收藏成功");
        CollectingActivity favourites = start(CollectingActivity.class);
        waitUntil(() -> rows(favourites, R.id.recy_collection) == 1);
        assertEquals("三人行，必有我师焉。", rowText(rowOf(favourites, R.id.recy_collection, 0), R.id.tx_learning_complete));
        click(rowOf(favourites, R.id.recy_collection, 0).findViewById(R.id.re_learning));
        // The favourite opens the page through its own intent, and the title check shows it
        // carries sentence 103.
        StudyDetailsTestTwoActivity opened = follow(favourites, StudyDetailsTestTwoActivity.class);
        waitUntil(() -> "三人行，必有我师焉。".equals(text(opened, R.id.tx_terms)));
    }

    @Test
    public void rankingShowsMyPlaceAndALikeCountsOnce() {
        signIn();
        // 1800 + 1200 seconds is 3000, which the ranking shows as 50 minutes.
        studied(101, "2026-12-15", 1800);
        studied(102, "2026-12-16", 1200);
        RankingActivity ranking = start(RankingActivity.class);
        // Both conditions are polled together because the user's place and the list arrive from
        // the server.
        waitUntil(() -> "第2名".equals(text(ranking, R.id.tv_paiming)) && rows(ranking, R.id.recy_ranking) == 3);
        assertEquals("50分钟", text(ranking, R.id.tv_shijian));
        View first = rowOf(ranking, R.id.recy_ranking, 0);
        assertEquals("1", rowText(first, R.id.tv_xin_count));
        // The second tap on the same heart comes after click's wait, so the tap guard does not
        // swallow it.
        click(first.findViewById(R.id.iv_xin));
        waitForToast("点赞成功");
        // The row is fetched again after each tap because the adapter may rebind it to a new view.
        assertEquals("2", rowText(rowOf(ranking, R.id.recy_ranking, 0), R.id.tv_xin_count));
        click(rowOf(ranking, R.id.recy_ranking, 0).findViewById(R.id.iv_xin));
        waitForToast("取消点赞");
        assertEquals("1", rowText(rowOf(ranking, R.id.recy_ranking, 0), R.id.tv_xin_count));
        // Checking the stored likes as well as the screen count shows the like and its removal
        // both reached the server.
        assertEquals(1, mine().getAsJsonArray("likes").size());
    }

    @Test
    public void feedbackOpensItsDetailWithTheReply() {
        signIn();
        Error_feedbackActivity feedback = start(Error_feedbackActivity.class);
        // Two feedback rows load; row 1 shows the unreplied state, row 0 is the one with a reply.
        waitUntil(() -> rows(feedback, R.id.rcy_Error_feedback) == 2);
        assertEquals("未回复", rowText(rowOf(feedback, R.id.rcy_Error_feedback, 1), R.id.tv_zhuangtai));
        // The row is tapped directly rather than through click, so no guard wait runs first.
        rowOf(feedback, R.id.rcy_Error_feedback, 0).performClick();
        Intent detail = shadowOf(feedback).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("status"));
        // The details screen is started with the exact intent the list sent, so it reads the
        // status and fields from there.
        Error_feedbackDetailsActivity details = start(Error_feedbackDetailsActivity.class, detail);
        assertEquals("错别字", text(details, R.id.tv_leixing));
        assertEquals("学而时习之", text(details, R.id.tv_mingcheng));
        assertEquals("已更正，谢谢", text(details, R.id.tv_huifuneirong));
    }

    @Test
    public void placementTestRunsToItsResult() {
        // No sign-in happens here, so this path runs without a token.
        MeasurementActivity measurement = start(MeasurementActivity.class);
        click(measurement, R.id.btn_action);
        Begin_TestingActivity testing = follow(measurement, Begin_TestingActivity.class);
        // Tapping this answer on the first question already leads to the result screen.
        click(testing, R.id.ll_no);
        assertTrue(follow(testing, Test_ResultActivity.class) != null);
    }
}
