/*
 * Robolectric tests of reading pages in Main against the stub server. They cover opening pages by
 * typing, by links, buttons, swipes and fast links, and walking back through the history. They
 * also cover error toasts, the subpage input setting, the page label's back key, manual and
 * automatic refresh, and tracking. Several tests point the stub server at an empty or hand-written
 * temp folder midway, to prove whether a step fetches a page. The @After step puts the shared
 * folder back for the next test.
 */
package nl.alvelia.teletekst.activities;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.eoffice.android.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import nl.alvelia.teletekst.AppTestSupport;
import nl.alvelia.teletekst.view.PageLabel;
import nl.alvelia.teletekst.view.TeletekstView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import stubserver.StubServer;


import static nl.alvelia.teletekst.AppTestSupport.logged;
import static nl.alvelia.teletekst.AppTestSupport.pageLabel;
import static nl.alvelia.teletekst.AppTestSupport.pageText;
import static nl.alvelia.teletekst.AppTestSupport.typePage;
import static nl.alvelia.teletekst.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainReadingTest {
    /**
     * Set by start and read by the helpers, so start must come first in each test.
     */
    private Main main;

    /**
     * Only starts the server. Each test launches Main itself so it can store preferences first.
     */
    @Before
    public void launch() {
        AppTestSupport.startStubServer();
    }

    @After
    public void restorePages() {
        // Put back after each test, since several tests redirect the server to temp folders.
        StubServer.setPagesDir(Paths.get("stubs/server/pages"));
    }

    private Main start() {
        main = AppTestSupport.launchMain().get();
        return main;
    }

    private void showsPage(String heading) {
        waitFor(() -> pageText(main).startsWith(heading));
    }

    private void tapPageNumberInText(String page) {
        TextView view = main.findViewById(R.id.teletekstView);
        Spanned text = (Spanned) view.getText();
        // Finds the first occurrence of the number and takes the spans over its three characters.
        // Exactly one span there proves TeletekstView linked the number. onClick is then called
        // directly.
        int at = text.toString().indexOf(page);
        ClickableSpan[] spans = text.getSpans(at, at + 3, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    @Test
    public void opensPagesByNumberAndByLinkThenBackWalksTheHistory() throws IOException {
        start();
        // Typing the three digits into the focused label opens the page without any editor action.
        typePage(main, "601");
        showsPage("SPORT INDEX 601");
        tapPageNumberInText("801");
        showsPage("VOETBAL INDEX 801");
        assertEquals("801", pageLabel(main));

        // Back shows the pages left behind from the history, without asking the service again.
        StubServer.setPagesDir(Files.createTempDirectory("nopages"));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(pageText(main).startsWith("SPORT INDEX 601"));
        assertEquals("601", pageLabel(main));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(pageText(main).startsWith("NIEUWS INDEX 101"));
        // At the first page Main is still open; the next back closes it.
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void buttonsSwipesAndFastLinksFollowThePageDataAndVibrateWhenSet() {
        // Set before start so Main reads it at launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("vibrate", true).commit();
        start();
        main.findViewById(R.id.nextPage).performClick();
        showsPage("NIEUWS 102 1/2");
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
        // A page move vibrates for 50 ms.
        assertEquals(50, vibrator.getMilliseconds());
        main.findViewById(R.id.nextSubPage).performClick();
        showsPage("NIEUWS 102 2/2");
        // The label shows a subpage as page-subpage.
        assertEquals("102-2", pageLabel(main));
        main.findViewById(R.id.previousSubPage).performClick();
        showsPage("NIEUWS 102 1/2");

        TeletekstView view = main.findViewById(R.id.teletekstView);
        long now = android.os.SystemClock.uptimeMillis();
        // A fling moving 280 px left and 5 px down over 100 ms, so TeletekstView reports LEFT. In
        // the page data, the page after 102 reached this way is 601.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 300, 100, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 200, 102, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 20, 105, 0));
        showsPage("SPORT INDEX 601");

        // The second fast link is "Weer" and opens 703.
        TextView weather = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.fastLinks)).getChildAt(1);
        assertEquals("Weer", weather.getText().toString());
        weather.performClick();
        showsPage("WEER 703");
    }

    @Test
    public void anUnknownOrUnreadablePageShowsAMessageAndKeepsTheShownPageOffTheHistory() throws IOException {
        start();
        typePage(main, "555");
        // Waits because the answer arrives on another thread.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Pagina 555 is niet beschikbaar.", ShadowToast.getTextOfLatestToast());
        // The shown page and the label stay on 101.
        assertTrue(pageText(main).startsWith("NIEUWS INDEX 101"));
        assertEquals("101", pageLabel(main));

        Path pages = Files.createTempDirectory("pages");
        // A file that is not JSON gives the same message as a missing page.
        Files.write(pages.resolve("556.json"), "geen pagina".getBytes(StandardCharsets.UTF_8));
        StubServer.setPagesDir(pages);
        typePage(main, "556");
        waitFor(() -> "Pagina 556 is niet beschikbaar.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither 555 nor 556 entered the history, so one back closes Main.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void subpageInputDecidesWhetherTypedInputMayNameASubpage() {
        start();
        PageLabel label = main.findViewById(R.id.pageLabel);
        // Whole page numbers (the default): a subpage is not taken, the shown number comes back.
        typePage(main, "102-2");
        // With whole page numbers only, "102-2" is not opened and the label goes back to "101".
        label.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("101", pageLabel(main));

        // With subpages allowed, the same input opens subpage 2 of 102.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Settings.INPUT_KEY, false).commit();
        typePage(main, "102-2");
        label.onEditorAction(EditorInfo.IME_ACTION_GO);
        showsPage("NIEUWS 102 2/2");
    }

    @Test
    public void pageLabelBackKeyPutsTheShownNumberBackWithoutOpeningIt() {
        start();
        PageLabel label = main.findViewById(R.id.pageLabel);
        label.requestFocus();
        label.setText("6");
        // The back key, sent before the keyboard handles it, drops the typed "6" and the label's
        // focus.
        label.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("101", pageLabel(main));
        assertFalse(label.hasFocus());

        // No request and no history entry: one move, then back twice closes Main.
        typePage(main, "601");
        showsPage("SPORT INDEX 601");
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("101", pageLabel(main));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refreshAndAutoRefreshReloadTheShownPageWithoutHistory() throws IOException {
        // Auto refresh after 30 seconds, and vibration on, so any page move would show as a
        // vibration.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("auto_refresh", "30").putBoolean("vibrate", true).commit();
        start();
        Path changed = Files.createTempDirectory("pages");
        // A stub page is a JSON object with its text under "content".
        Files.write(changed.resolve("101.json"), "{\"content\": \"NIEUWS INDEX 101 bijgewerkt\"}".getBytes(StandardCharsets.UTF_8));
        StubServer.setPagesDir(changed);
        // Moves the main looper clock 30 seconds on, which fires the auto refresh of 101.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        showsPage("NIEUWS INDEX 101 bijgewerkt");

        Files.write(changed.resolve("101.json"), "{\"content\": \"NIEUWS INDEX 101 opnieuw\"}".getBytes(StandardCharsets.UTF_8));
        // With the label focused, the number that showing the page puts there opens nothing: no move
        // (it would vibrate) and no reload.
        main.findViewById(R.id.pageLabel).requestFocus();
        // The refresh reloads 101 even though the label is focused.
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        showsPage("NIEUWS INDEX 101 opnieuw");
        // Zero milliseconds means neither the refresh nor the label counted as a move.
        assertEquals(0, shadowOf((android.os.Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        main.getOnBackPressedDispatcher().onBackPressed();
        // The refreshes added no history, so one back closes Main.
        assertTrue(main.isFinishing());
    }

    @Test
    public void shownPagesAndTheMenuAreTracked() {
        // Clears older log lines so only this launch's tracking counts.
        ShadowLog.clear();
        start();
        // Calls onMenuOpened directly, as opening the options menu would.
        main.onMenuOpened(android.view.Window.FEATURE_OPTIONS_PANEL, shadowOf(main).getOptionsMenu());
        // Waits because the tracking line may arrive after the call returns.
        waitFor(() -> logged("ATInternet", "screen name=menu.open"));
        // The trailing space keeps a longer screen name that starts with 101 from matching.
        assertTrue(logged("ATInternet", "screen name=101 "));
    }
}
