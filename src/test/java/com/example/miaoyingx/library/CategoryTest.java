/*
 * Robolectric tests of the library tab: category sections on the poems and classics pages, a
 * type's paged category list, and choosing poems to add to the desk. Each test signs in, may add
 * rows to the backing tables, and polls row counts with waitUntil because lists fill after
 * asynchronous loads. follow returns the activity a click launched, and next returns the intent it
 * launched.
 */
package com.example.miaoyingx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookTypeActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryDeskListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.ClassicsFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.PoemsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 3: category sections, a type's categories with load more, a category's poems added to the desk. */
public class CategoryTest extends LibraryTestBase {

    @Test
    public void sectionsLeadToATypeWithLoadMoreAndToItsPoems() {
        signIn();
        // Adds 12 categories, ids 150 to 161, under child type 11, so the type holds more rows
        // than one section grid shows.
        for (int i = 0; i < 12; i++) {
            JsonObject category = new JsonObject();
            category.addProperty("id", 150 + i);
            category.addProperty("childTypeId", 11);
            category.addProperty("categoryName", "唐诗" + i);
            category.addProperty("imgUrl", "");
            table("categories").add(category);
        }
        MainActivity main = libraryTab();
        View poems = page(main, PoemsFragment.class);
        waitUntil(() -> rows(poems, R.id.recy_stack) == 2);
        View section = row(poems, R.id.recy_stack, 0);
        assertEquals("唐诗", text(section, R.id.tv_title));
        // The first section's grid shows 8 entries, although its type now holds more.
        assertEquals(8, rows(section, R.id.recy_stack_type));

        click(section.findViewById(R.id.tv_more));
        BookTypeActivity type = follow(main, BookTypeActivity.class);
        // The type screen's first page holds 12 rows, and loading more brings the total to 15.
        waitUntil(() -> rows(type.getWindow().getDecorView(), R.id.recy_booktype) == 12);
        assertEquals("唐代诗人所作的诗。", text(type.getWindow().getDecorView(), R.id.tx_booktype_details));
        loadMore(type.findViewById(R.id.refresh_booktype));
        waitUntil(() -> rows(type.getWindow().getDecorView(), R.id.recy_booktype) == 15);

        click(row(type.getWindow().getDecorView(), R.id.recy_booktype, 0));
        Intent list = next(type, PoetryListActivity.class);
        assertEquals(101, list.getIntExtra("bookId", 0));

        View classics = page(main, ClassicsFragment.class);
        waitUntil(() -> rows(classics, R.id.recy_stack) == 1);
        // Clicks index 1 of the grid inside the first classics section, which should open the book
        // details with bookId 202.
        click(row(row(classics, R.id.recy_stack, 0), R.id.recy_stack_type, 1));
        assertEquals(202, next(main, BookDetailsActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void chosenPoemsAreAddedToTheDeskAndShowThere() {
        signIn();
        Intent open = intent(PoetryListActivity.class).putExtra("bookId", 101).putExtra("name", "李白诗选");
        PoetryListActivity list = start(PoetryListActivity.class, open);
        View screen = list.getWindow().getDecorView();
        waitUntil(() -> rows(screen, R.id.recy_poetrylist) == 3);

        // tx_poetrylist_add turns selection on, and adding with nothing ticked only shows a toast.
        click(list, R.id.tx_poetrylist_add);
        click(list, R.id.lin_poetrylist_add);
        assertEquals("请选择诗句加入书桌", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 静夜思 and 望庐山瀑布 are on the desk already; 早发白帝城 is not.
        click(row(screen, R.id.recy_poetrylist, 0).findViewById(R.id.ima_poetrylist));
        // Rows 0 and 2 are ticked and added. Afterwards the desk lists three poems with 早发白帝城
        // last, and its stored ids read exactly [1001,1002,1003], with no id repeated.
        click(row(screen, R.id.recy_poetrylist, 2).findViewById(R.id.ima_poetrylist));
        click(list, R.id.lin_poetrylist_add);
        waitForToast("添加成功");

        Intent desk = intent(PoetryDeskListActivity.class).putExtra("categoryId", 101).putExtra("name", "李白诗选");
        PoetryDeskListActivity onDesk = start(PoetryDeskListActivity.class, desk);
        waitUntil(() -> rows(onDesk.getWindow().getDecorView(), R.id.recy_poetrylist) == 3);
        assertEquals("早发白帝城", text(row(onDesk.getWindow().getDecorView(), R.id.recy_poetrylist, 2), R.id.tx_poetrylist_total));
        assertTrue(table("desk").toString().contains("[1001,1002,1003]"));
    }
}
