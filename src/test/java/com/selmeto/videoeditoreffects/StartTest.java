/*
 * Robolectric tests for the path from launch to My Work. They cover the splash's start button and
 * its timed hand-off to HomeActivity, and the storage request and My Work button on the home
 * screen. They also cover tab switching with its highlighted label and back-stack walk, the back
 * arrow, and the banner helper.
 */
package com.selmeto.videoeditoreffects;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.selmeto.videoeditoreffects.activity.HomeActivity;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.GIFFragment;
import com.selmeto.videoeditoreffects.fragment.ImageFragment;
import com.selmeto.videoeditoreffects.fragment.VideoFragment;
import com.selmeto.videoeditoreffects.todo.initAds;
import com.selmeto.videoeditoreffects.todo.placements;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeAfterLoading() throws Exception {
        Activity splash = launch();
        View start = splash.findViewById(R.id.startbtn);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // The loading dialog is already showing right after the tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At 4499 ms nothing has started yet. The extra 1 ms below, 4500 ms in all, starts
        // HomeActivity, which pins the splash delay to exactly 4500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4499));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes once home starts, so it is no longer in the activity stack behind
        // home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeAsksForStorageAndOpensMyWork() throws Exception {
        Activity home = home();
        // Both permissions are asked for in one request, read before write.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        home.findViewById(R.id.mywork).performClick();
        assertEquals(MyworkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwapFragmentsAndBackWalksThem() throws Exception {
        MyworkActivity mywork = myWork();
        // The video tab is the one shown when My Work opens.
        assertTrue(shown(mywork) instanceof VideoFragment);

        mywork.findViewById(R.id.image).performClick();
        settle();
        assertTrue(shown(mywork) instanceof ImageFragment);
        // assertWhiteText checks that the selected tab's label is white and the other two are
        // black.
        assertWhiteText(mywork, R.id.imagetext);
        mywork.findViewById(R.id.gif).performClick();
        settle();
        assertTrue(shown(mywork) instanceof GIFFragment);
        assertWhiteText(mywork, R.id.giftext);

        // Each tab switch went onto the back stack, so Back walks from GIF to image to video.
        back(mywork);
        assertTrue(shown(mywork) instanceof ImageFragment);
        assertWhiteText(mywork, R.id.imagetext);
        back(mywork);
        assertTrue(shown(mywork) instanceof VideoFragment);
        assertWhiteText(mywork, R.id.videotext);
        back(mywork);
        // Back on the first tab has nothing left to pop, so it closes My Work.
        assertTrue(mywork.isFinishing());
    }

    @Test
    public void backArrowClosesMyWork() throws Exception {
        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.back).performClick();
        assertTrue(mywork.isFinishing());
    }

    @Test
    public void bannerGoesIntoItsLayout() throws Exception {
        Activity splash = launch();
        LinearLayout layout = new LinearLayout(splash);
        // The splash serves only as a Context, and the banner must end up as the layout's first
        // child.
        initAds.fbshow_banner(splash, layout, placements.banner);
        settle();
        assertTrue(layout.getChildAt(0) instanceof AdView);
    }

    /**
     * Compares all three tab labels with colours read from the activity's resources: white for the
     * selected id, black for each other one.
     */
    static void assertWhiteText(MyworkActivity mywork, int selected) {
        for (int id : new int[]{R.id.videotext, R.id.imagetext, R.id.giftext}) {
            int colour = mywork.getResources().getColor(id == selected ? R.color.white : R.color.black);
            assertEquals(colour, ((TextView) mywork.findViewById(id)).getCurrentTextColor());
        }
    }
}
