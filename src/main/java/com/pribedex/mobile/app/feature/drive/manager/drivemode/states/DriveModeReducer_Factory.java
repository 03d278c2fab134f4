/*
 * Dagger Factory for DriveModeReducer whose get() builds a new reducer with the no-argument
 * constructor on every call, so it caches nothing and callers never share an instance through it.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeReducer_Factory implements Factory<DriveModeReducer> {
    @Override
    public final DriveModeReducer get() {
        return new DriveModeReducer();
    }

    public static final class InstanceHolder {
    }
}
