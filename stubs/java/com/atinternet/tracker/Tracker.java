// Stand-in for the AT Internet tracker SDK: keeps its configuration and records every hit it is
// given (one log line each) instead of sending it.
package com.atinternet.tracker;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    static final String TAG = "ATInternet";

    private final Map<String, Object> config = new HashMap<>();

    public void setConfig(HashMap<String, Object> newConfig, SetConfigCallback callback) {
        config.putAll(newConfig);
        if (callback != null) {
            callback.setConfigEnd();
        }
    }

    void send(String hit) {
        Log.i(TAG, hit + " site=" + config.get("site"));
    }

    public Screens Screens() {
        return new Screens(this);
    }

    public Gestures Gestures() {
        return new Gestures(this);
    }
}
