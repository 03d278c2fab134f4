/*
 * Implements Factory for BypassWebsocketMessageTracker; the class holds no fields, and get() is
 * the one call Dagger makes to request a tracker.
 */
package com.pribedex.mobile.app.feature.drive.bypass;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BypassWebsocketMessageTracker_Factory implements Factory<BypassWebsocketMessageTracker> {
    @Override
    public final BypassWebsocketMessageTracker get() {
        throw null;
    }
}
