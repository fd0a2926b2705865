/*
 * Shows the settings from R.xml.settings and wires its reset entry; refreshPreferences can be
 * called again to redraw from storage.
 */
package com.pelralix.themummy;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import lwp.engine.wallpaper.scene.BaseSettings;

/**
 * The wallpaper's settings screen.
 */
public class SubSettingsActivity extends PreferenceActivity {
    BaseSettings sceneSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sceneSettings = SceneSettings.getInstance(this);
        refreshPreferences();
    }

    /** Rebuilds the screen from its XML, so that it shows the stored values. */
    void refreshPreferences() {
        // Clearing first keeps a second call from appending the XML's preferences twice.
        setPreferenceScreen(null);
        addPreferencesFromResource(R.xml.settings);
        // The XML must hold a preference keyed "RESET".
        findPreference("RESET").setOnPreferenceClickListener(new ResetPreferenceListener(this));
    }
}
