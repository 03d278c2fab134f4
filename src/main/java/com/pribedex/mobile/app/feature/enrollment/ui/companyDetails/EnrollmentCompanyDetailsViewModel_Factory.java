/*
 * Dagger Factory type for EnrollmentCompanyDetailsViewModel, marked DaggerGenerated with scope and
 * qualifier metadata; get is the javax.inject.Provider method it overrides.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentCompanyDetailsViewModel_Factory implements Factory<EnrollmentCompanyDetailsViewModel> {

    @Override // javax.inject.Provider
    public final EnrollmentCompanyDetailsViewModel get() {
        throw null;
    }
}
