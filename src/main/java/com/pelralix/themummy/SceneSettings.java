/*
 * Holds the scene's tuning values in one shared instance. loadPreferences reads stored preferences
 * and scales each into its working range, while the final fields fix animation timing.
 * resetPreferences writes defaults back to storage without reloading the fields.
 */
package com.pelralix.themummy;

import android.content.Context;

import lwp.engine.wallpaper.scene.BaseSettings;

public class SceneSettings extends BaseSettings {
    /**
     * Created on the first getInstance call and kept; the context of later calls is ignored.
     */
    private static SceneSettings instance;

    public int sleepTime;
    public boolean showSun, showMoon, showMeteor;
    public int cloudQty, starQty, rainQty, snowQty;
    public float cloudSpeed, mummySpeed;

    public final float meteorSpeed = 100f;
    public final float rainSpeed = 50f;
    public final float snowSpeed = 20f;
    public final int thunderDuration = 25;
    public final float fogSpeed = 6f;
    public final int meteorChance = 300;
    public final int thunderInterval = 100;

    public final int starTwinkleCycle = 20;
    public final int starVisibleTicks = 16;

    public final int sleepCycleTicks = 30;
    public final int sleepFrame1Start = 10;
    public final int sleepFrame2Start = 20;

    public final int blinkPeriod = 100;
    public final int blinkTicks = 2;

    private SceneSettings(Context context) {
        super(context);
    }

    public static SceneSettings getInstance(Context context) {
        if (instance == null) instance = new SceneSettings(context);
        return instance;
    }

    @Override
    public void loadPreferences() {
        super.loadPreferences();
        // Stored as a string, so a non-numeric value makes parseInt throw NumberFormatException;
        // -1 and -2 are special cases in MummyScene.checkSleepTime.
        sleepTime = Integer.parseInt(
                getString("SLEEP_TIME", "23"));
        showSun = getBoolean("SHOW_SUN", true);
        showMoon = getBoolean("SHOW_MOON", true);
        showMeteor = getBoolean("SHOW_METEOR", true);
        // Each slider value acts as a percent of a maximum: CLOUD_QTY 25 gives 5 clouds, STAR_QTY
        // 25 gives 50 stars, and rain and snow at 25 give 100 each.
        cloudQty = (int) (getInt("CLOUD_QTY", 25) *
                20f / 100f);
        starQty = (int) (getInt("STAR_QTY", 25) *
                200f / 100f);
        rainQty = (int) (getInt("RAIN_QTY", 25) *
                400f / 100f);
        snowQty = (int) (getInt("SNOW_QTY", 25) *
                400f / 100f);
        // Speeds keep their fractions: 33 gives a cloudSpeed of 9.9 and a mummySpeed of 3.3.
        cloudSpeed = getInt("CLOUD_SPEED", 33) *
                30f / 100f;
        mummySpeed = getInt("MUMMY_SPEED", 33) *
                10f / 100f;
    }

    /**
     * Writes the same defaults that loadPreferences falls back to, except SLEEP_TIME, which keeps
     * its stored value.
     */
    public void resetPreferences() {
        putBoolean("SHOW_SUN", true);
        putBoolean("SHOW_MOON", true);
        putBoolean("SHOW_METEOR", true);
        putInt("CLOUD_QTY", 25);
        putInt("STAR_QTY", 25);
        putInt("RAIN_QTY", 25);
        putInt("SNOW_QTY", 25);
        putInt("CLOUD_SPEED", 33);
        putInt("MUMMY_SPEED", 33);
    }
}
