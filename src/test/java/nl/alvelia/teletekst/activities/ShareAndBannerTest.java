/*
 * Covers sharing a page as an image and the football scores banner, driven through Main's menu and
 * dialog fragments. Dialogs are looked up by fragment tag after idling the main looper, and
 * clicked whichever AlertDialog class they use. Sharing first shows a rationale dialog, asks for
 * write permission and records that it asked. A grant leads to a chooser carrying a PNG of the
 * page; a refusal leads to a denied dialog. The banner tests set the per-page counts in the
 * "pageviews" preferences and install a launcher entry for the news app, then check on the
 * ATInternet log tag whether the banner shows and which hits it sends.
 */
package nl.alvelia.teletekst.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.eoffice.android.R;

import java.io.File;

import nl.alvelia.teletekst.AppTestSupport;
import nl.alvelia.teletekst.fragments.WritePermissionDeniedDialogFragment;
import nl.alvelia.teletekst.fragments.WritePermissionDialogFragment;
import nl.alvelia.teletekst.voetbalscores.VoetbalscoresDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static nl.alvelia.teletekst.AppTestSupport.logged;
import static nl.alvelia.teletekst.AppTestSupport.pageText;
import static nl.alvelia.teletekst.AppTestSupport.typePage;
import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAndBannerTest {

    @Before
    public void startServer() {
        AppTestSupport.startStubServer();
        ShadowLog.clear();
    }

    private static Fragment shown(Main main, String tag) {
        // Idling first lets pending fragment transactions commit. A dialog just added is then
        // found, and one just dismissed is gone.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks a button of a dialog fragment's AlertDialog, the platform's or AppCompat's. */
    private static void click(Fragment fragment, int button) {
        // The fragment may build either the platform's or AppCompat's AlertDialog, so both are
        // handled.
        android.app.Dialog dialog = ((DialogFragment) fragment).getDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Idling after the click lets its effects happen before the caller checks them: dismissal,
        // new fragments and started activities.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareAsksForPermissionThenOffersAnImageOfThePage() {
        Main main = AppTestSupport.launchMain().get();
        shadowOf(main).clickMenuItem(R.id.menu_share);
        Fragment ask = shown(main, "writePermission");
        assertTrue(ask instanceof WritePermissionDialogFragment);
        // Positive on the rationale dialog requests the permission and writes
        // HAS_REQUESTED_STORAGE_PERMISSION_KEY into the default preferences.
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Settings.HAS_REQUESTED_STORAGE_PERMISSION_KEY, false));

        // Granting in the shadow application and then calling the result callback by hand play the
        // part of the system's permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(Main.REQUEST_WRITE_PERMISSION, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image URI comes from the app's file provider authority. The read grant flag lets the
        // chosen app open it.
        assertEquals("nl.alvelia.teletekst.provider", image.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The page is rendered to a PNG under files/shared_images before the chooser starts. A
        // non-empty file shows it was written.
        assertTrue(new File(main.getFilesDir(), "shared_images/teletekst.png").length() > 0);
    }

    @Test
    public void aRefusedPermissionShowsTheDeniedDialog() {
        Main main = AppTestSupport.launchMain().get();
        // The permission is requested directly, without the rationale dialog.
        main.requestWritePermission();
        // Takes one entry off Robolectric's queue of started activities, so the null check at the
        // end sees only what the later share click starts.
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(Main.REQUEST_WRITE_PERMISSION, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shown(main, "writePermissionDenied") instanceof WritePermissionDeniedDialogFragment);
        click(shown(main, "writePermissionDenied"), DialogInterface.BUTTON_POSITIVE);
        // Positive on the denied dialog only closes it.
        assertNull(shown(main, "writePermissionDenied"));

        // Asked before and refused: sharing goes straight to the denied dialog.
        shadowOf(main).clickMenuItem(R.id.menu_share);
        assertTrue(shown(main, "writePermissionDenied") instanceof WritePermissionDeniedDialogFragment);
        assertNull(shown(main, "writePermission"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theScoresBannerShowsOn818WithoutTheNewsAppAndTracksItsButtons() {
        Main main = AppTestSupport.launchMain().get();
        typePage(main, "818");
        // The page loads asynchronously from the stub server, so the test waits for its text
        // before looking for the banner.
        waitFor(() -> pageText(main).startsWith("EREDIVISIE 818"));
        Fragment banner = shown(main, "voetbalscores");
        assertTrue(banner instanceof VoetbalscoresDialog);
        // Showing the banner logs a screen hit under the ATInternet tag.
        assertTrue(logged("ATInternet", "screen name=nos-app.banner.scorebord.display"));
        click(banner, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=nl.alvelia.app"));
        // The download hit is logged some time after the click, so the test waits for it rather
        // than asserting at once.
        waitFor(() -> logged("ATInternet", "download name=nos-app.banner.scorebord.download"));
    }

    @Test
    public void theBannerRuleRestsOnTheViewCountAndTheNewsApp() {
        // The "pageviews" preferences hold one view count per page number. Presetting the count
        // decides which view the next load is.
        android.content.SharedPreferences views = RuntimeEnvironment.getApplication().getSharedPreferences("pageviews", 0);
        views.edit().putInt("818", 1).commit();
        Main main = AppTestSupport.launchMain().get();
        typePage(main, "818");
        waitFor(() -> pageText(main).startsWith("EREDIVISIE 818"));
        // Preset 1, so this load is the second view: the count goes to 2 and no banner appears.
        assertNull(shown(main, "voetbalscores"));
        assertEquals(2, views.getInt("818", 0));

        // The sixth view shows it again, then cancel closes it and is tracked.
        views.edit().putInt("818", 5).commit();
        // Preset 5, so the refresh makes this the sixth view and the banner appears once the
        // reload finishes.
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        waitFor(() -> shown(main, "voetbalscores") != null);
        click(shown(main, "voetbalscores"), DialogInterface.BUTTON_NEGATIVE);
        // Cancel is tracked after the click, so the test waits for the touch hit.
        waitFor(() -> logged("ATInternet", "touch name=nos-app.banner.scorebord.cancel"));

        // With the news app installed the banner stays away.
        ComponentName newsApp = new ComponentName(Main.NEWS_APP_PACKAGE, Main.NEWS_APP_PACKAGE + ".Start");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering an activity of Main.NEWS_APP_PACKAGE with a launcher intent filter makes the
        // package manager report the news app as installed.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(newsApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(newsApp, launcher);
        views.edit().putInt("818", 10).commit();
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        // The count reaching 11 shows that this view was handled. The extra idle lets any dialog
        // it posted appear first.
        waitFor(() -> views.getInt("818", 0) == 11);
        ShadowLooper.idleMainLooper();
        // Exactly one display hit over the whole test, from the sixth view. The eleventh view,
        // with the news app installed, adds none.
        assertEquals(1, ShadowLog.getLogsForTag("ATInternet").stream().filter(l -> l.msg.startsWith("screen name=nos-app.banner.scorebord.display")).count());
    }
}
