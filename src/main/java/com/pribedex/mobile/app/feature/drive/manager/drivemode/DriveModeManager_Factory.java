/*
 * Dagger Factory for DriveModeManager, carrying scope and qualifier metadata annotations and a
 * get() typed to return that manager, with no fields.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeManager_Factory implements Factory<DriveModeManager> {
    @Override
    public final DriveModeManager get() {
        throw null;
    }
}
