/*
 * Dagger factory type for EnrollmentConfirmationViewModel. Its get never returns an instance,
 * because throw null raises a NullPointerException on every call.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentConfirmationViewModel_Factory implements Factory<EnrollmentConfirmationViewModel> {
    @Override // javax.inject.Provider
    public final EnrollmentConfirmationViewModel get() {
        throw null;
    }
}
