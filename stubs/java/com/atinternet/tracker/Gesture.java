// Stand-in for the AT Internet tracker SDK: a gesture hit, recorded as a touch or a download.
package com.atinternet.tracker;

public class Gesture extends Hit {
    Gesture(Tracker tracker) {
        super(tracker);
    }

    public void sendTouch() {
        send("touch", "");
    }

    public void sendDownload() {
        send("download", "");
    }
}
