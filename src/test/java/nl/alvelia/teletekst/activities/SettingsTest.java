/*
 * Checks the settings screen under Robolectric, with a stub server started before each test. One
 * test opens Settings, finds its preferences by key and reads the intents of the root entries that
 * carry one. The other changes the font and hand preferences the way a list click would. It then
 * restarts a Main that was stopped before the change and reads the new typeface and layout
 * direction from Main's views.
 */
package nl.alvelia.teletekst.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.TextView;

import com.eoffice.android.R;

import java.util.ArrayList;
import java.util.List;

import nl.alvelia.teletekst.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startServer() {
        AppTestSupport.startStubServer();
    }

    /** What the preference's list does on a choice: asks its listener, then stores the value. */
    private static void choose(Preference preference, Object value) {
        // The listener must accept the value, and only then is the value stored. A listener that
        // returns false fails the test before the preference changes.
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
        // Every preference that is not a ListPreference is cast to TwoStatePreference, so passing
        // any other kind of preference here throws ClassCastException.
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue((String) value);
        } else {
            ((android.preference.TwoStatePreference) preference).setChecked((Boolean) value);
        }
    }

    @Test
    public void settingsOpenWithEveryPreferenceAndThePrivacyEntriesStartTheTextScreen() {
        // The log is cleared so that the screen-open hit checked at the end must come from this
        // activity start.
        ShadowLog.clear();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        PreferenceScreen root = settings.getPreferenceScreen();
        // The key is the assertion message, so a missing preference fails with its own key.
        for (String key : new String[]{"auto_refresh", "font", "vibrate", Settings.LEFT_HANDED_KEY, Settings.INPUT_KEY}) {
            assertTrue(key, root.findPreference(key) != null);
        }
        List<Intent> texts = new ArrayList<>();
        for (int i = 0; i < root.getPreferenceCount(); i++) {
            if (root.getPreference(i).getIntent() != null) {
                texts.add(root.getPreference(i).getIntent());
            }
        }
        // Only root entries with an intent are collected, in screen order. So there must be
        // exactly two of them, user statistics first and privacy policy second, matching the rows
        // of shown.
        assertEquals(2, texts.size());
        int[][] shown = {{R.string.user_statistics, R.string.user_statistics_content}, {R.string.privacy_policy, R.string.privacy_policy_content}};
        for (int i = 0; i < 2; i++) {
            assertEquals(TextActivity.class.getName(), texts.get(i).getComponent().getClassName());
            // The extras hold resource ids, not text. The -1 default makes a missing extra fail
            // the comparison.
            assertEquals(shown[i][0], texts.get(i).getIntExtra("EXTRA_TITLE", -1));
            assertEquals(shown[i][1], texts.get(i).getIntExtra("EXTRA_CONTENT_TEXT", -1));
        }
        assertTrue(AppTestSupport.logged("ATInternet", "screen name=settings.open"));
    }

    @Test
    public void aChosenFontAndLeftHandedTakeEffectInMain() {
        ActivityController<Main> controller = AppTestSupport.launchMain();
        Main main = controller.get();
        View controls = main.findViewById(R.id.controls);
        assertEquals(View.LAYOUT_DIRECTION_LTR, controls.getLayoutDirection());
        // Main is stopped but not destroyed. The same instance, and the controls view fetched
        // above, are checked again after the restart.
        controller.pause().stop();

        ActivityController<Settings> settingsController = Robolectric.buildActivity(Settings.class).setup();
        PreferenceScreen root = settingsController.get().getPreferenceScreen();
        choose(root.findPreference("font"), "DejaVuSansMono-Bold.ttf");
        choose(root.findPreference(Settings.LEFT_HANDED_KEY), true);
        settingsController.pause().stop().destroy();

        // The restart, start and resume path is where Main must pick up the stored font and hand.
        // The assertions read the same view objects as before the change, so Main has to update
        // them in place.
        controller.restart().start().resume();
        Typeface typeface = ((TextView) main.findViewById(R.id.teletekstView)).getTypeface();
        ShadowLegacyTypeface shadow = Shadow.extract(typeface);
        // Robolectric's legacy typeface shadow keeps the family name the font was loaded from.
        // Matching its ending ties the text view to the chosen font file.
        assertTrue(shadow.getFontDescription().getFamilyName().endsWith("DejaVuSansMono-Bold.ttf"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, controls.getLayoutDirection());
    }
}
