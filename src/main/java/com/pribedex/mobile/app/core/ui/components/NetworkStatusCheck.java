/*
 * Lets one class back two boolean lambdas over the same NetworkStatus. invoke reads getHasInternet
 * on every call, so each result reflects the status at call time rather than a value captured at
 * construction.
 */
package com.pribedex.mobile.app.core.ui.components;

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 reports whether the network is unavailable, any other variant whether it is available.
 */
public final class NetworkStatusCheck implements Function0 {
    public final int variant;
    public final NetworkStatus networkStatus;

    public NetworkStatusCheck(NetworkStatus networkStatus, int variant) {
        this.variant = variant;
        this.networkStatus = networkStatus;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (variant) {
            case 0:
                result = !networkStatus.getHasInternet();
                break;
            default:
                result = networkStatus.getHasInternet();
                break;
        }
        // The boolean is boxed on return because Function0 yields an Object.
        return result;
    }
}
