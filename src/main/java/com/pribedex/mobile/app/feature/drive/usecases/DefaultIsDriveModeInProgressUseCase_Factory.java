/*
 * Dagger Factory bound to DefaultIsDriveModeInProgressUseCase, the object the dependency graph
 * calls get() on whenever it needs that use case.
 */
package com.pribedex.mobile.app.feature.drive.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultIsDriveModeInProgressUseCase_Factory implements Factory<DefaultIsDriveModeInProgressUseCase> {
  @Override
  public DefaultIsDriveModeInProgressUseCase get() {
    throw null;
  }
}
