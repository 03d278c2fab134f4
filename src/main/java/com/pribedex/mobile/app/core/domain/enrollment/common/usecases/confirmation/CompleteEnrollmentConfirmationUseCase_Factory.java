/*
 * Dagger factory for CompleteEnrollmentConfirmationUseCase; it is given no providers or fields, so
 * get() has nothing to build with and no CompleteEnrollmentConfirmationUseCase comes back from it.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteEnrollmentConfirmationUseCase_Factory implements Factory<CompleteEnrollmentConfirmationUseCase> {
  @Override
  public CompleteEnrollmentConfirmationUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}
