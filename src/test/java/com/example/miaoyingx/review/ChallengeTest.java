/*
 * Tests the review challenge screen, which asks either choice questions or fill-in questions about
 * the sentences the user has studied. The first test answers both kinds of round, reads which
 * answers the server recorded, and follows the challenge to the exam result of group 1-1. The
 * second shows the server's refusal when nothing has been studied. Both tests rely on
 * ReviewTestBase for sign-in, study records and the looper-driven waits.
 */
package com.example.miaoyingx.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.StartChallengeActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ExamineEndActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChallengeTest extends ReviewTestBase {

    private StartChallengeActivity challenge() {
        // Each call sets up a fresh activity, so the second round in the first test is a new
        // challenge.
        return start(StartChallengeActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartChallengeActivity.class));
    }

    /**
     * Job 4: a choice round (one right, one wrong) then a fill-in round (one skipped, one right),
     * each recording only its right answers and ending on the exam result of the studied group;
     * the wrong answer does not pass the group, and the next round counts only its own answers.
     */
    @Test
    public void challengeRoundsRecordRightAnswersAndEndOnTheResult() {
        signIn();
        studied(101, 102);
        StartChallengeActivity choice = challenge();
        waitUntil(() -> choice.findViewById(R.id.lin_testOne).getVisibility() == View.VISIBLE);
        assertEquals("/2", text(choice, R.id.tx_challengenumber));
        // answerNum is one-based, so an answerNum of 3 means tapping option row 2.
        int right = question("101").get("answerNum").getAsInt() - 1;
        tapRow(choice, R.id.recy_matching, right, R.id.Lin_matchings);
        // Advances the main looper by one second so the answer popup closes and the next question
        // can show.
        pass(1000);
        waitUntil(() -> text(choice, R.id.tx_di).equals("2"));
        // Picks a row other than the right one: row 1 when the answer is the first option,
        // otherwise row 0.
        int wrong = question("102").get("answerNum").getAsInt() == 1 ? 1 : 0;
        tapRow(choice, R.id.recy_matching, wrong, R.id.Lin_matchings);
        pass(1000);
        Intent end = next(choice, ExamineEndActivity.class);
        assertEquals("1-1", end.getStringExtra("groupId"));
        // The popup from the last answer must already be closed when the result screen is started.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1, records().size());
        assertEquals("101", records().get(0).get("sentenceId").getAsString());
        // Challenge answers are stored with type 3.
        assertEquals("3", records().get(0).get("type").getAsString());
        ExamineEndActivity verdict = start(ExamineEndActivity.class, end);
        waitUntil(() -> text(verdict, R.id.tv_TextState).equals("本组5句，掌握1句"));
        assertEquals("还有未掌握的短句，复习后再来吧", text(verdict, R.id.tv_TextState_));

        StartChallengeActivity fill = challenge();
        waitUntil(() -> fill.findViewById(R.id.lin_testTwo).getVisibility() == View.VISIBLE);
        // Skipping moves to question 2 at once, and the wait below shows that no record is made
        // for the skipped sentence.
        tap(fill.findViewById(R.id.lin_challenge_skip));
        assertEquals("2", text(fill, R.id.tx_di));
        // answerTiles maps each # blank of the title to an unused option row that holds the
        // sentence's character at that spot. Tapping the rows in order therefore fills in the
        // sentence correctly.
        for (int tile : answerTiles("102")) {
            tapRow(fill, R.id.recy_challenges, tile, R.id.lin_diction);
        }
        waitUntil(() -> records().size() == 1 && records().get(0).get("sentenceId").getAsInt() == 102);
        assertEquals("1-1", next(fill, ExamineEndActivity.class).getStringExtra("groupId"));
    }

    /** With nothing studied there is no challenge: the server's message shows. */
    @Test
    public void noChallengeBeforeStudying() {
        signIn();
        StartChallengeActivity challenge = challenge();
        waitForToast("还没有学过的短句，先去学习吧");
        assertEquals(View.GONE, challenge.findViewById(R.id.lin_testOne).getVisibility());
    }
}
