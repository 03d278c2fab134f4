/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call, regardless of state; its
 * nested InstanceHolder class declares nothing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class EnrollmentRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
