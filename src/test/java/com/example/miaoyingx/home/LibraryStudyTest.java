/*
 * Walks through choosing a library, studying a batch and the summary screens that follow a group,
 * a day and an exam. Tests seed the server's tables and the app's shared preferences, start each
 * screen from the intent the one before it started, and wait on the server's answers. Library
 * lists are nested: each library type row holds its own list of books, reached through item().
 * Study progress lives in the Studylist and studyNumber preferences, which the resume prompt reads
 * and a new start clears.
 */
package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ExamineEndActivity;
import com.example.miaoyingx.function_page.ui.home.activity.LearningCompleteActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Other_Libraries_Activity;
import com.example.miaoyingx.function_page.ui.home.activity.RemindActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyEndActivity;
import com.example.miaoyingx.function_page.ui.home.activity.TitleRuleActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Vocabulary_listActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class LibraryStudyTest extends HomeTestBase {

    /**
     * J5, J6: with a plan and no library the start button opens the libraries; choosing one
     * switches it on the server and starts its study (today's count carried over); mastering each
     * sentence of the batch leads on to the group's test.
     */
    @Test
    public void chooseLibraryThenStudyItsBatch() {
        signIn();
        // A plan but no currentBookId: the start button opens the library list instead of a study.
        givePlan(100, 0);
        // Today's record makes today's count 1, which is carried into the study as
        // LearnSentenceNum.
        studied(101, LocalDate.now());
        MainActivity main = home();
        waitUntil(() -> text(main, R.id.tv_duju).equals("100天"));
        click(main.findViewById(R.id.btn_select));
        Other_Libraries_Activity libraries = start(Other_Libraries_Activity.class, started(main));
        RecyclerView types = libraries.findViewById(R.id.recy_libraries);
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        // Each type row contains its own list of books; item() binds that row so its inner list
        // can be reached.
        RecyclerView books = item(types, 0).findViewById(R.id.recy_item_ju);
        item(books, 1).findViewById(R.id.rl_item).performClick();
        // Choosing the book sets it as current on the server before the study starts, so the test
        // waits for the user record to change.
        waitUntil(() -> user.has("currentBookId") && "2".equals(user.get("currentBookId").getAsString()));
        Intent studyIntent = started(libraries);
        assertEquals(1, studyIntent.getIntExtra("LearnSentenceNum", 0));

        StudyActivity study = start(StudyActivity.class, studyIntent);
        assertEquals("1", text(study, R.id.tv_xinxue_count));
        waitUntil(() -> text(study, R.id.tv_desc).equals("老吾老，以及人之老。"));
        click(study.findViewById(R.id.btn_grasp));
        // Each mastered sentence brings the next one of the batch; the batch of book 2 has two
        // sentences.
        waitUntil(() -> text(study, R.id.tv_desc).equals("得道者多助，失道者寡助。"));
        click(study.findViewById(R.id.btn_grasp));
        // The group's test may start only after the last mastery is saved, so the started intent
        // is polled rather than read once.
        waitUntil(() -> {
            Intent next = started(study);
            return next != null && next.getComponent().getClassName().equals(TestOneActivity.class.getName())
                    && "2-1".equals(next.getStringExtra("groupId"));
        });
        // 3 records: the one seeded for today plus the two sentences just mastered.
        assertEquals(3, table("studyRecords").size());
    }

    /** J5: a collection opens its books; choosing one there switches to it and starts its study. */
    @Test
    public void chooseBookOfCollection() {
        signIn();
        givePlan(100, 0);
        user.addProperty("currentBookId", "1");
        MainActivity main = home();
        waitUntil(() -> text(main, R.id.tv_shujia).equals("论语"));
        click(main.findViewById(R.id.qiehuan));
        Other_Libraries_Activity libraries = start(Other_Libraries_Activity.class, started(main));
        RecyclerView types = libraries.findViewById(R.id.recy_libraries);
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        // The second type holds collections; its first item is the collection with id 50, which
        // opens its own list of books.
        item((RecyclerView) item(types, 1).findViewById(R.id.recy_item_ju), 0).findViewById(R.id.rl_item).performClick();
        Intent books = started(libraries);
        assertEquals(50, books.getIntExtra("id", 0));
        Vocabulary_listActivity list = start(Vocabulary_listActivity.class, books);
        waitUntil(() -> count(list, R.id.rcy) == 2);
        row(list.findViewById(R.id.rcy), 0).findViewById(R.id.tv_xuanze).performClick();
        // Choosing a book asks for confirmation in a pop-up before the switch is sent.
        popup().getContentView().findViewById(R.id.btn_yes).performClick();
        waitForToast("选择成功");
        assertEquals("3", user.get("currentBookId").getAsString());
        Intent study = started(list);
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("3", study.getStringExtra("bookId"));
    }

    /** J6: the prompt resumes the saved batch where it stopped, or starts afresh. */
    @Test
    public void remindResumesOrRestarts() {
        signIn();
        // A saved batch of two sentences with studyNumber "1" stands for a batch stopped after its
        // first sentence.
        prefs().edit().putString("Studylist", "[{\"id\":101,\"groupId\":\"1-1\",\"sentence\":\"学而时习之，不亦说乎？\",\"audio\":\"\"},"
                + "{\"id\":102,\"groupId\":\"1-1\",\"sentence\":\"温故而知新，可以为师矣。\",\"audio\":\"\"}]")
                .putString("studyNumber", "1").commit();
        Intent intent = intent(RemindActivity.class).putExtra("bookId", "1").putExtra("bookName", "论语");
        RemindActivity remind = start(RemindActivity.class, intent);
        click(remind.findViewById(R.id.btn_jixu));
        StudyActivity study = start(StudyActivity.class, started(remind));
        // Resuming starts at index 1, the second sentence.
        assertEquals("温故而知新，可以为师矣。", text(study, R.id.tv_desc));

        RemindActivity again = start(RemindActivity.class, intent);
        click(again.findViewById(R.id.btn_new));
        assertEquals(StudyActivity.class.getName(), started(again).getComponent().getClassName());
        // A new start clears the saved batch to an empty string.
        assertEquals("", prefs().getString("Studylist", "x"));
    }

    /** J6: leaving the study before its batch arrives doesn't keep the empty batch from a fresh start. */
    @Test
    public void leavingBeforeTheBatchStartsAfreshNextTime() {
        signIn();
        Intent intent = intent(StudyActivity.class).putExtra("bookId", "1").putExtra("bookName", "论语");
        // The server answers under the store's lock: holding it keeps the batch back until the screen is left.
        synchronized (server.store) {
            StudyActivity first = start(StudyActivity.class, intent);
            first.findViewById(R.id.iv_syudy_return).performClick();
        }
        // Leaving before the batch came stores an empty batch, "[]".
        assertEquals("[]", prefs().getString("Studylist", ""));
        // The next start must still load the batch, not resume the empty one.
        StudyActivity again = start(StudyActivity.class, intent);
        waitUntil(() -> text(again, R.id.tv_desc).equals("学而时习之，不亦说乎？"));
    }

    /** J11: the group summary lists the group and, with the day's task unfinished, goes on to study. */
    @Test
    public void groupSummaryListsGroupAndContinues() {
        signIn();
        givePlan(100, 0);
        // isPay "0" marks the user as paid, which the summary's next step reads from preferences.
        prefs().edit().putString("isPay", "0").commit();
        studied(101, LocalDate.now());
        Intent intent = intent(LearningCompleteActivity.class).putExtra("bookId", "1")
                .putExtra("bookName", "论语").putExtra("groupId", "1-1");
        LearningCompleteActivity summary = start(LearningCompleteActivity.class, intent);
        // Group 1-1 holds five sentences.
        waitUntil(() -> count(summary, R.id.recy_learning) == 5);
        // Only one sentence is studied today, so the day's task is unfinished and the button leads
        // to the next group.
        assertEquals("下一组", text(summary, R.id.tx_complete_next));
        click(summary.findViewById(R.id.lin_learning_next));
        Intent next = started(summary);
        assertEquals(StudyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("bookId"));
        assertEquals(1, next.getIntExtra("LearnSentenceNum", 0));
    }

    /** J11: the title that the sentences studied earn pops up once; its help opens the title rules. */
    @Test
    public void earnedTitlePopsUpOnceWithItsRules() {
        signIn();
        givePlan(100, 0);
        // Five mastered sentences, 101 to 105, earn the first title, whose pop-up shows on the
        // summary.
        for (int id = 101; id <= 105; id++) {
            studied(id, LocalDate.now());
        }
        Intent intent = intent(LearningCompleteActivity.class).putExtra("bookId", "1")
                .putExtra("bookName", "论语").putExtra("groupId", "1-1");
        LearningCompleteActivity summary = start(LearningCompleteActivity.class, intent);
        waitUntil(() -> count(summary, R.id.recy_learning) == 5);
        PopupWindow title = popup();
        assertTrue(title.isShowing());
        click(title.getContentView().findViewById(R.id.ima_help));
        Intent rules = started(summary);
        assertEquals(TitleRuleActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("titleurl").endsWith("titleRule.html"));
        // A second summary of the same group shows no new pop-up: the latest pop-up is still the
        // first one.
        LearningCompleteActivity again = start(LearningCompleteActivity.class, intent);
        waitUntil(() -> count(again, R.id.recy_learning) == 5);
        assertSame(title, popup());
    }

    /** J12: the day-end summary shows today's time and counts, the days of study and the plan's cash-back. */
    @Test
    public void dayEndSummaryShowsTodaysCounts() {
        signIn();
        // Records on two different days (today and yesterday) give the 2 days of study.
        givePlan(100, 3);
        prefs().edit().putString("isPay", "0").commit();
        studied(101, LocalDate.now());
        studied(102, LocalDate.now());
        studied(103, LocalDate.now().minusDays(1));
        server.store.table("home.json", "learnTimes").add(com.google.gson.JsonParser.parseString(
                "{\"userId\":\"" + user.get("id").getAsString() + "\",\"day\":\"" + LocalDate.now() + "\",\"seconds\":300}"));
        StudyEndActivity end = start(StudyEndActivity.class, intent(StudyEndActivity.class).putExtra("bookId", "1"));
        waitUntil(() -> text(end, R.id.tv_day_learn).equals("2"));
        assertEquals("5", text(end, R.id.tv_day_time));
        assertEquals("3", text(end, R.id.tv_day_common));
        assertEquals("以坚持学习2天", text(end, R.id.tv_yixuexi));
        // The expected 0.99 equals the plan's price of 99.0 divided by its 100 days.
        assertEquals("今日学习任务已完成已返现0.99元", text(end, R.id.tx_studyend_money));
        assertEquals(View.VISIBLE, end.findViewById(R.id.tx_studyend_money).getVisibility());
    }

    /** J13: the exam result of a group, from its challenge's answers; an unknown group is refused with its error code. */
    @Test
    public void examResultPassedAndRefused() {
        signIn();
        // Each of the two sentences gets a study record and a challenge answer of type 3 with
        // status 1, so the group is passed with 2 of 2.
        for (int id : new int[]{201, 202}) {
            studied(id, LocalDate.now());
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", user.get("id").getAsString());
            answer.addProperty("groupId", "2-1");
            answer.addProperty("sentenceId", id);
            answer.addProperty("type", 3);
            answer.addProperty("status", 1);
            server.store.table("review.json", "records").add(answer);
        }
        ExamineEndActivity result = start(ExamineEndActivity.class, intent(ExamineEndActivity.class).putExtra("groupId", "2-1"));
        waitUntil(() -> text(result, R.id.tv_TextState).equals("本组2句，掌握2句"));
        assertEquals("考试通过，继续加油！", text(result, R.id.tv_TextState_));

        // Group 9-9 is not on the server; the error code brings the failure toast and closes the
        // screen.
        ExamineEndActivity refused = start(ExamineEndActivity.class, intent(ExamineEndActivity.class).putExtra("groupId", "9-9"));
        waitForToast("考试失败，请联系客服处理");
        assertTrue(refused.isFinishing());
    }
}
