/*
 * Dagger Factory typed to FusedDriveModeNotifier; get() is its single provisioning method, and the
 * class holds no fields or state.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FusedDriveModeNotifier_Factory implements Factory<FusedDriveModeNotifier> {
    @Override
    public final FusedDriveModeNotifier get() {
        throw null;
    }
}
