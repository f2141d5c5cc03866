/*
 * Robolectric tests of the settings screen. The main test follows a language change end to end:
 * settings opened from MainActivity's menu, Spanish picked, settings reopened in Spanish, and
 * MainActivity, once resumed, restarting with Spanish tab titles and title. The other checks that
 * the up arrow closes settings.
 */
package com.dralelor.fancyText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import text.font.texto.decorations.whatsapp.free.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The language list, looked up by the same key string that AppConfig reads and writes.
     */
    private static ListPreference language(MainPreferencesActivity settings) {
        return (ListPreference) settings.findPreference(settings.getString(R.string.pref_key_change_language));
    }

    @Test
    public void pickingSpanishReopensSettingsAndRestartsMainInSpanish() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainPreferencesActivity.class.getName(), opened.getComponent().getClassName());
        // Main is paused while settings are open, so its later resume is where the pending
        // language change is expected to act.
        main.pause();

        MainPreferencesActivity settings = Robolectric.buildActivity(MainPreferencesActivity.class, opened).setup().get();
        // "en" comes from the default locale, since nothing has been stored yet.
        assertEquals("en", language(settings).getValue());
        // setValue stores the value without a click in the UI. The test expects that alone to
        // finish settings and start a new copy of it.
        language(settings).setValue("es");

        assertTrue(settings.isFinishing());
        Intent reopened = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainPreferencesActivity.class.getName(), reopened.getComponent().getClassName());
        MainPreferencesActivity spanish = Robolectric.buildActivity(MainPreferencesActivity.class, reopened).setup().get();
        // The Spanish title shows that AppConfig.changeApplicationLanguage has updated the
        // application resources before the new settings screen inflates.
        assertEquals("Idioma", language(spanish).getTitle());
        assertEquals("es", language(spanish).getValue());

        main.resume();
        // On resume with a change pending, main is expected to finish and start itself again.
        assertTrue(main.get().isFinishing());
        Intent restarted = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        ActionBar actionBar = Robolectric.buildActivity(MainActivity.class, restarted).setup().get().getSupportActionBar();
        assertEquals("ELEGANTE", actionBar.getTabAt(0).getText());
        assertEquals("DECORACIÓN", actionBar.getTabAt(1).getText());
        assertEquals("Texto Elegante", actionBar.getTitle());
    }

    @Test
    public void upArrowGoesBack() {
        MainPreferencesActivity settings = Robolectric.setupActivity(MainPreferencesActivity.class);

        // android.R.id.home is the action bar's up arrow.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
