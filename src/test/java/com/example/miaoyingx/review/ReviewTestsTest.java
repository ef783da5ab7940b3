package com.example.miaoyingx.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TestTwoActivity;
import com.example.miaoyingx.function_page.ui.home.activity.LearningCompleteActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ReviewTestsTest extends ReviewTestBase {

    /** The intent StudyActivity sends at the end of studying group 1-2 (sentences 106 and 107). */
    private static Intent afterStudy() {
        // The handover checks later compare against these values: groupId "1-2" must reach
        // TestTwoActivity, and timetotle 30 must not shrink there.
        return new Intent(RuntimeEnvironment.getApplication(), TestOneActivity.class)
                .putExtra("bookId", "1").putExtra("bookName", "论语").putExtra("groupId", "1-2")
                .putExtra("timetotle", 30).putExtra("LearnSentenceNum", 2);
    }

    private void chooseRight(TestOneActivity test, String sentenceId) {
        // answerNum is one-based and the row index zero-based, so an answerNum of 3 taps row 2.
        // pass(1000) then gives the screen time before the next question is looked at.
        tapRow(test, R.id.recy_matching, question(sentenceId).get("answerNum").getAsInt() - 1, R.id.Lin_matchings);
        pass(1000);
    }

    /**
     * Job 5: test 1 (choices) and test 2 (tiles), each right answer recorded, then done; the group
     * studied and both tests passed, the home tab offers the exam.
     */
    @Test
    public void testOneHandsOverToTestTwoWhichEndsTheGroup() {
        signIn();
        studied(106, 107);
        TestOneActivity one = start(TestOneActivity.class, afterStudy());
        // Four rows in the choice list means the first question has loaded.
        waitUntil(() -> rows(one, R.id.recy_matching) == 4);
        // The study-count field shows the LearnSentenceNum of 2 that the intent carries.
        assertEquals("2", text(one, R.id.tx_studytime));
        chooseRight(one, "106");
        // One record and the analysis of sentence 107 together show the first answer was stored
        // and the screen moved to the second question.
        waitUntil(() -> records().size() == 1 && text(one, R.id.tx_matchings).equals(analysis("107")));
        chooseRight(one, "107");
        waitUntil(() -> records().size() == 2);
        Intent handOver = next(one, TestTwoActivity.class);
        assertEquals("1-2", handOver.getStringExtra("groupId"));
        assertTrue(handOver.getIntExtra("timetotle", 0) >= 30);
        // Finishing test one adds exactly one row to the learnTimes table.
        waitUntil(() -> server.store.table("home.json", "learnTimes").size() == 1);

        TestTwoActivity two = start(TestTwoActivity.class, handOver);
        // Eight tile rows means the first tile question has loaded.
        waitUntil(() -> rows(two, R.id.recy_tianzi) == 8);
        for (String id : new String[] {"106", "107"}) {
            for (int tile : answerTiles(id)) {
                tapRow(two, R.id.recy_tianzi, tile, R.id.lin_diction);
            }
            // The tiles of the answer are tapped in order, and only then is the answer submitted.
            tap(two.findViewById(R.id.lin_TZ_next));
            assertEquals("恭喜你，回答正确", popupText());
            pass(1000);
            // Test one left two records, so 106 brings the count to 3 and 107 to 4. Only after 106
            // is there a next question whose analysis must appear.
            int done = id.equals("106") ? 3 : 4;
            waitUntil(() -> records().size() == done && (done == 4 || text(two, R.id.tx_tianzis).equals(analysis("107"))));
        }
        // The fourth record, from test two, is stored with type "2".
        assertEquals("2", records().get(3).get("type").getAsString());
        assertEquals("1-2", next(two, LearningCompleteActivity.class).getStringExtra("groupId"));
        // A fresh MainActivity reads the group's state again, so the exam button shows only if
        // both tests were recorded.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> text(home, R.id.btn_select).equals("开始考试"));
    }

    /** Skipping every question ends the group at its summary and still uploads the study time. */
    @Test
    public void skippingEveryQuestionStillUploadsTheStudyTime() {
        signIn();
        studied(106, 107);
        TestOneActivity one = start(TestOneActivity.class, afterStudy());
        waitUntil(() -> rows(one, R.id.recy_matching) == 4);
        tap(one.findViewById(R.id.lin_skip));
        tap(one.findViewById(R.id.lin_skip));
        assertEquals("1-2", next(one, LearningCompleteActivity.class).getStringExtra("groupId"));
        waitUntil(() -> server.store.table("home.json", "learnTimes").size() == 1);
    }

    /**
     * A wrong choice opens the sentence's details and records nothing; leaving the test keeps its
     * questions, and the reminder's start resumes them without asking the server again.
     */
    @Test
    public void wrongAnswerOpensDetailsAndALeftTestResumes() {
        signIn();
        ActivityController<TestOneActivity> first = Robolectric.buildActivity(TestOneActivity.class, afterStudy()).setup();
        TestOneActivity one = first.get();
        waitUntil(() -> rows(one, R.id.recy_matching) == 4);
        // This picks a row that is not the answer: answerNum 1 (row 0) gives row 1, and any other
        // answerNum gives row 0.
        int wrong = question("106").get("answerNum").getAsInt() == 1 ? 1 : 0;
        tapRow(one, R.id.recy_matching, wrong, R.id.Lin_matchings);
        assertEquals("很遗憾，再接再厉", popupText());
        pass(1000);
        Intent details = next(one, StudyDetailsActivity.class);
        assertEquals(106, details.getIntExtra("sentenceId", 0));
        assertEquals(1, details.getIntExtra("type", 0));
        // A wrong choice stores no record.
        assertEquals(0, records().size());

        // Only after the activity is destroyed are its two questions and group id expected in
        // preferences.
        first.pause().stop().destroy();
        JsonArray saved = JsonParser.parseString(prefs().getString("Testonelist", "")).getAsJsonArray();
        assertEquals(2, saved.size());
        assertEquals("1-2", prefs().getString("TestoneGrould", ""));

        // The server's text is changed here, so a resumed screen that asked the server again would
        // show different text and fail the check below.
        server.store.table("home.json", "sentences").get(5).getAsJsonObject().addProperty("analysis", "changed on the server");
        // This intent has no groupId or timetotle, so the group can only come from what was saved.
        Intent remind = new Intent(RuntimeEnvironment.getApplication(), TestOneActivity.class)
                .putExtra("bookId", "1").putExtra("bookName", "论语").putExtra("daylearn", 120).putExtra("LearnSentenceNum", 2);
        TestOneActivity resumed = start(TestOneActivity.class, remind);
        assertEquals(saved.get(0).getAsJsonObject().get("analysis").getAsString(), text(resumed, R.id.tx_matchings));
        assertEquals("2", text(resumed, R.id.tx_Ptime));
        assertEquals(4, rows(resumed, R.id.recy_matching));
    }

    /** A test left before any question arrived keeps nothing, so the next start loads afresh. */
    @Test
    public void testLeftWithoutQuestionsIsNotKeptForResuming() {
        signIn();
        // Group "9-9" is refused by the server with the toast "该题组不存在".
        Intent unknownGroup = afterStudy().putExtra("groupId", "9-9");
        ActivityController<TestOneActivity> one = Robolectric.buildActivity(TestOneActivity.class, unknownGroup).setup();
        waitForToast("该题组不存在");
        one.pause().stop().destroy();
        // An empty default here means the key was never written.
        assertEquals("", prefs().getString("Testonelist", ""));

        // Toasts are reset so the second wait cannot match the toast already shown by test one.
        ShadowToast.reset();
        ActivityController<TestTwoActivity> two = Robolectric.buildActivity(TestTwoActivity.class, unknownGroup).setup();
        waitForToast("该题组不存在");
        two.pause().stop().destroy();
        assertEquals("", prefs().getString("TestTwolist", ""));
    }
}
