/*
 * Dagger factory for the AlertEventRepository binding that comes from the fake-repository provider
 * method of TestAlertEventRepositoryModule; the component reaches that binding through this
 * factory's get().
 */
package com.pribedex.mobile.app.core.data.alertEvent.di.testing;

import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAlertEventRepositoryModule_ProvideFakeAlertEventRepositoryFactory implements Factory<AlertEventRepository> {
  @Override
  public final AlertEventRepository get() {
    throw null;
  }
}
