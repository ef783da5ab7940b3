/*
 * Robolectric tests of the sentence detail screens: showing a sentence, stepping through a list of
 * ids, favourites, comments with likes, and error reports with a picture. Most tests open
 * StudyDetailsTestTwoActivity through detail(), which builds the launch intent and waits for the
 * first sentence to load. Each test then drives clicks and checks both the screen and the backing
 * tables. Server results are awaited with waitUntil or waitForToast, while checks that never leave
 * the screen read the latest toast directly.
 */
package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyErrorActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Error_feedbackActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class SentenceDetailTest extends HomeTestBase {

    /**
     * Starts the detail on the first id, with the whole array as Detalist, and needs at least one
     * id or ids[0] throws. The (int) cast picks the int overload of putExtra; an Integer argument
     * would pick the Serializable overload, and getIntExtra would not find the value. Returns once
     * tx_terms is non-empty, which means the first sentence has loaded.
     */
    private StudyDetailsTestTwoActivity detail(Integer... ids) {
        Intent intent = intent(StudyDetailsTestTwoActivity.class).putExtra("sentenceId", (int) ids[0])
                .putExtra("bookName", "论语").putIntegerArrayListExtra("Detalist", new ArrayList<>(Arrays.asList(ids)));
        StudyDetailsTestTwoActivity screen = start(StudyDetailsTestTwoActivity.class, intent);
        waitUntil(() -> !text(screen, R.id.tx_terms).isEmpty());
        return screen;
    }

    /**
     * J7: the detail shows text, analysis, source and info tabs, and steps to the list's end; each
     * sentence shows its own comments.
     */
    @Test
    public void detailShowsSentenceAndStepsThroughList() {
        signIn();
        StudyDetailsTestTwoActivity screen = detail(101, 102);
        assertEquals("学而时习之，不亦说乎？", text(screen, R.id.tx_terms));
        assertEquals("学了又按时温习，不也很愉快吗？", text(screen, R.id.tx_study_detail));
        assertEquals("——《论语·学而》", text(screen, R.id.tx_study_name));
        // The tab count is checked for each sentence: 2 here for 101, and 1 after stepping to 102.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tab_study_detail)).getTabCount());
        ((EditText) screen.findViewById(R.id.edi_study_)).setText("说得好");
        click(screen.findViewById(R.id.lin_study_send));
        waitForToast("发表成功");
        RecyclerView comments = screen.findViewById(R.id.re_study_comment);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The know button moves along Detalist from 101 to 102. The comment posted on 101 must not
        // carry over, so 102's comment list is empty and has no first row.
        click(screen.findViewById(R.id.re_study_detail_know));
        waitUntil(() -> text(screen, R.id.tx_terms).equals("温故而知新，可以为师矣。"));
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tab_study_detail)).getTabCount());
        assertEquals(0, comments.getAdapter().getItemCount());
        assertNull(row(comments, 0));
        // On the last id, 102, a further press is checked only for its end-of-list toast.
        click(screen.findViewById(R.id.re_study_detail_know));
        assertEquals("已经是最后一个短句", ShadowToast.getTextOfLatestToast());
    }

    /** J7: from a study batch the detail opens for its sentence, retries a failed answer, and asks for it once more. */
    @Test
    public void studyDetailAsksForSentenceAgain() {
        signIn();
        // bookId is passed as a string here, while the detail's sentenceId is read as an int.
        StudyActivity study = start(StudyActivity.class, intent(StudyActivity.class).putExtra("bookId", "1").putExtra("bookName", "论语"));
        waitUntil(() -> text(study, R.id.tv_desc).equals("学而时习之，不亦说乎？"));
        click(study.findViewById(R.id.btn_study));
        Intent open = started(study);
        assertEquals(101, open.getIntExtra("sentenceId", 0));
        // The first answer fails; the no-network view asks again.
        com.google.gson.JsonObject sentence = find(table("sentences"), 101);
        // Sentence 101 is taken out before the detail starts, so its first load fails with a
        // toast. Putting it back lets the tap on the no-network view retry and succeed.
        table("sentences").remove(sentence);
        StudyDetailsActivity detail = start(StudyDetailsActivity.class, open);
        waitForToast("该短句不存在");
        table("sentences").add(sentence);
        click(detail.findViewById(R.id.lin_studydetail_nowork));
        waitUntil(() -> text(detail, R.id.tx_terms).equals("学而时习之，不亦说乎？"));
        // Next finishes this screen and returns oneMore as "1" in its result intent.
        click(detail.findViewById(R.id.re_study_detail_next));
        assertTrue(detail.isFinishing());
        assertEquals("1", shadowOf(detail).getResultIntent().getStringExtra("oneMore"));
    }

    /** J8: a sentence is added to favourites and taken out again. */
    @Test
    public void favouriteAddedAndRemoved() {
        signIn();
        StudyDetailsTestTwoActivity screen = detail(103);
        // Favourites toggle: the first tap stores a collects row and the second removes it, so the
        // table goes from 1 row to 0, starting from none.
        click(screen.findViewById(R.id.iam_study_collect));
        waitForToast("收藏成功");
        assertEquals(1, table("collects").size());
        click(screen.findViewById(R.id.iam_study_collect));
        waitForToast("取消收藏");
        assertEquals(0, table("collects").size());
    }

    /** J9: a comment is posted and listed; it is liked, then the like is taken back. */
    @Test
    public void commentPostedLikedAndUnliked() {
        signIn();
        StudyDetailsTestTwoActivity screen = detail(104);
        // An empty comment is rejected with a toast, which is read at once.
        click(screen.findViewById(R.id.lin_study_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edi_study_)).setText("说得好");
        click(screen.findViewById(R.id.lin_study_send));
        waitForToast("发表成功");
        RecyclerView comments = screen.findViewById(R.id.re_study_comment);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The first comment row shows the posted text as its description and 书友 as its title.
        View row = item(comments, 0);
        assertEquals("说得好", text(row, R.id.tv_desc));
        assertEquals("书友", text(row, R.id.tv_title));
        // The like button toggles: one tap stores a likes row and the next tap removes it.
        click(row.findViewById(R.id.lin_kiss));
        waitForToast("点赞成功");
        assertEquals(1, table("likes").size());
        click(row.findViewById(R.id.lin_kiss));
        waitForToast("取消点赞");
        assertEquals(0, table("likes").size());
    }

    /** J10: an error report needs its text; its picture is uploaded and the report stored with it, in the user's 纠错反馈 list. */
    @Test
    public void errorReportSentWithPicture() throws Exception {
        signIn();
        StudyDetailsTestTwoActivity screen = detail(105);
        click(screen.findViewById(R.id.lin_study_error));
        StudyErrorActivity report = start(StudyErrorActivity.class, started(screen));
        // Submitting before any text is entered stops at a toast.
        click(report.findViewById(R.id.lin_study_error_proposal));
        assertEquals("请输入您要反馈的内容!", ShadowToast.getTextOfLatestToast());

        // Tapping the first picture slot opens a dialog. Its photo option starts an activity for a
        // result, and the test answers that request below.
        click(report.findViewById(R.id.ima_error_one));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent gallery = shadowOf(report).getNextStartedActivityForResult().intent;
        // A three-byte temp file is wrapped in a LocalMedia and sent back as a RESULT_OK answer
        // under extra_result_media.
        File picture = File.createTempFile("error", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Arrays.asList(media))));

        ((EditText) report.findViewById(R.id.edi_study_error)).setText("注释有误");
        click(report.findViewById(R.id.lin_study_error_proposal));
        waitForToast("提交反馈成功");
        // The newest feedback row is the last one in the table. Its first imgUrl must start with
        // the base URL plus upload/, so the picture was uploaded before the report was stored.
        JsonObject feedback = table("feedback").get(table("feedback").size() - 1).getAsJsonObject();
        assertEquals("注释有误", feedback.get("content").getAsString());
        assertEquals("论语", feedback.get("sentenceName").getAsString());
        assertTrue(feedback.get("imgUrl").getAsJsonArray().get(0).getAsString().startsWith(ApiUrl.BaseURL + "upload/"));
        assertTrue(report.isFinishing());
        // The user's report list should then hold 3 entries: the new report plus those already
        // stored.
        Error_feedbackActivity mine = start(Error_feedbackActivity.class, intent(Error_feedbackActivity.class));
        RecyclerView reports = mine.findViewById(R.id.rcy_Error_feedback);
        waitUntil(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 3);
    }

    /**
     * Reads the text of a TextView below root, and throws if the id is missing or names another
     * kind of view.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
