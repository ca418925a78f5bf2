/*
 * Drives the update prompt and the promo screen. The stub server serves an update description
 * chosen per test from stubs/server/updates. Because the Updater is a single static instance, it
 * is reset by reflection before each test so that each launch of Main checks again. The update
 * tests then check the AlertDialog Main shows: whether it can be cancelled, what its buttons do,
 * and the "updateAfter" time stored when the optional one is closed. The last test checks what
 * NosAppRedirect logs, starts and finishes.
 */
package nl.alvelia.teletekst.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.eoffice.android.R;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import nl.alvelia.teletekst.AppTestSupport;
import nl.alvelia.teletekst.util.Updater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndPromoTest {

    @Before
    public void freshApp() throws ReflectiveOperationException {
        AppTestSupport.startStubServer();
        // The Updater is one per process; each test here is a new app start.
        Field instance = Updater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Forgets dialogs from earlier tests, so getLatestAlertDialog sees only this test's
        // dialog.
        ShadowAlertDialog.reset();
    }

    @After
    public void noUpdate() {
        // Cleared after each test so the stub serves no update file to later tests.
        StubServer.setUpdateFile(null);
    }

    private static void serve(String update) {
        StubServer.setUpdateFile(Paths.get("stubs/server/updates", update));
    }

    @Test
    public void anOptionalUpdateWaitsADayAfterSluiten() {
        serve("optional.json");
        ActivityController<Main> controller = AppTestSupport.launchMain();
        // The update check runs after launch and off the test's call, so the test waits for the
        // dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update versie 2.9.0", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());

        // The clock read before the click bounds the stored time from below and the clock read
        // after bounds it from above, each shifted by DELAY_TIME.
        long before = System.currentTimeMillis();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        long updateAfter = PreferenceManager.getDefaultSharedPreferences(controller.get()).getLong("updateAfter", -1);
        assertTrue(updateAfter >= before + Updater.DELAY_TIME && updateAfter <= System.currentTimeMillis() + Updater.DELAY_TIME);

        ShadowAlertDialog.reset();
        ShadowLog.clear();
        // Pause and resume make Main check for updates again. With updateAfter still in the
        // future, the updater logs that it ignores the update and shows no dialog.
        controller.pause().resume();
        waitFor(() -> ShadowLog.getLogsForTag("teletekst").stream().anyMatch(l -> l.msg.equals("ignore on users demand")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRequiredUpdateCannotBeDismissedAndDownloadOpensItsUrl() {
        serve("required.json");
        Main main = AppTestSupport.launchMain().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // A required update hides the negative button, so the dialog can only be left through the
        // download button.
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=nl.alvelia.teletekst", download.getDataString());
    }

    @Test
    public void theAppsOwnVersionShowsNothing() {
        serve("current.json");
        ShadowLog.clear();
        AppTestSupport.launchMain();
        waitFor(() -> ShadowLog.getLogsForTag("teletekst").stream().anyMatch(l -> l.msg.equals("(updater) completed")));
        // Idling after completion lets any posted dialog appear before the null check.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thePromoScreenClosesOrOpensTheStoreAndReportsItsView() {
        ShadowLog.clear();
        NosAppRedirect redirect = Robolectric.buildActivity(NosAppRedirect.class).setup().get();
        // Setup alone logs the promo view under the comScore tag.
        assertTrue(AppTestSupport.logged("comScore", "view {name=nos.teletekst.promo.nosapp}"));
        redirect.findViewById(R.id.download).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=nl.alvelia.app", shadowOf(redirect).getNextStartedActivity().getDataString());
        assertTrue(redirect.isFinishing());

        // A second instance is built for the close path, because the first one is already
        // finishing.
        NosAppRedirect closing = Robolectric.buildActivity(NosAppRedirect.class).setup().get();
        closing.findViewById(R.id.close).performClick();
        assertTrue(closing.isFinishing());
        assertNull(shadowOf(closing).getNextStartedActivity());
    }
}
