/*
 * Wraps one native blur-detection call whose library is loaded at class initialization.
 */
package com.hzy.blur.detector;

public abstract class BlurDetectorApi {
    static {
        try {
            System.loadLibrary("blurdetector");
        } catch (Exception ignore) {
        }
    }

    /**
     * Implemented in native code, so the static loader must succeed before calling.
     */
    public static native double detectFromPath(String path);
}
