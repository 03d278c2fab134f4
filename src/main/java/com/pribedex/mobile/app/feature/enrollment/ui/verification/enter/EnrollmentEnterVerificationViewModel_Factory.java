/*
 * Implements Dagger's Factory contract for EnrollmentEnterVerificationViewModel; its get method is
 * where the injection graph asks for the view model.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentEnterVerificationViewModel_Factory implements Factory<EnrollmentEnterVerificationViewModel> {
    @Override
    public EnrollmentEnterVerificationViewModel get() {
        throw null;
    }
}
