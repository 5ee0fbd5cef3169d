/*
 * Robolectric tests for the saved-videos tab. Two empty .mp4 files should give two rows, and a tap
 * on a row should send a playback intent. With no files, the list gets no adapter and the no-data
 * text shows.
 */
package com.selmeto.videoeditoreffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.VideoFragment;

import org.junit.Test;

import java.io.File;

public class VideoTabTest extends AppTest {

    @Test
    public void savedVideosAreListedAndPlayed() throws Exception {
        File folder = new File(VideoFragment.EDITED_VIDEOS_URI);
        folder.mkdirs();
        // Empty files are enough because only their names are listed.
        new File(folder, "one.mp4").createNewFile();
        new File(folder, "two.mp4").createNewFile();

        MyworkActivity mywork = myWork();
        settle();
        RecyclerView rows = list(mywork, R.id.rv_edited_video_list);
        assertEquals(2, rows.getChildCount());

        // Each row's root is the TextView itself. Its own text builds the expected URI, so the
        // check holds whatever order the files are listed in.
        TextView second = (TextView) rows.getChildAt(1);
        second.performClick();
        Intent play = shadowOf(mywork).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(new File(folder, second.getText().toString())), play.getData());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void noVideosShowsNoData() throws Exception {
        MyworkActivity mywork = myWork();
        assertEquals(View.VISIBLE, mywork.findViewById(R.id.tv_no_data_present).getVisibility());
        // With no videos, the fragment never sets an adapter on the list.
        assertNull(((RecyclerView) mywork.findViewById(R.id.rv_edited_video_list)).getAdapter());
    }
}
