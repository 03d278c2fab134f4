/*
 * Dagger Factory type declared for EnrollmentRegistrationViewModel under the Factory interface,
 * with the scope and qualifier metadata annotations attached.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class EnrollmentRegistrationViewModel_Factory implements Factory<EnrollmentRegistrationViewModel> {
    @Override
    public final EnrollmentRegistrationViewModel get() {
        throw null;
    }
}
