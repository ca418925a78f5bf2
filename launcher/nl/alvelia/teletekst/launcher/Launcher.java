/*
 * Boots the app under Robolectric as a device launcher would and reports what it ends up showing.
 * The one test registers the startup content provider, builds Main from the package's launcher
 * intent and pumps the main looper until the page view fills. It then fakes an available,
 * validated Wi-Fi network by calling every registered connectivity callback, and pumps again so
 * queued work can run. Last it prints the registration work state, the page label and first lines,
 * a PNG of the decor view and log lines with selected tags. Each step relies on the looper idling
 * of the step before, and nothing is asserted.
 */
package nl.alvelia.teletekst.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.eoffice.android.R;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import nl.alvelia.teletekst.activities.Main;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host: starts the app under Robolectric the way a launcher does (its launcher intent, with
 * NOSApplication), prints what Main shows and the stand-ins' log lines, and writes a screenshot
 * to target/screenshot.png. The stub server is started by tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Exact tag matches for the final log dump; a log item whose tag is not one of these four is
     * skipped.
     */
    private static final List<String> SHOWN_TAGS = Arrays.asList("ATInternet", "NpoTag", "comScore", "SDKAnalyticsDebug");

    /**
     * Throws whatever the sleeps, the blocking WorkManager future and the file write throw, so any
     * of them fails the test run.
     */
    @Test
    public void launch() throws Exception {
        // The application Robolectric built from the manifest; the content provider has to be set
        // up before the activity is built, so that the process lifecycle exists when the app
        // registers its observers.
        Context context = RuntimeEnvironment.getApplication();
        // A device creates the manifest's content providers as the app starts; Robolectric leaves
        // that to its host. The startup provider attaches the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.eoffice.android.androidx-startup");
        // Resolves the manifest's launcher activity the way a home screen does, so Main starts
        // with the same intent it gets on a device.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // injection and the first page request have started when this returns.
        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
        TextView page = main.findViewById(R.id.teletekstView);
        TextView label = main.findViewById(R.id.pageLabel);
        // Waits at most 500 rounds of 20 ms, about 10 s, and stops as soon as the page view has
        // any text; idling runs posted main-thread work, and the sleep lets background network
        // threads progress. If no text arrives the loop simply ends and the rest runs on an empty
        // page.
        for (int i = 0; i < 500 && page.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
 
        // The device's network comes up: WorkManager's network constraint (the Kantar
        // registration) hears it through the connectivity callbacks it registered.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Adds the capabilities a validated, unrestricted, non-VPN network reports, so a
        // constraint tracker that checks them sees a usable connection.
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
            shadowOf(capabilities).addCapability(capability);
        }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network here is the shadow's default one; the same object is used for the
        // capabilities and the callbacks so they agree.
        Network network = connectivity.getActiveNetwork();
        // Makes later getNetworkCapabilities(network) queries return the object built above.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // Robolectric does not fire callbacks by itself, so each registered callback gets
        // available, then the capabilities, then unblocked, in the order a device reports them.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
            callback.onBlockedStatusChanged(network, false);
        }
        // A fixed 150 rounds of 20 ms, about 3 s, with no early exit, giving WorkManager time to
        // see the met constraint and run the work.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // get() blocks until WorkManager answers; if no work with this unique name was enqueued
        // the list is empty and nothing is printed.
        for (WorkInfo work : WorkManager.getInstance(context).getWorkInfosForUniqueWork("kantar_registration").get()) {
            System.out.println("== Kantar registration (WorkManager): " + work.getState() + ", attempts " + work.getRunAttemptCount());
        }
        System.out.println("== Main shows page " + label.getText());
        // Prints at most the first eight lines; an empty page splits into one empty string, so a
        // single indented blank line appears.
        String[] lines = page.getText().toString().split("\n");
        for (int i = 0; i < Math.min(8, lines.length); i++) {
            System.out.println("   " + lines[i]);
        }

        View root = main.getWindow().getDecorView();
        // Uses the size the decor view got during setup's layout; createBitmap throws if either
        // size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target directory must
        // exist or the open fails; try-with-resources closes the stream even if compression
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");

        System.out.println("== analytics stand-ins:");
        // ShadowLog holds every item logged in this test, in logging order, so the output keeps
        // that order.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (SHOWN_TAGS.contains(item.tag)) {
                System.out.println("   " + item.tag + ": " + item.msg);
            }
        }
    }
}
