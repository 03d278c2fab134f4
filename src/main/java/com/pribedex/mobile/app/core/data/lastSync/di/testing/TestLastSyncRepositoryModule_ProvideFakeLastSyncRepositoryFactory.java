/*
 * Supplies the LastSyncRepository binding through Dagger's Factory interface by forwarding each
 * request to the fake provider on TestLastSyncRepositoryModule's singleton.
 */
package com.pribedex.mobile.app.core.data.lastSync.di.testing;

import com.pribedex.mobile.app.core.domain.lastSync.LastSyncRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TestLastSyncRepositoryModule_ProvideFakeLastSyncRepositoryFactory implements Factory<LastSyncRepository> {
  /**
   * Keeps no cache here; each call goes back to the module's INSTANCE, which decides whether the
   * fake is shared.
   */
  @Override
  public LastSyncRepository get() {
    return TestLastSyncRepositoryModule.INSTANCE.provideFakeLastSyncRepository();
  }

  public static final class InstanceHolder {
  }
}
