package nl.alvelia.teletekst.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /** Large and extra large screens (tablets) count as big screens. */
    public static boolean isBigScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
