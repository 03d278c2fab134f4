/*
 * Dagger Factory bound to GetAlertImageUseCase, through whose get() the dependency graph asks for
 * the alert image use case.
 */
package com.pribedex.mobile.app.feature.drive.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAlertImageUseCase_Factory implements Factory<GetAlertImageUseCase> {
  @Override
  public GetAlertImageUseCase get() {
    throw null;
  }
}
