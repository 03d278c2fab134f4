/*
 * Combines two hashes as 31 * hash + second; for example, 2 and 5 give 67.
 */
package com.uxcam.screenshot.capture;

public abstract class HashCombiner {
    public static int combineHash(int hash, int pinnedDependenciesHash) {
        return 31 * hash + pinnedDependenciesHash;
    }
}
