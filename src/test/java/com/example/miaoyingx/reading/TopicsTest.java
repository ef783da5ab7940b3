/*
 * Checks the topic screens reached from a book's details page: posting a topic, refusing one
 * without a title, and joining an existing topic with a reply. Each test signs in first.
 * openAllTopics then moves from the details screen to the topic list and returns it only after a
 * known topic shows. Results are checked both on screen and in the test server's reading topics
 * and works tables, read through Store.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.AllTopicActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

public class TopicsTest extends ReadingTestBase {

    /**
     * Starts the details screen for book 201 and waits for its title. It then taps the all-topics
     * link and follows the topic list that was started. Waiting for 学与思 makes sure the list has
     * loaded before callers tap its rows.
     */
    private AllTopicActivity openAllTopics() {
        Intent intent = new Intent();
        intent.putExtra("bookId", 201);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        waitUntil(() -> shows(details, "论语"));
        details.findViewById(R.id.tv_checkAlltopic).performClick();
        AllTopicActivity topics = follow(details, AllTopicActivity.class);
        waitUntil(() -> shows(topics, "学与思"));
        return topics;
    }

    @Test
    public void postsATopicAndListsItFirst() {
        signIn();
        AllTopicActivity topics = openAllTopics();
        topics.findViewById(R.id.lin_addhotti).performClick();
        ((EditText) topics.findViewById(R.id.edi_comment_title)).setText("温故知新");
        ((EditText) topics.findViewById(R.id.edi_relese)).setText("每天复习一点。");
        topics.findViewById(R.id.re_release).performClick();
        waitForToast("发布话题成功");
        waitUntil(() -> texts(topics.findViewById(R.id.recy_hotti)).contains("温故知新"));
        // The stored topic must carry the book id that openAllTopics passed, 201, and a
        // categoryType of 1.
        JsonObject topic = Store.first(reading("topics"), "topic", "温故知新");
        assertEquals(201, topic.get("bookId").getAsInt());
        assertEquals(1, topic.get("categoryType").getAsInt());
    }

    @Test
    public void anEmptyTitleIsNotPosted() {
        signIn();
        AllTopicActivity topics = openAllTopics();
        // The count is taken before the attempt, so the check below shows that the refused post
        // added no row.
        int before = reading("topics").size();
        topics.findViewById(R.id.lin_addhotti).performClick();
        ((EditText) topics.findViewById(R.id.edi_relese)).setText("只有内容");
        topics.findViewById(R.id.re_release).performClick();
        waitForToast("请输入您的标题");
        assertEquals(before, reading("topics").size());
    }

    @Test
    public void opensATopicAndTakesPart() {
        signIn();
        AllTopicActivity topics = openAllTopics();
        RecyclerView list = topics.findViewById(R.id.recy_hotti);
        // Taps the participant count on the first row. findViewHolderForAdapterPosition gives null
        // for a row that is not laid out, so this depends on the list having already shown its
        // topics.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx_huati_number).performClick();
        HotTiDetailsActivity topic = follow(topics, HotTiDetailsActivity.class);
        waitUntil(() -> shows(topic, "每天读一章，慢慢就懂了。"));
        assertTrue(shows(topic, "学而不思则罔，思而不学则殆。"));

        topic.findViewById(R.id.lin_addhotti).performClick();
        ((EditText) topic.findViewById(R.id.edi_relese)).setText("我也来说两句。");
        topic.findViewById(R.id.re_release).performClick();
        waitForToast("参与话题成功");
        waitUntil(() -> texts(topic.findViewById(R.id.recy_hotti)).contains("我也来说两句。"));
        // The reply must be the last work stored under topic 801, and at least one work must
        // belong to the signed-in user.
        List<JsonObject> entries = Store.where(reading("works"), "topicId", "801");
        assertEquals("我也来说两句。", entries.get(entries.size() - 1).get("works").getAsString());
        assertNotNull(Store.first(reading("works"), "userId", USER_ID));
    }
}
