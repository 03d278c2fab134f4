/*
 * Declares a Dagger Factory for EnrollmentPricingViewModel. Its ScopeMetadata and
 * QualifierMetadata annotations carry no values, so the binding is recorded as unscoped and
 * unqualified.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentPricingViewModel_Factory implements Factory<EnrollmentPricingViewModel> {
    @Override
    public EnrollmentPricingViewModel get() {
        throw null;
    }
}
