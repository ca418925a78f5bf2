// Stand-in for the AT Internet tracker SDK: a screen hit, recorded when sent as a view.
package com.atinternet.tracker;

public class Screen extends Hit {
    private final CustomVars customVars = new CustomVars();

    Screen(Tracker tracker) {
        super(tracker);
    }

    public CustomVars CustomVars() {
        return customVars;
    }

    public void sendView() {
        send("screen", " customVars=" + customVars);
    }
}
