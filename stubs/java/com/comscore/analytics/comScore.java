// Stand-in for the comScore analytics SDK (not served by any registry): keeps the labels it is
// given and records each view, hidden event and foreground change (one log line each).
package com.comscore.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class comScore {
    private static final String TAG = "comScore";
    private static final Map<String, String> labels = new HashMap<>();

    public static void setAppContext(Context context) {
    }

    public static void setLabel(String name, String value) {
        labels.put(name, value);
    }

    public static void view(HashMap<String, String> eventLabels) {
        record("view " + eventLabels);
    }

    public static void hidden(HashMap<String, String> eventLabels) {
        record("hidden " + eventLabels);
    }

    public static void onEnterForeground() {
        record("enterForeground");
    }

    public static void onExitForeground() {
        record("exitForeground");
    }

    private static void record(String event) {
        Log.i(TAG, event + " labels=" + labels);
    }
}
