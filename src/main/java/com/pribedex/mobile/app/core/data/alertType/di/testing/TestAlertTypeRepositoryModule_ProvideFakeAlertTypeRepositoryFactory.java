/*
 * Dagger factory for the AlertTypeRepository binding that comes from the fake-repository provider
 * method of TestAlertTypeRepositoryModule; the component reaches that binding through this
 * factory's get().
 */
package com.pribedex.mobile.app.core.data.alertType.di.testing;

import com.pribedex.mobile.app.core.domain.alertType.AlertTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAlertTypeRepositoryModule_ProvideFakeAlertTypeRepositoryFactory implements Factory<AlertTypeRepository> {
  @Override
  public final AlertTypeRepository get() {
    throw null;
  }
}
