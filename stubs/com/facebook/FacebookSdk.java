// Stand-in for the Facebook SDK's FacebookSdk: only records that the app initialized it.
package com.facebook;

public final class FacebookSdk {
    private static boolean fullyInitialized;

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    public static boolean isFullyInitialized() {
        return fullyInitialized;
    }
}
