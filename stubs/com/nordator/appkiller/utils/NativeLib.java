package com.nordator.appkiller.utils;

/**
 * Stand-in for the app's native library, which is not here: it holds no key, so nothing hidden
 * is revealed and purchases stay unverified.
 */
public final class NativeLib {
    public static final NativeLib INSTANCE = new NativeLib();

    public final String getKey() {
        return null;
    }
}
