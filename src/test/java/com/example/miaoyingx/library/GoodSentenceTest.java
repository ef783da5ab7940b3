/*
 * Drives the good-sentence card stack on the library tab: it signs in, waits for the four cards,
 * and checks the sentence, author and date fields on the top card. It then dismisses that card by
 * calling the swipe callback's onSwiped directly, with no touch gesture, and checks the card that
 * replaces it. Tapping that card must start PoetryReaderActivity with the poem's id, position 0
 * and its JSON. swipeCallback finds the ItemTouchHelper among the list's item decorations and
 * reads its callback by reflection.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.GoodSentenceFragment;

import org.junit.Test;

import java.lang.reflect.Field;

/** Job 2: the good-sentence cards, swiped through and opened in the poem reader. */
public class GoodSentenceTest extends LibraryTestBase {

    @Test
    public void cardsStackSwipeAndOpenTheTopPoem() throws Exception {
        signIn();
        MainActivity main = libraryTab();
        View page = page(main, GoodSentenceFragment.class);
        // Rows are read only after all four cards have loaded, because row() fails on an adapter
        // position that is not laid out.
        waitUntil(() -> rows(page, R.id.recy_goodsentence) == 4);
        // The last sentence lies on top of the stack.
        View top = row(page, R.id.recy_goodsentence, 3);
        assertEquals("但愿人长久", text(top, R.id.tx_one));
        assertEquals("千里共婵娟", text(top, R.id.tx_two));
        assertEquals("苏轼", text(top, R.id.tx_authon));
        assertTrue(text(top, R.id.tx_nongli).contains("年"));

        RecyclerView cards = page.findViewById(R.id.recy_goodsentence);
        // row() above has already laid out the list, so the holder at position 3 exists. Passing
        // it with LEFT runs the fragment's own swipe handling.
        swipeCallback(cards).onSwiped(cards.findViewHolderForAdapterPosition(3), ItemTouchHelper.LEFT);
        // Position 3 is read again because, after the swipe, the top card is still the one at the
        // last position.
        top = row(page, R.id.recy_goodsentence, 3);
        assertEquals("国破山河在", text(top, R.id.tx_one));

        click(top.findViewById(R.id.re_goodsentence));
        Intent reader = next(main, PoetryReaderActivity.class);
        assertEquals(1004, reader.getIntExtra("bookId", 0));
        assertEquals(0, reader.getIntExtra("position", -1));
        assertTrue(reader.getStringExtra("poetry").contains("\"bookName\":\"春望\""));
    }

    /** The swipe callback that the fragment attached to the cards. */
    private static ItemTouchHelper.Callback swipeCallback(RecyclerView cards) throws Exception {
        for (int i = 0; i < cards.getItemDecorationCount(); i++) {
            // Attaching an ItemTouchHelper adds it to the RecyclerView as an item decoration, so
            // scanning the decorations finds it.
            if (cards.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is held in the private mCallback field, so it can only be reached
                // by reflection.
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(cards.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no swipe on the cards");
    }
}
