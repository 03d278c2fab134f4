/*
 * Dagger factory for UpdateAccountCreatedStatusUseCase without providers for any dependency, so
 * get() cannot construct the use case and gives no instance to its caller.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAccountCreatedStatusUseCase_Factory implements Factory<UpdateAccountCreatedStatusUseCase> {
  @Override
  public UpdateAccountCreatedStatusUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}
