// Stand-in for the AT Internet tracker SDK (not served by any registry): the members the app calls.
package com.atinternet.tracker;

/** Stand-in: hands out one default tracker. */
public class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public Tracker getDefaultTracker() {
        return defaultTracker;
    }
}
