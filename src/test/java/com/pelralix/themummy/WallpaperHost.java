/*
 * Runs the wallpaper and its settings screen headlessly and saves both as PNG images. The service
 * is set up first. Preferences from system properties and the device state come next, so both are
 * in place before the engine is created. The engine then draws into a bitmap through Scenes.holder
 * while the main looper is advanced. After that, the settings activity named by the service is
 * laid out at a fixed size and drawn into a second bitmap.
 */
package com.pelralix.themummy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: hosts the wallpaper as Android would and writes target/wallpaper.png, then opens its
 * settings screen as the wallpaper picker would and writes target/settings.png. Preferences can be
 * stored beforehand with -Dpref.KEY=value; -Dheadset and -DbatterySaver set the device's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperHost {

    @Test
    public void run() throws Exception {
        MummyWallpaperService service = Robolectric.setupService(MummyWallpaperService.class);
        storePreferences();
        // Boolean.getBoolean is true only when the property's value is "true", ignoring case.
        if (Boolean.getBoolean("headset")) {
            // Sticky, so a receiver registered later still receives it at once; state 1 means
            // plugged in.
            service.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        }
        shadowOf(service.getSystemService(PowerManager.class)).setIsPowerSaveMode(Boolean.getBoolean("batterySaver"));

        // At xxhdpi (×3) the configured 360×640dp screen is 1080×1920 pixels, matching this
        // bitmap.
        Bitmap wallpaper = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceChanged(Scenes.holder(wallpaper, new int[1]), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // Advances the paused main looper by two seconds so that the frames the engine posted
        // actually run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Drawing stops before the bitmap is read, so the file holds a settled frame.
        engine.onVisibilityChanged(false);
        write(wallpaper, "target/wallpaper.png");

        // Resolved by class name from the service, as the wallpaper picker would resolve it.
        Activity settings = Robolectric.buildActivity(
                Class.forName(Scenes.settingsActivity(service)).asSubclass(Activity.class)).setup().get();
        View screen = settings.getWindow().getDecorView();
        // The 3000-pixel height is larger than the screen, so the whole list lays out instead of
        // being cut off at 1920.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 3000);
        Bitmap shot = Bitmap.createBitmap(1080, 3000, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        write(shot, "target/settings.png");
    }

    /**
     * Values "true" or "false" become booleans; keys ending _QTY or _SPEED become ints, so
     * -Dpref.CLOUD_QTY=40 stores 40. A non-number for such a key throws NumberFormatException.
     * Anything else is stored as a string.
     */
    private static void storePreferences() {
        SharedPreferences.Editor editor = Scenes.preferences().edit();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (!name.startsWith("pref.")) {
                continue;
            }
            // Drops the five characters of "pref.".
            String key = name.substring(5);
            String value = System.getProperty(name);
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if (key.endsWith("_QTY") || key.endsWith("_SPEED")) {
                editor.putInt(key, Integer.parseInt(value));
            } else {
                editor.putString(key, value);
            }
        }
        editor.commit();
    }

    /**
     * PNG is lossless, so the quality argument has no effect. FileOutputStream throws if the
     * target directory does not exist.
     */
    private static void write(Bitmap bitmap, String path) throws Exception {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
