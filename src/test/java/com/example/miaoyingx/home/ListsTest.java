/*
 * Robolectric tests of the list screens reached from home: today's studied sentences, the user's
 * libraries with their counts, and search with hot words and history. Each test signs in, seeds
 * rows, clicks a home entry and starts the next activity from the intent the previous screen
 * launched. Lists fill after asynchronous loads, so the tests poll row counts with waitUntil.
 * hotCount and text are small readers used by the assertions.
 */
package com.example.miaoyingx.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Have_a_thesaurusActivity;
import com.example.miaoyingx.function_page.ui.home.activity.LearnedListActivity;
import com.example.miaoyingx.function_page.ui.home.activity.SearchActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDayActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsTestTwoActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyWordListActivity;
import com.google.gson.JsonObject;
import com.sming.mingflowlib.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

public class ListsTest extends HomeTestBase {

    /** J14: today's learned sentences are listed from home and open their detail with the rest. */
    @Test
    public void todaysSentencesListedAndOpened() {
        signIn();
        // Two sentences are studied today and one yesterday, so the day list should hold exactly 2
        // rows, for 101 and 102.
        studied(101, LocalDate.now());
        studied(102, LocalDate.now());
        studied(103, LocalDate.now().minusDays(1));
        MainActivity main = home();
        click(main.findViewById(R.id.lin_learning_two));
        StudyDayActivity day = start(StudyDayActivity.class, started(main));
        waitUntil(() -> count(day, R.id.recy_studyDay) == 2);
        // Tapping the first row should pass that row's id as sentenceId and every id studied today
        // as Detalist, so the detail can step from 101 to 102.
        row(day.findViewById(R.id.recy_studyDay), 0).performClick();
        Intent detail = started(day);
        assertEquals(StudyDetailsTestTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("sentenceId", 0));
        assertEquals(Arrays.asList(101, 102), detail.getIntegerArrayListExtra("Detalist"));
    }

    /** J15: my libraries with progress, a library's counts, and its mastered sentences. */
    @Test
    public void myLibrariesCountsAndMasteredList() {
        signIn();
        user.addProperty("currentBookId", "1");
        studied(101, LocalDate.now());
        studied(102, LocalDate.now());
        // One favourite, for sentence 103, is written straight into the collects table, and the
        // collect label below is expected to show it as 1.
        JsonObject collect = new JsonObject();
        collect.addProperty("userId", user.get("id").getAsString());
        collect.addProperty("sentenceId", "103");
        table("collects").add(collect);
        MainActivity main = home();
        click(main.findViewById(R.id.lin_learning_three));
        Have_a_thesaurusActivity mine = start(Have_a_thesaurusActivity.class, started(main));
        waitUntil(() -> count(mine, R.id.rcy1) == 1);
        android.view.View bookRow = row(mine.findViewById(R.id.rcy1), 0);
        assertEquals("7短句", text(bookRow, R.id.tx_item_thesaurus));
        bookRow.performClick();
        LearnedListActivity counts = start(LearnedListActivity.class, started(mine));
        // The mastered label is polled until it shows the 2 sentences studied above, so the other
        // two labels are read only after the counts have loaded.
        waitUntil(() -> text(counts, R.id.tx_learned_master).contains("2"));
        assertEquals("未掌握(3句)", text(counts, R.id.tx_learned_nomaster));
        assertEquals("收藏(1句)", text(counts, R.id.tx_learned_collect));
        click(counts.findViewById(R.id.lin_learned_master));
        StudyWordListActivity list = start(StudyWordListActivity.class, started(counts));
        waitUntil(() -> count(list, R.id.recy_studyword) == 2);
    }

    /** J16: hot words show as tags; a search lists matches and goes into the local history. */
    @Test
    public void searchWithHotWordsAndHistory() {
        signIn();
        MainActivity main = home();
        click(main.findViewById(R.id.view1));
        SearchActivity search = start(SearchActivity.class, started(main));
        FlowLayout hot = search.findViewById(R.id.flo);
        waitUntil(() -> hot.getChildCount() == 3);
        // A search with the box still empty should stop at a toast, and the toast is read at once.
        click(search.findViewById(R.id.tv_sousuo));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_input)).setText("学而");
        click(search.findViewById(R.id.tv_sousuo));
        waitUntil(() -> count(search, R.id.recy_seach) == 2);
        // One search leaves the history preference holding exactly the searched term and adds one
        // history row, and the stored hot count for the term is expected to be 6.
        assertEquals("学而", prefs().getString("history", ""));
        assertEquals(1, count(search, R.id.recy_history));
        assertEquals(6, hotCount(table("hotWords"), "学而"));
    }

    /**
     * Scans the array in order and returns the count of the first object whose word equals the
     * argument, or 0 if none matches; for example, a row {word: 学而, count: 6} gives 6 for 学而. An
     * element without a word field makes Gson's get return null, so the call throws.
     */
    static int hotCount(com.google.gson.JsonArray words, String word) {
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getAsJsonObject().get("word").getAsString().equals(word)) {
                return words.get(i).getAsJsonObject().get("count").getAsInt();
            }
        }
        return 0;
    }

    /**
     * Reads the text of a TextView below root, and throws instead of returning empty if the id is
     * missing or names another kind of view.
     */
    private static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
