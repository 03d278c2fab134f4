/*
 * Dagger Factory that supplies a Boolean for the import vehicles view model key module. get
 * returns Boolean.TRUE on every call, and the nested InstanceHolder is empty.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentImportVehiclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
    }

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
