/*
 * Robolectric tests for the extracted-images tab. They create frame folders under
 * ImageFragment.EXTRACTED_IMAGES_URI and walk from the folder list to a folder's frames and on to
 * the pager. They also check Back navigation, empty folders, entries that cannot be listed, and
 * folders that change while the list waits on the back stack.
 */
package com.selmeto.videoeditoreffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.ImageDetailFragment;
import com.selmeto.videoeditoreffects.fragment.ImageFragment;
import com.selmeto.videoeditoreffects.fragment.ImagePager;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class ImageTabTest extends AppTest {

    @Test
    public void foldersFramesAndPager() throws Exception {
        // AppTest empties EXTRACTED_IMAGES_URI before each test, so only the folders made here are
        // listed.
        File clip = new File(ImageFragment.EXTRACTED_IMAGES_URI, "clip1");
        clip.mkdirs();
        // Two 8x8 JPEGs; the pager check further down expects their paths in this same order.
        for (String name : new String[]{"extracted_image001.jpg", "extracted_image002.jpg"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(clip, name));
        }

        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.image).performClick();
        settle();
        RecyclerView folders = list(mywork, R.id.rv_extracted_images_list);
        assertEquals(1, folders.getChildCount());
        // A non-null drawable shows that Glide loaded the folder's thumbnail.
        assertNotNull(((ImageView) folders.getChildAt(0).findViewById(R.id.image_view)).getDrawable());

        folders.getChildAt(0).performClick();
        settle();
        assertTrue(shown(mywork) instanceof ImageDetailFragment);
        // The frame screen reuses the id rv_extracted_images_list, so list() finds its grid.
        RecyclerView frames = list(mywork, R.id.rv_extracted_images_list);
        assertEquals(2, frames.getChildCount());

        // Tapping the second frame still fills ImagePager.images with every frame, starting from
        // the first.
        frames.getChildAt(1).performClick();
        settle();
        assertTrue(shown(mywork) instanceof ImagePager);
        assertEquals(Arrays.asList(new File(clip, "extracted_image001.jpg").getPath(), new File(clip, "extracted_image002.jpg").getPath()),
                ImagePager.images);
        assertEquals(2, ((ViewPager) mywork.findViewById(R.id.Image_pager)).getAdapter().getCount());

        // Both screens were pushed as "sipResultFragment", so the pager's back pops to the folders.
        back(mywork);
        assertTrue(shown(mywork) instanceof ImageFragment);
        // Reopening the frame screen and pressing Back from it alone also lands on the folder
        // list.
        list(mywork, R.id.rv_extracted_images_list).getChildAt(0).performClick();
        settle();
        back(mywork);
        assertTrue(shown(mywork) instanceof ImageFragment);
    }

    @Test
    public void emptyFoldersShowNoData() throws Exception {
        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.image).performClick();
        settle();
        // With no folders at all, the list fragment shows tv_no_data_present.
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.tv_no_data_present).getVisibility());

        // An empty folder still gets a cell in the list, but opening it finds no frames.
        new File(ImageFragment.EXTRACTED_IMAGES_URI, "clip2").mkdirs();
        // Switching tabs rebuilds ImageFragment, so it sees clip2.
        mywork.findViewById(R.id.video).performClick();
        mywork.findViewById(R.id.image).performClick();
        settle();
        list(mywork, R.id.rv_extracted_images_list).getChildAt(0).performClick();
        settle();
        assertTrue(shown(mywork) instanceof ImageDetailFragment);
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.tv_no_data_present).getVisibility());
    }

    @Test
    public void unlistableOrChangedFolders() throws Exception {
        File root = new File(ImageFragment.EXTRACTED_IMAGES_URI);
        root.mkdirs();
        // A plain file named like a folder: it is listed, yet opening it finds nothing and shows
        // no data.
        new File(root, "clip1").createNewFile();
        MyworkActivity mywork = myWork();
        mywork.findViewById(R.id.image).performClick();
        settle();
        list(mywork, R.id.rv_extracted_images_list).getChildAt(0).performClick();
        settle();
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.tv_no_data_present).getVisibility());

        // Folders change while the list waits on the back stack; its thumbnails follow them.
        new File(root, "clip1").delete();
        File clip2 = new File(root, "clip2");
        clip2.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(clip2, "extracted_image001.jpg"));
        // Popping back recreates the list's view, which scans again, so the cell's thumbnail now
        // loads from clip2.
        back(mywork);
        assertNotNull(((ImageView) list(mywork, R.id.rv_extracted_images_list).getChildAt(0).findViewById(R.id.image_view)).getDrawable());

        mywork.findViewById(R.id.video).performClick();
        delete(root);
        // The root becomes a plain file with no listing, and the tab must fall back to its no-data
        // view.
        root.createNewFile();
        mywork.findViewById(R.id.image).performClick();
        settle();
        assertEquals(View.VISIBLE, shown(mywork).getView().findViewById(R.id.tv_no_data_present).getVisibility());
    }
}
