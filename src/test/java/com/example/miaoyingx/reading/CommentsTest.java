/*
 * Checks the topic and comment screens: likes, top-level comments, replies and paged reply
 * expansion, each verified both on screen and in the stub server's reading tables. openTopic
 * starts the topic screen for topic 801 of book 201 and waits for its seeded work. openComments
 * goes one step further: it taps the comment count of the row at adapter position 1 and follows
 * into the comment screen. myLike finds this user's like rows by type and target, so a test can
 * assert that one appears or disappears.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotHuaCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

public class CommentsTest extends ReadingTestBase {

    private HotTiDetailsActivity openTopic() {
        Intent intent = new Intent();
        // The topic screen is started with these extras as they stand.
        intent.putExtra("type", "a");
        intent.putExtra("bookId", 201);
        intent.putExtra("topicId", 801);
        intent.putExtra("topicname", "学与思");
        intent.putExtra("topicnumber", 2);
        intent.putExtra("topicposition", 0);
        HotTiDetailsActivity topic = start(HotTiDetailsActivity.class, intent);
        waitUntil(() -> shows(topic, "学而不思则罔，思而不学则殆。"));
        return topic;
    }

    /**
     * Returns the first of this user's likes whose type and target both match, or null if there is
     * none. After an unlike there must be none.
     */
    private JsonObject myLike(int type, int target) {
        for (JsonObject like : mine(reading("likes"))) {
            if (like.get("type").getAsInt() == type && like.get("targetId").getAsInt() == target) {
                return like;
            }
        }
        return null;
    }

    @Test
    public void aLikeThenAnUnlike() {
        signIn();
        HotTiDetailsActivity topic = openTopic();
        RecyclerView list = topic.findViewById(R.id.recy_hotti);
        // The like button of the row at adapter position 1. The server records this like with type
        // 2 and target 901.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_hotti_give).performClick();
        waitForToast("点赞成功");
        assertNotNull(myLike(2, 901));
        // A text reading exactly 2 must now be on screen.
        assertTrue(shows(topic, "2"));

        // The guard against double taps must pass before the same button is tapped again to
        // unlike.
        later(2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_hotti_give).performClick();
        waitForToast("取消点赞");
        assertNull(myLike(2, 901));
    }

    private HotHuaCommentActivity openComments() {
        HotTiDetailsActivity topic = openTopic();
        RecyclerView list = topic.findViewById(R.id.recy_hotti);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_hua_commentnumber).performClick();
        HotHuaCommentActivity comments = follow(topic, HotHuaCommentActivity.class);
        waitUntil(() -> shows(comments, "说得好！"));
        return comments;
    }

    @Test
    public void commentsOnAWorkAndLikesAComment() {
        signIn();
        HotHuaCommentActivity comments = openComments();
        assertTrue(shows(comments, "谢谢！"));

        ((EditText) comments.findViewById(R.id.tx_hothua_comment)).setText("受教了");
        comments.findViewById(R.id.lin_hothua_send).performClick();
        RecyclerView list = comments.findViewById(R.id.recy_hothua);
        // Waits on the list's texts, so the new comment has to be shown as well as stored.
        waitUntil(() -> texts(list).contains("受教了"));
        JsonObject mine = Store.first(reading("comments"), "comment", "受教了");
        assertEquals(901, mine.get("workId").getAsInt());
        // A new top-level comment gets rootId 0, while the reply in aReplyGoesUnderItsComment gets
        // its comment's id, 951.
        assertEquals(0, mine.get("rootId").getAsInt());

        later(2);
        // Liking the comment at position 1 must record a like of type 3 on comment 951.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ima_hothua_praise).performClick();
        waitUntil(() -> myLike(3, 951) != null);
    }

    @Test
    public void moreRepliesComeTwentyToAPage() {
        signIn();
        // Adds 23 replies under comment 951, with commentIds 961 to 983.
        for (int i = 1; i <= 23; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("commentId", 960 + i);
            reply.addProperty("workId", 901);
            reply.addProperty("rootId", 951);
            reply.addProperty("answerId", 951);
            reply.addProperty("userId", "901");
            reply.addProperty("comment", "第" + i + "条回复");
            reply.addProperty("createTime", "2026-12-02 10:00");
            reading("comments").add(reply);
        }
        HotHuaCommentActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.recy_hothua);
        // The labels count the replies not yet listed. There are 25 in all with the seeded ones,
        // so the label reads 24 before expanding, 5 after the first page of 20, and is hidden once
        // all 25 are listed.
        assertEquals("展开更多24条评论", ((TextView) row(list, 0).findViewById(R.id.tx_comment_more)).getText().toString());
        row(list, 0).findViewById(R.id.tx_comment_more).performClick();
        waitUntil(() -> ((RecyclerView) row(list, 0).findViewById(R.id.recy_hothua)).getAdapter().getItemCount() == 20);
        assertEquals("展开更多5条评论", ((TextView) row(list, 0).findViewById(R.id.tx_comment_more)).getText().toString());
        row(list, 0).findViewById(R.id.tx_comment_more).performClick();
        waitUntil(() -> ((RecyclerView) row(list, 0).findViewById(R.id.recy_hothua)).getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tx_comment_more).getVisibility());
    }

    @Test
    public void aReplyGoesUnderItsComment() {
        signIn();
        HotHuaCommentActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.recy_hothua);
        // Tapping the comment at position 0 makes it the reply target, so the sent text must get
        // rootId and answerId 951.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_hotcomments).performClick();
        ((EditText) comments.findViewById(R.id.tx_comment)).setText("同意楼上");
        comments.findViewById(R.id.lin_send).performClick();
        waitUntil(() -> Store.first(reading("comments"), "comment", "同意楼上") != null);
        JsonObject reply = Store.first(reading("comments"), "comment", "同意楼上");
        assertEquals(951, reply.get("rootId").getAsInt());
        assertEquals(951, reply.get("answerId").getAsInt());
        // The reply must appear in the nested list of that same comment row.
        RecyclerView replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy_hothua);
        waitUntil(() -> texts(replies).contains("同意楼上"));
    }
}
