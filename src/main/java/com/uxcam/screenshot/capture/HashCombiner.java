package com.uxcam.screenshot.capture;

public abstract class HashCombiner {
    public static int combineHash(int hash, int pinnedDependenciesHash) {
        // Delegates to a_2.c, passing 31 as the third argument.
        return androidx.activity.a_2.c(hash, pinnedDependenciesHash, 31);
    }
}
