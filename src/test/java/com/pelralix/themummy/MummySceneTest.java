/*
 * Robolectric tests that render MummyScene into a 1080 x 960 bitmap and check what appears by
 * counting pixels of each placeholder drawable's solid colour through Scenes.bounds. Each test
 * sets the hour by moving the default time zone and writes preferences before building the scene,
 * so its settings load them. It then runs frames and reads the bitmap. Preferences written
 * afterwards reach the running scene through the settings' change listener. The checks cover the
 * sky by time of day, the weather layers, sleep, the headset and battery saver.
 */
package com.pelralix.themummy;

import static com.pelralix.themummy.Scenes.bounds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.PowerManager;

import lwp.engine.graphics.display.ScreenInfo;
import lwp.engine.graphics.sprite.BitmapSprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.IntPredicate;

@RunWith(RobolectricTestRunner.class)
public class MummySceneTest {
    /**
     * scale() takes min(1080/1080, 960/1920), which is 0.5.
     */
    private static final int W = 1080, H = 960; // the scene scales by half; the wide sky leaves room beside the mummy
    private final Bitmap frame = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(frame);
    private final ScreenInfo screen = new ScreenInfo(RuntimeEnvironment.getApplication(), W, H);

    @Before
    public void freshSettings() throws Exception {
        // Drops the cached settings, so this test's preferences are read.
        Scenes.newSettings();
    }

    /**
     * Preferences come as key and value pairs and are committed as strings before the scene is
     * built.
     */
    private MummyScene scene(int hour, String... preferences) {
        Scenes.setHour(hour);
        for (int i = 0; i < preferences.length; i += 2) {
            Scenes.preferences().edit().putString(preferences[i], preferences[i + 1]).commit();
        }
        return new MummyScene(screen);
    }

    private void frames(MummyScene scene, int n) {
        for (int i = 0; i < n; i++) {
            scene.frame(canvas);
        }
    }

    private int count(int drawableId) {
        return Scenes.count(frame, drawableId);
    }

    private void assertShown(int... drawableIds) {
        for (int drawableId : drawableIds) {
            // A failure names the drawable's resource entry.
            assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawableId),
                    count(drawableId) > 0);
        }
    }

    /** The most pixels of the drawable's colour in any of the next n frames. */
    private int seen(MummyScene scene, int n, int drawableId) {
        int most = 0;
        for (int i = 0; i < n; i++) {
            scene.frame(canvas);
            most = Math.max(most, count(drawableId));
        }
        return most;
    }

    /** Runs frames until the count of the drawable's colour passes the test, and returns how many it took. */
    private int until(MummyScene scene, int drawableId, IntPredicate pixels) {
        // Gives up after 2000 frames.
        for (int n = 1; n <= 2000; n++) {
            scene.frame(canvas);
            if (pixels.test(count(drawableId))) {
                return n;
            }
        }
        throw new AssertionError("never");
    }

    /** The body stands a bob amplitude lower while sleeping or resting. */
    private boolean mummyLowered() {
        // scale(1590) is 795 here, so a body whose top is below row 165 counts as lowered.
        return bounds(frame, R.drawable.mummy_body)[1] > H - screen.scale(1590);
    }

    @Test
    public void daySkyHasSunCloudsDayPyramidsAndSandThenCloudsDriftLeft() {
        // These two are stored as ints, unlike the string settings that scene() writes.
        Scenes.preferences().edit().putInt("CLOUD_QTY", 0).putInt("MUMMY_SPEED", 0).commit();
        MummyScene scene = scene(12);
        frames(scene, 2);
        assertShown(R.drawable.background, R.drawable.sun, R.drawable.pyramid_big, R.drawable.pyramid_small);
        // The bottom-left pixel shows the ground colour.
        assertEquals(Color.rgb(174, 158, 108), frame.getPixel(0, H - 1));
        assertEquals(0, count(R.drawable.background_n) + count(R.drawable.moon) + count(R.drawable.star1));
        // Raised while the scene runs, so the scene must pick it up without being rebuilt.
        Scenes.preferences().edit().putInt("CLOUD_QTY", 100).commit();
        assertTrue(seen(scene, 200, R.drawable.cloud) > 0);

        Scenes.preferences().edit().putInt("CLOUD_QTY", 5).commit();
        // The cloud's drawn width at this screen's scale.
        int width = new BitmapSprite(screen, R.drawable.cloud).getWidth();
        int[] last = null;
        for (int i = 0; i < 1000; i++) {
            scene.frame(canvas);
            int[] cloud = bounds(frame, R.drawable.cloud);
            // Its full width: a pyramid or the mummy in front of an edge would hold that edge still.
            boolean whole = cloud[0] > 0 && cloud[2] < W - 1 && cloud[2] - cloud[0] >= width - 2;
            // Only two consecutive whole views are compared; a cut-off view clears last.
            if (whole && last != null) {
                assertTrue(cloud[0] < last[0]);
                return;
            }
            last = whole ? cloud : null;
        }
        fail("no cloud crossed the sky");
    }

    @Test
    public void nightSkyHasMoonMeteorTwinklingStarsNightPyramidsAndDarkGroundUntilDay() {
        // In the sleep table, mode 0 with sleep time -2 stays awake at 22, so the mummy is awake
        // here.
        MummyScene scene = scene(22, "SLEEP_TIME", "-2");
        frames(scene, 1);
        // The meteor is checked on the first frame only.
        assertTrue(count(R.drawable.meteor) > 0);
        frames(scene, 1);
        assertShown(R.drawable.background_n, R.drawable.moon, R.drawable.star1, R.drawable.pyramid_big_n);
        assertEquals(Color.rgb(95, 80, 35), frame.getPixel(0, H - 1));
        assertEquals(0, count(R.drawable.background) + count(R.drawable.sun) + count(R.drawable.pyramid_big));
        // A twinkle may skip frames, so the most seen over 20 frames is checked.
        assertTrue(seen(scene, 20, R.drawable.star2) > 0);

        // The hour changes while the scene runs, and the next frames turn it to day.
        Scenes.setHour(12);
        frames(scene, 2);
        assertShown(R.drawable.background, R.drawable.pyramid_big);
        assertEquals(0, count(R.drawable.background_n));
    }

    @Test
    public void weatherShowsItsOwnLayersOnly() {
        Scenes.preferences().edit().putInt("MUMMY_SPEED", 0).commit(); // the mummy hides no more of a flash
        MummyScene scene = scene(12, "WEATHER", "3");
        frames(scene, 2);
        assertTrue(count(R.drawable.rain) > 0);
        assertEquals(0, count(R.drawable.sun) + count(R.drawable.thunder));

        Scenes.preferences().edit().putString("WEATHER", "4").commit();
        // a flash behind the mummy or a pyramid is not seen: wait for one that shows well
        until(scene, R.drawable.thunder, pixels -> pixels > 1000);
        assertTrue(count(R.drawable.rain) > 0);
        // Counting from the first frame where a flash shows well, it is gone on the 25th.
        assertEquals(25, until(scene, R.drawable.thunder, pixels -> pixels == 0));
        until(scene, R.drawable.thunder, pixels -> pixels > 1000); // its first frame: still on after it

        // the storm's released rain and thunder sprites are still handed in
        Scenes.preferences().edit().putString("WEATHER", "5").commit();
        frames(scene, 2);
        assertTrue(count(R.drawable.snow) > 0);
        assertEquals(0, count(R.drawable.rain) + count(R.drawable.thunder));

        Scenes.preferences().edit().putString("WEATHER", "6").commit();
        frames(scene, 2);
        // Weather 6 covers the bottom middle pixel with the fog's colour.
        assertEquals(Scenes.colour(R.drawable.fog), frame.getPixel(W / 2, H - 1));
        assertEquals(0, count(R.drawable.snow));
    }

    @Test
    public void mummySleepsAtNightLoweredStillWithItsSleepFramesCycling() {
        // Random placement can put the sleep frames off screen, so up to ten fresh scenes are
        // tried.
        for (int tries = 0; tries < 10; tries++) {
            MummyScene scene = scene(22, "SLEEP_TIME", "-1");
            frames(scene, 2);
            assertTrue(mummyLowered());
            int left = bounds(frame, R.drawable.mummy_body)[0];
            // scale(825) is 412.5 here, so a body whose left edge is at 668 or more is retried.
            if (left + screen.scale(825) >= W) {
                continue; // this one placed its sleep frames off the screen
            }
            int first = 0, second = 0;
            for (int i = 0; i < 30; i++) {
                scene.frame(canvas);
                // While asleep the body never moves and the face never shows.
                assertEquals(left, bounds(frame, R.drawable.mummy_body)[0]);
                assertEquals(0, count(R.drawable.mummy_face));
                first += count(R.drawable.sleep1) > 0 ? 1 : 0;
                second += count(R.drawable.sleep2) > 0 ? 1 : 0;
            }
            // Each sleep frame appears in exactly 10 of the 30 frames.
            assertEquals(10, first);
            assertEquals(10, second);
            return;
        }
        fail("the sleep frames were never on the screen");
    }

    @Test
    public void sleepFollowsModeHourAndSleepTime() {
        Object[][] cases = {
                // sleep mode, sleep time, hour, asleep
                {"-1", "-1", 22, false},
                {"0", "-1", 12, false},
                {"0", "-2", 22, false},
                {"0", "23", 22, false},
                {"0", "23", 23, true},
                {"0", "23", 1, true},
                {"0", "25", 0, false},
                {"0", "25", 1, true},
        };
        for (Object[] c : cases) {
            MummyScene scene = scene((Integer) c[2], "SLEEP_MODE", (String) c[0], "SLEEP_TIME", (String) c[1]);
            frames(scene, 2);
            // The message names the failing case, such as "0 23 at 1".
            assertEquals(c[0] + " " + c[1] + " at " + c[2], c[3], mummyLowered());
        }
    }

    @Test
    public void mummyWearsTheHeadsetWhilePluggedAndRestsInBatterySaver() {
        // Sent sticky before start, so registering the receiver delivers it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        MummyScene scene = scene(12);
        scene.start();
        frames(scene, 2);
        assertTrue(count(R.drawable.headset) > 0);

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        // Runs the queued receiver on the main looper before the next frames.
        shadowOf(Looper.getMainLooper()).idle();
        frames(scene, 2);
        assertTrue(mummyLowered());
        // Resting lowers the body like sleep but shows neither the headset, though it is still
        // plugged, nor the sleep frames.
        assertEquals(0, count(R.drawable.headset) + count(R.drawable.sleep1) + count(R.drawable.sleep2));
        int left = bounds(frame, R.drawable.mummy_body)[0];
        frames(scene, 10);
        // Ten frames later the body has not moved.
        assertEquals(left, bounds(frame, R.drawable.mummy_body)[0]);
        // Pairs with start and unregisters the receiver.
        scene.stop();
    }

    @Test
    public void fallingAsleepAgainAfterTheHeadsetShowedKeepsTheScene() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        MummyScene scene = scene(22, "SLEEP_TIME", "-1");
        scene.start();
        frames(scene, 2);
        // Sleep mode -1 wakes the mummy at night, which brings the headset in.
        Scenes.preferences().edit().putString("SLEEP_MODE", "-1").commit();
        frames(scene, 2);
        assertTrue(count(R.drawable.headset) > 0);
        // a frame that fails redraws the scene through reset(), with new pyramids
        int[] pyramids = bounds(frame, R.drawable.pyramid_big_n);
        // Back to sleep: the night pyramids must keep their place for 30 frames.
        Scenes.preferences().edit().putString("SLEEP_MODE", "0").commit();
        for (int i = 0; i < 30; i++) {
            scene.frame(canvas);
            assertArrayEquals(pyramids, bounds(frame, R.drawable.pyramid_big_n));
        }
        scene.stop();
    }
}
