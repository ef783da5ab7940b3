/*
 * Walks the three tabs of the detail screen for poem 1001: topics, recitations and handwriting.
 * Robolectric's ShadowMediaPlayer is given the recording's media info and a create hook before
 * play is tapped. That way the test can check that the player the app creates is playing the
 * expected URL. The handwriting tab is checked through the intent its first row sends.
 */
package com.example.miaoyingx.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ZiCommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MoreWorksTest extends ReadingTestBase {

    @Test
    public void showsAPoemsTopicsPlaysARecitationAndOpensHandwriting() {
        signIn();
        Intent intent = new Intent();
        intent.putExtra("type", "a");
        intent.putExtra("bookId", 1001);
        MorePoetryDetailActivity more = start(MorePoetryDetailActivity.class, intent);
        waitUntil(() -> shows(more, "每到中秋就想家。"));
        ViewPager pager = more.findViewById(R.id.poetrydetail_view_pager);
        pager.setCurrentItem(1);
        waitUntil(() -> shows(more, "第一次朗读，请多指教。"));
        String recording = ApiUrl.BaseURL + "audio/silent.mp3";
        // The shadow player needs media info for a data source before it can prepare it. Here the
        // recording is 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A one-element array lets the lambda hand the created player back to the test.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        row(more.findViewById(R.id.recy_fragment_lang), 0).findViewById(R.id.re_langfragment_music).performClick();
        settle();
        assertTrue(player[0].isPlaying());
        assertEquals(DataSource.toDataSource(recording), shadowOf(player[0]).getDataSource());
        pager.setCurrentItem(2);
        waitUntil(() -> shows(more, "硬笔楷书。"));

        RecyclerView handwriting = more.findViewById(R.id.recy_fragment_zi);
        row(handwriting, 0).findViewById(R.id.re_zi).performClick();
        Intent comments = started(more);
        assertEquals(ZiCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The handwriting comment screen must receive id 905 and two image URLs.
        assertEquals(905, comments.getIntExtra("id", 0));
        assertEquals(2, comments.getStringArrayListExtra("imaurl").size());
    }
}
