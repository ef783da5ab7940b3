/*
 * Tests the two upload flows for a poem. One records a recitation and uploads it with a caption;
 * the other picks two handwriting pictures and uploads them. The test writes the files the app
 * reads itself: the audio at the path the recorder passes to the upload screen, and the pictures
 * in the cache directory. Each test then finds the user's latest work of its type in the works
 * table and fetches its stored URLs. It compares those bytes with what was written.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ReadingAloudActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.UploadReadActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.UploadWriteActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadsTest extends ReadingTestBase {

    /**
     * Creates missing parent directories first so the file can be opened. try-with-resources
     * closes the stream even if the write fails.
     */
    private static void write(String path, byte[] bytes) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Walks the user's works in the order mine returns them and keeps the last one whose workType
     * matches. It returns null when none matches, so callers would then fail on the first field
     * access.
     */
    private JsonObject myNewestWork(int type) {
        JsonObject found = null;
        for (JsonObject w : mine(reading("works"))) {
            if (w.get("workType").getAsInt() == type) {
                found = w;
            }
        }
        return found;
    }

    @Test
    public void recordsAndUploadsARecitation() throws IOException {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("type", "b");
        intent.putExtra("bookId", 1001);
        intent.putExtra("poetryname", "静夜思");
        intent.putExtra("author", "[唐]李白");
        intent.putExtra("zuozhe", "李白");
        intent.putExtra("poePosition", 0);
        intent.putStringArrayListExtra("content", new ArrayList<>(Collections.singletonList("床前明月光，疑是地上霜。")));
        ReadingAloudActivity aloud = start(ReadingAloudActivity.class, intent);
        aloud.findViewById(R.id.lin_readingaloud_sound).performClick();
        // After three looper seconds the recording timer reads 00:03. Two more seconds pass before
        // recording is finished.
        later(3);
        assertEquals("00:03", ((TextView) aloud.findViewById(R.id.tx_readtime)).getText().toString());
        later(2);
        aloud.findViewById(R.id.lin_readingaloud_finish).performClick();
        // Peeks at the next started activity rather than taking it, so it stays queued for follow
        // below. Its musicUrl extra is the path the upload screen reads, and known bytes are
        // written there.
        Intent next = shadowOf(aloud).peekNextStartedActivity();
        byte[] sound = "a recorded reading".getBytes(StandardCharsets.UTF_8);
        write(next.getStringExtra("musicUrl"), sound);

        UploadReadActivity upload = follow(aloud, UploadReadActivity.class);
        ((EditText) upload.findViewById(R.id.edi_uploadread)).setText("第二次朗读");
        upload.findViewById(R.id.tv_uploadread_commit).performClick();
        waitForToast("上传语音成功");
        // workType 0 is the recitation. Its first URL must sit under the server's upload/mp3/ path
        // and serve back exactly the written bytes.
        JsonObject work = myNewestWork(0);
        assertEquals(1001, work.get("bookId").getAsInt());
        assertEquals("第二次朗读", work.get("works").getAsString());
        String url = work.getAsJsonArray("url").get(0).getAsString();
        assertTrue(url.startsWith(ApiUrl.BaseURL + "upload/mp3/"));
        assertArrayEquals(sound, fetch(url));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void uploadsHandwritingPictures() throws IOException {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("type", "c");
        intent.putExtra("bookId", 1001);
        intent.putExtra("poetryname", "《静夜思》");
        intent.putExtra("zuozhe", "李白");
        intent.putExtra("poePosition", 0);
        UploadWriteActivity write = start(UploadWriteActivity.class, intent);

        // Finishing before any picture is chosen only shows a toast and uploads nothing.
        write.findViewById(R.id.tx_uploadwrite_end).performClick();
        waitForToast("暂无写作作品上传");

        RecyclerView pictures = write.findViewById(R.id.recy_uploadwrite);
        later(2);
        pictures.getChildAt(0).findViewById(R.id.ima_uploadwrite_pictrue).performClick();
        // Tapping the first picture slot starts the picker. Its intent is captured so a result can
        // be delivered to it.
        Intent picker = started(write);
        List<LocalMedia> picked = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        // Writes page1.jpg and page2.jpg with distinct contents and wraps each path in a
        // LocalMedia. The bytes are kept in the same order for the comparison at the end.
        for (int i = 1; i <= 2; i++) {
            String path = write.getCacheDir() + "/page" + i + ".jpg";
            byte[] bytes = ("picture " + i).getBytes(StandardCharsets.UTF_8);
            write(path, bytes);
            contents.add(bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            picked.add(media);
        }
        // Returns the two picked items as a RESULT_OK answer to the picker intent, in
        // PictureSelector's own result format.
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        later(2);
        write.findViewById(R.id.tx_uploadwrite_end).performClick();
        waitForToast("上传成功");
        // workType 1 is the handwriting work. Its two URLs must serve the pictures in the order
        // they were picked.
        JsonObject work = myNewestWork(1);
        assertEquals(2, work.getAsJsonArray("url").size());
        assertArrayEquals(contents.get(0), fetch(work.getAsJsonArray("url").get(0).getAsString()));
        assertArrayEquals(contents.get(1), fetch(work.getAsJsonArray("url").get(1).getAsString()));
    }
}
