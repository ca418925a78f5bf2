package nl.alvelia.teletekst.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.eoffice.android.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import nl.alvelia.teletekst.activities.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host: starts the app under Robolectric the way a launcher does (its launcher intent, with
 * NOSApplication), prints what Main shows and the stand-ins' log lines, and writes a screenshot
 * to target/screenshot.png. The stub server is started by tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static final List<String> SHOWN_TAGS = Arrays.asList("ATInternet", "NpoTag", "comScore", "SDKAnalyticsDebug");

    @Test
    public void launch() throws IOException, InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
        TextView page = main.findViewById(R.id.teletekstView);
        TextView label = main.findViewById(R.id.pageLabel);
        for (int i = 0; i < 500 && page.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        System.out.println("== Main shows page " + label.getText());
        String[] lines = page.getText().toString().split("\n");
        for (int i = 0; i < Math.min(8, lines.length); i++) {
            System.out.println("   " + lines[i]);
        }

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");

        System.out.println("== analytics stand-ins:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (SHOWN_TAGS.contains(item.tag)) {
                System.out.println("   " + item.tag + ": " + item.msg);
            }
        }
    }
}
