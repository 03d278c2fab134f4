/*
 * Declares a Dagger Factory for EnrollmentImportVehiclesViewModel. Its ScopeMetadata and
 * QualifierMetadata annotations carry no values, so the binding is recorded as unscoped and
 * unqualified.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentImportVehiclesViewModel_Factory implements Factory<EnrollmentImportVehiclesViewModel> {
    @Override
    public EnrollmentImportVehiclesViewModel get() {
        throw null;
    }
}
