/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call; the nested
 * InstanceHolder class is empty.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentCompanyDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * No state is read, so repeated calls give the same boxed TRUE.
     */
    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
