/*
 * Walks the audio part of the courses tab: the square with its sections, anchors and category
 * grid, the all-categories list and its filter, one category's hot and new pages, an album's track
 * list and the player screen. Each screen is started from the Intent the previous one launched,
 * using next and start. List contents are read by row index from RecyclerViews. Playback goes
 * through the XmPlayerManager singleton, and the tests check the play state it reports along with
 * the MYAudio* values the app writes to shared preferences. The main looper is idled, or advanced
 * by a set time, so posted player updates run before each assert.
 */
package com.example.miaoyingx.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioAllActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioContentActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioTypeActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareAudioActivity;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentHot;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentNew;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentProgram;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;

import java.time.Duration;

/** Jobs 6–10: the audio square, all categories, one category, an album's tracks, the player. */
public class AudioTest extends CoursesTestBase {

    @Test
    public void audioSquareShowsItsSectionsAndOpensAnAlbumOrAllCategories() {
        signIn();
        MainActivity main = coursesTab();
        main.findViewById(R.id.lin_audio).performClick();
        SquareAudioActivity square = start(SquareAudioActivity.class, next(main, SquareAudioActivity.class));
        View root = square.getWindow().getDecorView();
        // The sections fill in as their requests return, so the test waits until section one shows
        // 3 rows and section four shows 1.
        waitUntil(() -> rows(root, R.id.recy_audio_One) == 3 && rows(root, R.id.recy_audio_Four) == 1);
        assertEquals("国学经典", text(root, R.id.tx_audio_One));
        assertEquals(View.VISIBLE, root.findViewById(R.id.re_audio_Four).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ban_upper).getVisibility());
        assertEquals(5, rows(root, R.id.recy_square_audiotype));

        row(root, R.id.recy_audio_One, 0).performClick();
        Intent album = next(square, AudioContentActivity.class);
        // Tapping the first album of section one passes on its id 5001, its category 1 and its
        // anchor's nickname.
        assertEquals(5001L, album.getLongExtra("Id", 0));
        assertEquals(1, album.getIntExtra("categoryId", 0));
        assertEquals("王老师", album.getStringExtra("nickname"));

        // An anchor opens the category it teaches.
        row(root, R.id.recy_audio_anchor, 1).performClick();
        Intent anchor = next(square, AudioTypeActivity.class);
        assertEquals("王老师", anchor.getStringExtra("name"));
        assertEquals(2, anchor.getIntExtra("Id", 0));

        // Row 4, the fifth tile of the category grid, opens the all-categories list rather than a
        // single category.
        row(root, R.id.recy_square_audiotype, 4).performClick();
        AudioAllActivity all = start(AudioAllActivity.class, next(square, AudioAllActivity.class));
        View allRoot = all.getWindow().getDecorView();
        // The type list is there at once while the album list loads; choosing type 1 narrows the
        // albums from 3 to 2.
        assertEquals(4, rows(allRoot, R.id.recy_all_type));
        waitUntil(() -> rows(allRoot, R.id.recy_audioall) == 3);
        row(allRoot, R.id.recy_all_type, 1).performClick();
        waitUntil(() -> rows(allRoot, R.id.recy_audioall) == 2);
        assertEquals("唐诗精选", rowText(allRoot, R.id.recy_audioall, 0, R.id.tx_audioall_name));
        assertEquals("3集", rowText(allRoot, R.id.recy_audioall, 0, R.id.tx_audioall_number));
    }

    @Test
    public void aCategoryListsItsMostPlayedAndItsNewestAlbums() {
        appStarted();
        AudioTypeActivity type = start(AudioTypeActivity.class,
                intent(AudioTypeActivity.class).putExtra("name", "国学").putExtra("Id", 1));
        assertEquals("国学", text(type.getWindow().getDecorView(), R.id.tv_audiotype));
        // The pager's two fragments load their lists separately, so the wait needs both to reach 3
        // rows.
        waitUntil(() -> rows(page(type, FragmentHot.class), R.id.recy_hot) == 3
                && rows(page(type, FragmentNew.class), R.id.recy_audionew) == 3);
        assertEquals("论语伴读", rowText(page(type, FragmentHot.class), R.id.recy_hot, 0, R.id.tx_audiohot_name));
        assertEquals("孟子选读", rowText(page(type, FragmentNew.class), R.id.recy_audionew, 0, R.id.tx_audiohot_name));
    }

    @Test
    public void anAlbumPlaysAllPausesResumesAndSortsItsTracks() {
        AudioContentActivity album = album();
        View program = page(album, FragmentProgram.class);
        // The list shows 20 rows while the count text reads 共23集, the album's full 23 tracks.
        waitUntil(() -> rows(program, R.id.recy_program) == 20);
        assertEquals("共23集", text(program, R.id.tx_program_number));
        assertEquals("论语伴读 第1集", rowText(program, R.id.recy_program, 0, R.id.tx_program_name));

        XmPlayerManager player = XmPlayerManager.getInstance(album);
        program.findViewById(R.id.lin_AllPlay).performClick();
        // Playback starts through posted work; idling the main looper runs it before isPlaying is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals("暂停播放", text(program, R.id.tx_program_Allplay));
        // Playing all saves album id 5001 under MYAudioId and shows the playing mark on row 0.
        assertEquals(5001L, prefs().getLong("MYAudioId", 0));
        assertEquals(View.VISIBLE, row(program, R.id.recy_program, 0).findViewById(R.id.ima_program_bftype).getVisibility());
        pause();
        // The same button toggles: after playing it pauses and reads 继续播放, and the next tap
        // resumes.
        program.findViewById(R.id.lin_AllPlay).performClick();
        assertFalse(player.isPlaying());
        assertEquals("继续播放", text(program, R.id.tx_program_Allplay));
        pause();
        program.findViewById(R.id.lin_AllPlay).performClick();
        assertTrue(player.isPlaying());

        pause();
        // Sorting reverses the order. Row 0 becomes track 23, and row 19 is track 23 − 19 = 4. The
        // playing mark leaves row 0.
        program.findViewById(R.id.lin_program_sort).performClick();
        waitUntil(() -> rows(program, R.id.recy_program) == 20);
        assertEquals("论语伴读 第23集", rowText(program, R.id.recy_program, 0, R.id.tx_program_name));
        assertEquals("论语伴读 第4集", rowText(program, R.id.recy_program, 19, R.id.tx_program_name));
        assertNotEquals(View.VISIBLE, row(program, R.id.recy_program, 0).findViewById(R.id.ima_program_bftype).getVisibility());
        // XmPlayerManager is a singleton, so it is paused here to leave it stopped when later
        // tests run.
        player.pause();
    }

    @Test
    public void thePlayerGoesToTheNextAndPreviousTrackAndSeeks() {
        AudioContentActivity album = album();
        View program = page(album, FragmentProgram.class);
        waitUntil(() -> rows(program, R.id.recy_program) == 20);
        // Row 1 is the second track, so the player opens on 第2集 and stores position 1.
        row(program, R.id.recy_program, 1).performClick();
        AudioPlayerActivity screen = start(AudioPlayerActivity.class, next(album, AudioPlayerActivity.class));
        View root = screen.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("论语伴读 第2集", text(root, R.id.tx_audio_musicname));
        assertEquals(1, prefs().getInt("MYAudioPosition", -1));
        // MYAudioIsPlay is "1" while playing; the play-button tap at the end turns it into "2".
        assertEquals("1", prefs().getString("MYAudioIsPlay", ""));

        root.findViewById(R.id.ima_music_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("论语伴读 第3集", text(root, R.id.tx_audio_musicname));
        assertEquals(2, prefs().getInt("MYAudioPosition", -1));
        root.findViewById(R.id.ima_music_left).performClick();
        // Two taps back from track 3 land on track 1.
        root.findViewById(R.id.ima_music_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("论语伴读 第1集", text(root, R.id.tx_audio_musicname));

        // Advancing the clock one second lets the player's progress update run, and the end time
        // then shows the track length, 01:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:00", text(root, R.id.tx_music_endtime));
        SeekBar seek = root.findViewById(R.id.seek_bookprogess);
        // 30000 on the bar is half of the 01:00 track, so after the seek the start time reads
        // 00:3x; the text itself is passed as the failure message.
        seek.setProgress(30000);
        // setProgress alone does not seek, so the listener's onStopTrackingTouch is called by
        // hand, as releasing a drag would call it.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(root, R.id.tx_music_starttime), text(root, R.id.tx_music_starttime).startsWith("00:3"));

        root.findViewById(R.id.ima_music_player).performClick();
        assertEquals("2", prefs().getString("MYAudioIsPlay", ""));
    }

    /** The first album of the first category, opened as the audio square opens it. */
    private AudioContentActivity album() {
        appStarted();
        // These are the extras for album 5001 in category 1, with announcer 9002, 王老师.
        Intent intent = intent(AudioContentActivity.class).putExtra("imageUrl", "img/album-5001.png")
                .putExtra("Id", 5001L).putExtra("categoryId", 1).putExtra("name", "论语伴读")
                .putExtra("albumIntro", "论语伴读，每天一集。").putExtra("announcerUrl", "img/anchor-2.png")
                .putExtra("announcerId", 9002L).putExtra("nickname", "王老师");
        return start(AudioContentActivity.class, intent);
    }

    /** The view of the fragment of that class in the host's pager. */
    static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // The first fragment of the given class in the support manager wins; if none matches, the
        // test fails with the class name.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
