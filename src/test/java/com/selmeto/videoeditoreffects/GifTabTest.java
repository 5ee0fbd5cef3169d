/*
 * Robolectric tests for My Work's GIF tab. They put a PNG, a two-frame GIF and a text file in the
 * public ExtractGif folder, then open the tab. They check the grid, the open and share buttons of
 * the dialog that a cell tap shows, Back navigation, and the no-data view. openGifTab writes the
 * files before MyworkActivity starts, so the tab finds them on its first scan.
 */
package com.selmeto.videoeditoreffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.GIFFragment;
import com.selmeto.videoeditoreffects.fragment.OpenImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

public class GifTabTest extends AppTest {

    /** A 1x1 GIF of two frames, 100 ms each. */
    static final String TWO_FRAME_GIF = "R0lGODlhAQABAIAAAAAAAP///yH5BAAKAAAALAAAAAABAAEAAAICRAEAIfkEAAoAAAAsAAAAAAEAAQAAAgJEAQA7";

    /**
     * Set by openGifTab; shareSendsTheFile builds its expected URI from a file in this folder.
     */
    File folder;

    MyworkActivity openGifTab() throws Exception {
        // This goes through AppTest's PublicDirectory shadow, so the folder sits under
        // Robolectric's external storage and exists only after mkdirs.
        folder = Environment.getExternalStoragePublicDirectory("/PictureVideoMaker/ExtractGif/");
        folder.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "a.png"));
        Files.write(new File(folder, "b.gif").toPath(), Base64.getDecoder().decode(TWO_FRAME_GIF));
        // A non-image file, which the grid is expected to leave out.
        new File(folder, "notes.txt").createNewFile();

        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.gif).performClick();
        settle();
        return mywork;
    }

    @Test
    public void openShowsTheFileAndBackReturns() throws Exception {
        MyworkActivity mywork = openGifTab();
        RecyclerView cells = list(mywork, R.id.recycler_view);
        // Three files give two cells because notes.txt is not listed.
        assertEquals(2, cells.getChildCount());

        // The second cell is expected to hold b.gif, since the cast to GifDrawable below needs it.
        cells.getChildAt(1).performClick();
        // A cell tap shows a dialog; its open button pushes OpenImage.
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        settle();
        assertTrue(shown(mywork) instanceof OpenImage);
        GifDrawable gif = (GifDrawable) ((ImageView) shown(mywork).getView()).getDrawable();
        // isRunning shows that Glide decoded an animation, not a single still frame.
        assertTrue(gif.isRunning());

        // back sends Back down and up, and OpenImage's key listener turns that into the named pop.
        back(mywork);
        assertTrue(shown(mywork) instanceof GIFFragment);
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        MyworkActivity mywork = openGifTab();
        // The first cell is expected to be a.png, the file whose URI the share intent must carry.
        list(mywork, R.id.recycler_view).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();

        // Share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(mywork).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(folder, "a.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noFolderShowsNoData() throws Exception {
        // Nothing is written here, so the tab shows its no-data view and hides the grid.
        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.gif).performClick();
        settle();
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.nodatafound).getVisibility());
        assertEquals(View.GONE, list(mywork, R.id.recycler_view).getVisibility());

        // A plain file at the folder's path, for which File.listFiles returns null. The tab must
        // still show no data and not fail.
        File unlistable = Environment.getExternalStoragePublicDirectory("/PictureVideoMaker/ExtractGif/");
        unlistable.getParentFile().mkdirs();
        unlistable.createNewFile();
        // Switching to the video tab and back rebuilds the GIF fragment, so it scans again.
        mywork.findViewById(R.id.video).performClick();
        mywork.findViewById(R.id.gif).performClick();
        settle();
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.nodatafound).getVisibility());
    }
}
