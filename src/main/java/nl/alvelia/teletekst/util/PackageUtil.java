package nl.alvelia.teletekst.util;

import android.content.Context;

public class PackageUtil {

    /** Check if a certain app is installed. */
    public static boolean isLaunchIntentAvailable(Context context, String packageName) {
        // Installed apps without a launcher activity also return false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

}
