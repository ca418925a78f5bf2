/*
 * TextActivity takes a title and a body as string resource ids in its intent and shows them. It
 * finishes on up navigation, and finishes during setup when the content extra is missing.
 */
package nl.alvelia.teletekst.activities;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.eoffice.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void showsTitleAndTextGivenByResourceIds() {
        // createIntent stores both ids as extras, the same extras SettingsTest reads as
        // EXTRA_TITLE and EXTRA_CONTENT_TEXT.
        Intent intent = TextActivity.createIntent(RuntimeEnvironment.getApplication(), R.string.privacy_policy, R.string.privacy_policy_content);
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.privacy_policy_content), ((TextView) activity.findViewById(R.id.content)).getText().toString());
        assertFalse(activity.isFinishing());
        // Up navigation finishes the activity; it does not start a parent screen.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWhenAnExtraIsMissing() {
        // Only the title extra is set. With no content id the activity finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("EXTRA_TITLE", R.string.privacy);
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
