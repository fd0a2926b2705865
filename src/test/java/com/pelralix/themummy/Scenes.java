/*
 * Test helpers shared by the scene and service tests: a SurfaceHolder proxy that draws into a
 * bitmap, a clock set through the default time zone, a reset of the settings singleton and pixel
 * counting by colour. Each drawable's colour comes from its first opaque pixel and is cached.
 * bounds scans a frame once for that exact ARGB value.
 */
package com.pelralix.themummy;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** What the tests share: a surface over a bitmap, the hour, the settings and the placeholder colours. */
final class Scenes {
    /**
     * Caches each drawable's colour, so its bitmap is decoded once.
     */
    private static final Map<Integer, Integer> colours = new HashMap<>();

    private Scenes() {
    }

    /** A surface whose canvas draws into the bitmap; posted[0] counts the frames posted. */
    static SurfaceHolder holder(Bitmap bitmap, int[] posted) {
        return (SurfaceHolder) Proxy.newProxyInstance(Scenes.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    // Every other holder method is ignored and returns null.
                    if (method.getName().equals("lockCanvas")) {
                        return new Canvas(bitmap);
                    }
                    if (method.getName().equals("unlockCanvasAndPost")) {
                        posted[0]++;
                    }
                    return null;
                });
    }

    /** Moves the default time zone so that the local time is half past the given hour. */
    static void setHour(int hour) {
        // Minutes past midnight in UTC; seconds are dropped, so the local time lands between :30
        // and :31.
        int now = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        // Shifting by 720 before floorMod and back after keeps the offset within -720 to 719
        // minutes. At 10:00 UTC (600) for hour 22: 1350 - 600 + 720 = 1470, floorMod gives 30, and
        // minus 720 is -690, so UTC-11:30 reads 22:30.
        int offset = Math.floorMod(hour * 60 + 30 - now + 720, 1440) - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
    }

    /** Robolectric keeps static fields between tests: the next getInstance reads this test's preferences. */
    static void newSettings() throws ReflectiveOperationException {
        Field instance = SceneSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static instance field, so the next getInstance builds a new one.
        instance.set(null, null);
    }

    /** The settings activity that the wallpaper picker reads from the wallpaper's meta-data. */
    static String settingsActivity(Context context) throws Exception {
        // Resolves this package's wallpaper service with its meta-data and reads the settings
        // activity named there.
        return new WallpaperInfo(context, context.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA)).getSettingsActivity();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The colour of a placeholder drawable's solid shape. */
    static int colour(int drawableId) {
        return colours.computeIfAbsent(drawableId, Scenes::decodeColour);
    }

    private static int decodeColour(int drawableId) {
        Bitmap art = BitmapFactory.decodeResource(
                RuntimeEnvironment.getApplication().getResources(), drawableId);
        for (int y = 0; ; y++) {
            for (int x = 0; x < art.getWidth(); x++) {
                // The top byte is alpha; the first fully opaque pixel, scanning rows from the top,
                // is taken as the colour.
                if (art.getPixel(x, y) >>> 24 == 0xff) {
                    return art.getPixel(x, y);
                }
            }
        }
    }

    /** How many pixels of the frame show the drawable's colour. */
    static int count(Bitmap frame, int drawableId) {
        return bounds(frame, drawableId)[4];
    }

    /** Left, top, right and bottom of the drawable's colour in the frame, then its pixel count. */
    static int[] bounds(Bitmap frame, int drawableId) {
        int colour = colour(drawableId);
        int w = frame.getWidth();
        int[] pixels = new int[w * frame.getHeight()];
        frame.getPixels(pixels, 0, w, 0, 0, w, frame.getHeight());
        // With no match, the bounds stay at MAX_VALUE and -1 and the count stays at 0.
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1, 0};
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == colour) {
                // Index to coordinates: with width 270, index 541 is x 1, y 2.
                b[0] = Math.min(b[0], i % w);
                b[1] = Math.min(b[1], i / w);
                b[2] = Math.max(b[2], i % w);
                b[3] = Math.max(b[3], i / w);
                b[4]++;
            }
        }
        return b;
    }
}
