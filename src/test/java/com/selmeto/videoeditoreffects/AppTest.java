package com.selmeto.videoeditoreffects;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeto.videoeditoreffects.activity.MyworkActivity;
import com.selmeto.videoeditoreffects.fragment.ImageFragment;
import com.selmeto.videoeditoreffects.fragment.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app from its launcher activity and follows each screen it starts, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PublicDirectory.class)
public abstract class AppTest {

    /**
     * As on a device, a public directory is named under external storage and not created;
     * Robolectric's own puts the app's "/PictureVideoMaker/..." at the machine's root and creates it.
     */
    @Implements(Environment.class)
    public static class PublicDirectory extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // Unlike Robolectric's own version, this creates nothing. Tests that need a folder
            // make it themselves, and noFolderShowsNoData relies on the folder being absent.
            return new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    /** VideoFragment and ImageFragment fix their folders once a process, so earlier tests' files stay there. */
    @Before
    public void emptyFixedFolders() {
        delete(new File(VideoFragment.EDITED_VIDEOS_URI));
        delete(new File(ImageFragment.EXTRACTED_IMAGES_URI));
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance; tearing it down stops one test's loads and caches
        // from reaching the next.
        Glide.tearDown();
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. listFiles
     * returns null for a plain or missing file, which is then deleted directly.
     */
    static void delete(File file) {
        File[] inside = file.listFiles();
        if (inside != null) {
            for (File each : inside) {
                delete(each);
            }
        }
        file.delete();
    }

    static Activity start(Intent intent) throws Exception {
        // Needs an intent with an explicit component naming an Activity class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity next(Activity from) throws Exception {
        // This consumes the started intent, and start throws if nothing was started.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the splash's start button and waits out its loading dialog. */
    static Activity home() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.startbtn).performClick();
        // 4500 ms is the splash's delay; StartTest shows that nothing has started 1 ms earlier.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500));
        return next(splash);
    }

    static MyworkActivity myWork() throws Exception {
        Activity home = home();
        home.findViewById(R.id.mywork).performClick();
        return (MyworkActivity) next(home);
    }

    /** Lets fragment transactions, layout and Glide's background loads land. */
    static void settle() throws InterruptedException {
        // This takes about 300 ms in all. The sleeps let Glide's background threads post their
        // results, which the next idle then runs.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void back(Activity activity) throws InterruptedException {
        // Both halves are sent because OpenImage acts only on the key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    static Fragment shown(MyworkActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    static RecyclerView list(MyworkActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }
}
