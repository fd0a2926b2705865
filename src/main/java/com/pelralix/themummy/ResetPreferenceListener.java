/*
 * Click handler for a reset preference: it writes the default scene settings, asks the owning
 * SubSettingsActivity to refresh its preferences, and shows a confirmation toast.
 */
package com.pelralix.themummy;

import android.preference.Preference;
import android.widget.Toast;

class ResetPreferenceListener implements Preference.OnPreferenceClickListener {

    final SubSettingsActivity activity;
    ResetPreferenceListener(SubSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((SceneSettings)activity.sceneSettings).resetPreferences();
        activity.refreshPreferences();
        Toast.makeText(activity, R.string.scene_reset_done, Toast.LENGTH_LONG).show();
        // Returning true tells Android that the click was handled.
        return true;
    }
}
