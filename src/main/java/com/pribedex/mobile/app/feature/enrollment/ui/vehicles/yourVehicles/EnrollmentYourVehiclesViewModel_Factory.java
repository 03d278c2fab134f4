/*
 * Declares a Dagger Factory for EnrollmentYourVehiclesViewModel. Its ScopeMetadata and
 * QualifierMetadata annotations carry no values, so the binding is recorded as unscoped and
 * unqualified.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentYourVehiclesViewModel_Factory implements Factory<EnrollmentYourVehiclesViewModel> {
    @Override
    public EnrollmentYourVehiclesViewModel get() {
        throw null;
    }
}
