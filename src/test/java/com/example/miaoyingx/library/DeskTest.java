/*
 * Robolectric tests of the desk screen and the lists it opens: books, notes and digests with their
 * deletes, the poems of a desk category, and a digest request answered after the screen is gone.
 * Tests start an activity, find a tab page's view with page(), poll for rows, then drive taps,
 * long presses and popup options. They check the resulting toasts and the backing tables. Deletes
 * go through the server, so their effect is awaited through a success toast or a table polled with
 * waitUntil.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DigestListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.NoteListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryDeskListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.BookFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.DigestFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.NoteFragment;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the desk's books, notes and digests with reading time, and each delete. */
public class DeskTest extends LibraryTestBase {

    @Test
    public void theDeskShowsItsTabsAndDeletesTheSelectedBook() {
        signIn();
        DeskActivity desk = start(DeskActivity.class, intent(DeskActivity.class));
        // The reading time is polled until its text reads 90.
        waitUntil(() -> text(desk.getWindow().getDecorView(), R.id.tx_read_time).equals("90"));
        View books = page(desk, BookFragment.class);
        waitUntil(() -> rows(books, R.id.recy_desk) == 2);
        assertEquals("论语", text(row(books, R.id.recy_desk, 0), R.id.tx_book_name));
        assertEquals("李白诗选", text(row(books, R.id.recy_desk, 1), R.id.tx_book_name));
        View notes = page(desk, NoteFragment.class);
        waitUntil(() -> rows(notes, R.id.recy_booknotes) == 1);
        assertEquals("2条笔记", text(row(notes, R.id.recy_booknotes, 0), R.id.tx_notes_number));
        View digests = page(desk, DigestFragment.class);
        waitUntil(() -> rows(digests, R.id.recy_digest) == 1);

        // A long press on a cover turns on selection and shows the select bar. Nothing is selected
        // yet, so delete only shows a toast.
        row(books, R.id.recy_desk, 0).findViewById(R.id.ima_book_cover).performLongClick();
        assertEquals(View.VISIBLE, books.findViewById(R.id.lin_desk_select).getVisibility());
        click(books.findViewById(R.id.lin_desk_del));
        assertEquals("请选择删除书籍", ShadowToast.getTextOfLatestToast());
        // A plain tap now selects the first book, 论语. Deleting it leaves one row on screen and one
        // desk entry, and no entry with bookType 1 may remain.
        click(row(books, R.id.recy_desk, 0).findViewById(R.id.ima_book_cover));
        click(books.findViewById(R.id.lin_desk_del));
        waitForToast("删除成功");
        assertEquals(1, rows(books, R.id.recy_desk));
        assertEquals(1, table("desk").size());
        assertFalse(table("desk").toString().contains("\"bookType\":1"));
    }

    @Test
    public void aBooksNotesAreDeletedFromTheDeskAndOneByOne() {
        signIn();
        // Book 201's note list is expected to show two notes, with the first reading 温故而知新。.
        Intent open = intent(NoteListActivity.class).putExtra("bookId", 201).putExtra("bookname", "论语")
                .putExtra("author", "孔子弟子").putExtra("bookcount", 2);
        NoteListActivity list = start(NoteListActivity.class, open);
        View screen = list.getWindow().getDecorView();
        waitUntil(() -> rows(screen, R.id.recy_notelist) == 2);
        assertEquals("温故而知新。", text(row(screen, R.id.recy_notelist, 0), R.id.tx_note_detail));
        // A long press on a note opens a popup, and its lin_Permission option removes that one
        // note, leaving one row in the notes table.
        row(screen, R.id.recy_notelist, 0).findViewById(R.id.lin_notelist).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_Permission));
        waitForToast("移除笔记成功");
        assertEquals(1, table("notes").size());

        DeskActivity desk = start(DeskActivity.class, intent(DeskActivity.class));
        ((ViewPager) desk.findViewById(R.id.desk_view_pager)).setCurrentItem(1);
        View notes = page(desk, NoteFragment.class);
        waitUntil(() -> rows(notes, R.id.recy_booknotes) == 1);
        // On the desk, the same popup option on the book's note group removes its remaining note,
        // which empties the notes table.
        row(notes, R.id.recy_booknotes, 0).findViewById(R.id.re_notes).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_Permission));
        waitForToast("移除笔记成功");
        assertEquals(0, table("notes").size());
    }

    @Test
    public void digestSentencesAndWholeDigestsAreDeleted() {
        signIn();
        Intent open = intent(DigestListActivity.class).putExtra("digestId", 601).putExtra("bookname", "我的摘抄").putExtra("bookcount", 2);
        DigestListActivity list = start(DigestListActivity.class, open);
        View screen = list.getWindow().getDecorView();
        waitUntil(() -> rows(screen, R.id.recy_digestlist) == 2);
        // Edit mode shows a delete icon on each sentence, and deleting row 1 removes 国破山河在 from
        // the stored digest.
        click(list, R.id.tx_digestlist_change);
        click(row(screen, R.id.recy_digestlist, 1).findViewById(R.id.ima_digest_del));
        waitForToast("删除成功");
        assertFalse(table("digests").toString().contains("国破山河在"));

        DeskActivity desk = start(DeskActivity.class, intent(DeskActivity.class));
        View digests = page(desk, DigestFragment.class);
        waitUntil(() -> rows(digests, R.id.recy_digest) == 1);
        // The desk's digest card then counts the one remaining sentence.
        assertEquals("1条", text(row(digests, R.id.recy_digest, 0), R.id.tx_digest_number));
        // A long press on the card and the popup option delete the whole digest, and the table is
        // polled until it is empty.
        row(digests, R.id.recy_digest, 0).findViewById(R.id.re_bookdigest).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_Permission));
        waitUntil(() -> table("digests").size() == 0);
    }

    /** An empty digest still offers its edit label, and tapping it switches to 取消. */
    @Test
    public void anEmptyDigestCanBeEdited() {
        signIn();
        // The first digest's details become an empty array before the list loads, so the screen
        // opens with no sentences.
        table("digests").get(0).getAsJsonObject().add("details", new com.google.gson.JsonArray());
        Intent open = intent(DigestListActivity.class).putExtra("digestId", 601).putExtra("bookname", "我的摘抄").putExtra("bookcount", 0);
        DigestListActivity list = start(DigestListActivity.class, open);
        // Even with no sentences, the edit label becomes visible and toggles from 编辑 to 取消.
        waitUntil(() -> list.findViewById(R.id.tx_digestlist_change).getVisibility() == View.VISIBLE);
        assertEquals("编辑", text(list.getWindow().getDecorView(), R.id.tx_digestlist_change));
        click(list, R.id.tx_digestlist_change);
        assertEquals("取消", text(list.getWindow().getDecorView(), R.id.tx_digestlist_change));
        assertEquals(0, rows(list.getWindow().getDecorView(), R.id.recy_digestlist));
    }

    @Test
    public void aDigestListAnsweringAfterTheDeskClosedIsDropped() {
        signIn();
        // The digest list route waits 500 ms and then fails with an ApiError carrying code 1118,
        // so its reply comes after the screen below is destroyed.
        server.route(com.example.miaoyingx.Base.ApiUrl.bookdigestlist, call -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            throw new stubserver.ApiError("error", "账号异地登录", 1118);
        });
        // setup runs the activity's lifecycle up to resumed, and the controller then takes the
        // screen down by hand.
        org.robolectric.android.controller.ActivityController<DeskActivity> desk =
                org.robolectric.Robolectric.buildActivity(DeskActivity.class, intent(DeskActivity.class)).setup();
        // Reaching the digest page sends the delayed list request.
        page(desk.get(), DigestFragment.class);
        desk.pause().stop().destroy();
        // After settle, the late error has been handled against a destroyed activity. An exception
        // on that path would fail the test.
        settle();
        assertTrue(desk.get().isDestroyed());
    }

    @Test
    public void poemsOfADeskCategoryAreDeleted() {
        signIn();
        Intent open = intent(PoetryDeskListActivity.class).putExtra("categoryId", 101).putExtra("name", "李白诗选");
        PoetryDeskListActivity list = start(PoetryDeskListActivity.class, open);
        View screen = list.getWindow().getDecorView();
        // Desk category 101 starts with two poems. Deleting the first leaves one row, and the
        // stored poemIds read [1002].
        waitUntil(() -> rows(screen, R.id.recy_poetrylist) == 2);
        // Selection mode must be on first, and deleting with nothing ticked only shows a toast.
        click(list, R.id.tx_poetrylist_add);
        click(list, R.id.lin_poetrylist_del);
        assertEquals("请选择诗句删除", ShadowToast.getTextOfLatestToast());
        click(row(screen, R.id.recy_poetrylist, 0).findViewById(R.id.ima_poetrylist));
        click(list, R.id.lin_poetrylist_del);
        waitForToast("删除成功");
        assertEquals(1, rows(screen, R.id.recy_poetrylist));
        assertTrue(table("desk").toString().contains("\"poemIds\":[1002]"));
    }
}
