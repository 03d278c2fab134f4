/*
 * Factory implementation for DriveModeAlertReducer; Dagger requests the reducer through get(), the
 * only method here, and the class carries no fields.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeAlertReducer_Factory implements Factory<DriveModeAlertReducer> {
    @Override
    public final DriveModeAlertReducer get() {
        throw null;
    }
}
