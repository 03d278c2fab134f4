/*
 * Dagger factory that supplies AlertSettingsRepository in test builds, handing each get() call to
 * the singleton TestAlertSettingsRepositoryModule.INSTANCE.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di.testing;

import com.pribedex.mobile.app.core.domain.alertSettings.AlertSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAlertSettingsRepositoryModule_ProvideFakeAlertSettingsRepositoryFactory implements Factory<AlertSettingsRepository> {
  @Override
  public final AlertSettingsRepository get() {
    // The module's provider method runs on every call, because this factory keeps no instance of
    // its own to return again.
    return TestAlertSettingsRepositoryModule.INSTANCE.provideFakeAlertSettingsRepository();
  }

  public static final class InstanceHolder {
  }
}
