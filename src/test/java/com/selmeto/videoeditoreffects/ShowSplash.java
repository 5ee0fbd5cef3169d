package com.selmeto.videoeditoreffects;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not part of the test run: `mvn -q test -Dtest=ShowSplash` starts the app and saves what its
 * launcher activity shows as target/splash.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowSplash extends AppTest {

    @Test
    public void show() throws Exception {
        View screen = launch().getWindow().getDecorView();
        // One second lets the splash lay out before it is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only in NATIVE graphics mode, which is set on the class.
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
