/*
 * Checks the wallpaper's settings screen against stored preferences and the running scene
 * settings. Each test starts from Scenes.newSettings(), builds SubSettingsActivity through
 * Robolectric, acts on its preference rows, and then reads both the shared preferences and
 * SceneSettings to see the effect.
 */
package com.pelralix.themummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubSettingsActivityTest {
    /**
     * The same preference store the activity writes to, so assertions can read back what the
     * screen saved.
     */
    private final SharedPreferences preferences = Scenes.preferences();

    @Before
    public void freshSettings() throws Exception {
        Scenes.newSettings();
    }

    @Test
    public void theWallpapersSettingsScreenEditsTheRunningSettings() throws Exception {
        MummyWallpaperService service = Robolectric.setupService(MummyWallpaperService.class);
        assertEquals(SubSettingsActivity.class.getName(), Scenes.settingsActivity(service));
        // Taken before the screen opens, so the check at the end shows this same instance picked
        // up the edit.
        SceneSettings running = SceneSettings.getInstance(service);

        SubSettingsActivity activity = Robolectric.buildActivity(SubSettingsActivity.class).setup().get();
        Preference clouds = activity.findPreference("CLOUD_QTY");
        // With a null convertView the row is inflated fresh, which gives access to its seek bar.
        SeekBar seekBar = clouds.getView(null, activity.getListView()).findViewById(R.id.seekbar);
        assertEquals(25, seekBar.getProgress());
        // The store is asserted straight after this call with no save step, so moving the bar must
        // write through at once.
        seekBar.setProgress(50);
        assertEquals(50, preferences.getInt("CLOUD_QTY", 0));
        // The preference holds 50 while the running settings report 10; the reset test pairs 25
        // with 5 in the same way.
        assertEquals(10, running.cloudQty);
    }

    @Test
    public void resetRestoresTheSceneDefaultsButKeepsTheSleepTime() {
        // commit() writes synchronously, so the activity built next already sees these non-default
        // values.
        preferences.edit().putInt("CLOUD_QTY", 80).putBoolean("SHOW_SUN", false)
                .putString("SLEEP_TIME", "21").commit();
        SubSettingsActivity activity = Robolectric.buildActivity(SubSettingsActivity.class).setup().get();
        assertTrue(!((CheckBoxPreference) activity.findPreference("SHOW_SUN")).isChecked());

        ListAdapter items = activity.getPreferenceScreen().getRootAdapter();
        int reset = 0;
        // The loop has no bound, so a screen without a RESET row fails here with an exception
        // rather than an assertion.
        while (!"RESET".equals(((Preference) items.getItem(reset)).getKey())) {
            reset++;
        }
        // A null view is enough to reach the preference's own click handling.
        activity.getListView().performItemClick(null, reset, items.getItemId(reset));

        assertEquals(25, preferences.getInt("CLOUD_QTY", 0));
        // SLEEP_TIME keeps its stored "21" even though the reset puts CLOUD_QTY back to 25.
        assertEquals("21", preferences.getString("SLEEP_TIME", null));
        assertEquals(5, SceneSettings.getInstance(RuntimeEnvironment.getApplication()).cloudQty);
        assertTrue(((CheckBoxPreference) activity.findPreference("SHOW_SUN")).isChecked());
        assertEquals(activity.getString(R.string.scene_reset_done), ShadowToast.getTextOfLatestToast());
    }
}
