// Stand-in for the AT Internet tracker SDK: makes touch and download hits for its tracker.
package com.atinternet.tracker;

public class Gestures {
    private final Tracker tracker;

    Gestures(Tracker tracker) {
        this.tracker = tracker;
    }

    public Gesture add() {
        return new Gesture(tracker);
    }
}
