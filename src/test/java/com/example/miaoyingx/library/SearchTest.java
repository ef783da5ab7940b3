/*
 * Covers StackRoomSearchActivity, started either directly with four tab titles or from the library
 * tab with that tab's titles. Typing into et_bookName searches on the page on show, and each
 * result page is found by its fragment class, not by pager index. The tests check that opening a
 * poem result starts the reader and saves the word to "stackhistory", and that a word with no
 * match shows the empty view. They also check that classics are searched on their own page, that
 * hiding sections in the server settings shifts which page is at which index, that a search opened
 * without titles loads the settings itself, and that a search with every section hidden gets no
 * pages.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomSearchActivity;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentBook;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentPoetry;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentText;
import com.example.miaoyingx.function_page.ui.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 4: searching poems and classics, the saved history, and opening a result. */
public class SearchTest extends LibraryTestBase {

    private StackRoomSearchActivity search() {
        Intent open = intent(StackRoomSearchActivity.class)
                .putStringArrayListExtra("tabtitlelist", new ArrayList<>(Arrays.asList("好句", "诗文", "典籍", "课本")));
        return start(StackRoomSearchActivity.class, open);
    }

    @Test
    public void aPoemFoundIsOpenedAndTheWordKeptInHistory() {
        signIn();
        StackRoomSearchActivity search = search();
        ((EditText) search.findViewById(R.id.et_bookName)).setText("静");
        // A frame lets the pager lay out, so its fragments have views for page() to find.
        frame();
        View poems = page(search, FragmentPoetry.class);
        // "静" matches one poem.
        waitUntil(() -> rows(poems, R.id.recy_stackseach) == 1);
        // A new word shows only its own results.
        ((EditText) search.findViewById(R.id.et_bookName)).setText("李白");
        // The count goes to 3, the matches for the new word alone, so results from "静" are not
        // kept.
        waitUntil(() -> rows(poems, R.id.recy_stackseach) == 3);
        assertEquals("[唐] 李白", text(row(poems, R.id.recy_stackseach, 0), R.id.tx_poetrylist_name));

        // Row 1 is the second result. The reader gets its bookId 1002, and total 3 is the size of
        // the result list.
        click(row(poems, R.id.recy_stackseach, 1));
        Intent reader = next(search, PoetryReaderActivity.class);
        assertEquals(1002, reader.getIntExtra("bookId", 0));
        assertEquals(3, reader.getIntExtra("total", 0));
        // Only the word from the search whose result was opened is in the history, so the earlier
        // "静" was not saved.
        assertEquals("李白", search.getSharedPreferences("mygx", 0).getString("stackhistory", ""));

        StackRoomSearchActivity again = search();
        // A new search screen reads the saved history and shows its delete entry.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tx_stackseach_delete).getVisibility());
    }

    @Test
    public void classicsAreSearchedOnTheirTabAndANoMatchShowsTheEmptyView() {
        signIn();
        StackRoomSearchActivity search = search();
        ((EditText) search.findViewById(R.id.et_bookName)).setText("不存在的诗");
        frame();
        View poems = page(search, FragmentPoetry.class);
        // A word with no match shows the empty layout with its message, not an empty list.
        waitUntil(() -> poems.findViewById(R.id.lin_stackseach_nowork).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关内容", text(poems, R.id.tx_seach));

        ((EditText) search.findViewById(R.id.et_bookName)).setText("孟子");
        ((ViewPager) search.findViewById(R.id.stack_view_pager)).setCurrentItem(1);
        View books = page(search, FragmentBook.class);
        waitUntil(() -> rows(books, R.id.recy_stackseach) == 1);
        assertEquals("孟子", text(row(books, R.id.recy_stackseach, 0), R.id.tx_bookname));
        click(row(books, R.id.recy_stackseach, 0));
        assertEquals(202, next(search, BookDetailsActivity.class).getIntExtra("bookId", 0));
        // Opening a classic's details also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /**
     * With 诗文 hidden by the server's settings, the pages shift: typing, the history tap, turning
     * the page and a search that first loads the settings each go to the page on show.
     */
    @Test
    public void searchesGoToThePageOnShowWhenPoemsAreHidden() {
        signIn();
        // The setting is changed before the library tab is built, so its titles, and the ones
        // passed to the search, leave out 诗文.
        server.store.data("library.json").getAsJsonObject("settings").addProperty("readingPoems", false);
        MainActivity main = libraryTab();
        click(tab(main).findViewById(R.id.lin_sousuo));
        // follow() starts the search screen with the exact intent the library tab sent, carrying
        // the shortened titles.
        StackRoomSearchActivity search = follow(main, StackRoomSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_bookName)).setText("孟子");
        frame();
        View books = page(search, FragmentBook.class);
        waitUntil(() -> rows(books, R.id.recy_stackseach) == 1);
        click(row(books, R.id.recy_stackseach, 0));
        next(search, BookDetailsActivity.class);

        click(tab(main).findViewById(R.id.lin_sousuo));
        StackRoomSearchActivity again = follow(main, StackRoomSearchActivity.class);
        // The first entry in the history layout is "孟子", saved by the previous search. Tapping its
        // text searches it again on the page on show.
        click(((android.view.ViewGroup) again.findViewById(R.id.flo)).getChildAt(0).findViewById(R.id.tv_text));
        frame();
        View booksAgain = page(again, FragmentBook.class);
        waitUntil(() -> rows(booksAgain, R.id.recy_stackseach) == 1);
        ((EditText) again.findViewById(R.id.et_bookName)).setText("骆宾王");
        ((ViewPager) again.findViewById(R.id.stack_view_pager)).setCurrentItem(1);
        View textbooks = page(again, FragmentText.class);
        waitUntil(() -> rows(textbooks, R.id.recy_stackseach) == 1);
        // For this textbook result, the title is asserted from the tx_poetrylist_total view.
        assertEquals("咏鹅", text(row(textbooks, R.id.recy_stackseach, 0), R.id.tx_poetrylist_total));

        // Opened before the library's settings arrived: the search loads them first.
        StackRoomSearchActivity early = start(StackRoomSearchActivity.class, intent(StackRoomSearchActivity.class)
                .putStringArrayListExtra("tabtitlelist", new ArrayList<>()));
        ((EditText) early.findViewById(R.id.et_bookName)).setText("孟子");
        // With the settings loaded and 诗文 hidden, the pager gets two pages, one for classics and
        // one for textbooks.
        waitUntil(() -> ((ViewPager) early.findViewById(R.id.stack_view_pager)).getAdapter().getCount() == 2);
        frame();
        View earlyBooks = page(early, FragmentBook.class);
        waitUntil(() -> rows(earlyBooks, R.id.recy_stackseach) == 1);
    }

    @Test
    public void aSearchWithEverySectionHiddenOpensNoPage() {
        signIn();
        JsonObject settings = server.store.data("library.json").getAsJsonObject("settings");
        settings.addProperty("readingPoems", false);
        settings.addProperty("readingAncient", false);
        settings.addProperty("readingTextbook", false);
        MainActivity main = libraryTab();
        click(tab(main).findViewById(R.id.lin_sousuo));
        StackRoomSearchActivity search = follow(main, StackRoomSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_bookName)).setText("孟子");
        settle();
        // With poems, classics and textbooks all hidden, typing leaves the pager with no pages.
        assertEquals(0, ((ViewPager) search.findViewById(R.id.stack_view_pager)).getAdapter().getCount());
    }
}
