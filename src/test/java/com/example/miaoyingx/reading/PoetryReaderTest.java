/*
 * Tests the poem reader as a category's poem list would open it, with the intent built from the
 * stub server's poems. The first test keeps the ActivityController from launch, so it can close
 * the screen itself and then check the read time stored on the server. The second test scrolls to
 * the second poem and checks that the side menu acts on it. readSeconds reads the user's row in
 * the readTime table and treats a missing row as 0.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.UploadWriteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.Store;

public class PoetryReaderTest extends ReadingTestBase {

    /** The intent that a category's poem list (李白诗选) sends for its first poem. */
    private Intent fromPoemList() {
        // Collects every poem with categoryId 101 into one array, sent as a JSON string with its
        // size as total.
        JsonArray poems = new JsonArray();
        for (JsonElement e : Store.where(library("poems"), "categoryId", "101")) {
            poems.add(e);
        }
        Intent intent = new Intent();
        intent.putExtra("total", poems.size());
        intent.putExtra("poetry", poems.toString());
        intent.putExtra("bookId", 1001);
        intent.putExtra("categoryId", 101);
        intent.putExtra("page", 1);
        // Position 0 opens the first poem of that list.
        intent.putExtra("position", 0);
        return intent;
    }

    private int readSeconds() {
        JsonObject row = Store.first(library("readTime"), "userId", USER_ID);
        return row == null ? 0 : row.get("seconds").getAsInt();
    }

    @Test
    public void readsAPoemWithItsWorksSettingsAndReportsTheTime() throws Exception {
        signIn();
        int before = readSeconds();
        // launch is used instead of start because it returns the controller, which is needed below
        // to pause, stop and destroy the screen.
        ActivityController<PoetryReaderActivity> controller = launch(PoetryReaderActivity.class, fromPoemList());
        PoetryReaderActivity reader = controller.get();
        waitUntil(() -> shows(reader, "静夜思"));
        assertTrue(shows(reader, "床前明月光，疑是地上霜。"));

        // After this tap, the topic, recitation and handwriting texts of the poem are expected on
        // screen.
        reader.findViewById(R.id.nest_poetry).performClick();
        waitUntil(() -> shows(reader, "你想家了吗"));
        assertTrue(shows(reader, "第一次朗读，请多指教。"));
        assertTrue(shows(reader, "硬笔楷书。"));

        reader.findViewById(R.id.ima_poetryreader_more).performClick();
        inWindows(R.id.btn_huang).performClick();
        // The chosen background is saved as this colour string in the mygx preferences.
        assertEquals("#F5E4C4", reader.getSharedPreferences("mygx", 0).getString("readbackground", ""));
        inWindows(R.id.lin_SYsong).performClick();
        File font = new File(reader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SourceHanSerifCN-Regular.otf");
        // The serif font is awaited the same way as in BookReadTest, but under the PoeTypeface
        // key.
        waitUntil(() -> font.getPath().equals(reader.getSharedPreferences("mygx", 0).getString("PoeTypeface", "")));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/font/SourceHanSerifCN-Regular.otf")), Files.readAllBytes(font.toPath()));

        // 65 simulated seconds followed by closing the screen must raise the stored total by at
        // least 60.
        later(65);
        controller.pause().stop().destroy();
        waitUntil(() -> readSeconds() >= before + 60);
    }

    @Test
    public void theMenuActsOnThePoemOnScreen() {
        signIn();
        PoetryReaderActivity reader = start(PoetryReaderActivity.class, fromPoemList());
        waitUntil(() -> shows(reader, "静夜思"));
        RecyclerView pages = reader.findViewById(R.id.rcy_poetry);
        pages.scrollToPosition(1);
        // later(1) lets the scroll settle so the poem on screen is the second one, bookId 1002.
        later(1);
        JsonObject second = Store.first(library("poems"), "bookId", "1002");

        ViewGroup menu = reader.findViewById(R.id.right_sector_menu);
        // The menu's last child is tapped first, then the third from the end. The result must be
        // the upload screen for poem 1002, not the first poem.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        menu.getChildAt(menu.getChildCount() - 3).performClick();
        Intent write = started(reader);
        assertEquals(UploadWriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(1002, write.getIntExtra("bookId", 0));
        assertEquals("《" + second.get("bookName").getAsString() + "》", write.getStringExtra("poetryname"));
    }
}
