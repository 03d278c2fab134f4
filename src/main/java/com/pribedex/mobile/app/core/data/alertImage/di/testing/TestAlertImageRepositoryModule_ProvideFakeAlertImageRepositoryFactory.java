/*
 * Dagger factory that supplies AlertImageRepository in test builds, handing each get() call to the
 * singleton TestAlertImageRepositoryModule.INSTANCE.
 */
package com.pribedex.mobile.app.core.data.alertImage.di.testing;

import com.pribedex.mobile.app.core.domain.alertImage.AlertImageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAlertImageRepositoryModule_ProvideFakeAlertImageRepositoryFactory implements Factory<AlertImageRepository> {
  @Override
  public final AlertImageRepository get() {
    // The module's provider method runs on every call, because this factory keeps no instance of
    // its own to hand back.
    return TestAlertImageRepositoryModule.INSTANCE.provideFakeAlertImageRepository();
  }

  public static final class InstanceHolder {
  }
}
