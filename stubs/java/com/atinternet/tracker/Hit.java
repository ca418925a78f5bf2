// Stand-in for the AT Internet tracker SDK: the fields screens and gestures share.
package com.atinternet.tracker;

abstract class Hit {
    final Tracker tracker;
    private String name;
    private String chapter1;
    private String chapter2;
    private String chapter3;
    private int level2;

    Hit(Tracker tracker) {
        this.tracker = tracker;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getChapter1() { return chapter1; }
    public void setChapter1(String chapter1) { this.chapter1 = chapter1; }
    public String getChapter2() { return chapter2; }
    public void setChapter2(String chapter2) { this.chapter2 = chapter2; }
    public String getChapter3() { return chapter3; }
    public void setChapter3(String chapter3) { this.chapter3 = chapter3; }
    public void setLevel2(int level2) { this.level2 = level2; }

    void send(String type, String extra) {
        tracker.send(type + " name=" + name + " chapters=" + chapter1 + "/" + chapter2 + "/" + chapter3
                + " level2=" + level2 + extra);
    }
}
