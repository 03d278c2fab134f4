/*
 * Dagger Factory bound to SoundDriveModeNotifier; the graph requests the notifier only through
 * get(), and the class keeps no state.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundDriveModeNotifier_Factory implements Factory<SoundDriveModeNotifier> {
    @Override
    public final SoundDriveModeNotifier get() {
        throw null;
    }
}
