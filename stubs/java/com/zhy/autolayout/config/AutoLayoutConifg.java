// Stand-in for the AutoLayout library (com.zhy:autolayout, not served by Maven Central).
// The configuration singleton App sets up at start (the misspelt name is the library's).
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean mUseDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measure against the whole device screen rather than the area below the status bar. */
    public AutoLayoutConifg useDeviceSize() {
        // Only stored here; the library reads it when it measures the screen.
        mUseDeviceSize = true;
        return this;
    }
}
