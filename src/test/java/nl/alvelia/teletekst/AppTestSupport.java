package nl.alvelia.teletekst;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import nl.alvelia.teletekst.activities.Main;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/** Starts the stub server and the app the way its users do, and waits for what it loads. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void startStubServer() {
        try {
            StubServer.start(StubServer.DEFAULT_PORT);
            StubServer.setPagesDir(Paths.get("stubs/server/pages"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Main, started from the launcher intent, after its start page has loaded. */
    public static ActivityController<Main> launchMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, launch).setup();
        waitFor(() -> pageText(controller.get()).length() > 0);
        return controller;
    }

    public static String pageText(Main main) {
        return ((TextView) main.findViewById(com.eoffice.android.R.id.teletekstView)).getText().toString();
    }

    /** Types into the page label as a user does: focus first, then the digits. */
    public static void typePage(Main main, String input) {
        TextView label = main.findViewById(com.eoffice.android.R.id.pageLabel);
        label.requestFocus();
        label.setText(input);
    }

    /** Whether a line that starts with start was logged under tag. */
    public static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    public static String pageLabel(Main main) {
        return ((TextView) main.findViewById(com.eoffice.android.R.id.pageLabel)).getText().toString();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met within 10 seconds");
    }
}
