/*
 * Drives the book screens against the stub server and checks both what they show and what the
 * server stores. Each test signs the seeded user in, starts the details screen of book 201
 * (directly or through openReader), then follows the intents each screen sends to the author,
 * catalogue, reader or digest screens. Results are read back either as visible text through shows,
 * or from the stub server's JSON tables through Store, reading and library. When one button must
 * be pressed a second time, the test first calls later(2) so the app's one-second double-tap guard
 * has passed.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.AuthorActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDigestActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookReadActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.CatalogueActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.Store;

public class BookReadTest extends ReadingTestBase {

    /**
     * The first line of book 201's first chapter: openReader waits for it, and the bookmark, note,
     * copy, search and share checks all expect it as the chosen sentence.
     */
    private static final String FIRST_LINE = "子曰：学而时习之，不亦说乎？";

    /** The reader as a classic's details open it ("开始阅读"). */
    private BookReadActivity openReader() {
        Intent intent = new Intent();
        // The details screen takes the book from this int extra, and every test in this class uses
        // book 201.
        intent.putExtra("bookId", 201);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        // Waiting for the title means the clicks below act on details already loaded from the stub
        // server.
        waitUntil(() -> shows(details, "论语"));
        // This bottom button starts the reader, and follow builds the reader from the very intent
        // the details screen sent, so its extras carry over.
        details.findViewById(R.id.tv_Book_Bottom_03).performClick();
        BookReadActivity reader = follow(details, BookReadActivity.class);
        waitUntil(() -> shows(reader, FIRST_LINE));
        return reader;
    }

    @Test
    public void aClassicsDetailsOpenItsCatalogueAndAChapter() {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("bookId", 201);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        waitUntil(() -> shows(details, "论语"));
        assertTrue(shows(details, "学而不思则罔，思而不学则殆。"));

        // Tapping the years field opens the author screen, which is checked by its era line and
        // summary.
        details.findViewById(R.id.tv_Book_years).performClick();
        AuthorActivity author = follow(details, AuthorActivity.class);
        waitUntil(() -> shows(author, "[春秋]孔子弟子") && shows(author, "孔子及其弟子的言行录。"));

        details.findViewById(R.id.rl_section).performClick();
        CatalogueActivity catalogue = follow(details, CatalogueActivity.class);
        RecyclerView chapters = catalogue.findViewById(R.id.recy_catalogue);
        // Both conditions are needed, because the first title can be shown before the adapter
        // holds all seven chapters.
        waitUntil(() -> shows(catalogue, "学而篇") && chapters.getAdapter().getItemCount() == 7);
        // Position 6 is zero-based, so this picks the seventh chapter, and the reader is then
        // expected to show the chapter-seven heading.
        clickRow(chapters, 6);
        BookReadActivity reader = follow(catalogue, BookReadActivity.class);
        waitUntil(() -> shows(reader, "三人行，必有我师焉。"));
        assertTrue(shows(reader, "第七章 述而篇"));
    }

    /** Drags the bar's thumb from its start to that fraction of its track. */
    private static void drag(android.view.View bar, float fraction) {
        // Half the height keeps every event inside the bar vertically.
        float y = bar.getHeight() / 2f;
        // Maps the fraction onto the track between the paddings. For example, a width of 500 with
        // 20 px padding on each side and a fraction of 0.7 gives 20 + 0.7 × 460 = 342.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = android.os.SystemClock.uptimeMillis();
        // The down event lands at the track's left edge, and the move and up events land at x. All
        // three share one timestamp.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void studyingARecommendedBookSwitchesToIt() {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("bookId", 201);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        // At least two laid-out rows must exist, because the row at index 1 is tapped next.
        // getChildCount counts attached views, not adapter items.
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.Other_libraries_rcy)).getChildCount() > 1);
        ((RecyclerView) details.findViewById(R.id.Other_libraries_rcy)).getChildAt(1).findViewById(R.id.lin_book_Sentence).performClick();
        // Any started intent shows that the tap was handled before the server row is read.
        waitUntil(() -> started(details) != null);
        // The switch is checked in the stub server's user row rather than on screen: its
        // currentBookId must become 2.
        JsonObject user = Store.first(server.store.users(), "id", USER_ID);
        assertEquals("2", user.get("currentBookId").getAsString());
    }

    @Test
    public void readsOnThroughTheCatalogueDrawer() {
        signIn();
        BookReadActivity reader = openReader();
        assertTrue(shows(reader, "第一章 学而篇"));
        RecyclerView chapters = reader.findViewById(R.id.recy_bookread);
        // The taps on the first line's text and on the progress entry come before the next and
        // previous buttons are used.
        chapters.getChildAt(0).findViewById(R.id.tx_bookdetails).performClick();
        reader.findViewById(R.id.lin_bookread_seek).performClick();
        tap(reader.findViewById(R.id.lin_book_next));
        waitUntil(() -> shows(reader, "第二章 为政篇"));
        // Neither neighbouring chapter may be shown, so moving must replace the chapter on screen
        // rather than add to it.
        assertTrue(!shows(reader, "第一章 学而篇") && !shows(reader, "第三章 八佾篇"));
        tap(reader.findViewById(R.id.lin_book_previous));
        waitUntil(() -> shows(reader, "第一章 学而篇"));
        assertTrue(!shows(reader, "第二章 为政篇"));
        // With seven chapters, a drag to 70% of the track is expected to show chapter four on its
        // own.
        drag(reader.findViewById(R.id.seek_bookprogess), 0.7f);
        waitUntil(() -> shows(reader, "第四章 里仁篇"));
        assertTrue(!shows(reader, "第三章 八佾篇") && !shows(reader, "第五章 公冶长篇"));
        reader.findViewById(R.id.lin_bookread_catalogue).performClick();
        RecyclerView drawer = reader.findViewById(R.id.recy_catalogue);
        // The drawer list may not have an adapter yet, so the null check comes before the count.
        waitUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() == 7);
        // Row 5, zero-based, is the sixth chapter.
        clickRow(drawer, 5);
        waitUntil(() -> shows(reader, "第六章 雍也篇"));
    }

    /** Pulling down with the translation on prepends earlier chapters, one of them untranslated. */
    @Test
    public void pullingDownPrependsAnUntranslatedChapter() {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("bookId", 201);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        waitUntil(() -> shows(details, "论语"));
        details.findViewById(R.id.rl_section).performClick();
        CatalogueActivity catalogue = follow(details, CatalogueActivity.class);
        RecyclerView chapters = catalogue.findViewById(R.id.recy_catalogue);
        waitUntil(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 7);
        // Row 3 opens the fourth chapter, whose line is awaited below, so the pull-down has
        // earlier chapters to prepend.
        clickRow(chapters, 3);
        BookReadActivity reader = follow(catalogue, BookReadActivity.class);
        waitUntil(() -> shows(reader, "朝闻道，夕死可矣。"));
        // The translation toggle is tapped before refreshing, because the assertions expect
        // translated text next to a no-translation marker.
        tap(reader.findViewById(R.id.ima_bookread_yi));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) reader.findViewById(R.id.refresh_book)).autoRefresh();
        waitUntil(() -> shows(reader, "第三章 八佾篇"));
        assertTrue(shows(reader, "人而不仁，如礼何？"));
        assertTrue(shows(reader, "此段无翻译"));
    }

    @Test
    public void aTypefaceInTheSettingsIsDownloadedAndKept() throws Exception {
        signIn();
        BookReadActivity reader = openReader();
        reader.findViewById(R.id.lin_bookread_set).performClick();
        // This typeface entry is expected to download font.ttf into the app's external Downloads
        // directory.
        reader.findViewById(R.id.tv_SSti).performClick();
        File font = new File(reader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "font.ttf");
        // The wait ends once the Typeface preference in the mygx store holds the downloaded file's
        // path.
        waitUntil(() -> font.getPath().equals(reader.getSharedPreferences("mygx", 0).getString("Typeface", "")));
        // A byte-for-byte comparison with the stub server's copy shows the whole file arrived.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/font/font.ttf")), Files.readAllBytes(font.toPath()));
    }

    @Test
    public void aLongPressedLineIsUnderlinedThroughItsTip() {
        signIn();
        BookReadActivity reader = openReader();
        RecyclerView chapter = ((RecyclerView) reader.findViewById(R.id.recy_bookread)).getChildAt(0).findViewById(R.id.recy_bookdetails);
        // The long-press is on the second line (index 1), and its menu offers the underline entry
        // clicked next.
        chapter.getChildAt(1).findViewById(R.id.lin_bookdetails).performLongClick();
        textInWindows("划线").performClick();
        // later(0) runs the pending main-looper work, so the underline is applied before the rows
        // are read.
        later(0);
        // The rows are looked up again instead of reusing chapter, since the list may have been
        // rebound.
        RecyclerView lines = ((RecyclerView) reader.findViewById(R.id.recy_bookread)).getChildAt(0).findViewById(R.id.recy_bookdetails);
        CharSequence first = ((android.widget.TextView) lines.getChildAt(0).findViewById(R.id.tx_bookdetails)).getText();
        CharSequence second = ((android.widget.TextView) lines.getChildAt(1).findViewById(R.id.tx_bookdetails)).getText();
        assertEquals("有朋自远方来，不亦乐乎？", second.toString());
        // The pressed line must carry exactly one UnderLineColorSpan.
        assertEquals(1, ((android.text.Spanned) second).getSpans(0, second.length(), com.example.miaoyingx.utils.UnderLineColorSpan.class).length);
        // The first line passes if it is plain text or has no underline span, which shows that
        // only the pressed line was marked.
        assertTrue(!(first instanceof android.text.Spanned) || ((android.text.Spanned) first).getSpans(0, first.length(), com.example.miaoyingx.utils.UnderLineColorSpan.class).length == 0);
    }

    @Test
    public void aBookmarkAddedThenDeleted() {
        signIn();
        BookReadActivity reader = openReader();
        reader.findViewById(R.id.ima_bookmark).performClick();
        waitForToast("添加书签成功");
        // The server's bookmarks table, filtered to this user, must hold exactly one row with the
        // first line as its sentence.
        List<JsonObject> marks = mine(reading("bookmarks"));
        assertEquals(1, marks.size());
        assertEquals(2011, marks.get(0).get("catalogue").getAsInt());
        assertEquals(FIRST_LINE, marks.get(0).get("sentence").getAsString());
        RecyclerView list = reader.findViewById(R.id.recy_bookmark);
        // The bookmark list inside the reader must pick up the new mark too.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // Two seconds pass so the second tap on the same button is not dropped as a double tap.
        // This tap removes the mark.
        later(2);
        reader.findViewById(R.id.ima_bookmark).performClick();
        waitForToast("移除书签成功");
        assertTrue(mine(reading("bookmarks")).isEmpty());
    }

    @Test
    public void aSelectedSentenceBecomesANoteAndADigest() {
        signIn();
        BookReadActivity reader = openReader();
        RecyclerView chapter = ((RecyclerView) reader.findViewById(R.id.recy_bookread)).getChildAt(0).findViewById(R.id.recy_bookdetails);
        // Each action below goes through its own long-press on the first line.
        chapter.getChildAt(0).findViewById(R.id.tx_bookdetails).performLongClick();
        textInWindows("笔记").performClick();
        ((android.widget.EditText) reader.findViewById(R.id.edi_relese)).setText("要常温习。");
        reader.findViewById(R.id.tx_note_send).performClick();
        waitForToast("发布成功");
        // The note is found in the library notes table by its text, and it must carry the chosen
        // sentence and book 201.
        JsonObject note = Store.first(library("notes"), "note", "要常温习。");
        assertNotNull(note);
        assertEquals(FIRST_LINE, note.get("sentence").getAsString());
        assertEquals(201, note.get("bookId").getAsInt());

        chapter.getChildAt(0).findViewById(R.id.tx_bookdetails).performLongClick();
        textInWindows("复制").performClick();
        // Copy must put the sentence on the system clipboard.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) reader.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST_LINE, clipboard.getText().toString());

        chapter.getChildAt(0).findViewById(R.id.tx_bookdetails).performLongClick();
        textInWindows("搜索").performClick();
        // started returns the intent the reader sent, which must be a web search with the sentence
        // as its query.
        Intent search = started(reader);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(FIRST_LINE, search.getStringExtra(android.app.SearchManager.QUERY));

        chapter.getChildAt(0).findViewById(R.id.tx_bookdetails).performLongClick();
        textInWindows("分享").performClick();
        // The share screen gets the sentence and the book name as extras.
        Intent share = started(reader);
        assertEquals(FIRST_LINE, share.getStringExtra("content"));
        assertEquals("论语", share.getStringExtra("bookname"));

        // More collections than a page: the next page joins the same list.
        JsonObject mine = Store.first(library("digests"), "bookName", "我的摘抄");
        // The twenty copies get digestIds 700 to 719 and names 摘抄0 to 摘抄19.
        for (int i = 0; i < 20; i++) {
            // deepCopy leaves the seeded row unchanged while each copy takes its own id and name.
            JsonObject more = mine.deepCopy();
            more.addProperty("digestId", 700 + i);
            more.addProperty("bookName", "摘抄" + i);
            library("digests").add(more);
        }
        chapter.getChildAt(0).findViewById(R.id.tx_bookdetails).performLongClick();
        textInWindows("书摘").performClick();
        BookDigestActivity digests = follow(reader, BookDigestActivity.class);
        waitUntil(() -> shows(digests, "我的摘抄"));
        RecyclerView list = digests.findViewById(R.id.recy_digest);
        // Kept so the test can prove below that loading more appends to the same adapter instead
        // of installing a new one.
        RecyclerView.Adapter<?> firstPage = list.getAdapter();
        loadMore(digests.findViewById(R.id.refresh_digest));
        // A count above 20 shows the second page has arrived.
        waitUntil(() -> list.getAdapter().getItemCount() > 20);
        assertSame(firstPage, list.getAdapter());
        // Row 0 is expected to be the seeded collection, and afterwards its details on the server
        // must contain the first line.
        clickRow(list, 0);
        waitForToast("添加成功");
        JsonObject digest = Store.first(library("digests"), "bookName", "我的摘抄");
        assertTrue(digest.getAsJsonArray("details").toString().contains(FIRST_LINE));
    }

    @Test
    public void aNoteOnAnEmptySelectionIsRefused() {
        signIn();
        BookReadActivity reader = openReader();
        // The count is taken first, so the refusal can be checked as an unchanged table size.
        int notes = library("notes").size();
        // Calls the reader's menu directly with an empty sentence, with no long-press on any line.
        reader.showBookMenu("笔记", "");
        ((android.widget.EditText) reader.findViewById(R.id.edi_relese)).setText("没有选句子");
        reader.findViewById(R.id.tx_note_send).performClick();
        waitForToast("请先选择要做笔记的句子");
        assertEquals(notes, library("notes").size());
    }
}
