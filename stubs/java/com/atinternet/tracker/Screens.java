// Stand-in for the AT Internet tracker SDK: makes screen hits for its tracker.
package com.atinternet.tracker;

public class Screens {
    private final Tracker tracker;

    Screens(Tracker tracker) {
        this.tracker = tracker;
    }

    public Screen add() {
        return new Screen(tracker);
    }
}
