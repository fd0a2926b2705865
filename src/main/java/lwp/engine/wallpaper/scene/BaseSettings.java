/*
 * Wraps the default SharedPreferences. The constructor loads sleepMode and weather and registers
 * itself, so every later change of any key reloads both fields. Other values are read on demand
 * through the getters and written back with the put methods.
 */
package lwp.engine.wallpaper.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application's default preferences, loaded at once and again on every change.
 */
public class BaseSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences preferences;

    /** 0 on, -1 off. */
    public int sleepMode;
    /** 2 clear, 3 rain, 4 storm, 5 snow, 6 fog. */
    public int weather;

    public BaseSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        loadPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void loadPreferences() {
        // Both values are stored as strings and parsed; a non-numeric value throws
        // NumberFormatException.
        sleepMode = Integer.parseInt(getString("SLEEP_MODE", "0"));
        weather = Integer.parseInt(getString("WEATHER", "2"));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reloads both fields, whatever key changed.
        loadPreferences();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
