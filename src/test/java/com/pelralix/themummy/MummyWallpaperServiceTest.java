/*
 * Robolectric tests that run MummyWallpaperService's engine against a 270 x 480 bitmap surface,
 * advance the main looper's clock and count the frames the engine posts. The setup sets the
 * surface while the engine is hidden, so frames flow only between onVisibilityChanged(true) and
 * onVisibilityChanged(false).
 */
package com.pelralix.themummy;

import static com.pelralix.themummy.Scenes.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MummyWallpaperServiceTest {
    /**
     * A quarter of the 1080 x 1920 design, so scale is 0.25.
     */
    private final Bitmap surface = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);
    /**
     * An array, so the holder's handler can bump the count.
     */
    private final int[] posted = new int[1];
    private WallpaperService.Engine engine;

    @Before
    public void bindWallpaper() throws Exception {
        Scenes.newSettings();
        engine = Robolectric.setupService(MummyWallpaperService.class).onCreateEngine();
        engine.onSurfaceChanged(Scenes.holder(surface, posted), PixelFormat.RGBA_8888, 270, 480);
    }

    private void run(long millis) {
        // Advancing the looper clock runs the delayed frame callbacks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void drawsTheSceneAboutThirtyTimesASecondWhileVisible() {
        run(1000);
        // The engine is not visible yet, so nothing was drawn.
        assertEquals(0, posted[0]);

        engine.onVisibilityChanged(true);
        run(1000);
        // At 33 ms a frame, one second holds about 30 frames.
        assertTrue(posted[0] + " frames", posted[0] >= 25 && posted[0] <= 35);
        assertTrue(count(surface, R.drawable.background) + count(surface, R.drawable.background_n) > 0);
        assertTrue(count(surface, R.drawable.pyramid_big) + count(surface, R.drawable.pyramid_big_n) > 0);
        assertTrue(count(surface, R.drawable.mummy_body) > 0);

        engine.onVisibilityChanged(false);
        int shown = posted[0];
        run(1000);
        // Hiding removes the queued frame, so no more frames are posted.
        assertEquals(shown, posted[0]);
    }

    @Test
    public void aChangedPreferenceReachesTheRunningScene() {
        Scenes.setHour(12);
        // apply updates the in-memory value at once, and this one is set before the engine starts.
        Scenes.preferences().edit().putInt("CLOUD_QTY", 0).apply(); // no cloud hides the sun
        engine.onVisibilityChanged(true);
        run(200);
        assertTrue(count(surface, R.drawable.sun) > 0);

        Scenes.preferences().edit().putBoolean("SHOW_SUN", false).apply();
        // About three frames at 33 ms each.
        run(100);
        assertEquals(0, count(surface, R.drawable.sun));

        Scenes.preferences().edit().putString("WEATHER", "5").apply();
        run(100);
        assertTrue(count(surface, R.drawable.snow) > 0);
    }
}
