/*
 * Dagger Factory typed to BypassWebSocketDelegate, exposing get() as its only provisioning method
 * and keeping no state of its own between calls.
 */
package com.pribedex.mobile.app.feature.drive.bypass;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BypassWebSocketDelegate_Factory implements Factory<BypassWebSocketDelegate> {
    @Override
    public final BypassWebSocketDelegate get() {
        throw null;
    }
}
