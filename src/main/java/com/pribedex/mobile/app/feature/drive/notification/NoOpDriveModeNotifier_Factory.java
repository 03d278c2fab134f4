/*
 * Dagger Factory whose get() returns a new NoOpDriveModeNotifier from its no-argument constructor
 * each time it is called; nothing is cached, so two calls yield two distinct instances.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpDriveModeNotifier_Factory implements Factory<NoOpDriveModeNotifier> {
    @Override
    public final NoOpDriveModeNotifier get() {
        return new NoOpDriveModeNotifier();
    }

    public static final class InstanceHolder {
    }
}
