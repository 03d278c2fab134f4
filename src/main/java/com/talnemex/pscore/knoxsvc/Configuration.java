package com.talnemex.pscore.knoxsvc;

/**
 * API level of this Knox utilities client and the service levels it can work with.
 */
public final class Configuration {

    public static final int API_LEVEL = 9;

    private Configuration() {
    }

    /**
     * A service at or below the client's level is compatible; a newer service decides itself
     * through isApiCompatible.
     */
    public static boolean isCompatible(int serviceApiLevel) {
        return serviceApiLevel > 0 && serviceApiLevel <= API_LEVEL;
    }
}
