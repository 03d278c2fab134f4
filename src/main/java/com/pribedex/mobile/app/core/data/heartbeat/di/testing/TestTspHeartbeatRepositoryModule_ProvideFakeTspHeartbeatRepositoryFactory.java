/*
 * Supplies the TspHeartbeatRepository binding through Dagger's Factory interface by forwarding
 * each request to the fake provider on TestTspHeartbeatRepositoryModule's singleton.
 */
package com.pribedex.mobile.app.core.data.heartbeat.di.testing;

import com.pribedex.mobile.app.core.domain.heartbeat.TspHeartbeatRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TestTspHeartbeatRepositoryModule_ProvideFakeTspHeartbeatRepositoryFactory implements Factory<TspHeartbeatRepository> {
  /**
   * Keeps no cache here, so each call goes back to the module's INSTANCE, and any sharing of the
   * fake across calls is decided there.
   */
  @Override
  public TspHeartbeatRepository get() {
    return TestTspHeartbeatRepositoryModule.INSTANCE.provideFakeTspHeartbeatRepository();
  }

  public static final class InstanceHolder {
  }
}
