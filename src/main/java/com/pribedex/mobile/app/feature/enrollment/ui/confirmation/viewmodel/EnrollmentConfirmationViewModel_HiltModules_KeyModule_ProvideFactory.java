/*
 * Dagger factory whose get returns true on every call and needs no dependencies. The nested
 * InstanceHolder class declares no members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return true;
    }
}
