package com.nordator.appkiller.utils;

/**
 * Stand-in for the app's native library, which is not here: it holds no key (its key and ad unit
 * id are empty), so nothing hidden is revealed and purchases stay unverified.
 */
public final class NativeLib {
    public static final NativeLib INSTANCE = new NativeLib();

    public final String getKey() {
        return "";
    }

    public final String c() {
        return "";
    }
}
