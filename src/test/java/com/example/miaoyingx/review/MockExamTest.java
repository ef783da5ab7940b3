/*
 * Tests the mock exam. The simulation screen checks that enough sentences are studied. The exam
 * times each question and records only right answers. The finish screen shows the score, shares or
 * saves a result card and lists the wrong sentences. The question order is read from the server's
 * modelTests table, so the tests answer in the order the server chose. Time is moved on with pass
 * on the main looper, and the media store and MediaPlayer are checked through Robolectric.
 */
package com.example.miaoyingx.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.MockExaminationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.ReviewFinishActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.Wrong_SentenceActivity;
import com.example.miaoyingx.view.CompletedView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

public class MockExamTest extends ReviewTestBase {

    private SimulationActivity simulation() {
        return start(SimulationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimulationActivity.class));
    }

    /**
     * Job 3: eligibility, the timed exam (two right, the last one wrong), the score and its ring,
     * the result card saved to the gallery, then the wrong sentence with its audio.
     */
    @Test
    public void mockExamRecordsRightAnswersScoresAndListsTheWrongOne() throws Exception {
        signIn();
        // Three studied sentences meet the exam's size of three; the refusal test below uses only
        // two.
        studied(101, 102, 106);
        SimulationActivity simulation = simulation();
        waitUntil(() -> simulation.findViewById(R.id.lin_simulation).getVisibility() == View.VISIBLE);
        assertEquals("系统将从你学过的全部短句中随机选择3个短句进行测试", text(simulation, R.id.tx_simulation));
        tap(simulation.findViewById(R.id.lin_simulation_start));
        MockExaminationActivity exam = follow(simulation, MockExaminationActivity.class);

        // The server stores the exam it generated, and its sentenceIds give the question order
        // answered below.
        JsonObject test = server.store.table("review.json", "modelTests").get(0).getAsJsonObject();
        JsonArray ids = test.getAsJsonArray("sentenceIds");
        // Each question starts with 20 on its countdown.
        assertEquals("20", text(exam, R.id.tx_mockexamoination_down));
        for (int i = 0; i < 2; i++) {
            String id = ids.get(i).getAsString();
            assertEquals(String.valueOf(i + 1), text(exam, R.id.tx_mockexamoinationnumber));
            for (int tile : answerTiles(id)) {
                tapRow(exam, R.id.recy_mockexamoinations, tile, R.id.lin_diction);
            }
            tap(exam.findViewById(R.id.lin_mockexamoination_next));
            pass(1000);
            // Copied into an effectively final local so the lambda can use it.
            int question = i + 2;
            waitUntil(() -> text(exam, R.id.tx_mockexamoinationnumber).equals(String.valueOf(question)));
        }
        // The last question: a wrong tile first, so the submitted sentence is wrong.
        String last = ids.get(2).getAsString();
        List<Integer> right = answerTiles(last);
        // Chooses a row other than the first right tile, so the first blank gets a wrong
        // character. The second blank is still filled correctly, so the sentence is complete but
        // wrong.
        int wrong = right.get(0) == 0 ? 1 : 0;
        tapRow(exam, R.id.recy_mockexamoinations, wrong, R.id.lin_diction);
        tapRow(exam, R.id.recy_mockexamoinations, right.get(1), R.id.lin_diction);
        tap(exam.findViewById(R.id.lin_mockexamoination_next));
        pass(1000);
        // Only the first two questions, answered fully right, leave records.
        assertEquals(2, records().size());

        ReviewFinishActivity finish = follow(exam, ReviewFinishActivity.class);
        // Two right out of three is 2/3, about 66.7%, which is shown as 67%.
        waitUntil(() -> text(finish, R.id.tv_accuracy).equals("67%"));
        assertEquals("2", text(finish, R.id.tx_review_ok1));
        assertEquals("1", text(finish, R.id.tx_review_error1));
        CompletedView ring = finish.findViewById(R.id.tasks_view);
        // The ring must show progress 2 out of a total of 3, with a count of 3.
        waitUntil(() -> ring.getProgress() == 2 && ring.getmTotalProgress() == 3 && "3".equals(ring.getCount()));
        tap(finish.findViewById(R.id.lin_review_share));
        assertEquals(View.VISIBLE, finish.findViewById(R.id.lin_reviewshares).getVisibility());
        // Tapping the share panel itself hides it again, so it is opened once more before saving.
        tap(finish.findViewById(R.id.lin_reviewshares));
        assertEquals(View.GONE, finish.findViewById(R.id.lin_reviewshares).getVisibility());
        // The result card is saved to the gallery.
        tap(finish.findViewById(R.id.lin_review_share));
        tap(finish.findViewById(R.id.lin_review_preservation));
        waitForToast("保存成功");
        // Queries the image store for the saved card. Its name is MiaoYin_ followed by an
        // eight-digit and a six-digit stamp, it is no longer pending, and it lies under
        // Pictures/Miaoyin.
        try (android.database.Cursor card = finish.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{android.provider.MediaStore.Images.Media.DISPLAY_NAME, android.provider.MediaStore.MediaColumns.IS_PENDING,
                        android.provider.MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(card.moveToFirst());
            assertTrue(card.getString(0).matches("MiaoYin_\\d{8}-\\d{6}\\.png"));
            assertEquals(0, card.getInt(1));
            assertTrue(card.getString(2).startsWith("Pictures/Miaoyin"));
        }

        tap(finish.findViewById(R.id.lin_sentences_error));
        Wrong_SentenceActivity wrongList = follow(finish, Wrong_SentenceActivity.class);
        waitUntil(() -> rows(wrongList, R.id.rcy) == 1);
        String audio = ApiUrl.BaseURL + "audio/silent.mp3";
        // Registers an 800 ms media entry for the wrong sentence's audio URL, so Robolectric's
        // MediaPlayer can prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(800, 0));
        tapRow(wrongList, R.id.rcy, 0, R.id.ima_learning);
        // The mediaPlayer field is private, so it is read by reflection after the tap to check
        // that it is playing.
        Field player = Wrong_SentenceActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        settle();
        assertTrue(((MediaPlayer) player.get(wrongList)).isPlaying());
    }

    /** An exam is refused while the user has learned fewer sentences than it asks. */
    @Test
    public void examIsRefusedUntilEnoughSentencesAreLearned() {
        signIn();
        studied(101, 102);
        SimulationActivity simulation = simulation();
        waitUntil(() -> simulation.findViewById(R.id.lin_simulation).getVisibility() == View.VISIBLE);
        assertEquals("您当前学习过的短句量不足3个，请返回首页学习短句。", text(simulation, R.id.tx_simulation));
        // The start button is made unclickable, and no exam is created on the server.
        assertFalse(simulation.findViewById(R.id.lin_simulation_start).isClickable());
        assertEquals(0, server.store.table("review.json", "modelTests").size());
    }

    /**
     * "Review again" from the result loads a new exam itself; a sentence completed with the hint
     * counts as wrong (nothing recorded), and a question left alone moves on when its time is up.
     */
    @Test
    public void reviewAgainLoadsAnExamWhereHintsAndTimeoutsAreNotRight() {
        signIn();
        studied(101, 102, 103);
        // With type review the exam screen is started directly, without the simulation screen, and
        // it requests its own exam.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), MockExaminationActivity.class).putExtra("type", "review");
        MockExaminationActivity exam = start(MockExaminationActivity.class, again);
        waitUntil(() -> server.store.table("review.json", "modelTests").size() == 1 && text(exam, R.id.tx_mockexamoination_down).equals("20"));
        // Two taps on the hint image fill in the sentence before it is submitted, and the popup
        // then reports a wrong answer.
        tap(exam.findViewById(R.id.ima_mockexamoination));
        tap(exam.findViewById(R.id.ima_mockexamoination));
        tap(exam.findViewById(R.id.lin_mockexamoination_next));
        assertEquals("很遗憾，再接再厉", popupText());
        pass(1000);
        assertEquals("2", text(exam, R.id.tx_mockexamoinationnumber));
        // 21 seconds is longer than the 20-second countdown, so question 2 moves on by itself
        // without any answer.
        pass(21000);
        assertEquals("3", text(exam, R.id.tx_mockexamoinationnumber));
        assertEquals(0, records().size());
    }
}
