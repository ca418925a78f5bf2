// Stand-in for the AT Internet tracker SDK: called once a configuration is applied.
package com.atinternet.tracker;

public interface SetConfigCallback {
    void setConfigEnd();
}
